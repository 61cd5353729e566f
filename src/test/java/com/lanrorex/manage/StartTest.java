/*
 * Robolectric tests of start-up and the home screen, with helpers for waiting, reading launched
 * intents and setting usage access. They follow the launcher through the splash to the home tabs
 * and check that grid rows and H5 routes start the right screens. They step through the overlay
 * prompt and permission guides to the system settings intents, and gate the start behind the
 * privacy dialog once a store channel is written into a fake APK. They also check the skin against
 * a faked local time. Most checks read the next started intent after a click, consuming each start
 * in order.
 */
package com.lanrorex.manage;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;
import com.lanrorex.manage.biz.home.activity.cache.IndexCleanCacheActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;
import com.lanrorex.manage.biz.home.activity.game.GameAccelerationActivity;
import com.lanrorex.manage.biz.home.activity.virus.VirusKillingActivity;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;
import com.lanrorex.manage.biz.home.goal.vm.AletWindowActivity;
import com.lanrorex.manage.biz.home.goal.vm.ReadUserTaskActivity;
import com.lanrorex.manage.biz.splash.SplashActivity;
import com.lanrorex.manage.view.FunButListView;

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
import app.dialog.PrivacyAgreementDialog;
import app.my.ui.MeFragment;
import app.splash.SplashFragment;
import d.a.a.h.prefs.SpCache;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import skin.support.SkinCompatManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, privacy gate, splash, home tabs and grid, routes, overlay prompt, skin by time. */
public class StartTest extends AppTestBase {

