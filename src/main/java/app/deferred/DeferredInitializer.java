package app.deferred;

import android.content.Context;

import app.startup.StartupInitializer;

/**
 * Start-up work that waits for the first idle moment after the splash: one-key login set-up (with
 * its pre-login) and the update check once the main thread is next idle.
 */
public class DeferredInitializer {

    private static volatile boolean initialized;

    public static void init(Context context) {
        synchronized (DeferredInitializer.class) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        StartupInitializer.initJVerification();
        StartupInitializer.registerUpdateIdleHandler();
    }
}
