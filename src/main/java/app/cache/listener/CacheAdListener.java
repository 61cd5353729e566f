/*
 * Relays ad events from the cache screen to shared handlers and handles the two outcomes the
 * screen reacts to itself. Most callbacks pass themselves and their arguments to
 * AdEventDispatcher, and showOnPelviBex goes to AdCloseDispatcher. onADClose dismisses the loading
 * view and then starts cleaning through CacheActivity.startCleanOf. showOnError only dismisses the
 * loading view and logs.
 */
package app.cache.listener;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;

/**
 * 缓存页面广告监听器
 * 处理广告加载、展示、点击等事件
 */
public class CacheAdListener implements AdShowListener {

    public final CacheActivity activity;

    public CacheAdListener(CacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void loadSuccess(Object o) {
        AdEventDispatcher.loadSuccess(this, o);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    /**
     * 广告关闭处理
     */
    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        // Loading is dismissed first, so it is already gone when startCleanOf runs.
        activity.dismissLoading();
        CacheActivity.startCleanOf(activity);
    }

    @Override
    public void onADEnd() {
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void showMillisUntilFinished(long millisUntilFinished) {
        AdEventDispatcher.showMillisUntilFinished(this, millisUntilFinished);
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }

    /**
     * 广告显示错误处理
     */
    @Override
    public void showOnError() {
        // There is no startCleanOf call here, so an ad error does not start cleaning from this
        // listener.
        activity.dismissLoading();
        LogUtils.e("播放异常");
    }
}
