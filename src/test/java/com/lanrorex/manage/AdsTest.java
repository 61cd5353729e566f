/*
 * Drives the app's ad layer end to end against the shared backend. Each test first calls
 * freshAdProcess to reset the process-wide ad state and mark the log, then starts the app from
 * SplashActivity. Most tests then wait for the poller's config, act through the UI, and check what
 * the screen shows and which ad events the backend logged since that mark. The private helpers
 * find a HomeActivity fragment by type, gather the visible text of a view tree, and look up or
 * await log entries by ad type and event type. tearDown puts back the Rx hook, the backend
 * switches and the review flag for whatever runs next.
 */
package com.lanrorex.manage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.polling.AdvPollingConfigWorker;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.appcompat.widget.shadow.xmanager.CommonAdConfig;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningActivity;
import com.lanrorex.manage.biz.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.clean.onekey.CleanFragment;
import app.pelvibex.PelviBexConfig;
import app.splash.SplashFragment;
import app.my.ui.MeFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad layer: server config and local fallback, splash ad, reward video, banners and their log, review mode. */
public class AdsTest extends AppTestBase {

    /**
     * Installed before each test, this makes Rx timers post to the main looper, so idle() moves
     * them forward; without it they would run on real threads and ignore the clock the tests
     * advance.
     */
    @Before
    public void setUp() {
        // Timed Rx work (the splash timeout) runs on the main looper, so Robolectric's clock drives it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
    }

    @After
    public void tearDown() {
        // A null handler puts back RxJava's own computation scheduler, so later test classes in
        // the same JVM get real threads again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // The backend object is static in AppTestBase and shared by every test class, so its ad
        // switches are cleared here rather than left for the next test.
        backend.adPlatforms = null;
        backend.qycReview = false;
        // The review flag lives in the process; the next start reads it from the server again.
        PelviBexConfig.qycReviewEnabled = false;
        PelviBexConfig.applyPelviBex(false);
    }

    /** Ad events logged before this test's app start. */
    private static int logMark;

    /** A new app process: no ad config in memory and no poller yet; the server offers the given platforms. */
    private static void freshAdProcess(String platforms) {
        // Entries before this index belong to earlier tests or earlier starts; lastAdLog only
        // searches from here on, so an old event cannot satisfy a new check.
        logMark = backend.adLogCount();
        // The tests pass "" for positions without plans, a platform name such as "gdtsdk-sdk" for
        // server plans, or null in review mode.
        backend.adPlatforms = platforms;
        // The old poller's timer is cancelled before the singleton is dropped, so its thread
        // cannot write a config into the state of this start.
        if (AdvPollingConfigWorker.mInstance != null && AdvPollingConfigWorker.mInstance.mTimer != null) {
            AdvPollingConfigWorker.mInstance.mTimer.cancel();
        }
        AdvPollingConfigWorker.mInstance = null;
        // awaitAdConfig waits while dataMap is empty, so a new config object makes it wait for
        // this start's answer instead of returning on one left from an earlier test.
        AdvManager.sAdConfig = new CommonAdConfig();
    }

    /** Waits for the poller's first answer (its timer thread asks 1 s after the start). */
    private static void awaitAdConfig() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s of wall time, until the map has entries and no
        // request is still in flight; idle(0) runs the main-looper tasks the answer posts.
        for (int i = 0; i < 200 && (AdvManager.sAdConfig.dataMap.isEmpty() || AdvPollingConfigWorker.getInstance().isRequesting); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertFalse("no ad config from the server", AdvManager.sAdConfig.dataMap.isEmpty());
    }

    /**
     * Searches only the activity's top-level fragments and returns the first of the given class,
     * or null; the splash test relies on null to show the Clean tab is not added yet.
     */
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Depth-first, each TextView's text followed by '|', so contains() can find a creative's tag
     * id anywhere in a dialog or container.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Keeps the last match, not the first, so a repeated event yields the newest entry; gives null
     * when nothing since logMark matches. Every entry is read with getAsString on both fields, so
     * each must carry advtype and type.
     */
    private static JsonObject lastAdLog(String advtype, String type) {
        JsonObject last = null;
        java.util.List<JsonObject> logs = backend.adLogs();
        for (JsonObject log : logs.subList(logMark, logs.size())) {
            if (advtype.equals(log.get("advtype").getAsString()) && type.equals(log.get("type").getAsString())) {
                last = log;
            }
        }
        return last;
    }

