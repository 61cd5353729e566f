/*
 * Click handler, built on DebouncedClickListener, that finishes the BatteryProtectionActivity
 * passed to its constructor on each click delivered through onDebouncedClick.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.ui.DebouncedClickListener;

/**
 * 电池保护页面关闭点击监听器
 *
 * 点击后关闭电池保护页面
 */
public class BatteryFinishClickListener extends DebouncedClickListener {

    public final BatteryProtectionActivity activity;

    public BatteryFinishClickListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.finish();
    }
}
