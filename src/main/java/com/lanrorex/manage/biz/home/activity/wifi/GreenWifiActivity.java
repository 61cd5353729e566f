package com.lanrorex.manage.biz.home.activity.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.R;

import app.ad.listeners.ActivityNavigator;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.core.util.FileSizeUtils;
import app.device.AnimationHelper;
import app.device.TrafficSpeedMonitor;
import app.stats.StatsReporter;
import app.ui.binding.GreenWifiBindingImpl;
import app.wifi.listener.WifiDetectClickListener;
import app.wifi.listener.WifiDetectToggleListener;
import app.wifi.listener.WifiDoubleTextAnimator;
import app.wifi.listener.WifiGuardClickListener;
import app.wifi.listener.WifiSpeedHandler;
import app.wifi.listener.WifiTextAnimator;
import d.a.a.h.prefs.SpCache;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 绿色WiFi
 *
 * <p>Shows the connected WiFi, measures it (received signal power and download speed) and switches the
 * guard. The listener classes read and change its state only through the static accessors below.</p>
 */
public class GreenWifiActivity extends BaseActivity {

    /**
     * A scan samples the traffic for this long; the count-up animations run as long.
     */
    public static final long SCAN_MILLIS = 3000;

    public GreenWifiBindingImpl binding;
    public DecimalFormat speedFormat = new DecimalFormat("0.00");
    /**
     * Speed samples in KB/s, added by WifiSpeedHandler while a scan runs.
     */
    public List<Long> speedSamples = new ArrayList<>();
    /**
     * Set while a scan runs, so a second scan can't start on top of it.
     */
    public boolean spinning;
    /**
     * Set while the guard video is pending.
     */
    public boolean guardActive;
    public Handler speedHandler;
    public TrafficSpeedMonitor speedMonitor;
    public Runnable finishTask;

    // Accessors used by the listener classes
    public static GreenWifiBindingImpl getBinding(GreenWifiActivity activity) {
        return activity.binding;
    }

    public static DecimalFormat getSpeedFormat(GreenWifiActivity activity) {
        return activity.speedFormat;
    }

    public static List<Long> getSpeedSamples(GreenWifiActivity activity) {
        return activity.speedSamples;
    }

    public static boolean isSpinning(GreenWifiActivity activity) {
        return activity.spinning;
    }

    public static void startScan(GreenWifiActivity activity, boolean detect) {
        activity.scan(detect);
    }

    public static boolean isGuardActive(GreenWifiActivity activity) {
        return activity.guardActive;
    }

    public static void setGuardActive(GreenWifiActivity activity, boolean guardActive) {
        activity.guardActive = guardActive;
    }

    public static void triggerActivateGuard(GreenWifiActivity activity) {
        activity.activateGuard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "20000016";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_green_wifi);
        speedHandler = new WifiSpeedHandler(this);

        showWifiInfo();
        showGuardState();

