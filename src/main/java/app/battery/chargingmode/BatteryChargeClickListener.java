/*
 * Click handler that routes by CacheManager.adWatched. Once BatteryAdShowListener has set that
 * flag, after the video ad closes or fails, it calls openPhoneAcceleraCom; until then it calls
 * openPhoneAcceleration.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;
import app.ui.DebouncedClickListener;

/**
 * 电池加速点击监听器
 *
 * 根据广告观看状态打开不同的加速页面
 */
public class BatteryChargeClickListener extends DebouncedClickListener {

    public final BatteryProtectionActivity activity;

    public BatteryChargeClickListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (CacheManager.adWatched) {
            ActivityNavigator.openPhoneAcceleraCom();
        } else {
            ActivityNavigator.openPhoneAcceleration();
        }
    }
}
