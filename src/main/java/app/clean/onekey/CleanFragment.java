/*
 * Runs a home screen that shows an animated device score and a junk-cache scan. onCreateView wires
 * clicks and event-bus observers, then starts a score animation, at most once per instance, that
 * counts down from 100 to a target while blending the panel's gradient; scan results later store
 * that gradient. scanInstalledApps sums app cache folders on a background thread, has scanCaches
 * fill the shared CacheManager with six entries, and reports running totals and completion to the
 * handler. Helper classes in this package reach the fragment's fields through the static accessors
 * at the end.
 */
package app.clean.onekey;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.acceler.bean.SeriDrawable;
import com.lanrorex.manage.biz.home.bean.MeInfo;
import com.lanrorex.manage.biz.home.goal.bean.CBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheBean;
import com.lanrorex.manage.biz.home.goal.bean.CacheItemBean;
import com.lanrorex.manage.biz.setting.SettingModel;
import com.lanrorex.uu.R;

import app.binding.IntentKeys;
import app.cache.CacheManager;
import app.ad.listeners.ActivityNavigator;
import app.main.manage.biz.permission.PermissionChecker;
import app.base.BaseFragment;
import app.ui.binding.GoalFragmentBinding;
import app.stats.StatsReporter;
import app.stats.util.StatsTimeUtils;
import app.core.util.FileSizeUtils;
import app.device.DeviceUtils2;
import d.a.a.h.prefs.SpCache;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class CleanFragment extends BaseFragment {
    public GoalFragmentBinding binding;
    public SettingModel settingModel;
    /**
     * At least one integer digit and exactly two decimals: 3.14159 shows as "3.14" and 0.5 as
     * "0.50".
     */
    public DecimalFormat sizeFormat = new DecimalFormat("##0.00");
    public int animDuration = 5000;
    public int maxPercent = 10000;
    /**
     * Plain instance ints, not constants; currentState starts at stateIdle, startPercentAnimation
     * moves it to stateScanning, and other changes go through setCurrentState.
     */
    public int stateIdle = 0;
    public int stateScanning = 1;
    public int stateDone = 2;
    public int stateError = 3;
    public int currentState = stateIdle;
    /**
     * Message codes for handler: scanInstalledApps sends msgSizeUpdate (as the literal 1003) with
     * the formatted total in obj, then msgDone.
     */
    public final int msgStart = 1001;
    public final int msgDone = 1002;
    public final int msgSizeUpdate = 1003;
    public final int msgExtra = 1004;
    public boolean dataReady = false;
    public boolean adShown = false;
    /**
     * Set to true by OneKeyCleanClickListener before its video ad, and back to false by
     * AdVideoListener when the ad closes or fails.
     */
    public boolean hasCleaned;
    public boolean animateEnabled = true;
    public CacheBean cacheBean = null;
    public String[] junkLabels = new String[]{"无用安装包", "广告缓存", "卸载残留垃圾", "垃圾缓存", "系统盘缓存", "内存垃圾"};
    public int iconRes = R.drawable.shape_home_top_bg;
    @SuppressLint("HandlerLeak")
    public Handler handler = new ScanMessageHandler(this);
    /**
     * Registered forever on FIX_IT_NOW_KEY in bindClickListeners and removed in onDestroyView; the
     * layoutGoal click reaches it by posting to that key.
     */
    public Observer<Object> cleanObserver = new StartScanObserver(this);
    /**
     * The two panel colors of the current score frame, replaced on every frame of percentAnimator
     * and null before the first; scans store this array in colorss.
     */
    public int[] gradientColors;
    public int[] textColors;
    /**
     * Colors reached while the score is above 72.5 (the first color phase); the second phase
     * blends onward from them.
     */
    public int startColor1 = 0;
    public int startColor2 = 0;
    public int textStart1 = 0;
    public int textStart2 = 0;
    public int targetPercent;
    public ValueAnimator percentAnimator = null;
    public boolean started = false;
    public ObjectAnimator scaleXAnimator = null;
    public ObjectAnimator scaleYAnimator = null;
    public ValueAnimator loopAnimator = null;
    public PackageManager packageManager = null;
    /**
     * Per-app cache entries and their summed bytes from scanInstalledApps; totalSize is then
     * replaced by the grand total from scanCaches.
     */
    public ArrayList<CBean> apps = new ArrayList<>();
    public long totalSize = 0L;
    /**
     * APK entries and their summed bytes, accumulated by sumApkSizes and cleared by scanCaches
     * before each walk.
     */
    public ArrayList<CBean> junkFiles = new ArrayList<>();
    /**
     * Index order matches the six entries scanCaches adds, from str_cache through
     * str_no_install_pack.
     */
    public int[] cacheIcons = new int[]{R.drawable.ic_cache_save, R.drawable.ic_cache_item_system, R.drawable.ic_cache_item_cache, R.drawable.ic_cache_item_uncache, R.drawable.ic_cache_item_adv, R.drawable.ic_cache_item_unpack};
    public CacheManager cacheManager = CacheManager.getInstance();
    public long sdTotal = 0L;
    public int scanProgress=0;

    /**
     * Counts textDate up from 0 to the first element over 500 ms and shows the second element in
     * textStep; an array shorter than two does nothing. numbers[0] must parse as a float, or
     * parseFloat throws before anything starts. Example: {"12.5", "MB"} ticks textDate up to
     * "12.50" while textStep reads "MB".
     */
    public final void animateNumbers(final String[] numbers) {
        if (numbers.length <= 1) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, Float.parseFloat(numbers[0]));
        animator.setDuration(500L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener((valueAnimator) -> {
            float value = (Float)valueAnimator.getAnimatedValue();
            String formatted = this.sizeFormat.format(value);
            this.binding.textDate.setText(formatted);
            this.binding.textStep.setText(numbers[1]);
        });
        animator.addListener(new ScanFinishListener(this));
        animator.start();

        // Every label is posted with the same 1000 ms delay, so all six run back to back about a
        // second later and textDesc ends on the last one.
        for(int labelIndex = 0; labelIndex < this.junkLabels.length; ++labelIndex) {
            final int index = labelIndex;
            this.handler.postDelayed(() -> {
                this.binding.textDesc.setText(this.junkLabels[index]);
            }, 1000L);
        }

    }

    /**
     * Walks the directory at the given path recursively, adding a CBean to junkFiles and the file
     * length to sdTotal for each .apk whose package info can be read. Recursive calls ignore their
     * return value because the total lives in the field, so callers must reset sdTotal and
     * junkFiles first. A missing path, a non-directory, an unlistable directory or an exception
     * ends that level early and returns the total so far.
     */
    public final long sumApkSizes(String packageName) {
        try {
            File directory = new File(packageName);
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files == null) {
                    return this.sdTotal;
                }

                File[] subFiles = files;
                int apkSize = files.length;

                for(int path = 0; path < apkSize; ++path) {
                    File i = subFiles[path];
                    if (i == null) {
                        continue;
                    }
                    if (i.isDirectory()) {
                        this.sumApkSizes(i.getPath());
                    } else if (i.getName().endsWith(".apk")) {
                        AppUtils.AppInfo appInfo = AppUtils.getApkInfo(i.getAbsolutePath());
                        if (appInfo == null) {
                            continue;
                        }
                        CBean junkFile = new CBean(appInfo.getName(), new SeriDrawable(appInfo.getIcon()), appInfo.getPackageName(), i.getAbsolutePath(), i.length());
                        this.sdTotal += i.length();
                        this.junkFiles.add(junkFile);
                    }
                }
            } else {
                return this.sdTotal;
            }
        } catch (Exception ignored) {
        }
        return this.sdTotal;
    }

    /**
     * Rebuilds CacheManager.cacheItems with six entries in fixed order and returns their summed
     * size. The first size is Runtime.totalMemory(), three are random (below 3,000,000, 1,000,000
     * and 1,000,000), one is the app cache total and the last is the APK walk of external storage;
     * each flag is size > 0. Example: 8,000,000 + 1,200,000 + 5,000,000 + 300,000 + 400,000 +
     * 2,000,000 = 16,900,000.
     */
    public final long scanCaches() {
        this.cacheManager.cacheItems.clear();
        long totalCacheSize = Runtime.getRuntime().totalMemory();
        CacheBean bean = new CacheBean(StringUtils.getString(R.string.str_cache), totalCacheSize, new ArrayList<>());
        this.cacheManager.cacheItems.add(new CacheItemBean(this.cacheIcons[0], bean, totalCacheSize > 0L));
        // Only the first entry gets the gradient here, and gradientColors is null until the score
        // animation has drawn a frame.
        bean.colorss = this.gradientColors;
        CacheBean systemBean = new CacheBean(StringUtils.getString(R.string.str_sys_garbage), (long)(new Random()).nextInt(3000000), new ArrayList<>());
        this.cacheManager.cacheItems.add(new CacheItemBean(this.cacheIcons[1], systemBean, systemBean.size > 0L));
        totalCacheSize += systemBean.size;
        // Reads apps and totalSize as the app-cache loop in scanInstalledApps left them, so this
        // must run after that loop.
        CacheBean userBean = new CacheBean(StringUtils.getString(R.string.str_garbage_cache), this.totalSize, this.apps);
        this.cacheManager.cacheItems.add(new CacheItemBean(this.cacheIcons[2], userBean, userBean.size > 0L));
        totalCacheSize += userBean.size;
        CacheBean unPackBean = new CacheBean(StringUtils.getString(R.string.str_un_pack_garbage), (long)(new Random()).nextInt(1000000), new ArrayList<>());
        this.cacheManager.cacheItems.add(new CacheItemBean(this.cacheIcons[3], unPackBean, unPackBean.size > 0L));
        totalCacheSize += unPackBean.size;
        CacheBean advBean = new CacheBean(StringUtils.getString(R.string.str_adv_cache), (long)(new Random()).nextInt(1000000), new ArrayList<>());
        this.cacheManager.cacheItems.add(new CacheItemBean(this.cacheIcons[4], advBean, advBean.size > 0L));
        totalCacheSize += advBean.size;
        this.junkFiles.clear();
        this.sdTotal = 0L;
        long apkTotalSize = this.sumApkSizes(Environment.getExternalStorageDirectory().toString() + File.separator);
        CacheBean apkBean = new CacheBean(StringUtils.getString(R.string.str_no_install_pack), apkTotalSize, this.junkFiles);
        this.cacheManager.cacheItems.add(new CacheItemBean(this.cacheIcons[5], apkBean, apkBean.size > 0L));
        totalCacheSize += apkBean.size;
        return totalCacheSize;
    }

    /**
     * After 1.5 s on the UI thread, and only while the host activity isn't finishing, marks the
     * scan done, opens the cache screen with iconRes and hides the scan layouts. If the fragment
     * is detached, getActivity() returns null and the outer catch swallows the exception, so
     * nothing changes. The host must be a HomeActivity for the nav-bar call.
     */
    public final void showCleanDone() {
        ThreadUtils.runOnUiThreadDelayed(() -> {
            try {
                if (!this.getActivity().isFinishing()) {
                    this.binding.textDesc.setText("扫描完成");
                    ActivityNavigator.openCache(this.iconRes);

                    try {
                        // Caught on its own so a failed transition still lets the view reset below
                        // run.
                        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.entertranslate, R.anim.exittranslate);
                    } catch (Exception ignored) {
                    }

                    this.binding.layoutSheet.setVisibility(View.GONE);
                    this.binding.layoutPlan.setVisibility(View.GONE);
                    this.binding.layoutTop.setVisibility(View.GONE);
                    this.binding.textDate.setText("0");
                    ((HomeActivity)this.getActivity()).setNavVisible(true);
                }
            } catch (Exception ignored) {
            }
        }, 1500L);
    }

    /**
     * Resets scanProgress, shows the sheet and top layouts, stretches layoutSheet vertically to
     * 2.5 times over 750 ms and holds it there (fill after), hides the nav bar and plays the
     * repair Lottie animation once.
     */
    public final void resetScanView() {

        scanProgress=0;
        this.binding.textDesc.setText("");
        this.binding.layoutSheet.setVisibility(View.VISIBLE);
        this.binding.layoutTop.setVisibility(View.VISIBLE);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 2.5f);
        animation.setDuration(750L);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        this.binding.layoutSheet.startAnimation(animation);
        animation.setAnimationListener(new RepairAnimationListener(this));
        animation.start();
        ((HomeActivity)this.getActivity()).setNavVisible(false);
        this.binding.layoutPlan.setVisibility(View.VISIBLE);
        this.binding.lottieAnimation.setAnimation(R.raw.homescanrepairin);
        this.binding.lottieAnimation.enableMergePathsForKitKatAndAbove(true);
        this.binding.lottieAnimation.setRepeatCount(0);
        this.binding.lottieAnimation.playAnimation();
    }

    /**
     * Observes the clean data with the activity as lifecycle owner, so delivery stops when the
     * activity is destroyed, not the fragment view. A successful, non-null response sets the
     * continued-days text and is rebroadcast on GET_CLEAN_DATA_KEY; other responses are ignored.
     */
    public final void observeCleanData() {
        settingModel.getCleanData().observe(getActivity(), (response) -> {
            if (response != null && response.isSucceed()) {
                MeInfo goalInfo = response.getData();
                this.binding.textLeft.setText(goalInfo.getContinued_days() + "");
                LiveEventBus.get(IntentKeys.GET_CLEAN_DATA_KEY).post(goalInfo);
            }

        });
    }

    @SuppressLint("WrongConstant")
    public final void bindClickListeners() {
        this.binding.layoutWeek.setOnClickListener(new RepairClickListener(this));
        this.updateAdVisibility();
        this.binding.layoutBottom.setOnClickListener(new DeepCleanClickListener(this));
        this.binding.layoutCleanButton.setOnClickListener(new OneKeyCleanClickListener(this));
        LiveEventBus.get(IntentKeys.NOTIFY_HOME_NUMBER_KEY).observe(this, new ScanScoreObserver(this));
        LiveEventBus.get(IntentKeys.ONE_CLICK_CLEAN_KEY).observe(this, new CleanScoreObserver(this));
        this.binding.layoutStep.setOnClickListener((v) -> {
            ActivityNavigator.showVideoAdWithPermission();
        });
        // Removing first keeps repeated calls from stacking the same forever-observer. Because
        // observeForever ignores lifecycle, onDestroyView removes the observer.
        LiveEventBus.get(IntentKeys.FIX_IT_NOW_KEY).removeObserver(this.cleanObserver);
        LiveEventBus.get(IntentKeys.FIX_IT_NOW_KEY).observeForever(this.cleanObserver);
        this.binding.layoutGoal.setOnClickListener((v) -> {
            // With both storage permissions granted, scanMode is set to 2 before the empty post,
            // so it is already set when cleanObserver runs. Otherwise they are requested, the same
            // two steps run only if all are granted, and a denial shows a toast.
            if (PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})) {
                CacheManager.getInstance().scanMode = 2;
                LiveEventBus.get(IntentKeys.FIX_IT_NOW_KEY).post(null);
            } else {
                PermissionUtils.permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        CacheManager.getInstance().scanMode = 2;
                        LiveEventBus.get(IntentKeys.FIX_IT_NOW_KEY).post(null);
                    } else {
                        ToastUtils.showLong("请先开启权限");
                    }

                }).request();
            }
        });
    }


    /**
     * Shows layoutFooter, linking to permission management, while PermissionChecker reports a
     * missing permission, and hides it otherwise. It runs again on every onResume, so the footer
     * goes away once the user grants permissions elsewhere and returns.
     */
    public final void updateAdVisibility() {
        if (!PermissionChecker.hasAllPermissions(this.getActivity())) {
            this.binding.layoutFooter.setVisibility(View.VISIBLE);
            this.binding.layoutFooter.setOnClickListener((v) -> ActivityNavigator.openAuthorityManagement());
        } else {
            this.binding.layoutFooter.setVisibility(View.GONE);
        }
    }

    /**
     * The binding must exist before bindClickListeners and startPercentAnimation touch its views;
     * an exception from starting the animation is swallowed so the view is still returned.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = GoalFragmentBinding.inflate(inflater);
        this.settingModel = new ViewModelProvider(this).get(SettingModel.class);
        this.bindClickListeners();

        try {
            this.startPercentAnimation();
        } catch (Exception ignored) {
        }

        this.showDeviceName();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the report, list setup, footer refresh and clean-data
        // observation all repeat each time.
        StatsReporter.reportEntry("20000001", "", "show", false);
        this.binding.mainButList.setupItems(this.getActivity(), 0, 1).disableFinishOnClick();
        this.updateAdVisibility();
        this.observeCleanData();
    }

    @Override
    public void onDestroyView() {
        LiveEventBus.get(IntentKeys.FIX_IT_NOW_KEY).removeObserver(this.cleanObserver);
        super.onDestroyView();
    }

    /**
     * Shows brand plus model in textNote, with a default text when the model is empty. The brand
     * is mapped through toChineseBrandName and dropped if the model already contains it: brand
     * "Abc" with model "Abc 9" shows "Abc 9", while model "9" shows "Abc9" with no space.
     */
    public final void showDeviceName() {
        String brand = DeviceUtils2.getBrand();
        String model = DeviceUtils2.getModel();
        if (TextUtils.isEmpty(model)) {
            model = "手机";
        }

        brand = DeviceUtils2.toChineseBrandName(brand);
        if (model.contains(brand)) {
            brand = "";
        }

        if (brand != null) {
            this.binding.textNote.setText(brand + model);
        }

    }

    /**
     * Clears apps, then on a new thread sums each external Android/data/<package>/cache folder
     * over 1024 bytes, sending the running formatted total to the handler after each. It then
     * calls scanCaches, replaces totalSize with a positive grand total, sends one more update,
     * builds cacheBean and sends msgDone. Any exception ends the thread without msgDone, and
     * getContext() must still be non-null when it runs.
     */
    public final void scanInstalledApps() {
        this.apps.clear();
        (new Thread(() -> {
            try {
                if (this.packageManager == null) {
                    this.packageManager = this.getContext().getPackageManager();
                }

                this.totalSize = 0L;
                List<ApplicationInfo> installedApps = this.packageManager.getInstalledApplications(8193);
                Iterator<ApplicationInfo> iterator = installedApps.iterator();

                String totalSizeFormatted;
                while(iterator.hasNext()) {
                    ApplicationInfo iap = iterator.next();
                    String pkgName = iap.packageName;
                    // A substring test, so a name containing "com" anywhere qualifies.
                    if (pkgName.contains("com")) {
                        File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + pkgName + "/cache");
                        long pkgNameSize = FileSizeUtils.getFolderSize(file);
                        // Folders of 1024 bytes or less add nothing and send no message. Example:
                        // caches of 500, 4096 and 10000 bytes give totals 4096 then 14096, with
                        // two messages.
                        if (pkgNameSize > 1024L) {
                            this.totalSize += pkgNameSize;
                            totalSizeFormatted = FileSizeUtils.formatSize(this.totalSize);
                            Message msg = this.handler.obtainMessage();
                            msg.obj = totalSizeFormatted;
                            msg.what = 1003;
                            this.handler.sendMessage(msg);
                            String name = iap.loadLabel(this.packageManager).toString();
                            CBean appCache = new CBean(name, pkgName, file.getPath(), pkgNameSize);
                            this.apps.add(appCache);
                            Log.e("-----pkgNameSize-" + file.getPath() + "---", "" + FileSizeUtils.formatSize(pkgNameSize));
                        }
                    }
                }

                long totalCacheSize = this.scanCaches();
                if (totalCacheSize > 0L) {
                    this.totalSize = totalCacheSize;
                    totalSizeFormatted = FileSizeUtils.formatSize(this.totalSize);
                    Message msg = this.handler.obtainMessage();
                    msg.obj = totalSizeFormatted;
                    msg.what = 1003;
                    this.handler.sendMessage(msg);
                }

                this.cacheBean = new CacheBean("垃圾缓存", this.totalSize, this.apps);
                this.cacheBean.colorss = this.gradientColors;
                Log.e("-----缓存大小---", "" + FileSizeUtils.formatSize(this.totalSize));
                this.handler.sendEmptyMessage(this.msgDone);
            } catch (Exception ignored) {
            }

        })).start();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    /**
     * Runs at most once per instance: the started flag, checked under synchronized, blocks later
     * calls. Picks a target score, clears layoutMonth's background, then animates textCount from
     * 100 down to the target over animDuration, recoloring the panel on each frame.
     */
    public final synchronized void startPercentAnimation() {
        if (this.started) {
            return;
        }
        this.started = true;
        this.currentState = this.stateScanning;
        // nextInt(13) yields 0 to 12, so the default target is 46 to 58.
        this.targetPercent =  (new Random()).nextInt(13) + 45 + 1;
        // More than two hours since the last cleaning: start from the last score minus 10, at least 50
        if (SpCache.cleanStore.getLong("last_cleaning_time", 0L) > 0L && StatsTimeUtils.now() - SpCache.cleanStore.getLong("last_cleaning_time", 0L) > 7200L * 1000L) {
            // Example: a last fraction of 72 gives 62, while 55 gives 50 through the floor.
            this.targetPercent = Math.max(50, SpCache.cleanStore.getInt("last_cleaning_fraction", 50) - 10);
        }

        this.percentAnimator = ValueAnimator.ofInt(100, this.targetPercent);
        this.percentAnimator.addUpdateListener((animation) -> {
            int value = (Integer)animation.getAnimatedValue();
            this.binding.textCount.setText(String.valueOf(value));
            this.binding.textCount.setTranslationY(10.0F);
            // Maps the score onto 0 to 2: 100 gives 0, 72.5 gives 1 and 45 gives 2; the lowest
            // target, 46, gives about 1.96. Below 1 is the first color phase.
            double percent = (1.0 - (double)(value - 45) * 1.0 / 55.0) * 2.0;
            int[] textColors;
            if (percent < 1.0) {
                // Here the fraction equals percent, blending the first color pair toward the
                // second; value 80 gives 0.727. The colors reached are saved for the second phase.
                float firstFrac = (float)(percent / 2.0 / 0.5);
                int start1 = ArgbEvaluatorHolder.eval(firstFrac, ColorUtils.getColor(R.color.home_bg_5273FF), ColorUtils.getColor(R.color.home_bg_F4CF01));
                int end1 = ArgbEvaluatorHolder.eval(firstFrac, ColorUtils.getColor(R.color.home_bg_2321F9), ColorUtils.getColor(R.color.home_bg_FAA400));
                this.gradientColors = new int[]{start1, end1};
                this.startColor1 = start1;
                this.startColor2 = end1;
                int startText1 = ArgbEvaluatorHolder.eval(firstFrac, ColorUtils.getColor(R.color.home_text_1D32F5), ColorUtils.getColor(R.color.home_text_FFAA00));
                int endText1 = ArgbEvaluatorHolder.eval(firstFrac, ColorUtils.getColor(R.color.home_text_0F139D), ColorUtils.getColor(R.color.home_text_986700));
                textColors = new int[]{startText1, endText1};
                this.textStart1 = startText1;
                this.textStart2 = endText1;
            } else {
                // secondFrac is percent minus 1, blending from the saved first-phase colors toward
                // a third pair; value 60 gives percent 1.4545 and secondFrac 0.4545. The count
                // starts at 100, inside the first phase, so those colors are normally set before
                // this branch runs.
                float secondFrac = (float)((percent / 2.0 - 0.5) / 0.5);
                this.gradientColors = new int[]{ArgbEvaluatorHolder.eval(secondFrac, this.startColor1, ColorUtils.getColor(R.color.home_bg_FFAC58)), ArgbEvaluatorHolder.eval(secondFrac, this.startColor2, ColorUtils.getColor(R.color.home_bg_F13B00))};
                textColors = new int[]{ArgbEvaluatorHolder.eval(secondFrac, this.textStart1, ColorUtils.getColor(R.color.home_text_F13B00)), ArgbEvaluatorHolder.eval(secondFrac, this.textStart2, ColorUtils.getColor(R.color.home_text_872500))};
            }

            this.textColors = textColors;
            // Panel background is a top-to-bottom gradient of the two colors; the number takes the
            // second color and the unit background the second text color.
            GradientDrawable rectDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.gradientColors);
            this.binding.textNumber.setTextColor(this.gradientColors[1]);
            this.binding.textUnit.setBackgroundColor(this.textColors[1]);
            this.binding.layoutContent.setBackground(rectDrawable);
        });
        this.percentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.percentAnimator.setDuration((long)this.animDuration);
        this.percentAnimator.addListener(new ScoreAnimationListener(this));
        this.clearBackground();
        this.percentAnimator.start();
    }

    public final void clearBackground() {
        this.binding.layoutMonth.setBackground(null);
        this.binding.imageBanner.setVisibility(View.VISIBLE);
    }

    public final void pulseIcon() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this.binding.imageClose, "scaleX", 1.0F, 1.2F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this.binding.imageClose, "scaleY", 1.0F, 1.2F, 1.0F);
        // These repeat forever. Nothing here stops them, and these are locals, not the fields of
        // the same name.
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000L);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }


    /**
     * Acts only when both scale animator fields are set, and pulseIcon does not set them. It
     * pauses horizontal scaling, stretches the vertical cycle to 15 s and switches layoutMonth's
     * background.
     */
    public final void pauseAndSlow() {
        if (this.scaleXAnimator != null && this.scaleYAnimator != null) {
            this.scaleXAnimator.pause();
            this.scaleYAnimator.setDuration(15000L);
            this.binding.layoutMonth.setBackgroundResource(R.drawable.bg_home_top_in);
        }
    }

    // Static accessors used by the handler, observer and listener classes of this package
    public static int setCurrentState(CleanFragment fragment, int state) {
        return fragment.currentState = state;
    }

    public static ValueAnimator setPercentAnimator(CleanFragment fragment, ValueAnimator animator) {
        return fragment.percentAnimator = animator;
    }

    public static void runAnimateNumbers(CleanFragment fragment, String[] numbers) {
        fragment.animateNumbers(numbers);
    }

    public static boolean isDataReady(CleanFragment fragment) {
        return fragment.dataReady;
    }

    public static boolean setDataReady(CleanFragment fragment, boolean ready) {
        return fragment.dataReady = ready;
    }

    public static int setIconRes(CleanFragment fragment, int res) {
        return fragment.iconRes = res;
    }

    public static boolean isAdShown(CleanFragment fragment) {
        return fragment.adShown;
    }

    public static boolean setAdShown(CleanFragment fragment, boolean shown) {
        return fragment.adShown = shown;
    }

    public static int getAnimDuration(CleanFragment fragment) {
        return fragment.animDuration;
    }

    public static boolean setHasCleaned(CleanFragment fragment, boolean cleaned) {
        return fragment.hasCleaned = cleaned;
    }

    public static void runClearBackground(CleanFragment fragment) {
        fragment.clearBackground();
    }

    public static void runPulseIcon(CleanFragment fragment) {
        fragment.pulseIcon();
    }

    public static void runPauseAndSlow(CleanFragment fragment) {
        fragment.pauseAndSlow();
    }

    public static int getStateIdle(CleanFragment fragment) {
        return fragment.stateIdle;
    }

    public static void runUpdateAdVisibility(CleanFragment fragment) {
        fragment.updateAdVisibility();
    }

    public static void runShowCleanDone(CleanFragment fragment) {
        fragment.showCleanDone();
    }

    public static int getIconRes(CleanFragment fragment) {
        return fragment.iconRes;
    }

    public static void runScanInstalledApps(CleanFragment fragment) {
        fragment.scanInstalledApps();
    }

    public static void runResetScanView(CleanFragment fragment) {
        fragment.resetScanView();
    }

    public static ValueAnimator getPercentAnimator(CleanFragment fragment) {
        return fragment.percentAnimator;
    }
}
