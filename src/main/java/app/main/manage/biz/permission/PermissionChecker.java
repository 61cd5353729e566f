package app.main.manage.biz.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

/**
 * The two special permissions the app asks for: usage access (phone acceleration reads recently
 * used apps) and drawing over other apps (the floating suspension window). Requests open the
 * system settings page for this app; the result comes back through onActivityResult.
 */
public class PermissionChecker {

    public static final int REQUEST_USAGE_STATS = 10001;
    public static final int REQUEST_OVERLAY = 10002;

    public static boolean hasUsageStatsPermission(Context context) {
        if (context == null) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasFloatWindowPermission(Context context) {
        if (context == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Usage access, needed by phone acceleration. */
    public static boolean hasPermission(Context context) {
        return hasUsageStatsPermission(context);
    }

    /** Both special permissions, as listed on the permission management page. */
    public static boolean hasAllPermissions(Context context) {
        return hasUsageStatsPermission(context) && hasFloatWindowPermission(context);
    }

    /** Drawing over other apps, needed by the suspension window. */
    public static boolean isGranted(Context context) {
        return hasFloatWindowPermission(context);
    }

    public static void requestUsageStatsPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, REQUEST_USAGE_STATS);
        } catch (Exception e) {
            // Some systems reject the package uri on this page.
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_STATS);
            } catch (Exception ex) {
                LogUtils.e(ex);
            }
        }
    }

    public static void requestAccessPermission(Activity activity) {
        requestUsageStatsPermission(activity);
    }

    public static void requestFromTop(Activity activity) {
        requestUsageStatsPermission(activity);
    }

    public static void requestOverlayPermission() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, REQUEST_OVERLAY);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public static void requestPermission() {
        requestOverlayPermission();
    }

    /** Asks again for the overlay permission (confirm on the alert window screen). */
    public static void reset() {
        requestOverlayPermission();
    }

    /**
     * Back from the usage access page: when the request came from a feature entry and access is now
     * granted, phone acceleration opens.
     */
    public static void checkActivityResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_USAGE_STATS) {
            return;
        }
        CacheManager cacheManager = CacheManager.getInstance();
        if (cacheManager.permissionRequested) {
            cacheManager.permissionRequested = false;
            if (hasUsageStatsPermission(activity)) {
                ActivityNavigator.openPhoneAcceleration();
            }
        }
    }

    /** Back from the overlay page: the request made from the suspension dialog is over. */
    public static void handleActivityResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_OVERLAY) {
            return;
        }
        CacheManager.clicked = false;
    }

    public static void onPermissionResult(Activity activity, int requestCode) {
        handleActivityResult(activity, requestCode);
    }

    public static void onRequestResult(Activity activity, int requestCode) {
        checkActivityResult(activity, requestCode);
    }
}
