/*
 * Debounced click handler for the green-wifi detect button. Without a wifi connection it shows a
 * toast and stops. Otherwise, if the activity reports no scan spinning, it records a click stat
 * and starts a scan with false as the flag, so a second tap during a scan does nothing.
 */
package app.wifi.listener;

import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

import app.stats.StatsReporter;
import app.ui.DebouncedClickListener;

public class WifiDetectClickListener extends DebouncedClickListener {

    public final GreenWifiActivity activity;

    public WifiDetectClickListener(GreenWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!NetworkUtils.isWifiConnected()) {
            ToastUtils.showLong("未连接到无线网络，建议检查后重试");
            return;
        }

        if (!GreenWifiActivity.isSpinning(activity)) {
            StatsReporter.reportEntry("20000016","点击","click", false);
            GreenWifiActivity.startScan(activity, false);
        }
    }
}
