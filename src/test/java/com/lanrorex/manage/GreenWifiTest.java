/*
 * Fakes a connected Wi-Fi network with a known SSID and signal strength, then opens the green
 * Wi-Fi screen from the home grid. It checks the shown name and signal, and runs detection until
 * the result screen opens with the converted power. Finally it turns the guard on and sees the
 * home row's description change. The fakes must be in place before home starts, because the screen
 * reads them when it opens.
 */
package com.lanrorex.manage;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.wifi.CalculationWifiComActivity;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.cache.CacheManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GreenWifiTest extends AppTestBase {
    /** J17: connected network shown; detection measures the signal power (-50 dBm = 10 nW) into the result; guard on. */
    @Test
    public void greenWifiFromHomeDetectsAndGuards() throws Exception {
        // Clearing the guard key makes the guard start off, so the later text changes come only
        // from the click.
        CacheManager.getInstance().remove("green_wifi_guard");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Android returns the connected network's SSID only to apps that hold location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // WifiInfo reports the SSID wrapped in quotes; the screen is expected to show it without
        // them.
        shadowOf(info).setSSID("\"HomeNet\"");
        // Worked: -50 dBm is 10^(-50/10) mW = 0.00001 mW = 10 nW, the power the result screen
        // shows.
        shadowOf(info).setRssi(-50);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        ActivityController<HomeActivity> home = startHome();
        HomeGrid.click(home.get(), R.string.greenwifi);
        GreenWifiActivity g = follow(home.get(), GreenWifiActivity.class).get();
        assertEquals("HomeNet", g.binding.wifiNameText.getText().toString());
        assertEquals("信号强度 -50 dBm", g.binding.signalText.getText().toString());

        g.binding.detectButton.performClick();
        assertEquals("检测中...", g.binding.detectButton.getText().toString());
        // SCAN_MILLIS plus a 500 ms margin lets the scan finish and start the result screen.
        idle(GreenWifiActivity.SCAN_MILLIS + 500);
        CalculationWifiComActivity result = follow(g, CalculationWifiComActivity.class).get();
        assertEquals("WiFi辐射 10.00 nW", result.binding.resultText.getText().toString());
        // per-app traffic counts are unsupported under Robolectric (TrafficStats.getUidRxBytes = -1): speed 0
        assertEquals("下载速度 0B/s", result.binding.descText.getText().toString());
        result.binding.closeButton.performClick();

        g.binding.guardButton.performClick();
        assertEquals("守护中", g.binding.guardButtonText.getText().toString());
        // Pausing and resuming home lets it read the guard state again for its row description.
        home.pause().resume();
        assertEquals("一键守护已开启", HomeGrid.desc(home.get(), R.string.greenwifi));
    }
}
