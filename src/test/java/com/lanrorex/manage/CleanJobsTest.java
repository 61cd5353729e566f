/*
 * Drives the home screen's cleaning flows end to end in Robolectric and checks both what the
 * screens show and what they do to the device. setUp routes the Rx computation scheduler to a
 * TestScheduler, clears the scan results kept by CacheManager's shared instance and installs three
 * base packages; tearDown undoes the scheduler hook. Each test then plants permissions, usage
 * stats or files under external storage, opens a screen from home, moves time on with run and
 * idle, and asserts on texts, deleted or surviving files, force-stopped packages, started
 * activities and stored counters. The helpers at the end build packages and files and find views
 * by their text or their list row.
 */
package com.lanrorex.manage;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Parcel;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAcceleraComActivity;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;
import com.lanrorex.manage.biz.home.activity.acceler.ShowAccelerDetileActivity;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheResultActivity;
import com.lanrorex.manage.biz.home.activity.cache.GoCleanCacheActivity;
import com.lanrorex.manage.biz.home.activity.cache.IndexCleanCacheActivity;
import com.lanrorex.manage.biz.home.activity.environment.EnvironmentManagerActivity;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;
import com.lanrorex.manage.biz.home.activity.memory.CacheCompleteActivity;
import com.lanrorex.manage.biz.home.activity.memory.CleanCacheActivity;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningActivity;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningResultActivity;
import com.lanrorex.manage.biz.home.goal.bean.CBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.cache.CacheManager;
import app.clean.onekey.CleanFragment;
import d.a.a.h.prefs.SpCache;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cleaning jobs J8-J11 from the home screen: phone acceleration, app cache clean, home junk scan and
 * one-click clean, on installed packages, usage stats and files the test puts on the device.
 */
