/*
 * Checks the battery protection features through the UI, with sticky ACTION_BATTERY_CHANGED
 * broadcasts setting the battery state the screens read. The tests follow each activity a tap
 * starts and compare the texts and visibilities the screens set. freshState resets four values
 * that outlive a single test before each one. batteryFromHome walks from the home grid through
 * power saving, software association and charging mode, then checks that both battery receivers
 * are released. The second test covers a charging-mode video watched while unplugged.
 */
package com.lanrorex.manage;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionResultActivity;
import com.lanrorex.manage.biz.home.activity.battery.ChargingModeActivity;
import com.lanrorex.manage.biz.home.activity.battery.SoftwareAssociationActivity;
import com.lanrorex.manage.biz.home.activity.battery.SuperPowerSavingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.cache.CacheManager;
import app.storage.AppCache;
import d.a.a.h.prefs.SpCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class BatteryTest extends AppTestBase {
    /**
     * Scale is fixed at 100, so level is the percentage the screens show; temperature 300 is in
     * tenths of a degree, 30.0 °C. Being sticky, the last state reaches receivers registered
     * later, and a new one reaches an open screen's receiver at once.
     */
    private static void battery(int level, int status) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, status);
        battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    /** A fresh install's state (the stores outlive one test in the JVM). */
    @Before
    public void freshState() {
        SpCache.chargingStore.put("charging_mode_choose", false);
        // The second test depends on this key; a video marker left by an earlier test would turn
        // smart mode on before its tap.
        CacheManager.getInstance().remove(CacheManager.KEY_VIDEO_AD_SHOWN);
        CacheManager.adWatched = false;
        CacheManager.superPowerSaved = false;
    }

    /**
     * An explicit measure and layout at 1080 by 1920 makes the list bind its rows now, and calling
     * it again after the data changes rebinds them, which the uninstall check needs. getChildAt
     * counts visible children, so it matches the adapter position only while the list is not
     * scrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** J14: protection screen from the battery broadcast, super power saving, software association, charging mode. */
    @Test
    public void batteryFromHome() throws Exception {
        // One known installed package, so the software association list has a row whose label and
        // package name the test can check.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);
        // Sent before startHome so the protection screen reads 45% and charging from the sticky
        // broadcast when it starts.
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING);

        ActivityController<HomeActivity> home = startHome();
        HomeGrid.click(home.get(), R.string.batteryprotection);
        ActivityController<BatteryProtectionActivity> protection = follow(home.get(), BatteryProtectionActivity.class);
        BatteryProtectionActivity p = protection.get();
        assertEquals("45", p.binding.batteryLevelText.getText().toString());
        assertEquals("充电中", p.binding.chargeStateText.getText().toString());
        assertEquals("状态良好", p.binding.healthText.getText().toString());

        // one-tap power saving: video, saving animation, result; the protection screen shows it done
        p.binding.powerSavingLayout.performClick();
        // 5 s lets the video finish before the saving screen starts; the 5.5 s after that covers
        // the saving animation.
        idle(5000);
        ActivityController<SuperPowerSavingActivity> saving = follow(p, SuperPowerSavingActivity.class);
        idle(5500);
        ActivityController<BatteryProtectionResultActivity> result = follow(saving.get(), BatteryProtectionResultActivity.class);
        assertEquals("已成功省电", result.get().binding.resultText.getText().toString());
        result.get().finish();
        // Coming back to the protection screen after the result is the point where its saving text
        // is checked.
        protection.pause().resume();
        assertEquals("已完成省电", p.binding.powerSavingText.getText().toString());

        // software association: the installed app (scanned by the home screen) with its uninstall button
        for (int i = 0; i < 100 && AppCache.getInstance().getApp(notes.packageName) == null; i++) Thread.sleep(20);
        p.binding.detailView.performClick();
        ActivityController<SoftwareAssociationActivity> soft = follow(p, SoftwareAssociationActivity.class);
        RecyclerView list = soft.get().binding.recyclerView;
        assertEquals("Notes", ((TextView) row(list, 0).findViewById(R.id.tv_appname)).getText().toString());
        TextView uninstall = row(list, 0).findViewById(R.id.tv_uninstall);
        assertEquals("卸载", uninstall.getText().toString());
        // The tap asks the system settings screen to show the package; the removal below acts as
        // the uninstall done there.
        uninstall.performClick();
        Intent details = shadowOf(soft.get()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.example.notes", details.getDataString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(notes.packageName);
        // Resuming the screen, with row() laying the list out again, makes the same row show the
        // uninstalled state.
        soft.pause().resume();
        assertEquals("已卸载", ((TextView) row(list, 0).findViewById(R.id.tv_uninstall)).getText().toString());
        soft.get().finish();

        // charging mode: the switch plays a video, then turns smart mode on while charging; bands follow the level
        p.binding.helpView.performClick();
        ActivityController<ChargingModeActivity> charging = follow(p, ChargingModeActivity.class);
        ChargingModeActivity c = charging.get();
        assertEquals("45", c.binding.levelText.getText().toString());
        assertEquals("开启智能选择模式", c.binding.smartModeText.getText().toString());
        // The switch plays a 5 s video first; the device is charging, so smart mode turns on once
        // it ends.
        c.binding.modeSwitch.performClick();
        idle(5000);
        assertEquals("关闭智能选择模式", c.binding.smartModeText.getText().toString());
        assertEquals(View.VISIBLE, c.binding.fastSpin.getVisibility());
        // Level 85 moves the shown band from fast to cycle charging; the protection screen behind
        // it follows too.
        battery(85, BatteryManager.BATTERY_STATUS_CHARGING);
        idle(100);
        assertEquals("85", c.binding.levelText.getText().toString());
        assertEquals(View.VISIBLE, c.binding.cycleSpin.getVisibility());
        assertEquals(View.INVISIBLE, c.binding.fastSpin.getVisibility());
        assertEquals("循环充电", p.binding.chargingModeText.getText().toString());
        home.pause().resume();
        // Home shows the new state on its grid item only after it resumes.
        assertEquals("充电模式已开启", HomeGrid.desc(home.get(), R.string.batteryprotection));

        // leaving the two screens releases their battery receivers
        charging.pause().stop().destroy();
        protection.pause().stop().destroy();
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertFalse(receivers.contains(c.batteryReceiver) || receivers.contains(p.batteryReceiver));
    }

    /** The video watched while unplugged is kept (chargingModeKey = KEY_VIDEO_AD_SHOWN): plugging in turns smart mode on. */
    @Test
    public void chargingModeVideoWhileUnpluggedTurnsOnWhenPluggedIn() throws InterruptedException {
        // Unplugged at 60%, so the video alone cannot turn smart mode on.
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING);
        ChargingModeActivity c = Robolectric.buildActivity(ChargingModeActivity.class).setup().get();
        c.binding.modeSwitch.performClick();
        idle(5000);
        // Still off after the video because the device is not charging.
        assertEquals("开启智能选择模式", c.binding.smartModeText.getText().toString());
        // Plugging in with the video already watched turns smart mode on without another tap.
        battery(61, BatteryManager.BATTERY_STATUS_CHARGING);
        idle(100);
        assertEquals("关闭智能选择模式", c.binding.smartModeText.getText().toString());
        assertEquals(View.VISIBLE, c.binding.fastSpin.getVisibility());
        // switching it off asks first (a second tap counts after a second on the wall clock); its "关闭" button,
        // in the text colour, turns the mode off
        Thread.sleep(1100);
        c.binding.modeSwitch.performClick();
        TextView close = ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative);
        assertEquals("关闭", close.getText().toString());
        // The close button uses the normal text colour.
        assertEquals(c.getColor(R.color.main_text_color), close.getCurrentTextColor());
        tap(close);
        assertEquals("开启智能选择模式", c.binding.smartModeText.getText().toString());
    }
}
