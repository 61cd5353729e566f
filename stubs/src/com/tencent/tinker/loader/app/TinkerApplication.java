// Stand-in for Tinker's com.tencent.tinker.loader.app.TinkerApplication: the manifest's Application. It loads no
// patch (the loader class named in the constructor is not used); it creates, by reflection, the ApplicationLike
// class named in its constructor and forwards the Application life-cycle to it.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.tencent.tinker.entry.DefaultApplicationLike;

public abstract class TinkerApplication extends Application {

    private final int tinkerFlags;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean tinkerLoadVerifyFlag;
    private DefaultApplicationLike applicationLike;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this(tinkerFlags, delegateClassName, null, false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long startElapsed = SystemClock.elapsedRealtime();
        long startMillis = System.currentTimeMillis();
        // Tinker passes the delegate the result Intent its loader's tryLoad returned, while this
        // stub passes a new empty Intent, so getTinkerResultIntent on the delegate never carries a
        // patch result.
        applicationLike = createDelegate(startElapsed, startMillis, new Intent());
        applicationLike.onBaseContextAttached(base);
    }

    private DefaultApplicationLike createDelegate(long startElapsed, long startMillis, Intent resultIntent) {
        try {
            Class<?> delegateClass = Class.forName(delegateClassName, false, getClassLoader());
            return (DefaultApplicationLike) delegateClass
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, startElapsed, startMillis, resultIntent);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("createDelegate failed: " + delegateClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }

    public int getTinkerFlags() {
        return tinkerFlags;
    }

    public boolean isTinkerLoadVerifyFlag() {
        return tinkerLoadVerifyFlag;
    }

    public String getLoaderClassName() {
        return loaderClassName;
    }
}