    /** Waits for the ad event the app uploads in the background (its log request is asynchronous), then gives the last one. */
    private static JsonObject awaitAdLog(String advtype, String type) throws InterruptedException {
        // Up to 40 rounds of 50 ms, about 2 s, without idling the looper; if the event never comes
        // this returns null and the caller's get() fails.
        for (int i = 0; i < 40 && lastAdLog(advtype, type) == null; i++) {
            Thread.sleep(50);
        }
        return lastAdLog(advtype, type);
    }

    /** Taps one-key clean on the Clean tab, which plays a reward video; returns the creative's text. */
    private static String playOneKeyCleanVideo(HomeActivity home) {
        // Each call takes one queued intent off, so the loop ends with the queue empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens started before the tap are not the gated one.
        }
        // tap asserts the button is shown and has a size, so this fails early if the Clean tab is
        // not on screen.
        tap(fragment(home, CleanFragment.class).binding.layoutCleanButton);
        // The reward video is a Dialog; the latest one created is taken as the video.
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotNull("no reward video", video);
        assertTrue(video.isShowing());
        return texts(video.getWindow().getDecorView());
    }

    @Test
    public void adConfigFromServerElseLocalPlans() throws Exception {
        // The server's positions come without plans: the video plays the built-in plan.
        freshAdProcess("");
        ActivityController<HomeActivity> home = startHome();
        awaitAdConfig();
        // The dialog shows the plan's tag id, which is how the test tells the built-in plan from
        // the server's.
        assertTrue(playOneKeyCleanVideo(home.get()).contains("local_video"));
        // 4 s on the looper lets the video run to its end so its show event is sent.
        idle(4000);
        assertEquals("local_video", awaitAdLog("jlsp", "show").get("tagid").getAsString());
        // Finished before the second start, which resets the ad state again.
        home.get().finish();

        // The server offers GDT plans: the next start polls them and the video plays the server's ad spot.
        freshAdProcess("gdtsdk-sdk");
        home = startHome();
        awaitAdConfig();
        assertTrue(playOneKeyCleanVideo(home.get()).contains("gdt_video"));
        idle(4000);
        assertEquals("gdt_video", awaitAdLog("jlsp", "show").get("tagid").getAsString());
    }

    @Test
    public void adConfigPolledAgainWhenBackInForegroundAfterTheInterval() throws Exception {
        freshAdProcess("");
        ActivityController<HomeActivity> home = startHome();
        awaitAdConfig();
        // The server now offers GDT plans; the last answer came over five minutes ago.
        backend.adPlatforms = "gdtsdk-sdk";
        // Moves the last answer back 301 s, just past five minutes, so the return to the
        // foreground finds the config overdue.
        AdvPollingConfigWorker.getInstance().mLastRequestBackTime -= 301_000;
        // Home is the only screen left open (utilcode counts screens started in this JVM): it leaves and comes back.
        Field impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE");
        Field started = impl.getType().getDeclaredField("mForegroundCount");
        impl.setAccessible(true);
        started.setAccessible(true);
        // With the counter at 1, stop() brings it to zero and the restart brings it back to one,
        // the leave-and-return the poll depends on.
        started.setInt(impl.get(null), 1);
        home.pause().stop();
        home.restart().resume();
        // Waits for the poll the return started, idling so its answer is applied before the video
        // is played.
        for (int i = 0; i < 200 && AdvPollingConfigWorker.getInstance().isRequesting; i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(playOneKeyCleanVideo(home.get()).contains("gdt_video"));
    }

    @Test
    public void splashAdShowsThenHome() throws Exception {
        freshAdProcess("gdtsdk-sdk");
        // Built directly instead of through startHome, whose 6 s idle would already be past the
        // splash ad before the test could look at it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        awaitAdConfig();
        ActivityController<HomeActivity> home = follow(splash.get(), HomeActivity.class);
        idle(1000);
        SplashFragment splashFragment = fragment(home.get(), SplashFragment.class);
        assertTrue(texts(splashFragment.binding.adContainer).contains("gdt_splash"));
        // The tabs wait for the splash to end, so CleanFragment is not added yet.
        assertNull(fragment(home.get(), CleanFragment.class));
        // The ad counts down 3 s, then closes, well before the 5 s timeout.
        idle(3100);
        assertTrue(splashFragment.isHidden());
        assertNotNull(fragment(home.get(), CleanFragment.class));
        for (int i = 0; i < 40 && lastAdLog("kp", "show") == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("gdt_splash", lastAdLog("kp", "show").get("tagid").getAsString());
    }

    @Test
    public void rewardVideoRewardsClosesThenOpensCleaning() throws Exception {
        freshAdProcess("toutiaosdk-sdk");
        ActivityController<HomeActivity> home = startHome();
        awaitAdConfig();
        assertTrue(playOneKeyCleanVideo(home.get()).contains("csj_video"));
        // Nothing starts while the video plays; the cleaning screen waits for the video to end.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 3.5 s lets the video run out; the dialog then closes and the cleaning screen is started.
        idle(3500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("csj_video", awaitAdLog("jlsp", "show").get("tagid").getAsString());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OneClickCleaningActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void meBannerHouseAdOpensWebPageAndIsLogged() throws Exception {
        freshAdProcess("zdzj");
        ActivityController<HomeActivity> home = startHome();
        awaitAdConfig();
        // Item 1 of the bottom navigation brings up MeFragment with its banner.
        home.get().navigationView.setCurrentItem(1);
        idle(500);
        JsonObject shown = null;
        // Only a banner show from platform "zdzj" counts; any other banner show found on the way
        // is treated as not yet shown and the loop keeps going.
        for (int i = 0; i < 40 && shown == null; i++) {
            Thread.sleep(50);
            idle(50);
            shown = lastAdLog("banner", "show");
            shown = shown != null && "zdzj".equals(shown.get("advplatform").getAsString()) ? shown : null;
        }
        assertNotNull(shown);
        MeFragment me = fragment(home.get(), MeFragment.class);
        assertTrue(me.binding.bannerAdv.binding.titleText.getText().toString().startsWith("清理小贴士"));
        me.binding.bannerAdv.binding.adContainer.performClick();
        idle(500);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(me.binding.bannerAdv.binding.titleText.getText().toString(), web.getStringExtra("title"));
        // The page URL carries the shown material id and isAd=true, which ties the click to the
        // logged show.
        assertTrue(web.getStringExtra("url").endsWith("/h5/details.html?id=" + shown.get("materialid").getAsString() + "&isAd=true"));
        for (int i = 0; i < 40 && lastAdLog("banner", "click") == null; i++) {
            Thread.sleep(50);
        }
        // The click event names the same material as the show event.
        assertEquals(shown.get("materialid").getAsString(), lastAdLog("banner", "click").get("materialid").getAsString());
    }

    @Test
    public void reviewModeSkipsSplashAndVideoAds() throws Exception {
        backend.qycReview = true;
        freshAdProcess(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits up to about 5 s for the app to learn review mode from the server before following
        // to Home.
        for (int i = 0; i < 100 && !PelviBexConfig.isQycReviewEnabled(); i++) {
            Thread.sleep(50);
        }
        ActivityController<HomeActivity> home = follow(splash.get(), HomeActivity.class);
        idle(1000);
        // No ad view was added to the splash container.
        assertEquals(0, fragment(home.get(), SplashFragment.class).binding.adContainer.getChildCount());
        assertNotNull(fragment(home.get(), CleanFragment.class));
        tap(fragment(home.get(), CleanFragment.class).binding.layoutCleanButton);
        // Either no dialog was ever made or the last one is not showing: no video stands between
        // the tap and cleaning.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OneClickCleaningActivity.class.getName(), next.getComponent().getClassName());
        // An unchanged count means no ad event of any kind was logged since freshAdProcess.
        assertEquals(logMark, backend.adLogCount());
    }
}
