package androidx.appcompat.widget.shadow.interfaces;

import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;

/**
 * Callbacks for one ad's lifecycle. T is the object passed on when loading succeeds. Each default
 * hands the event to AdEventDispatcher.
 */
public interface ADBaseListener<T> {

    /**
     * 广告开始显示
     */
    default void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    default void getBannerEntity(BannerEntity mEntity) {//获取表示
        AdEventDispatcher.getBannerEntity(this, mEntity);
    }

    default void onADClean() {//广告即将销毁
        AdEventDispatcher.onADClean(this);
    }

    /**
     * 广告点击回调
     */
    default void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    default void loadSuccess(T obj) {
        AdEventDispatcher.loadSuccess(this, obj);
    }

    /**
     * 关闭广告
     */
    default void onADClose() {
        AdEventDispatcher.onADClose(this);
    }

    /**
     * 剩余多少秒
     *
     * @param millisUntilFinished
     */
    default void showMillisUntilFinished(long millisUntilFinished) {
        AdEventDispatcher.showMillisUntilFinished(this, millisUntilFinished);
    }

    /**
     * 广告结束
     */
    default void onADEnd() {
        AdEventDispatcher.onADEnd(this);
    }

}
