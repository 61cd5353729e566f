/*
 * Scans every installed app's external cache folder on a worker thread and keeps the folders over
 * 10 KB, while a two-part Lottie scan animation plays. The thread collects paths, apps and the
 * byte total, then sends msgScanDone to IndexCleanCacheHandler; the static accessors expose the
 * results, flags and steps to other classes. showSizeAnimation counts the shown size up from 0,
 * and finishAndOpenDetail passes the kept apps to the detail screen and closes this one. onDestroy
 * sets destroyed, drops pending scan messages and interrupts the thread, which checks its
 * interrupt flag before each app and before reporting.
 */
package com.lanrorex.manage.biz.home.activity.cache;

import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.airbnb.lottie.LottieDrawable;
import com.androidquery.util.AQUtility;
import com.lanrorex.manage.R;
import com.lanrorex.manage.skin.SkinLottieAnimationView;

import app.core.util.FileSizeUtils;
import app.base.BaseActivity;
import app.ad.listeners.ActivityNavigator;
import app.battery.cleancache.IndexCleanCacheAnimatorListener;
import app.battery.cleancache.IndexCleanCacheHandler;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IndexCleanCacheActivity extends BaseActivity {

    // 扫描完成
    public final int msgScanDone = 1000;
    /**
     * Message codes run consecutively from msgScanDone: 1000, 1001, 1002 and 1003. Only
     * msgScanDone is sent in this class.
     */
    public final int msgCleanStart = msgScanDone + 1;
    public final int msgCleanDone = msgCleanStart + 1;
    public final int msgFinish = msgCleanDone + 1;

    public TextView tagText; // tv_tag
    public TextView appNumText; // tv_app_num

    public SkinLottieAnimationView scanAnimation;

    public PackageManager mPackageManager = null;

    /**
     * Paths of cache folders above the size threshold, in scan order and index-aligned with
     * cacheApps, because both are added in the same branch.
     */
    public ArrayList<String> cachePaths = new ArrayList<>();
    /**
     * Replaced with a fresh list on each scan run; finishAndOpenDetail hands it to the detail
     * screen.
     */
    public ArrayList<ApplicationInfo> cacheApps;

    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    /**
     * Gates onBackPressed and stays false until it is set through setCanExit.
     */
    public boolean canExit = false;

    public long totalCacheSize = 0;
    public String[] sizeParts;
    public boolean scanComplete = false;
    public boolean animationRunning = false;
    public boolean destroyed;

    /**
     * Holds the scan Thread itself; onDestroy casts it back to interrupt the scan.
     */
    public Runnable scanRunnable;
    public Handler handler = new IndexCleanCacheHandler(this);

    public static boolean getDestroyed(IndexCleanCacheActivity activity) {
        return activity.destroyed;
    }

    public static boolean setCanExit(IndexCleanCacheActivity activity, boolean canExit) {
        activity.canExit = canExit;
        return canExit;
    }

    public static String[] setSizeParts(IndexCleanCacheActivity activity, String[] sizeParts) {
        activity.sizeParts = sizeParts;
        return sizeParts;
    }

    public static long getTotalCacheSize(IndexCleanCacheActivity activity) {
        return activity.totalCacheSize;
    }

    public static void callShowSizeAnimation(IndexCleanCacheActivity activity, String[] sizeParts) {
        activity.showSizeAnimation(sizeParts);
    }

    public static String[] getSizeParts(IndexCleanCacheActivity activity) {
        return activity.sizeParts;
    }

    public static boolean getCanExit(IndexCleanCacheActivity activity) {
        return activity.canExit;
    }

    public static void callFinishAndOpenDetail(IndexCleanCacheActivity activity) {
        activity.finishAndOpenDetail();
    }

    public static boolean getAnimationRunning(IndexCleanCacheActivity activity) {
        return activity.animationRunning;
    }

    public static boolean getScanComplete(IndexCleanCacheActivity activity) {
        return activity.scanComplete;
    }

    public static Handler getHandler(IndexCleanCacheActivity activity) {
        return activity.handler;
    }

    /**
     * The back key is ignored until canExit is true and then behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (canExit) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_index_clean_cache);

        bindViews();
        // The animation and the scan run side by side, and the scan thread is started last.
        startScanningAnimation();

        startScan();
    }

    @Override
    public void onDestroy() {
        // The flag is set first, then pending msgScanDone messages are removed and the scan thread
        // is interrupted.
        destroyed = true;
        if (handler != null) {
            handler.removeCallbacks(scanRunnable);
            handler.removeMessages(msgScanDone);
        }
        if (scanRunnable instanceof Thread) {
            ((Thread) scanRunnable).interrupt();
        }
        super.onDestroy();
    }

    public final void startScan(){
        // Paths are cleared on the calling thread, while the total and the app list are reset
        // inside the worker.
        cachePaths.clear();
        scanRunnable = new Thread(() -> {
            if(mPackageManager == null){
                mPackageManager = getPackageManager();
            }
            totalCacheSize = 0;
            cacheApps = new ArrayList<>();
            // The flags also request uninstalled packages that kept their data, plus activity
            // info.
            List<ApplicationInfo> applicationInfoList = mPackageManager.getInstalledApplications(
                    PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_ACTIVITIES);
            for(ApplicationInfo info : applicationInfoList){
                // Checked for each app, so an interrupt from onDestroy ends the loop before the
                // next folder is measured.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                String pkgName = info.packageName;
                File pkgCacheFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + pkgName + "/cache");
                long tempSize = FileSizeUtils.getFolderSize(pkgCacheFile);
                // only caches above 10 KB are counted
                if(tempSize > 10 * 1024){
                    totalCacheSize += tempSize;
                    FileSizeUtils.formatSize(totalCacheSize);
                    cachePaths.add(pkgCacheFile.getPath());
                    Log.e("-----pkgNameSize-" + pkgCacheFile.getPath() + "---", "folderSize = " + tempSize + "    " + FileSizeUtils.formatSize(tempSize));
                    cacheApps.add(info);
                }
            }
            Log.e("-----缓存大小---", "" + FileSizeUtils.formatSize(totalCacheSize));
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // Sent only when the loop ran to the end without being interrupted.
            handler.sendEmptyMessage(msgScanDone);
        });
        ((Thread) scanRunnable).start();
    }

    public final void bindViews() {

        tagText = findViewById(R.id.tv_tag);
        appNumText = findViewById(R.id.tv_app_num);

        scanAnimation = findViewById(R.id.skinlottieanimation_sm);
    }

    public final void startScanningAnimation(){
        scanAnimation.setAnimation(R.raw.scanningcachetop);
        scanAnimation.setImageAssetsFolder("scanningcachetop/images/");
        scanAnimation.enableMergePathsForKitKatAndAbove(true);
        scanAnimation.setRepeatCount(0);
        scanAnimation.playAnimation();

        AQUtility.postDelayed(() -> {
            scanAnimation.setAnimation(R.raw.scanningcachebottom);
            scanAnimation.setImageAssetsFolder("scanningcachebottom/images/");
            scanAnimation.enableMergePathsForKitKatAndAbove(true);
            scanAnimation.setRepeatCount(LottieDrawable.INFINITE);
            scanAnimation.playAnimation();
        }, 1000);
    }

    public final void showSizeAnimation(String[] sizeParts){
        // Counts up from 0 to the number part over 5 s with deceleration, so toward 1.50 the text
        // passes 0.75 after about 1.5 s. sizeParts[0] must parse as a float.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, Float.parseFloat(sizeParts[0]));
        valueAnimator.setDuration(5000L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener((animation) -> {
            float value = (float) animation.getAnimatedValue();
            String valueStr = decimalFormat.format(value);
            appNumText.setText(valueStr);
            tagText.setText(sizeParts[1]);
        });
        // IndexCleanCacheAnimatorListener handles the count-up's lifecycle events.
        valueAnimator.addListener(new IndexCleanCacheAnimatorListener(this));
        valueAnimator.start();
    }

    public final void finishAndOpenDetail(){
        scanAnimation.stopNestedScroll();
        // Passes the apps kept by the scan to the detail screen opened by ActivityNavigator, then
        // closes this activity.
        ActivityNavigator.openCleanCacheDetail(cacheApps);
        finish();
    }

}
