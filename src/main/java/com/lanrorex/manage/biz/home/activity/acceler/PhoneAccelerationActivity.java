/*
 * Runs a phone speed-up screen. On create it loops a scan animation while a worker thread collects
 * the installed non-system apps that UsageStatsManager reports as used in the last minute, then
 * counts them up on screen; after five seconds it flags a timeout to the handler. The scanned
 * PackageBean list and selectedCount are shared state: the grid adapter toggles each bean's flag
 * and recounts, the detail screen can replace the list through onActivityResult, and both cleanup
 * paths read the count. The clean button runs a timed animation sequence that ends in a banner ad.
 * Confirming the detail screen instead kills the ticked processes, plays the rocket and closes
 * after two seconds. The static accessors hand fields and steps to the handler and listener
 * classes.
 */
package com.lanrorex.manage.biz.home.activity.acceler;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.torsavex.manage.api.HabityApi;

import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.acceler.bean.PackageBean;

import app.ad.AdLocalConfig;
import app.device.AnimationHelper;
import app.base.BaseActivity;
import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;
import app.acceleration.listener.AccelerationAdvListener;
import app.acceleration.listener.AccelerationFinishAnimListener;
import app.acceleration.listener.AccelerationHandler;
import app.acceleration.listener.AccelerationNumberAnimListener;
import app.acceleration.listener.AccelerationRequestCallback;
import app.ui.binding.PhoneAccelerationBinding;
import app.storage.AppCache;
import app.stats.StatsReporter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PhoneAccelerationActivity extends BaseActivity {
    /**
     * Assigned in onCreate before startScan, so every later method can assume it is set.
     */
    public PhoneAccelerationBinding binding;
    /**
     * While false, back presses are ignored. In this file it is only set true through setCanExit,
     * and both cleanup paths clear it again.
     */
    public boolean canExit;

    /**
     * Receives message 1 when the scan times out, and runs the two-second finish step posted by
     * accelerateSelected.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new AccelerationHandler(this);
    public Map<String, Integer> packgeCount = new HashMap<>();
    public boolean scan = false;
    /**
     * Set to true by the runnable that scanRunningPackages posts with a 5000 ms delay, and read by
     * helpers through isScanTimeout.
     */
    public boolean scanIsTimeout = false;
    /**
     * Equals the list size right after a scan. updateSelectedCount recounts it from the beans'
     * flags, and onActivityResult can take it from the detail screen's "count" extra.
     */
    public int selectedCount = 0;
    /**
     * Fetched lazily on the first scan and reused by the worker thread to load app labels.
     */
    public PackageManager manager = null;
    /**
     * The same instance is handed to the grid adapter and sent to the detail screen. It is filled
     * on the worker thread, and onActivityResult replaces its contents with clear/addAll so the
     * adapter keeps the same reference.
     */
    public ArrayList<PackageBean> list = new ArrayList<>();

    // Static accessors used by the helper classes of this screen.
    public static void refreshSelectedCount(PhoneAccelerationActivity activity, List list) {
        activity.updateSelectedCount(list);
    }

    public static boolean isScanTimeout(PhoneAccelerationActivity activity) {
        return activity.scanIsTimeout;
    }

    /**
     * Returns the value passed in, so a caller can assign the flag and use the value in one
     * expression.
     */
    public static boolean setScan(PhoneAccelerationActivity activity, boolean scan) {
        activity.scan = scan;
        return scan;
    }

    public static boolean isScan(PhoneAccelerationActivity activity) {
        return activity.scan;
    }

    public static boolean setCanExit(PhoneAccelerationActivity activity, boolean canExit) {
        activity.canExit = canExit;
        return canExit;
    }

    public static int getSelectedCount(PhoneAccelerationActivity activity) {
        return activity.selectedCount;
    }

    public static void finishWithStats(PhoneAccelerationActivity activity) {
        activity.finishWithStats();
    }

    public static void setupRecyclerView(PhoneAccelerationActivity activity) {
        activity.setupRecyclerView();
    }

    public static void showScanResult(PhoneAccelerationActivity activity) {
        activity.showScanResult();
    }

    public static PhoneAccelerationBinding getBinding(PhoneAccelerationActivity activity) {
        return activity.binding;
    }

    public static Handler getHandler(PhoneAccelerationActivity activity) {
        return activity.handler;
    }

    /**
     * Binds one scanned app per grid cell: it shows the label, the icon and a selector tick that
     * mirrors the bean's isSelector flag.
     */
    class PackageAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {
        public PackageAdapter(int i, @org.jetbrains.annotations.Nullable List<PackageBean> list) {
            super(i, list);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, PackageBean packageBean) {
            baseViewHolder.setText(R.id.tv_title, packageBean.name);
            AppCache appCache = AppCache.getInstance();
            RequestBuilder<Drawable> requestBuilderLoad;
            // A bean whose name matches getPageTitle shows the launcher icon from resources. Every
            // other bean gets its icon from AppCache, keyed by package name.
            if (packageBean.name.equals(PhoneAccelerationActivity.this.getPageTitle())) {
                requestBuilderLoad = Glide.with(getContext()).load(Integer.valueOf(R.drawable.ic_launcher));
            } else {
                Drawable drawable = appCache.getIcon(packageBean.packNmae);
                requestBuilderLoad = Glide.with(getContext()).load(drawable);
            }
            requestBuilderLoad.into((ImageView) baseViewHolder.getView(R.id.iv_head));
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_selector);
            imageView.setSelected(packageBean.isSelector);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the view and the bean together, then recounts over all adapter data so
                    // the clean button and the count text follow the new ticks.
                    imageView.setSelected(!packageBean.isSelector);
                    packageBean.isSelector = !packageBean.isSelector;
                    PhoneAccelerationActivity.refreshSelectedCount(PhoneAccelerationActivity.this, getData());
                }
            });
        }
    }

    /**
     * Makes the banner visible and loads the phone-animation banner slot, with an
     * AccelerationAdvListener bound to this activity.
     */
    public final void showAd() {
        this.binding.adView.setVisibility(View.VISIBLE);
        this.binding.adView.initAdv(AdLocalConfig.bannerMobilePhoneAnimationText, new AccelerationAdvListener(this));
    }

    /**
     * Timeline after a tap: the initial animations run from 0 to 500 ms and the rocket fade-in
     * runs from 800 to 1100 ms. The rocket and countdown start at 500 ms, the button and count
     * fade out from 5500 to 6000 ms, and the ad appears at 6000 ms. Exit stays blocked throughout.
     */
    public final void startCleaning() {
        this.canExit = false;
        this.binding.closeButton.setVisibility(View.INVISIBLE);
        this.binding.titleText.setVisibility(View.INVISIBLE);
        this.binding.cleanButton.setVisibility(View.GONE);
        this.binding.resultLayout.setVisibility(View.GONE);
        this.binding.statusText.setVisibility(View.VISIBLE);
        this.binding.statusText.setText("手机加速中");
        ObjectAnimator buttonFadeOut = ObjectAnimator.ofFloat(this.binding.cleanButton, "alpha", 1.0f, 0.0f);
        buttonFadeOut.setDuration(500L);
        buttonFadeOut.start();
        // On a 2000 px tall screen this is about 1511 px. Start and end values are equal, so the
        // list jumps straight to that offset and stays there.
        float listOffset = 0.75554186f * ScreenUtils.getScreenHeight();
        ObjectAnimator listJump = ObjectAnimator.ofFloat(this.binding.packageList, "translationY", listOffset, listOffset);
        listJump.setDuration(500L);
        listJump.start();
        // About -999 px on a 2000 px screen, so the header slides in from above to its rest
        // position.
        float headerOffset = (-0.49938422f) * ScreenUtils.getScreenHeight();
        ObjectAnimator headerSlideIn = ObjectAnimator.ofFloat(this.binding.headerLayout, "translationY", headerOffset, 0.0f);
        headerSlideIn.setDuration(500L);
        headerSlideIn.start();
        // A top pivot makes the scaleY growth from about 27% to full height extend downward from
        // the top edge.
        this.binding.backgroundView.setPivotY(0.0f);
        ObjectAnimator backgroundGrow = ObjectAnimator.ofFloat(this.binding.backgroundView, "scaleY", 0.26970443f, 1.0f);
        backgroundGrow.setDuration(500L);
        backgroundGrow.start();
        ObjectAnimator animationFadeIn = ObjectAnimator.ofFloat(this.binding.animationView, "alpha", 0.0f, 1.0f);
        animationFadeIn.setDuration(300L);
        animationFadeIn.setStartDelay(800L);
        animationFadeIn.start();
        // Stores the count before any animation runs, so it is saved even if the screen is left
        // early.
        CacheManager.getInstance().putInt(CacheManager.KEY_ACCELERATION_COUNT, this.selectedCount);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                binding.acceleratingLayout.setVisibility(View.VISIBLE);
                binding.animationView.setAnimation(R.raw.phone_acceleration_rocket);
                binding.animationView.setImageAssetsFolder("phone_acceleration_rocket/images/");
                binding.animationView.enableMergePathsForKitKatAndAbove(true);
                binding.animationView.setRepeatCount(0);
                binding.animationView.playAnimation();
                // Counts the number down from selectedCount to zero over 5000 ms; the fades below
                // are delayed by the same 5000 ms so they start when the countdown ends.
                AnimationHelper.animateIntDownWithDuration(selectedCount, 5000, new AccelerationNumberAnimListener(PhoneAccelerationActivity.this));
                ObjectAnimator buttonFade = ObjectAnimator.ofFloat(binding.cleanButton, "alpha", 1.0f, 0.0f);
                buttonFade.setDuration(500L);
                buttonFade.setStartDelay(5000L);
                buttonFade.start();
                ObjectAnimator countFade = ObjectAnimator.ofFloat(binding.countLayout, "alpha", 1.0f, 0.0f);
                countFade.setDuration(500L);
                countFade.setStartDelay(5000L);
                countFade.start();
                // The upload starts alongside the countdown and does not wait for it.
                uploadSpeedDetail();
                // Fires 5500 ms after this runnable, which is 6000 ms after the tap, once the
                // fades have finished.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showAd();
                    }
                }, 5500L);
            }
        }, 500L);
    }

    /**
     * Repeat count 0 plays the rocket once. This is the same setup startCleaning uses, here called
     * from the detail-screen path.
     */
    public final void playRocketAnimation() {
        this.binding.animationView.setAnimation(R.raw.phone_acceleration_rocket);
        this.binding.animationView.setImageAssetsFolder("phone_acceleration_rocket/images/");
        this.binding.animationView.enableMergePathsForKitKatAndAbove(true);
        this.binding.animationView.setRepeatCount(0);
        this.binding.animationView.playAnimation();
    }

    // Packages seen by UsageStatsManager in the last 60 seconds.
    public final ArrayList<String> queryRecentPackages(Context context) {
        // UsageStatsManager exists from API 21. Below that, when the service is missing, or on any
        // exception the method returns null, and scanRunningPackages then adds no apps.
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
            if (usageStatsManager != null) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                // The query covers the 60000 ms ending now, so only apps active in the last minute
                // are returned.
                List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, jCurrentTimeMillis - 60000, jCurrentTimeMillis);
                Log.i("查看是否有运行包", "Running app number in last 60 seconds : " + usageStats.size());
                ArrayList<String> arrayList = new ArrayList<>();
                if (usageStats != null && !usageStats.isEmpty()) {
                    for (int i = 0; i < usageStats.size(); i++) {
                        String packageName = usageStats.get(i).getPackageName();
                        // This is a substring match anywhere in the name, not a prefix check.
                        if (packageName.contains("com")) {
                            arrayList.add(packageName);
                        }
                    }
                }
                LogUtils.i("查看是否有运行包---", "" + arrayList);
                return arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Recounts the ticked beans. View code 0 is VISIBLE and 8 is GONE, so the clean button hides
     * when nothing is ticked: 0 ticks gives GONE, 2 ticks gives VISIBLE with the text "2".
     */
    public final void updateSelectedCount(List<PackageBean> list) {
        this.selectedCount = 0;
        for (PackageBean packageBean : list) {
            if (packageBean.isSelector) {
                this.selectedCount++;
            }
        }
        this.binding.cleanButton.setVisibility(this.selectedCount > 0 ? 0 : 8);
        this.binding.countText.setText(String.valueOf(this.selectedCount));
    }

    /**
     * For each ticked bean it calls killProcess with the bean's pid, killBackgroundProcesses with
     * its package name, and, when the reflective lookup succeeded, forceStopPackage.
     */
    public final void killSelectedProcesses() {
        // Hidden ActivityManager API, looked up by reflection.
        Method method = null;
        try {
            // Looked up once before the loop. If the lookup throws, method stays null and only the
            // two public calls run for each package.
            method = Class.forName("android.app.ActivityManager").getMethod("forceStopPackage", String.class);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }
        for (PackageBean packageBean : this.list) {
            if (!packageBean.isSelector) continue;
            android.os.Process.killProcess(packageBean.pid);
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(packageBean.packNmae);
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (method != null) {
                try {
                    // Failures are printed and the loop moves on to the next package.
                    method.invoke(activityManager, packageBean.packNmae);
                } catch (IllegalAccessException e3) {
                    e3.printStackTrace();
                } catch (InvocationTargetException e4) {
                    e4.printStackTrace();
                }
            }
        }
    }

    /**
     * The adapter compares bean names against this value to decide when to show the launcher icon.
     */
    public String getPageTitle() {
        return "手机加速页面";
    }

    /**
     * Undoes startCleaning's layout: the rocket fades out over 300 ms, then the background,
     * header, list and button animate over 500 ms after a 300 ms delay. The result row, close
     * button and title appear at 800 ms, when those moves end.
     */
    public final void showScanResult() {
        this.binding.acceleratingLayout.setVisibility(View.GONE);
        ObjectAnimator animationFadeOut = ObjectAnimator.ofFloat(this.binding.animationView, "alpha", 1.0f, 0.0f);
        animationFadeOut.setDuration(300L);
        animationFadeOut.start();
        this.binding.backgroundView.setPivotY(0.0f);
        ObjectAnimator backgroundShrink = ObjectAnimator.ofFloat(this.binding.backgroundView, "scaleY", 1.0f, 0.26970443f);
        backgroundShrink.setDuration(500L);
        backgroundShrink.setStartDelay(300L);
        backgroundShrink.start();
        // About -999 px on a 2000 px screen, which moves the header up by the same distance
        // startCleaning slides it in from.
        float headerOffset = -(ScreenUtils.getScreenHeight() * 0.49938422f);
        ObjectAnimator headerSlideUp = ObjectAnimator.ofFloat(this.binding.headerLayout, "translationY", 0.0f, headerOffset);
        headerSlideUp.setDuration(500L);
        headerSlideUp.setStartDelay(300L);
        headerSlideUp.start();
        float listOffset = -(ScreenUtils.getScreenHeight() * 0.75554186f);
        ObjectAnimator listSlideUp = ObjectAnimator.ofFloat(this.binding.packageList, "translationY", 0.0f, listOffset);
        listSlideUp.setDuration(500L);
        listSlideUp.setStartDelay(300L);
        listSlideUp.start();
        this.binding.statusText.setVisibility(View.GONE);
        ObjectAnimator buttonFadeIn = ObjectAnimator.ofFloat(this.binding.cleanButton, "alpha", 0.0f, 1.0f);
        buttonFadeIn.setDuration(500L);
        buttonFadeIn.setStartDelay(300L);
        buttonFadeIn.start();
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }, 800L);
    }

    /**
     * The looping animation starts first so it plays while the worker thread scans.
     */
    public final void startScan() {
        playScanAnimation();
        scanRunningPackages();
    }

    /**
     * Runs after the detail screen confirms. It swaps the header for the animation view, kills the
     * ticked processes, plays the rocket and blocks exit.
     */
    public final void accelerateSelected() {
        this.binding.headerLayout.setVisibility(View.GONE);
        this.binding.animationView.setVisibility(View.VISIBLE);
        killSelectedProcesses();
        playRocketAnimation();
        this.binding.closeButton.setVisibility(View.INVISIBLE);
        this.binding.titleText.setVisibility(View.INVISIBLE);
        this.canExit = false;
        uploadSpeedDetail();
        // The two-second delay lets the rocket play before finishWithStats leaves the screen.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishWithStats();
            }
        }, 2000L);
    }

    public final void initListeners() {
        this.binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageName is assigned in onCreate, so reports from this screen carry the same
                // page id.
                StatsReporter.reportEntry(pageName, "关闭界面", "close", false);
                PhoneAccelerationActivity.this.finish();
            }
        });
        // After the scan, the result label opens the detail screen with the scanned apps and their ticks.
        this.binding.resultLayout.setOnClickListener(view -> startActivityForResult(new Intent(this, ShowAccelerDetileActivity.class).putExtra("packs", this.list), 10001));
        this.binding.cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatsReporter.reportEntry(pageName, "一键清理", "click", false);
                PhoneAccelerationActivity.this.startCleaning();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Matches the result code that ShowAccelerDetileActivity sets on confirm. If the "count"
        // extra is missing (-1), the scanned count is kept; its "packs" (copies) carry the ticks.
        if (requestCode == 10001 && resultCode == 10002) {
            ArrayList<PackageBean> packs = (ArrayList<PackageBean>) intent.getSerializableExtra("packs");
            // Without a "packs" extra the current list is kept as it is.
            if (packs != null) {
                this.list.clear();
                this.list.addAll(packs);
            }
            int count = intent.getIntExtra("count", -1);
            if (count != -1) {
                this.selectedCount = count;
            }
            // Runs whenever the result code matches, even if neither extra changed anything.
            accelerateSelected();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing until canExit is true.
        if (this.canExit) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before any report, so the "show" report sent in onResume uses this id.
        pageName = "20000006";
        // Must come before startScan, which drives the animation view through the binding.
        this.binding = (PhoneAccelerationBinding) DataBindingUtil.setContentView(this, R.layout.activity_phone_acceleration);
        startScan();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsReporter.reportEntry(pageName, "", "show", false);
    }

    /**
     * Builds a three-column grid over the shared list and sizes it by row count. It also sets the
     * animated PNG behind the clean button.
     */
    public final void setupRecyclerView() {
        this.binding.packageList.setLayoutManager(new GridLayoutManager(this, 3));
        PackageAdapter packageAdapter = new PackageAdapter(R.layout.item_rv_acceler, this.list);
        ViewGroup.LayoutParams layoutParams = this.binding.packageList.getLayoutParams();
        // The height is rows times 180 dp, capped at 480 dp. For example, 4 apps give (4+2)/3 = 2
        // rows = 360 dp, 7 apps give 3 rows = 540 dp which is capped to 480 dp, and 0 apps give
        // height 0.
        int dp2px = ((this.list.size() + 2) / 3) * SizeUtils.dp2px(180.0f);
        if (dp2px > SizeUtils.dp2px(480.0f)) {
            dp2px = SizeUtils.dp2px(480.0f);
        }
        layoutParams.height = dp2px;
        this.binding.packageList.setAdapter(packageAdapter);
        // The loader reads the resource through whichever activity is on top, not through this one
        // directly.
        ResourceStreamLoader resourceStreamLoaderAdd = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.bnt_animat_bg);
        APNGDrawable aPNGDrawable = new APNGDrawable(resourceStreamLoaderAdd);
        this.binding.buttonBackground.setImageDrawable(aPNGDrawable);
    }

    /**
     * Stores the count again so the detail-screen path records it too. It then opens the
     * completion screen and finishes.
     */
    public final void finishWithStats() {
        CacheManager.getInstance().putInt(CacheManager.KEY_ACCELERATION_COUNT, this.selectedCount);
        ActivityNavigator.openPhoneAcceleraCom();
        finish();
    }

    public final void playScanAnimation() {
        this.binding.animationView.setAnimation(R.raw.phone_acceleration_scan);
        this.binding.animationView.setImageAssetsFolder("phone_acceleration_scan/images/");
        this.binding.animationView.enableMergePathsForKitKatAndAbove(true);
        // The scan animation loops until another animation replaces it.
        this.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
        this.binding.animationView.playAnimation();
    }

    /**
     * Rebuilds list and selectedCount from scratch. Filtering runs on a new thread, the count-up
     * animation is posted back to the UI thread, and a separate 5000 ms timeout is posted on the
     * handler.
     */
    public final void scanRunningPackages() {
        if (this.manager == null) {
            this.manager = getPackageManager();
        }
        this.list.clear();
        this.selectedCount = 0;
        // The installed-app list is fetched on the calling thread before the worker starts, and
        // the worker captures it.
        final List<ApplicationInfo> installedApplications = this.manager.getInstalledApplications(8193);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The usage query runs on the worker thread, so it stays off the UI thread.
                ArrayList<String> arrayListQueryRecentPackages = queryRecentPackages(PhoneAccelerationActivity.this);
                for (ApplicationInfo applicationInfo : installedApplications) {
                    String str = applicationInfo.packageName;
                    // Recently used, non-system apps only.
                    if (arrayListQueryRecentPackages != null && arrayListQueryRecentPackages.size() > 0 && arrayListQueryRecentPackages.contains(str) && (applicationInfo.flags & 1) <= 0) {
                        PhoneAccelerationActivity.this.list.add(new PackageBean(applicationInfo.loadLabel(manager).toString(), str, applicationInfo.uid));
                    }
                }
                // The count is the number of apps that passed the filter; 3 matching apps give 3.
                PhoneAccelerationActivity.this.selectedCount = PhoneAccelerationActivity.this.list.size();
                // The count-up animation touches views, so it is posted back to the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AnimationHelper.animateIntUp(selectedCount, new AccelerationFinishAnimListener(PhoneAccelerationActivity.this));
                    }
                });
            }
        }).start();
        // This timeout does not wait for the worker. It fires 5000 ms after the scan starts,
        // whether or not filtering has finished.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanIsTimeout = true;
                handler.sendEmptyMessage(1);
            }
        }, 5000L);
    }

    /**
     * Both the clean-button path and the detail-screen path call this. The response goes to an
     * AccelerationRequestCallback bound to this activity.
     */
    public final void uploadSpeedDetail() {
        HabityApi.addSpeedDetailData().subscribe(new AccelerationRequestCallback(this, null));
    }
}
