/*
 * Forwards a debounced tap on the back button to the held activity's onBackPressed, so the page
 * closes the same way the system back key closes it.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.SoftwareAssociationActivity;

import app.ui.DebouncedClickListener;

/**
 * 软件关联页面 - 返回按钮点击监听器
 */
public class BackClickListener extends DebouncedClickListener {

    public final SoftwareAssociationActivity activity;

    public BackClickListener(SoftwareAssociationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackPressed();
    }
}
