/*
 * Tinker delegate that carries the app's real startup work. onBaseContextAttached prepares
 * multidex and Bugly's Tinker hook before any other app code runs. onCreate then starts the launch
 * timer and initialises the utility library, Bugly, AppBootstrap and the ad domains. It also
 * registers two polling lifecycle callbacks and starts JVerification only in the main process.
 */
package com.lanrorex.manage;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.widget.shadow.polling.AdvExtPollingWorker;
import androidx.appcompat.widget.shadow.polling.PollingManager;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

import app.ad.domains.DomainConfig;
import app.common.base.lifecycle.AppLifeCallback;
import app.startup.StartupInitializer;
import app.core.AppBootstrap;
import app.core.util.LaunchTimer;

public class BaseApplicationLike extends DefaultApplicationLike {
    public BaseApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex must be installed before any class from a secondary dex file is touched, so it
        // runs before the Tinker install.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Marked first, so the timer covers all of the initialisation below it.
        LaunchTimer.markStart();

        //初始化APP
        Utils.init(getApplication());
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        AppBootstrap.init(getApplication(), false);
        DomainConfig.initDomains();
        AppLifeCallback.register(PollingManager.appLifeCallback);
        AppLifeCallback.register(AdvExtPollingWorker.getInstance().appLifeCallback);

        getApplication().getApplicationContext();
        // Other processes skip JVerification setup, while every step above runs in every process.
        if (ProcessUtils.isMainProcess()) {
            StartupInitializer.initJVerification();
        }
    }
}