    /** Moves the main looper on in steps, giving the backend and the splash's timers time, until done. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Allows up to 200 rounds of 100 ms looper time plus a 50 ms sleep, at most about 10 s of
        // wall time and 20 s of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static HomeActivity home(ActivityController<HomeActivity> controller) throws InterruptedException {
        HomeActivity home = controller.get();
        // Visible bottom navigation marks the end of the splash stage, which is taken as home
        // being ready.
        until(() -> home.navigationView.getVisibility() == View.VISIBLE);
        return home;
    }

    static Intent next() {
        // Pops the next queued started-activity intent, so two calls return two different starts;
        // null when nothing was started.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void usageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the usage-stats app-op for this app's uid and package: MODE_ALLOWED grants it,
        // while MODE_DEFAULT leaves it as on a new device.
        shadowOf((AppOpsManager) app.getSystemService(Application.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    // J1
    @Test
    public void launcherRunsSplashThenShowsCleanAndMeTabs() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Setup alone finishes the splash, which has already started the HomeActivity picked up
        // next.
        assertTrue(splash.get().isFinishing());
        HomeActivity home = follow(splash.get(), HomeActivity.class).get();
        assertTrue(home.homeFragment.isVisible());
        // Right after start the home fragment covers the screen and the tabs are hidden; they
        // appear only once the splash stage ends.
        assertEquals(View.GONE, home.navigationView.getVisibility());

        until(() -> home.navigationView.getVisibility() == View.VISIBLE);
        assertFalse(home.homeFragment.isVisible());
        Menu menu = home.navigationView.getMenu();
        assertEquals("清理", menu.getItem(0).getTitle().toString());
        assertEquals("我的", menu.getItem(1).getTitle().toString());
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("f0") instanceof CleanFragment);
        assertEquals(0, home.pager.getCurrentItem());

        // both items show on the white bar, the selected one in its own colour
        ColorStateList tint = home.navigationView.getItemIconTintList();
        int selected = tint.getColorForState(new int[]{android.R.attr.state_checked}, 0);
        int unselected = tint.getColorForState(new int[0], 0);
        Drawable bar = home.navigationView.getBackground();
        // The bar background may be a MaterialShapeDrawable or a plain ColorDrawable, so its
        // colour is read either way.
        int barColour = bar instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) bar).getFillColor().getDefaultColor()
                : ((ColorDrawable) bar).getColor();
        assertNotEquals(selected, unselected);
        assertNotEquals(barColour, selected);
        assertNotEquals(barColour, unselected);
        // Taps the view whose id is the second menu item's id, then lets the looper settle the
        // page change.
        tap(home.navigationView.findViewById(menu.getItem(1).getItemId()));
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
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Clearing these four done-markers makes each grid row start its feature instead of a
        // result page.
        for (String key : new String[]{CacheManager.accelerationKey, CacheManager.cacheKey, CacheManager.coolingKey, CacheManager.virusKey}) {
            CacheManager.getInstance().remove(key);
        }
        HomeActivity home = home(startHome());
        RecyclerView grid = ((CleanFragment) home.getSupportFragmentManager().findFragmentByTag("f0")).binding.mainButList.binding.recyclerList;
        // Titles and target screens in grid order; the child-count check makes sure every row was
        // laid out.
        Object[][] entries = {{"绿色WiFi", GreenWifiActivity.class}, {"手机加速", PhoneAccelerationActivity.class},
                {"清理缓存", IndexCleanCacheActivity.class}, {"手机降温", PhoneCoolingActivity.class},
                {"病毒查杀", VirusKillingActivity.class}, {"电池保护", BatteryProtectionActivity.class},
                {"游戏加速", GameAccelerationActivity.class}};
        assertEquals(entries.length, grid.getChildCount());
        for (int i = 0; i < entries.length; i++) {
            View item = grid.getChildAt(i);
            assertEquals(entries[i][0], ((TextView) item.findViewById(R.id.tv_type)).getText().toString());
            touch(item.findViewById(R.id.tv_type));
            // The intent is consumed here, so each row's check sees only the start caused by its
            // own touch.
            assertEquals(((Class<?>) entries[i][1]).getName(), next().getComponent().getClassName());
        }
        assertFalse(home.isFinishing());
        // a feature done already opens its result page, whose card leads on to the next feature
        CacheManager.getInstance().put(CacheManager.coolingKey, 1L);
        // Row 3 is phone cooling in the entries order; with cooling marked done, touching it opens
        // the cooling result page.
        touch(grid.getChildAt(3).findViewById(R.id.tv_type));
        PhoneCoolingResultActivity result = follow(home, PhoneCoolingResultActivity.class).get();
        FunButListView card = result.binding.resultCard;
        assertEquals("清理缓存", card.binding.textType.getText().toString());
        RecyclerView more = card.binding.recyclerList;
        // Rows 0 and 1 of the card's list carry the acceleration and virus-killing titles from the
        // entries table.
        assertEquals("手机加速", ((TextView) more.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("病毒查杀", ((TextView) more.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        card.binding.layoutItem.performClick();
        assertEquals(IndexCleanCacheActivity.class.getName(), next().getComponent().getClassName());
        // Following the card closes the result page as it opens the cache screen.
        assertTrue(result.isFinishing());
        // a row of the card's list opens its feature, touched where its name is drawn
        touch(more.getChildAt(1).findViewById(R.id.tv_type));
        // The row was touched on its title view, as in the grid, so the touch lands where the row
        // draws its name.
        assertEquals(VirusKillingActivity.class.getName(), next().getComponent().getClassName());

        // routes asked for by H5 pages
        new PageNavigationHandler().openPage(new JSONObject("{\"page\":\"me\"}"));
        // The me route starts a new HomeActivity, whose pager has to open on position 1, the Me
        // tab.
        HomeActivity me = home(follow(home, HomeActivity.class));
        assertEquals(1, me.pager.getCurrentItem());
        new PageNavigationHandler().openPage(new JSONObject("{\"page\":\"webpage\",\"params\":{\"url\":\"http://127.0.0.1:18080/a.html\",\"title\":\"A\"}}"));
        Intent web = next();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        // The route's params object turns into the url and title extras of the web page intent.
        assertEquals("http://127.0.0.1:18080/a.html", web.getStringExtra("url"));
        assertEquals("A", web.getStringExtra("title"));
    }

    // J37
    @Test
    public void overlayPromptAndPermissionGuidesOpenSystemSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the prompt's counter and date start empty for this test.
        SpCache.suspensionStore.clear();
        usageAccess(AppOpsManager.MODE_DEFAULT); // as on a new device: not granted
        HomeActivity home = home(startHome());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("开启悬浮窗权限，及时检测缓存残留，是否开启？", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        // The counter key is spelled as the app stores it; after the first prompt it reads 1.
        assertEquals(1L, SpCache.suspensionStore.getLong("cuurent_number"));
        // closed: asked again a day later, counted
        prompt.findViewById(R.id.iv_close).performClick();
        assertFalse(prompt.isShowing());
        // Moves the looper a day and a second on, past a one-day wait, so the prompt returns as a
        // new dialog and the counter reaches 2.
        idle(TimeUnit.DAYS.toMillis(1) + 1000);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());
        assertEquals(2L, SpCache.suspensionStore.getLong("cuurent_number"));
        // allowed: the guide, then the system's overlay page for this app
        again.findViewById(R.id.tv_confirm).performClick();
        // After confirming, the latest dialog is a guide; only its next button leads on to the
        // system page.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.btn_next).performClick();
        assertFalse(guide.isShowing());
        Intent overlay = next();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The overlay settings intent targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());

        // phone acceleration without usage access: two-page guide, the usage access page, back granted: acceleration
        RecyclerView grid = ((CleanFragment) home.getSupportFragmentManager().findFragmentByTag("f0")).binding.mainButList.binding.recyclerList;
        // Row 1 is phone acceleration; with usage access not granted, touching it opens the guide
        // instead of the feature.
        touch(grid.getChildAt(1).findViewById(R.id.tv_type));
        Dialog usageGuide = ShadowDialog.getLatestDialog();
        usageGuide.findViewById(R.id.btn_next).performClick();
        // The first next only turns the guide's page; the second one leaves it and starts the
        // usage access settings.
        assertTrue(usageGuide.isShowing());
        usageGuide.findViewById(R.id.btn_next).performClick();
        Intent usage = next();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Access is granted before the result comes back, as when the user turns it on in
        // settings; the returned result then starts acceleration.
        shadowOf(home).receiveResult(usage, android.app.Activity.RESULT_OK, null);
        assertEquals(PhoneAccelerationActivity.class.getName(), next().getComponent().getClassName());

        // the guide screens, opened by Intent
        AletWindowActivity alet = Robolectric.buildActivity(AletWindowActivity.class).setup().get();
        // Each guide screen, started on its own, finishes when confirmed and starts its settings
        // page.
        alet.binding.confirmView.performClick();
        assertTrue(alet.isFinishing());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        ReadUserTaskActivity read = Robolectric.buildActivity(ReadUserTaskActivity.class).setup().get();
        read.binding.confirmView.performClick();
        assertTrue(read.isFinishing());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next().getAction());

        // granted: no prompt on the next start
        ShadowSettings.setCanDrawOverlays(true);
        SpCache.suspensionStore.clear();
        home(startHome());
        // With overlays granted and the store cleared, no date is written, so the read falls back
        // to the -1 default.
        assertEquals(-1L, SpCache.suspensionStore.getLong("date", -1L));
    }

    /** Packs the channel into the installed APK's signing block, as the store build does. */
    static void storeChannel(String channel) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // For channel yingyongbao the JSON is {"channel":"yingyongbao"}, 25 bytes.
        byte[] json = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // The block size counts everything after its own leading field: the 8-byte pair length,
        // 4-byte id and JSON, then the 8-byte size repeat and the 16-byte magic. For 25 JSON bytes
        // that gives 12 + 25 + 8 + 16 = 61.
        long size = 12 + json.length + 8 + 16;
        // The buffer adds the 8-byte leading size field and a 22-byte end-of-central-directory
        // record with no comment, 91 bytes in the example.
        ByteBuffer apk = ByteBuffer.allocate((int) size + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // The pair length covers the 4-byte id plus its value, and the size is written at both
        // ends of the block.
        apk.putLong(size).putLong(4 + json.length).putInt(0x71777777).put(json).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The signing block ends here, at 8 + 61 = 69 in the example. The record's
        // central-directory offset points to this spot, so a reader looking just before the
        // central directory finds the block.
        int centralDirectory = apk.position();
        // ZIP end-of-central-directory record: signature, 8 zero bytes for disk numbers and entry
        // counts, a zero directory size, the offset, and a zero comment length.
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDirectory).putShort((short) 0);
        File file = new File(app.getFilesDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        // The application info's source path now names the written file, so reads of the installed
        // APK reach this fake one.
        app.getApplicationInfo().sourceDir = file.getPath();
    }

