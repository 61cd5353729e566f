/*
 * Click handler for BatteryProtectionActivity that calls ActivityNavigator.openChargingMode on
 * each click delivered through onDebouncedClick, with no state checks or reporting.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.ad.listeners.ActivityNavigator;
import app.ui.DebouncedClickListener;

/**
 * 电池充电模式点击监听器
 *
 * 点击后打开充电模式页面
 */
public class BatteryHelpClickListener extends DebouncedClickListener {

    public final BatteryProtectionActivity activity;

    public BatteryHelpClickListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        ActivityNavigator.openChargingMode();
    }
}
