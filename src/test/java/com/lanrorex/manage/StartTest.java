package com.lanrorex.manage;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheResultActivity;
import com.lanrorex.manage.biz.home.activity.cache.IndexCleanCacheActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;
import com.lanrorex.manage.biz.home.activity.virus.VirusKillingActivity;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;
import com.lanrorex.manage.biz.home.goal.vm.AletWindowActivity;
import com.lanrorex.manage.biz.home.goal.vm.ReadUserTaskActivity;
import com.lanrorex.manage.biz.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.cache.CacheManager;
import app.clean.onekey.CleanFragment;
import app.jsbridge.handler.PageNavigationHandler;
import app.my.ui.MeFragment;
import app.splash.SplashFragment;
import d.a.a.h.prefs.SpCache;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import skin.support.SkinCompatManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, privacy gate, splash, home tabs and grid, routes, overlay prompt, skin by time. */
public class StartTest extends AppTestBase {

    /** Moves the main looper on in steps, giving the backend and the splash's timers time, until done. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static HomeActivity home(ActivityController<HomeActivity> controller) throws InterruptedException {
        HomeActivity home = controller.get();
        until(() -> home.navigationView.getVisibility() == View.VISIBLE);
        return home;
    }

    static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // J1
    @Test
    public void launcherRunsSplashThenShowsCleanAndMeTabs() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().isFinishing());
        HomeActivity home = follow(splash.get(), HomeActivity.class).get();
        assertTrue(home.homeFragment.isVisible());
        assertEquals(View.GONE, home.navigationView.getVisibility());

        until(() -> home.navigationView.getVisibility() == View.VISIBLE);
        assertFalse(home.homeFragment.isVisible());
        Menu menu = home.navigationView.getMenu();
        assertEquals("清理", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(1).getTitle().toString());
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("f0") instanceof CleanFragment);
        assertEquals(0, home.pager.getCurrentItem());

        home.navigationView.findViewById(menu.getItem(1).getItemId()).performClick();
        idle(100);
        assertEquals(1, home.pager.getCurrentItem());
        assertTrue(fm.findFragmentByTag("f1") instanceof MeFragment);
        assertTrue(fm.findFragmentByTag("f1").isResumed());
    }

    // J2
    @Test
    public void homeGridOpensEachFeatureAndRoutesOpenPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        for (String key : new String[]{CacheManager.accelerationKey, CacheManager.cacheKey, CacheManager.coolingKey, CacheManager.virusKey}) {
            CacheManager.getInstance().remove(key);
        }
        HomeActivity home = home(startHome());
        RecyclerView grid = ((CleanFragment) home.getSupportFragmentManager().findFragmentByTag("f0")).binding.mainButList.binding.recyclerList;
        Object[][] entries = {{"绿色WiFi", GreenWifiActivity.class}, {"手机加速", PhoneAccelerationActivity.class},
                {"清理缓存", IndexCleanCacheActivity.class}, {"手机降温", PhoneCoolingActivity.class},
                {"病毒查杀", VirusKillingActivity.class}, {"电池保护", BatteryProtectionActivity.class}};
        assertEquals(entries.length, grid.getChildCount());
        for (int i = 0; i < entries.length; i++) {
            View item = grid.getChildAt(i);
            assertEquals(entries[i][0], ((TextView) item.findViewById(R.id.tv_type)).getText().toString());
            item.findViewById(R.id.layout_item).performClick();
            assertEquals(((Class<?>) entries[i][1]).getName(), next().getComponent().getClassName());
        }
        assertFalse(home.isFinishing());
        // a feature done already opens its result page
        CacheManager.getInstance().put(CacheManager.cacheKey, 1024L);
        grid.getChildAt(2).findViewById(R.id.layout_item).performClick();
        assertEquals(CleanCacheResultActivity.class.getName(), next().getComponent().getClassName());

        // routes asked for by H5 pages
        new PageNavigationHandler().openPage(new JSONObject("{\"page\":\"me\"}"));
        HomeActivity me = home(follow(home, HomeActivity.class));
        assertEquals(1, me.pager.getCurrentItem());
        new PageNavigationHandler().openPage(new JSONObject("{\"page\":\"webpage\",\"params\":{\"url\":\"http://127.0.0.1:18080/a.html\",\"title\":\"A\"}}"));
        Intent web = next();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/a.html", web.getStringExtra("url"));
        assertEquals("A", web.getStringExtra("title"));
    }
}
