/*
 * Holds the running Application for static use and reads the device maker and settings intent from
 * the platform; init must run before getAppSettingsIntent.
 */
package app.core.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The running application and the device maker.
 */
public class AppIdentity {
    /**
     * Null until init runs, and getAppSettingsIntent reads the package name from it.
     */
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static boolean isXiaomi() {
        // Case is ignored, so "Xiaomi" and "XIAOMI" both match.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The system settings page of this app.
     */
    public static Intent getAppSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", application.getPackageName(), null));
        // NEW_TASK lets the intent be started from the application context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
