/*
 * Debounced handler that starts a green-wifi scan with the flag true. It does so only while the
 * detect button still shows its initial label and wifi is connected; with any other label the
 * click has no effect beyond the stats report.
 */
package app.wifi.listener;

import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

import app.stats.StatsReporter;
import app.ui.DebouncedClickListener;

public class WifiDetectToggleListener extends DebouncedClickListener {

    public final GreenWifiActivity activity;

    public WifiDetectToggleListener(GreenWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reported on every click, before the label and wifi checks run.
        StatsReporter.reportEntry("20000016","点击","click", false);
        if (GreenWifiActivity.getBinding(activity).detectButton.getText().toString().equals("一键检测WIFI辐射")) {
            if (!NetworkUtils.isWifiConnected()) {
                ToastUtils.showLong("未连接到无线网络，建议检查后重试");
                return;
            }
            GreenWifiActivity.startScan(activity, true);
        }
    }
}
