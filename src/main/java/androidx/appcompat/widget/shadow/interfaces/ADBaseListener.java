package androidx.appcompat.widget.shadow.interfaces;

import androidx.appcompat.widget.shadow.model.BannerEntity;

/**
 * Callbacks for one ad's lifecycle. T is the object passed on when loading succeeds.
 */
public interface ADBaseListener<T> {

    /**
     * 广告开始显示
     */
    void onADShow();

    void getBannerEntity(BannerEntity mEntity);//获取表示

    void onADClean();//广告即将销毁

    /**
     * 广告点击回调
     */
    void onADClick();

    void loadSuccess(T obj);

    /**
     * 关闭广告
     */
    void onADClose();

    /**
     * 剩余多少秒
     *
     * @param millisUntilFinished
     */
    void showMillisUntilFinished(long millisUntilFinished);

    /**
     * 广告结束
     */
    void onADEnd();

}