    // J38
    @Test
    public void privacyDialogGatesTheStartOnStoreChannels() throws Exception {
        // A store channel is written first, since this test covers the privacy gate on such
        // channels.
        storeChannel("yingyongbao");
        // Removing PRIVATE makes this a first start; agreeing stores ok under that key and
        // declining stores an empty string.
        SpCache.sp.remove("PRIVATE"); // first start
        ActivityController<HomeActivity> first = startHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog && dialog.isShowing());
        assertEquals("用户协议及隐私政策", ((TextView) dialog.findViewById(R.id.selfdg_title)).getText().toString());
        assertEquals(View.GONE, first.get().navigationView.getVisibility());
        TextView message = dialog.findViewById(R.id.selfdg_mesg);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // Span 0 opens the user agreement and span 1 the privacy policy, each through
        // WebPageActivity.
        assertEquals(2, links.length);
        links[0].onClick(message);
        Intent agreement = next();
        assertEquals(WebPageActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").endsWith("/policyU.html"));
        // Building the page from that intent checks that its title bar and web view use the
        // intent's extras.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, agreement).setup().get();
        assertEquals("用户协议", page.binding.nbBar.getTitleView().getText().toString());
        assertEquals(agreement.getStringExtra("url"), shadowOf(page.binding.dWebView).getLastLoadedUrl());
        page.finish();

        TextView agree = dialog.findViewById(R.id.selfdg_yes);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("ok", SpCache.sp.getString("PRIVATE"));
        home(first);
        home(startHome()); // agreed once: no more asking
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog && ShadowDialog.getLatestDialog().isShowing());