@Config(qualifiers = "w360dp-h780dp")
public class CleanJobsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This clock moves only when advanceTimeBy is called, as home() does, so delays on the
     * computation scheduler cannot fire on their own.
     */
    private final TestScheduler rxTime = new TestScheduler();

    @Before
    public void setUp() {
        // The splash timeout is an Rx delay on the computation scheduler: run it on test time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> rxTime);
        // Scan results kept by CacheManager's shared instance would otherwise carry over from an
        // earlier test, so each test starts with a fresh scan.
        CacheManager.getInstance().remove(CacheManager.KEY_PHONE_ACCELERATION);
        CacheManager.getInstance().remove(CacheManager.KEY_CLEAR_CACHE);
        CacheManager.getInstance().cacheItems.clear();
        // These three packages are the base set every test sees; the first test adds Delta on its
        // own.
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        install("com.example.gamma", "Gamma");
    }

    @After
    public void tearDown() {
        // Without the reset the TestScheduler hook would stay in force for later test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void phoneAccelerationFromHomeGrid() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Usage access plus usage stats for only three packages makes the scan list exactly those
        // three, which is why Delta, installed but unused, must be absent.
        grantUsageAccess();
        install("com.example.delta", "Delta");
        recentlyUsed("com.example.alpha", "com.example.beta", "com.example.gamma");
        HomeActivity home = home();
        touch(findText(home.getWindow().getDecorView(), app.getString(R.string.phoneacceleration)));
        PhoneAccelerationActivity acc = follow(home, PhoneAccelerationActivity.class).get();
        // run(6000) gives the scan twelve steps of a short real sleep followed by 500 ms of idle
        // clock.
        run(6000);
        // The three recently used apps are listed on the screen, the app not used lately is not; unticking one recounts.
        assertEquals(3, acc.list.size());
        assertNull(findText(acc.binding.packageList, "Delta"));
        assertEquals("3", acc.binding.numberText.getText().toString());
        // Tapping Gamma's row unticks it, so the selected count drops from 3 to 2; that 2
        // reappears in the result page's success text.
        tap(row(findText(acc.binding.packageList, "Gamma")));
        assertEquals("2", acc.binding.countText.getText().toString());
        tap(acc.binding.cleanButton);
        // The clean button starts the stopping and its ad before the result page opens.
        run(7000);
        assertEquals(View.VISIBLE, acc.binding.adView.getVisibility());
        closeAd(acc.binding.adView);
        PhoneAcceleraComActivity result = follow(acc, PhoneAcceleraComActivity.class).get();
        assertEquals("2款应用 成功加速", result.binding.successText.getText().toString());
        // The result page's button leads on to deep clean, after a reward video.
        run(2000);
        tap(result.binding.actionButton);
        MediaManagerTest.afterVideo(EnvironmentManagerActivity.class);
    }

    @Test
    public void accelerationDetailFromTheScanResult() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        grantUsageAccess();
        recentlyUsed("com.example.alpha", "com.example.beta", "com.example.gamma");
        HomeActivity home = home();
        touch(findText(home.getWindow().getDecorView(), app.getString(R.string.phoneacceleration)));
        PhoneAccelerationActivity acc = follow(home, PhoneAccelerationActivity.class).get();
        run(6000);
        // The scan's result label opens the detail screen with the scanned apps, all ticked; one is unticked there.
        tap(acc.binding.resultLayout);
        // The result label opens the detail screen for a result, under request code 10001, which
        // is checked here before the result is fed back.
        ShadowActivity.IntentForResult opened = shadowOf(acc).getNextStartedActivityForResult();
        assertEquals(10001, opened.requestCode);
        assertEquals(ShowAccelerDetileActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The detail screen gets a parcelled copy of the intent, so its edits cannot reach the
        // acceleration screen's list objects by reference.
        ShowAccelerDetileActivity detail = Robolectric.buildActivity(ShowAccelerDetileActivity.class, parcelled(opened.intent)).setup().get();
        assertEquals("3", detail.binding.countText.getText().toString());
        tap(row(findText(detail.binding.packageList, "Gamma")));
        assertEquals("2", detail.binding.countText.getText().toString());
        tap(detail.binding.confirmButton);
        assertTrue(detail.isFinishing());
        // The result intent is parcelled too, so the acceleration screen sees only what the result
        // carries: Alpha and Beta ticked, Gamma not.
        shadowOf(acc).receiveResult(opened.intent, shadowOf(detail).getResultCode(), parcelled(shadowOf(detail).getResultIntent()));
        // Only the apps ticked on the detail screen are stopped.
        ShadowActivityManager activities = shadowOf((ActivityManager) app.getSystemService(Activity.ACTIVITY_SERVICE));
        // The activity manager's shadow records force-stopped packages, so these checks show which
        // apps the clean actually stopped.
        assertTrue(activities.isPackageForceStopped("com.example.alpha"));
        assertTrue(activities.isPackageForceStopped("com.example.beta"));
        assertFalse(activities.isPackageForceStopped("com.example.gamma"));
        run(2500);
        PhoneAcceleraComActivity result = follow(acc, PhoneAcceleraComActivity.class).get();
        assertEquals("2款应用 成功加速", result.binding.successText.getText().toString());
    }

    /** The intent as another activity gets it on a device: written to a parcel and read back, so its extras are copies. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading starts at the current position, which after writing is the end, so the parcel
        // must be rewound first.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy is complete once createFromParcel returns, so the parcel can go back to the
        // pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void appCacheCleanFromHomeGrid() throws Exception {
        // 20 KB + 30 KB = 51200 bytes, shown as 50.00 with unit KB; Gamma's 5 KB file is left out
        // of the total.
        File alpha = cacheFile("com.example.alpha", 20 * 1024);
        File beta = cacheFile("com.example.beta", 30 * 1024);
        File gamma = cacheFile("com.example.gamma", 5 * 1024); // under the 10 KB threshold
        HomeActivity home = home();
        touch(findText(home.getWindow().getDecorView(), app.getString(R.string.clearcache)));
        IndexCleanCacheActivity index = follow(home, IndexCleanCacheActivity.class).get();
        run(6000);
        assertEquals("50.00", index.appNumText.getText().toString());
        assertEquals("KB", index.tagText.getText().toString());
        CleanCacheDetailActivity detail = follow(index, CleanCacheDetailActivity.class).get();
        idle(500);
        // The detail screen starts with every listed app ticked, so its button first names the
        // full 50KB.
        assertEquals("清理已选择50KB", detail.clearButton.getText().toString());
        assertTrue(findText(detail.recyclerView, "Gamma") == null);
        tap(row(findText(detail.recyclerView, "Beta")));
        // With Beta unticked only Alpha's 20 KB remains selected.
        assertEquals("清理已选择20KB", detail.clearButton.getText().toString());
        tap(detail.clearButton);
        run(6000);
        // Only the ticked app's file is deleted; the unticked one and the one under the threshold
        // stay.
        assertFalse(alpha.exists());
        assertTrue(beta.exists());
        assertTrue(gamma.exists());
        closeAd(detail.bannerAdv);
        CleanCacheResultActivity result = follow(detail, CleanCacheResultActivity.class).get();
        assertEquals("20KB 成功清理", result.binding.resultText.getText().toString());

        // GoCleanCacheActivity (opened by nothing in the app) empties the paths it is given.
        ArrayList<String> paths = new ArrayList<>();
        // The given path is Beta's cache directory, two levels above blob.bin, with the files
        // folder inside it.
        paths.add(beta.getParentFile().getParent());
        Intent go = new Intent(app, GoCleanCacheActivity.class).putStringArrayListExtra("paths", paths).putExtra("total", 30 * 1024L);
        GoCleanCacheActivity goClean = Robolectric.buildActivity(GoCleanCacheActivity.class, go).setup().get();
        run(4000);
        assertFalse(beta.exists());
        // The cache directory itself survives: its contents are removed but the directory is kept.
        assertTrue(beta.getParentFile().getParentFile().isDirectory());
        result = follow(goClean, CleanCacheResultActivity.class).get();
        // The result text is built from the total extra, 30 × 1024 bytes shown as 30KB.
        assertEquals("30KB 成功清理", result.binding.resultText.getText().toString());
    }

    @Test
    public void junkScanFromCleanTab() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File alpha = cacheFile("com.example.alpha", 20 * 1024);
        File beta = cacheFile("com.example.beta", 30 * 1024);
        // Total to be cleaned: Alpha 20 KB + Beta 30 KB + the 40 KB apk = 90 KB, which the done
        // screen reports below.
        File gamma = cacheFile("com.example.gamma", 5 * 1024); // listed, but not ticked (10 KB or less)
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/old.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[40 * 1024]);
        PackageInfo archive = packageInfo("com.example.old", "Old");
        // The package manager's shadow now returns this info for the apk's path, so the download
        // reads as a package archive.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        HomeActivity home = home();
        CleanFragment clean = cleanTab(home);
        // The week layout on the Clean tab starts the junk scan, which opens CacheActivity from
        // home.
        tap(clean.binding.layoutWeek);
        run(5000);
        CacheActivity cache = follow(home, CacheActivity.class).get();
        idle(500);
        // Only the groups built from files are kept ticked; the others hold estimated sizes.
        List<String> untick = Arrays.asList(app.getString(R.string.str_cache), app.getString(R.string.str_sys_garbage),
                app.getString(R.string.str_un_pack_garbage), app.getString(R.string.str_adv_cache));
        RecyclerView list = cache.binding.recyclerView;
        // The list binds only rows it can show, so each position is scrolled to and the main
        // looper idled up to 20 times 50 ms until a holder exists.
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(pos) == null; i++) {
                idle(50);
            }
            View item = list.findViewHolderForAdapterPosition(pos).itemView;
            // Rows are matched by their type label, so the test does not depend on the order of
            // the groups.
            if (untick.contains(((TextView) item.findViewById(R.id.tv_type)).getText().toString())) {
                tap(item.findViewById(R.id.iv_selector));
            }
        }
        tap(cache.binding.cleanButton);
        run(6000);
        assertFalse(alpha.exists());
        assertFalse(beta.exists());
        assertTrue(gamma.exists());
        assertFalse(apk.exists());
        closeAd(cache.binding.bannerAdv);
        ActivityController<CacheCompleteActivity> doneScreen = follow(cache, CacheCompleteActivity.class);
        // 20 + 30 + 40 = 90 KB, the sum of the files deleted above.
        assertEquals("90KB 成功清理", doneScreen.get().binding.cleanResultText.getText().toString());
        // A turned screen shows the same result: the all-time total counts the clean once.
        long total = SpCache.tempBackupStore.getLong("host_cache", 0);
        doneScreen.recreate();
        assertEquals(total, SpCache.tempBackupStore.getLong("host_cache", 0));
    }

    @Test
    public void memoryCleanThenOneClickCleanFromRewardVideo() throws Exception {
        File alpha = cacheFile("com.example.alpha", 20 * 1024);
        HomeActivity home = home();
        CleanFragment clean = cleanTab(home);
        // The memory clean screen (opened by nothing in the app) deletes the groups CacheManager hands it.
        ArrayList<CBean> paths = new ArrayList<>();
        // The entry points at Alpha's cache directory, the parent of the folder that holds
        // blob.bin, with the same 20 KB size as the file.
        CBean entry = new CBean("Alpha", "com.example.alpha", alpha.getParentFile().getParent(), 20 * 1024L);
        entry.isSelector = true;
        paths.add(entry);
        CacheItemBean group = new CacheItemBean(R.drawable.ic_cache_item_cache, new CacheBean(app.getString(R.string.str_garbage_cache), 20 * 1024L, paths), true);
        group.isSelect = true;
        // The clean screen is started without an intent, so the group set here is all it has to
        // work on.
        CacheManager.getInstance().items = new ArrayList<>(Arrays.asList(group));
        CleanCacheActivity memory = Robolectric.buildActivity(CleanCacheActivity.class).setup().get();
        // run(9000) is 18 steps of sleep and idle, enough for the deletion and the title change.
        run(9000);
        assertFalse(alpha.exists());
        assertEquals("清理完成", memory.binding.titleText.getText().toString());
        follow(memory, CacheCompleteActivity.class);
        // The finished clean puts the one-click clean button on the home tab; it plays a reward video.
        assertEquals(View.VISIBLE, clean.binding.oneKeyCleanButton.getVisibility());
        tap(clean.binding.oneKeyCleanButton);
        // Each run(500) is a single step: a 50 ms sleep, then 500 ms of idle clock; up to 60 steps
        // wait for the reward video to end and an activity to start.
        for (int i = 0; i < 60 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            run(500);
        }
        OneClickCleaningActivity oneClick = follow(home, OneClickCleaningActivity.class).get();
        run(4500);
        assertTrue(oneClick.isFinishing());
        follow(oneClick, OneClickCleaningResultActivity.class);
        run(5000);
        // The stored score must fall in 76 to 84 and match the Clean tab's score text.
        int score = SpCache.cleanStore.getInt("last_cleaning_fraction", 0);
        assertTrue(String.valueOf(score), score >= 76 && score <= 84);
        assertEquals(String.valueOf(score), clean.binding.scoreText.getText().toString());
        assertEquals("手机状态已恢复", clean.binding.statusText.getText().toString());
    }

    @Test
    public void appCacheCleanWithNothingFoundOrChosen() throws Exception {
        // No app holds a cache: the scan counts 0, the list is empty and cleaning only asks for a choice.
        HomeActivity home = home();
        View gridItem = findText(home.getWindow().getDecorView(), app.getString(R.string.clearcache));
        touch(gridItem);
        IndexCleanCacheActivity index = follow(home, IndexCleanCacheActivity.class).get();
        run(6000);
        // With no cache found the total of 0 bytes is shown as 0.00 with unit B.
        assertEquals("0.00", index.appNumText.getText().toString());
        assertEquals("B", index.tagText.getText().toString());
        CleanCacheDetailActivity detail = follow(index, CleanCacheDetailActivity.class).get();
        idle(500);
        // An empty scan gives an empty adapter, and the button names 0B.
        assertEquals(0, detail.recyclerView.getAdapter().getItemCount());
        assertEquals("清理已选择0B", detail.clearButton.getText().toString());
        tap(detail.clearButton);
        assertEquals("请先选择需要清理的应用", SettingsTest.toastText());

        // Caches found, every app unticked: the same, and every file stays.
        File alpha = cacheFile("com.example.alpha", 20 * 1024);
        File beta = cacheFile("com.example.beta", 30 * 1024);
        touch(gridItem);
        index = follow(home, IndexCleanCacheActivity.class).get();
        run(6000);
        detail = follow(index, CleanCacheDetailActivity.class).get();
        idle(500);
        // Both apps start ticked, so one tap on each row unticks every app.
        tap(row(findText(detail.recyclerView, "Alpha")));
        tap(row(findText(detail.recyclerView, "Beta")));
        assertEquals("清理已选择0B", detail.clearButton.getText().toString());
        // Toasts from the first part are cleared so the next check reads the toast raised by this
        // second tap.
        ShadowToast.reset();
        tap(detail.clearButton);
        run(6000);
        assertEquals("请先选择需要清理的应用", SettingsTest.toastText());
        assertTrue(alpha.exists());
        assertTrue(beta.exists());
        // No activity was started, so the flow stayed on the detail screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void junkCleanWithNothingChosen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File alpha = cacheFile("com.example.alpha", 20 * 1024);
        HomeActivity home = home();
        tap(cleanTab(home).binding.layoutWeek);
        run(5000);
        CacheActivity cache = follow(home, CacheActivity.class).get();
        idle(500);
        // Every group unticked (a partly ticked group takes two taps): the total shows 0 and nothing is deleted.
        RecyclerView list = cache.binding.recyclerView;
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            // At most three taps per row; the loop stops at rows whose view type is not 1 and once
            // the selector no longer reads selected.
            for (int tap = 0; tap < 3; tap++) {
                // Scrolling and looking up the holder again before each tap keeps the selector
                // from a row that may have been rebound.
                list.scrollToPosition(pos);
                for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(pos) == null; i++) {
                    idle(50);
                }
                View selector = list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_selector);
                if (list.getAdapter().getItemViewType(pos) != 1 || !selector.isSelected()) {
                    break;
                }
                tap(selector);
            }
        }
        // With every group unticked the shown total is 0 B.
        assertEquals("0", cache.binding.tvCleanSize.getText().toString());
        assertEquals("B", cache.binding.tvCleanUnit.getText().toString());
        tap(cache.binding.cleanButton);
        run(6000);
        assertEquals("当前没有垃圾需要清理", SettingsTest.toastText());
        assertTrue(alpha.exists());
        // Nothing to clean leaves this screen open instead of moving on.
        assertFalse(cache.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The six-second advance fires the splash timeout set on the TestScheduler; the idle then lets
     * the main looper act on it.
     */
    private HomeActivity home() {
        HomeActivity home = startHome().get();
        rxTime.advanceTimeBy(6, TimeUnit.SECONDS);
        idle(1000);
        return home;
    }

    /**
     * The first CleanFragment among the home activity's fragments is returned; a home screen
     * without one fails the test at once.
     */
    private static CleanFragment cleanTab(HomeActivity home) {
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CleanFragment) {
                return (CleanFragment) f;
            }
        }
        throw new AssertionError("no Clean tab");
    }

    private void install(String pkg, String label) {
        shadowOf(app.getPackageManager()).installPackage(packageInfo(pkg, label));
    }

    /**
     * A label set as nonLocalizedLabel is shown without any resource lookup, so rows can be found
     * by texts such as "Gamma".
     */
    private static PackageInfo packageInfo(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // The uid is derived from the name's length: "com.example.beta" has 16 characters, giving
        // 10016.
        info.applicationInfo.uid = 10000 + pkg.length();
        return info;
    }

    private void grantUsageAccess() {
        // Usage stats access is an app op, set to MODE_ALLOWED for this process's uid and this
        // app's package.
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private void recentlyUsed(String... pkgs) {
        long now = System.currentTimeMillis();
        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        for (String pkg : pkgs) {
            // Each package is recorded as used from 30 s to 1 s before now, at INTERVAL_BEST.
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                    .setPackageName(pkg).setFirstTimeStamp(now - 30000).setLastTimeStamp(now - 1000).build());
        }
    }

    private static File cacheFile(String pkg, int bytes) throws Exception {
        // Files go under Android/data/<package>/cache/files, so each package's cache lies at a
        // fixed place on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache/files");
        dir.mkdirs();
        File file = new File(dir, "blob.bin");
        // The file holds bytes zero-filled bytes of the requested size; a second call for the same
        // package overwrites blob.bin.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Moves the clock on while worker threads (scans, deletions) finish their part. */
    private static void run(long millis) throws InterruptedException {
        // The time is used in 500 ms steps, rounded up: run(2500) makes 5 steps and run(6000)
        // makes 12.
        for (long t = 0; t < millis; t += 500) {
            // The real sleep gives the worker threads a chance to post their results before the
            // looper idles.
            Thread.sleep(50);
            idle(500);
        }
    }

    /** The ad's close button shows after its countdown (three seconds on a worker thread); the user then taps it. */
    private static void closeAd(FullScreenBannerAdv ad) throws Exception {
        MediaManagerTest.waitFor("ad close button", () -> ad.binding.closeButton.isShown());
        tap(ad.binding.closeButton);
    }

    /**
     * Depth-first and in child order; the first view whose whole text equals the given string
     * wins, and null means no such text anywhere under the view.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) holding the given view. */
    private static View row(View inRow) {
        // A label that is not on screen fails here as an assertion instead of a null dereference
        // below.
        assertNotNull(inRow);
        View view = inRow;
        // The climb stops at the child whose parent is the RecyclerView, which is the row a tap
        // must hit to change its tick.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