        binding.backView.setOnClickListener(v -> finish());
        binding.detectButton.setOnClickListener(new WifiDetectToggleListener(this));
        binding.refreshIcon.setOnClickListener(new WifiDetectClickListener(this));
        binding.guardButton.setOnClickListener(new WifiGuardClickListener(this));
    }

    /**
     * Name and signal of the connected network. Without the location permission the system hides
     * the name, and the default label stays.
     */
    public final void showWifiInfo() {
        WifiInfo info = getWifiInfo();
        if (info == null) {
            return;
        }
        String ssid = info.getSSID();
        if (ssid != null && !ssid.equals(WifiManager.UNKNOWN_SSID) && !ssid.equals("")) {
            binding.wifiNameText.setText(ssid.replace("\"", ""));
        }
        binding.signalText.setText("信号强度 " + info.getRssi() + " dBm");
    }

    public final WifiInfo getWifiInfo() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * Received signal power in nanowatts: dBm to mW is 10^(dBm/10), and 1 mW is 10^6 nW. For
     * example -50 dBm gives 10 nW and -70 dBm gives 0.1 nW.
     */
    public final float measureRadiation() {
        WifiInfo info = getWifiInfo();
        if (info == null) {
            return 0f;
        }
        return (float) (Math.pow(10, info.getRssi() / 10.0) * 1000000);
    }

    /**
     * Samples the download speed for SCAN_MILLIS. With detect, it also measures the signal power,
     * stores both results and opens the result page at the end.
     */
    public final void scan(boolean detect) {
        spinning = true;
        speedSamples.clear();
        binding.refreshIcon.setImageResource(R.drawable.icon_refresh_network_loading);
        binding.refreshIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.modespin));
        if (detect) {
            binding.detectButton.setText("检测中...");
            binding.radarImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.modespin));
            float radiation = measureRadiation();
            SpCache.wifiStore.put("green_wifi_radiation", radiation);
            AnimationHelper.animateFloatUp(radiation, new WifiTextAnimator(this));
        }
        speedMonitor = new TrafficSpeedMonitor(this, new TrafficSpeedMonitor.TrafficSampler(), speedHandler)
                .setDelay(500)
                .setPeriod(500);
        speedMonitor.start();
        finishTask = () -> finishScan(detect);
        speedHandler.postDelayed(finishTask, SCAN_MILLIS);
    }

    /**
     * Shows the mean of the samples in both speed views and stores it in KB/s.
     */
    public final void finishScan(boolean detect) {
        speedMonitor.stop();
        long total = 0;
        for (Long sample : speedSamples) {
            total += sample;
        }
        long average = speedSamples.isEmpty() ? 0 : total / speedSamples.size();
        SpCache.wifiStore.put("green_wifi_speed", average);
        String[] details = FileSizeUtils.formatSizeParts(average * 1024.0);
        binding.speedUnitText.setText(details[1] + "/s");
        binding.secondSpeedUnitText.setText(details[1] + "/s");
        AnimationHelper.animateFloatUp(Float.parseFloat(details[0]), new WifiDoubleTextAnimator(this));
        binding.refreshIcon.clearAnimation();
        binding.refreshIcon.setImageResource(R.drawable.icon_refresh_network);
        spinning = false;
        if (detect) {
            binding.radarImage.clearAnimation();
            binding.detectButton.setText(R.string.cleanb_wifi_detect);
            ActivityNavigator.openCalculationWifi();
        }
    }

    /**
     * Turns the guard on. The first guard ever needs no video; WifiGuardClickListener asks for one
     * on the next start that day (green_wifi_only_first) and on the first start of each later day.
     */
    public final void activateGuard() {
        guardActive = false;
        boolean first = SpCache.wifiStore.getLong("green_wifi_time", 0) == 0;
        SpCache.wifiStore.put("green_wifi_only_first", first);
        SpCache.wifiStore.put("green_wifi_time", System.currentTimeMillis());
        CacheManager.getInstance().putBoolean("green_wifi_guard", true);
        showGuardState();
        ToastUtils.showShort("一键守护已开启");
    }

    /**
     * The off state is the layout's own; WifiGuardEnableListener restores it when the guard stops.
     */
    public final void showGuardState() {
        if (CacheManager.getInstance().getBoolean("green_wifi_guard")) {
            binding.guardOffLayout.setVisibility(View.GONE);
            binding.guardTipView.setVisibility(View.GONE);
            binding.guardButtonText.setText("守护中");
            binding.guardButtonText.setTextColor(ColorUtils.getColor(R.color.white));
            binding.guardButton.setBackgroundResource(R.drawable.shape_green_wifi_guard_on);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsReporter.reportEntry(pageName, "", "show", false);
    }

    @Override
    public void onDestroy() {
        if (speedMonitor != null) {
            speedMonitor.stop();
        }
        if (finishTask != null) {
            speedHandler.removeCallbacks(finishTask);
        }
        super.onDestroy();
    }
}
