/*
 * AdShowListener for the video ad started by BatteryAdClickListener. showOnError and onADClose
 * both set CacheManager.adWatched, clear the activity's charging flag and call
 * ActivityNavigator.openSuperPowerSaving, so a failed ad unlocks the same path as a watched one.
 * The other callbacks forward this listener to the shared AdEventDispatcher or AdCloseDispatcher
 * defaults.
 */
package app.battery.chargingmode;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

/**
 * 电池保护广告展示监听器
 *
 * 处理电池保护广告的展示事件
 */
public class BatteryAdShowListener implements AdShowListener {

    /**
     * Gives access to the activity whose charging flag this listener resets.
     */
    public final BatteryAdClickListener parentListener;

    public BatteryAdShowListener(BatteryAdClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void showOnError() {
        LogUtils.e("播放异常");
        // Clearing the flag ends the guard that BatteryAdClickListener set before showVideo.
        BatteryProtectionActivity.setCharging(parentListener.activity, false);
        // adWatched is set even though playback failed, so BatteryChargeClickListener then chooses
        // openPhoneAcceleraCom.
        CacheManager.adWatched = true;
        ActivityNavigator.openSuperPowerSaving();
    }

    @Override
    public void showOnPelviBex() {
        // Delegates to the shared default close handling.
        AdCloseDispatcher.showOnPelviBex(this);
    }

    /**
     * The charging flag is cleared here after navigating. In showOnError it is cleared before
     * navigating.
     */
    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        // adWatched stays true afterwards, so BatteryAdClickListener will not start this ad again.
        CacheManager.adWatched = true;
        ActivityNavigator.openSuperPowerSaving();
        BatteryProtectionActivity.setCharging(parentListener.activity, false);
    }

    @Override
    public void onADEnd() {
        // This and the remaining callbacks pass this listener to the shared defaults and add no
        // behaviour of their own.
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void showMillisUntilFinished(long millis) {
        AdEventDispatcher.showMillisUntilFinished(this, millis);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void loadSuccess(Object obj) {
        AdEventDispatcher.loadSuccess(this, obj);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void getBannerEntity(BannerEntity entity) {
        AdEventDispatcher.getBannerEntity(this, entity);
    }
}
