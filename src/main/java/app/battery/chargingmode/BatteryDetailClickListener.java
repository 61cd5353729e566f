/*
 * Click handler for BatteryProtectionActivity that calls ActivityNavigator.openSoftwareAssociation
 * on each click delivered through onDebouncedClick, with no state checks or reporting.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.ad.listeners.ActivityNavigator;
import app.ui.DebouncedClickListener;

/**
 * 电池软件关联点击监听器
 *
 * 点击后打开软件关联页面
 */
public class BatteryDetailClickListener extends DebouncedClickListener {

    public final BatteryProtectionActivity activity;

    public BatteryDetailClickListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        ActivityNavigator.openSoftwareAssociation();
    }
}
