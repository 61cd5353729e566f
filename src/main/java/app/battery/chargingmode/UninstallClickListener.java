/*
 * Reports an uninstall click and passes its package name to the activity's openAppDetails. The
 * activity is reached through the adapter's activity field, because the listener holds only the
 * adapter and one package name.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.SoftwareAssociationActivity;

import app.ui.DebouncedClickListener;
import app.stats.StatsReporter;

/**
 * 软件关联页面 - 卸载按钮点击监听器
 */
public class UninstallClickListener extends DebouncedClickListener {

    public final SoftwareAssociationActivity.AppAdapter holder;
    public final String packageName;

    public UninstallClickListener(SoftwareAssociationActivity.AppAdapter holder, String packageName) {
        this.holder = holder;
        this.packageName = packageName;
    }

    @Override
    public void onDebouncedClick(View v) {
        SoftwareAssociationActivity activity = holder.activity;
        StatsReporter.reportEntry("20000014", "卸载", "click", false);
        activity.openAppDetails(packageName);
    }
}
