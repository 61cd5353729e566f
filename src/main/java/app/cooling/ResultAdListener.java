/*
 * Handles the video ad started from the cooling result screen. When the ad closes, it removes the
 * cooling cache entry, reopens the cooling screen with the continued argument true and finishes
 * the result activity held by clickHandler. A playback error is only logged, so the user stays on
 * the result screen. Every other event goes to the shared dispatchers.
 */
package app.cooling;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;
import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

import com.blankj.utilcode.util.LogUtils;

import app.cache.CacheManager;
import app.ad.listeners.ActivityNavigator;

/**
 * 降温结果页"持续降温"视频广告监听
 *
 * <p>广告关闭后清除缓存，以 continued=true 打开降温页并关闭结果页。</p>
 *
 * <p>持有点击处理 ResultButtonClick 的引用，用于关闭其 Activity。</p>
 */
public class ResultAdListener implements AdShowListener {
    /**
     * Kept only to reach its activity, which is finished when the ad closes.
     */
    public final ResultButtonClick clickHandler;

    public ResultAdListener(ResultButtonClick clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void loadSuccess(Object o) {
        AdEventDispatcher.loadSuccess(this, o);
    }

    @Override
    public void showOnError() {
        // Unlike the cooling-screen ad listener, the error path here does not navigate anywhere.
        LogUtils.e("播放异常");
    }

    @Override
    public void showMillisUntilFinished(long l) {
        AdEventDispatcher.showMillisUntilFinished(this, l);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        CacheManager.getInstance().remove(CacheManager.coolingKey);
        ActivityNavigator.openPhoneCoolingWithContinued(true);
        // Finished after the navigation call, so the result screen closes only once the cooling
        // screen has been requested.
        clickHandler.activity.finish();
    }

    @Override
    public void onADEnd() {
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }
}
