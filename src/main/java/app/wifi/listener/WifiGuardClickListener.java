/*
 * Decides what a tap on the green-wifi guard button does, based on the persisted green_wifi_guard
 * flag. With the guard on, it asks for confirmation in a dialog whose confirm button runs
 * WifiGuardEnableListener. With the guard off and wifi connected, it either starts the guard
 * directly or first plays a video through AdvManager, whose close callback starts it. The stored
 * time and the only-first flag in SpCache.wifiStore choose between the two paths.
 */
package app.wifi.listener;

import android.view.View;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;
import com.lanrorex.uu.R;

import java.util.TimeZone;

import app.ad.AdLocalConfig;
import app.cache.CacheManager;
import app.dialog.MessageDialogBuilder;
import app.stats.StatsReporter;
import app.stats.util.StatsTimeUtils;
import d.a.a.h.prefs.SpCache;
import app.ui.DebouncedClickListener;

public class WifiGuardClickListener extends DebouncedClickListener {

    public final GreenWifiActivity activity;

    public WifiGuardClickListener(GreenWifiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDebouncedClick(View v) {
        if (CacheManager.getInstance().getBoolean("green_wifi_guard")) {
            MessageDialogBuilder dialog = new MessageDialogBuilder(activity);
            dialog.create();
            dialog.setTitle("停止守护可能会导致辐射变高，\n" +
                    "是否继续？");
            // The confirm button switches the guard off; cancel has no listener and only closes
            // the dialog.
            dialog.setPositiveButtonWithColor("确定", new WifiGuardEnableListener(this), R.color.color_999999);
            dialog.setNegativeButtonWithColor("取消", null, R.color.main_text_color);
            dialog.show();
        } else {
            StatsReporter.reportEntry("20000017","点击进入动画","click", false);
            if (!NetworkUtils.isWifiConnected()) {
                ToastUtils.showLong("未连接到无线网络，建议检查后重试");
                return;
            }
            // When the stored time is not today, the only-first flag is reset to false. This
            // includes the default 0 when no time has been stored.
            if (!StatsTimeUtils.isSameDay(StatsTimeUtils.now(), SpCache.wifiStore.getLong("green_wifi_time", 0),
                    TimeZone.getDefault())
            ) {
                // 不是同一天
                SpCache.wifiStore.put("green_wifi_only_first", false);
            }
            // The video route is taken only when a time is stored and either it falls on another
            // day or the only-first flag is set. With no stored time (0) the guard starts
            // directly.
            if (SpCache.wifiStore.getLong("green_wifi_time", 0) != 0 &&
                    (!StatsTimeUtils.isSameDay(StatsTimeUtils.now(), SpCache.wifiStore.getLong("green_wifi_time", 0),
                            TimeZone.getDefault()) || SpCache.wifiStore.getBoolean("green_wifi_only_first", false))
            ) {
                // Setting the flag before showing the video keeps repeated taps from opening a
                // second video.
                if (GreenWifiActivity.isGuardActive(activity)) {
                    return;
                }
                GreenWifiActivity.setGuardActive(activity, true);
                AdvManager.showVideo(AdLocalConfig.videoRedpackRainText, new WifiVideoAdListener(this));
            } else {
                GreenWifiActivity.triggerActivateGuard(activity);
            }
        }
    }

}
