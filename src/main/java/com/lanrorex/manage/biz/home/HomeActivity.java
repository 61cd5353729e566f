/*
 * Hosts the home screen. A new instance shows a splash fragment in a container and registers
 * observers for the HOME_INIT and SPLASH_FINISH bus events; showHomeContent builds the bottom bar
 * over a ViewPager2 holding the clean page and the me page, then selects the tab named by the
 * intent. navigationView and pager are looked up in onCreate and read by setupTabs,
 * showHomeContent and selectPageFromIntent, so those calls must come after it. A package receiver
 * is registered at the end of onCreate and unregistered in onDestroy. Overlay-permission prompts
 * are throttled through a stored time and count in SpCache.suspensionStore, and onDestroy cancels
 * any deferred prompt.
 */
package com.lanrorex.manage.biz.home;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.receiver.AppRemoveReceiver;

import app.account.AccountManager;
import d.a.a.h.prefs.SpCache;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.home.HomeEventObserver;
import app.home.HomeLongClickListener;
import app.home.HomeNavigationListener;
import app.home.HomePageChangeCallback;
import app.home.HomePagerAdapter;
import app.home.NewMemberPrizeClickListener;
import app.home.SplashHideObserver;
import app.home.SplashInitObserver;
import app.home.SuspensionDialogCallback;
import app.home.UserEventObserver;
import app.bonus.dialog.BonusReceiveDialog;
import app.bonus.dialog.UserBonusDialog;
import app.clean.onekey.CleanFragment;
import app.my.ui.MeFragment;
import app.splash.SplashFragment;
import app.main.manage.biz.permission.PermissionChecker;
import app.dialog.ResidualHintDialog;
import app.storage.AppCache;
import app.stats.StatsReporter;
import app.startup.StartupInitializer;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    public HomeModel viewModel;
    public BottomNavigationViewEx navigationView;
    public ViewPager2 pager;
    public HomePagerAdapter adapter;

    /**
     * Static, so it is shared by every instance; selectPageFromIntent falls back to it when the
     * intent has neither extra.
     */
    public static int defaultPage = 0;
    /**
     * Time in epoch milliseconds of the last back press that showed the exit tip; starting at 0
     * makes the first press always show the tip.
     */
    public long lastBackPressTime = 0;

    public SplashFragment homeFragment;

    /**
     * Cleared by the first initHomeOnce call, so the splash setup runs once per instance.
     */
    public boolean firstLaunch = true;
    public boolean homeInitialized = false;

    /**
     * Two hours, 7,200,000 ms: once this much time has passed since the stored prompt time, the
     * prompt count restarts at 1 and the dialog is shown at once.
     */
    public long checkIntervalMs = 2 * 60 * 60 * 1000L;

    /**
     * One day, 86,400,000 ms: a prompt that is not shown at once is deferred until this long after
     * the stored prompt time.
     */
    public long dayMillis = 24 * 60 * 60 * 1000L;

    public BonusReceiveDialog eventHelper;

    /**
     * Created with the activity, registered in registerPackageReceiver and unregistered in
     * onDestroy.
     */
    public AppRemoveReceiver appRemoveReceiver = new AppRemoveReceiver();
    public boolean overlayPending = false;
    public boolean permissionChecked = false;
    /**
     * Deferred overlay prompt posted to the main handler; it is kept so that a newer schedule or
     * onDestroy can remove it.
     */
    private Runnable overlayPromptRunnable;


    @Override
    public void onCreate(@Nullable Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.activity_home);
        viewModel = new ViewModelProvider(this).get(HomeModel.class);

        navigationView = findViewById(R.id.bottom_navigation);
        pager = findViewById(R.id.home_pager);

        // Both charging flags are reset to false each time the home screen is created.
        SpCache.chargingStore.put("charging_mode_choose", false);
        SpCache.chargingStore.put("super_power_saving", false);

        BottomNavigationItemView[] tabViews = navigationView.getBottomNavigationItemViews();
        for (BottomNavigationItemView tab : tabViews) {
            tab.setOnLongClickListener(new HomeLongClickListener(this));
        }

        // On a new instance firstLaunch is true, so initHomeOnce returns true and showing the
        // content is left to the splash flow; this branch runs only if firstLaunch was already
        // cleared.
        if (!initHomeOnce()) {
            showHomeContent();
            onStartupDone();
        }

        AppCache.getInstance().startScan(this);

        // The observer is registered before the post below and is bound to this activity's
        // lifecycle, so the post reaches it.
        LiveEventBus.get("rquser_notif_all").observe(this, new HomeEventObserver(this));

        // Both storage permissions must be granted before the bus is notified.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LiveEventBus.get("rquser_notif_all").post(null);
        }
        registerPackageReceiver();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made at the end of onCreate.
        if (appRemoveReceiver != null) {
            unregisterReceiver(appRemoveReceiver);
        }
        // Removing the pending prompt keeps its dialog from being created after this activity is
        // destroyed.
        if (overlayPromptRunnable != null) {
            ThreadUtils.getMainHandler().removeCallbacks(overlayPromptRunnable);
            overlayPromptRunnable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Exit needs two presses within 2000 ms: a press at 10,000 ms shows the tip, a press at 11,500
     * ms (1,500 ms later) finishes, and a press at 12,500 ms (2,500 ms later) shows the tip again
     * and resets the time.
     */
    public final void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showLong(R.string.exit_confirm_tip);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent through onBackPressed, so it gets the same
        // two-press exit; returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing if navigationView is null; GONE is used to hide the bar.
     */
    public void setNavVisible(boolean visible) {
        if (navigationView != null) {
            navigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void showHomeContent() {
        // The bar being hidden is the only guard, so tabs are built on the first call, but hiding
        // the bar with setNavVisible(false) and calling this again runs setupTabs a second time.
        if (navigationView != null && navigationView.getVisibility() != View.VISIBLE) {
            setupTabs();
            navigationView.setVisibility(View.VISIBLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(R.color.white)));
            // Runs after setupTabs because it compares against the bar's current item.
            selectPageFromIntent(getIntent());
        }
        // Reported on every call, including when the tabs were already built.
        StatsReporter.reportEntry(pageName, "", "show", false);
    }

    public final void onStartupDone() {
    }

    /**
     * Does work and returns true only on the first call; later calls return false with no side
     * effects.
     */
    public final boolean initHomeOnce() {
        if (!firstLaunch) {
            return false;
        }
        firstLaunch = false;
        homeInitialized = true;

        LiveEventBus.get("HOME_INIT").observe(this, new SplashInitObserver(this));
        LiveEventBus.get("SPLASH_FINISH").observe(this, new SplashHideObserver(this));

        // Reuses a fragment that is already set instead of creating a new one.
        if (homeFragment == null) {
            homeFragment = new SplashFragment();
        }

        // The false argument keeps the splash fragment off the back stack.
        FragmentUtils.replace(getSupportFragmentManager(), homeFragment, R.id.fragment_container, false);
        return true;

    }



    public final void setupTabs() {

        navigationView.enableAnimation(false);
        navigationView.setLabelVisibilityMode(1);
        navigationView.setItemHorizontalTranslationEnabled(false);

        adapter = new HomePagerAdapter(this);
        // List order fixes the page indices: 0 is the clean page and 1 is the me page, which
        // selectPageFromIntent relies on.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new CleanFragment());
        fragments.add(new MeFragment());

        adapter.setFragments(fragments);
        // A limit equal to the page count (2) keeps both pages alive while the other is shown.
        pager.setOffscreenPageLimit(fragments.size());
        // Swiping is turned off, so the page changes only through the bottom bar or code.
        pager.setUserInputEnabled(false);
        pager.setAdapter(adapter);

        pager.registerOnPageChangeCallback(new HomePageChangeCallback(this));
        navigationView.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));

        StartupInitializer.registerUpdateIdleHandler();
        AccountManager.getInstance().observe(this, new UserEventObserver(this));

    }


    /**
     * Shows the bonus dialog only when the user is logged in and the account's register bonus is
     * above zero; the dialog is tagged "new_member_bonus".
     */
    public void showNewMemberBonus() {
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            if (accountInfo.getRegister_bonus() > 0) {
                UserBonusDialog dialog = UserBonusDialog.newInstance(accountInfo);
                dialog.setClickListener(new NewMemberPrizeClickListener(this, dialog, accountInfo));
                dialog.show(getSupportFragmentManager(), "new_member_bonus");
            }
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a new intent delivered to an existing instance switch the tab the same way a launch
        // does.
        selectPageFromIntent(intent);
    }

    public final void selectPageFromIntent(Intent intent) {
        // A missing "page_num" falls back to the route name Navigator puts in "page_name" ("me" is
        // the Me tab), else to defaultPage (0, the clean tab). The tab is set only when it differs
        // from the current one.
        int targetPage = intent.getIntExtra("page_num", "me".equals(intent.getStringExtra("page_name")) ? 1 : defaultPage);
        if (targetPage != navigationView.getCurrentItem()) {
            navigationView.setCurrentItem(targetPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Package broadcasts carry a package: data URI, so without the data scheme this filter would
     * match none of the three actions.
     */
    public final void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        registerReceiver(appRemoveReceiver, intentFilter);
    }

    // Limits how often the overlay permission dialog is requested
    public final void checkSuspensionPermissionNow() {
        // Nothing is recorded or scheduled while the permission is already granted.
        if (PermissionChecker.isGranted(this)) {
            return;
        }
        // A value of -1 means no prompt time has been stored yet; that case takes the last branch,
        // which stores now with a count of 1 and shows the dialog.
        long lastCheckTime = SpCache.suspensionStore.getLong("date", -1);
        long currentTime = System.currentTimeMillis();
        if (lastCheckTime != -1) {
            long delta = currentTime - lastCheckTime;
            if (delta >= checkIntervalMs) {
                LogUtils.e("SUSPENSION_SAME", "首次进入");
                SpCache.suspensionStore.put("date", currentTime);
                SpCache.suspensionStore.put("cuurent_number", 1L);
                requestOverlayPermissionDialog();
                return;
            }
            // The count is read only after the two-hour reset check, and at 3 or more nothing
            // further is shown.
            long permissionRequestNumber = SpCache.suspensionStore.getLong("cuurent_number", 0);
            LogUtils.e("SUSPENSION_SAME", permissionRequestNumber + "次");
            if (permissionRequestNumber >= 3) {
                LogUtils.e("SUSPENSION_SAME", "每日权限请求已经有3次");
                return;
            }
            // Example: last prompt 30 minutes ago with a count of 1, so the prompt is deferred by
            // 24 h minus 30 min = 23 h 30 min, and when it runs it stores a count of 2.
            if (delta <= dayMillis) {
                // Any earlier deferred prompt is removed first, so at most one is pending.
                if (overlayPromptRunnable != null) {
                    ThreadUtils.getMainHandler().removeCallbacks(overlayPromptRunnable);
                }
                overlayPromptRunnable = () -> {
                    // The field is cleared first so that onDestroy does not try to remove a task
                    // that has already run.
                    overlayPromptRunnable = null;
                    SpCache.suspensionStore.put("cuurent_number", permissionRequestNumber + 1);
                    SpCache.suspensionStore.put("date", System.currentTimeMillis());
                    requestOverlayPermissionDialog();
                };
                ThreadUtils.runOnUiThreadDelayed(overlayPromptRunnable, dayMillis - delta);
            } else {
                SpCache.suspensionStore.put("cuurent_number", permissionRequestNumber + 1);
                SpCache.suspensionStore.put("date", currentTime);
                requestOverlayPermissionDialog();
            }
        } else {
            SpCache.suspensionStore.put("date", currentTime);
            SpCache.suspensionStore.put("cuurent_number", 1L);
            requestOverlayPermissionDialog();
        }
    }

    public final void requestOverlayPermissionDialog() {
        // Checked again because this can run from the deferred task after the user has already
        // granted the permission.
        if (PermissionChecker.isGranted(this)) return;
        ResidualHintDialog residualHintDialog = new ResidualHintDialog();
        // create must be called before the text and callback are set.
        residualHintDialog.create(this);
        residualHintDialog.setTitleText("开启悬浮窗权限，及时检测缓存残留，是否开启？");
        residualHintDialog.setConfirmText("允许开启");
        residualHintDialog.setCallback(new SuspensionDialogCallback(this));
        residualHintDialog.show();
    }

}
