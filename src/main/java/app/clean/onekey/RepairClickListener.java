/*
 * On a debounced tap of the repair button, reports a click statistic and then checks for both
 * external storage read and write permissions. With them, it sets the cache manager's scan mode to
 * 1 and resets the page's scan view. Without them, it requests both and proceeds the same way only
 * when the request is granted; otherwise it shows a long toast asking for the permission.
 */
package app.clean.onekey;

import android.Manifest;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.cache.CacheManager;
import app.stats.StatsReporter;
import app.ui.DebouncedClickListener;

/**
 * 修复点击监听器
 */
public class RepairClickListener extends DebouncedClickListener {
    public final CleanFragment page;
    
    public RepairClickListener(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        StatsReporter.reportEntry("20000001", "立即修复", "click", false);
        boolean hasPermission = PermissionUtils.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 
                Manifest.permission.READ_EXTERNAL_STORAGE);
        
        if (hasPermission) {
            // scanMode is assigned before runResetScanView, in both branches, so the reset runs
            // with mode 1 already in place.
            CacheManager.getInstance().scanMode = 1;
            CleanFragment.runResetScanView(page);
        } else {
            PermissionUtils.permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, 
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .callback((granted, grantedList, deniedForever, denied) -> {
                        // The first callback argument is true only when every requested permission
                        // was granted, so a partial grant ends in the toast branch.
                        if (granted) {
                            CacheManager.getInstance().scanMode = 1;
                            CleanFragment.runResetScanView(page);
                        } else {
                            ToastUtils.showLong("请先开启权限");
                        }
                    }).request();
        }
    }
}
