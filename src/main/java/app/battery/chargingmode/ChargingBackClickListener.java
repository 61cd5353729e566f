/*
 * Click handler for the charging mode page's back control that routes the click through the
 * activity's onBackPressed, so any back handling the activity defines runs as well.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.ChargingModeActivity;

import app.ui.DebouncedClickListener;

/**
 * 充电模式页面返回点击监听器
 *
 * 处理充电模式页面返回的点击
 */
public class ChargingBackClickListener extends DebouncedClickListener {

    public final ChargingModeActivity activity;

    public ChargingBackClickListener(ChargingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.onBackPressed();
    }
}
