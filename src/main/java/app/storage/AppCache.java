/*
 * Keeps a map from package name to an AppBean holding the label, package name and icon of each
 * installed package whose ApplicationInfo lacks the FLAG_SYSTEM bit, as read from PackageManager.
 * scanInBackground hands an AppLoadTask to the ThreadUtils cached pool, which calls runScanTask
 * and then scanInstalledApps on a worker thread. collectApps fills the map the same way on the
 * caller's thread. Every fill clears the map first, so getApp and getIcon return null for a
 * package until it is added again.
 */
package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.manage.stats.applog.bean.AppBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCache {
    /**
     * Keyed by package name; getApps hands out this same map, not a copy.
     */
    public HashMap<String, AppBean> apps;
    /**
     * Marked volatile so that a thread which sees a non-null reference in double-checked
     * getInstance also sees the constructor's finished work.
     */
    public static volatile AppCache instance = null;

    public AppCache() {
        this.apps = new HashMap<>();
    }

    /**
     * Static entry point that AppLoadTask calls from its worker thread.
     */
    public static void runScanTask(AppCache cache, Context context) {
        cache.scanInstalledApps(context);
    }

    public static AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }


    /**
     * Returns null when the package is absent: not installed, flagged as system, or its label or
     * icon load threw during the last fill.
     */
    public AppBean getApp(String packageName) {
        if (this.apps.get(packageName) != null) {
            return this.apps.get(packageName);
        } else {
            return null;
        }
    }

    public Map getApps() {
        return this.apps;
    }

    public void collectApps(Context context) {
        this.apps.clear();
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for no extra PackageInfo fields; only applicationInfo is read.
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo != null) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    // skip system apps
                    if (appInfo != null && (appInfo.flags & 1) == 0) {
                        String pkName = appInfo.packageName;
                        // If loading one package's label or icon fails, only that package is
                        // dropped and the loop continues.
                        try {
                            String label = appInfo.loadLabel(pm).toString().toString();
                            Drawable icon = appInfo.loadIcon(pm);
                            AppBean appBean = new AppBean(label, pkName, icon);
                            this.apps.put(pkName, appBean);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    public Drawable getIcon(String packGaePath) {
        if (this.apps.get(packGaePath) != null) {
            return this.apps.get(packGaePath).icon;
        }
        return null;
    }

    /**
     * Same fill as collectApps; if the package query itself fails, the map is left cleared or
     * partly filled.
     */
    public final void scanInstalledApps(Context context) {
        this.apps.clear();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo != null) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    // skip system apps
                    if (appInfo != null && (appInfo.flags & 1) == 0) {
                        String pkName = appInfo.packageName;
                        try {
                            String label = appInfo.loadLabel(pm).toString().toString();
                            Drawable icon = appInfo.loadIcon(pm);
                            this.apps.put(pkName, new AppBean(label, pkName, icon));
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Returns at once and the map is filled later on a pooled thread, so callers must not read it
     * right after this call.
     */
    public final void scanInBackground(Context context) {
        ThreadUtils.executeByCached(new AppLoadTask(this, context));
    }

    public void startScan(Context context) {
        this.scanInBackground(context);
    }
}
