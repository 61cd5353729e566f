/*
 * Serves as a pass-through launch screen. onCreate logs launch timing, sets up local ads, creates
 * the UserModel and runs initData, which starts skin, polling and idle tasks and registers the
 * pelviBex and account observers. It then forwards the launch intent to HomeActivity and finishes
 * without animation. SDK setup in initSdks runs last, after finish() has been called, and onResume
 * only logs elapsed launch time.
 */
package com.lanrorex.manage.biz.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.polling.PollingManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.MutableLiveData;

import com.hjq.bar.TitleBar;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.user.UserModel;

import app.core.util.LaunchTimer;
import app.ad.AdLocalConfig;
import app.base.AccountManager;
import app.base.BaseActivity;
import app.base.CustomTitleBarStyle;
import app.splash.CloudLoadObserver;
import app.device.BannerEventRegistrar;
import app.skin.scheduler.SkinScheduler;
import app.startup.StartupInitializer;

public class SplashActivity extends BaseActivity {
    public UserModel userModel;

    public final void emptyHook() {
    }

    public final void initSdks() {
        AdvManager.initAdv();
        emptyHook();
        TitleBar.initStyle(new CustomTitleBarStyle(getApplicationContext()));
        BannerEventRegistrar.registerBannerObserver();
        StartupInitializer.disableHiddenApiWarning();
    }

    public void observePelviBex() {
        MutableLiveData controlLd = userModel.pelviBex();
        // observeForever has no lifecycle owner, so CloudLoadObserver keeps receiving updates
        // after this activity finishes unless it is removed; it is also given the LiveData it
        // observes.
        controlLd.observeForever(new CloudLoadObserver(this, controlLd));
    }

    public void initData() {
        SkinScheduler.getInstance().initSkin();
        PollingManager.pollStart();
        StartupInitializer.runIdleTaskAsync();
        observePelviBex();
        AccountManager.getInstance().registerAccountObserver();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LaunchTimer.logElapsed("SplashActivity onCreate");
        super.onCreate(savedInstanceState);
        AdLocalConfig.setupLocalAds();
        // Must be assigned before initData, because observePelviBex reads it.
        userModel = new UserModel();
        initData();
        // Reuses the launch intent, so its action, data and extras reach HomeActivity; only the
        // target component changes.
        Intent intent = getIntent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0); //无过场动画
        finish();
        // finish() only schedules teardown, so this still runs while the activity is alive.
        initSdks();
    }

    @Override
    public void onResume() {
        super.onResume();
        LaunchTimer.logElapsed("SplashActivity onResume");
    }
}