        // declined on a new install: the privacy page opens from its link, then the app closes
        SpCache.sp.remove("PRIVATE");
        ActivityController<HomeActivity> declined = startHome();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog object shows the gate was raised again, rather than the earlier
        // dialog still being found.
        assertTrue(again instanceof PrivacyAgreementDialog && again != dialog);
        message = again.findViewById(R.id.selfdg_mesg);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[1].onClick(message);
        Intent privacy = next();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").endsWith("/privacyU.html"));
        again.findViewById(R.id.selfdg_no).performClick();
        idle(100);
        assertTrue(declined.get().isFinishing());
        assertEquals("", SpCache.sp.getString("PRIVATE"));
        // Takes the declined activity through the rest of its lifecycle so it is torn down before
        // the next test.
        declined.pause().stop().destroy();
    }

    // J35
    @Test
    public void skinFollowsTheTimeOfDay() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The TestScheduler replaces RxJava's computation scheduler, so timed skin refreshes run
        // only when the test advances its virtual clock.
        TestScheduler clock = new TestScheduler();
        try {
            // Set before the splash starts, so the first skin choice sees 6:30.
            localTime(6, 30); // night
            RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
            Robolectric.buildActivity(SplashActivity.class).setup();
            assertEquals("night.skin", SkinCompatManager.getInstance().getCurSkinName());
            assertEquals(SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS, SkinCompatManager.getInstance().getCurSkinStrategy());

            localTime(7, 30); // the refresh armed for 7:00 finds day
            // Thirty-one virtual minutes pass the refresh due 30 minutes after the 6:30 start, and
            // the zone was moved to 7:30 first so that refresh reads day.
            clock.advanceTimeBy(31, TimeUnit.MINUTES);
            // The day skin is the default one, reported with an empty name.
            assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
            localTime(19, 30); // and the next one, for 19:00, night again
            // Twelve more virtual hours carry the clock past the 19:00 refresh.
            clock.advanceTimeBy(12, TimeUnit.HOURS);
            assertEquals("night.skin", SkinCompatManager.getInstance().getCurSkinName());
        } finally {
            // Scheduler handler and default zone are restored even on failure, so later tests get
            // the real ones back.
            RxJavaPlugins.setComputationSchedulerHandler(null);
            TimeZone.setDefault(zone);
        }
    }

    /** Sets the device's time zone so that its clock now reads about hour:minute. */
    static void localTime(int hour, int minute) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Gives the minutes to add to UTC to read the target, wrapped into 0..1439 by floorMod.
        // For example, target 6:30 at UTC 10:00 gives 390 - 600 = -210, wrapped to 1230.
        int offset = Math.floorMod(hour * 60 + minute - (utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE)), 24 * 60);
        // Offsets above 12 hours turn negative, giving the range -719..720; 1230 becomes -210.
        if (offset > 12 * 60) {
            offset -= 24 * 60;
        }
        // Builds a custom zone id such as GMT-03:30 for -210; seconds are left out, which is why
        // the reading is only about the target.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }
}
