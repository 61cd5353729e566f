/*
 * Cleans the paths and byte total supplied in the intent. A looping Lottie plays and a count-up of
 * the total runs through AnimationHelper. Meanwhile a background thread empties each path, saves
 * the total under KEY_CACHE_SIZE and reports it. When the thread is done it sets finished and
 * sends message 1 to GoCleanCacheHandler, and the static accessors expose the flags, binding,
 * total and formatter to other classes.
 */
package com.lanrorex.manage.biz.home.activity.cache;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import cn.torsavex.manage.api.HabityApi;

import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.FileUtils;
import com.lanrorex.manage.R;

import app.core.util.FileSizeUtils;
import app.device.AnimationHelper;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.battery.cleancache.GoCleanCacheAnimationListener;
import app.battery.cleancache.GoCleanCacheHandler;
import app.battery.cleancache.GoCleanCacheRequestCallback;
import app.ui.binding.LottieInfoBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 执行清理
 */
public class GoCleanCacheActivity extends BaseActivity {

    public LottieInfoBinding binding;

    public long totalSize = 0;
    public ArrayList<String> cachePaths = new ArrayList<>();
    /**
     * Handler subclass bound to this activity; it receives message 1 when the clean thread ends.
     */
    public Handler handler = new GoCleanCacheHandler(this);

    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    /**
     * Set on the worker thread after deletion and the report subscription, and read through
     * getFinished.
     */
    public boolean finished = false;
    public boolean animationFinished = false;

    public static boolean getAnimationFinished(GoCleanCacheActivity activity) {
        return activity.animationFinished;
    }

    public static boolean setAnimationFinished(GoCleanCacheActivity activity, boolean animationFinished) {
        activity.animationFinished = animationFinished;
        return animationFinished;
    }

    public static boolean getFinished(GoCleanCacheActivity activity) {
        return activity.finished;
    }

    public static LottieInfoBinding getBinding(GoCleanCacheActivity activity) {
        return activity.binding;
    }

    public static long getTotalSize(GoCleanCacheActivity activity) {
        return activity.totalSize;
    }

    public static DecimalFormat getDecimalFormat(GoCleanCacheActivity activity) {
        return activity.decimalFormat;
    }

    public static Handler getHandler(GoCleanCacheActivity activity) {
        return activity.handler;
    }

    /**
     * Empty override, so the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_go_clean_cache);

        initCleanTask();
        startAnimation();
    }

    public final void initCleanTask() {
        // Both extras are optional. Without paths nothing is deleted, and without total the amount
        // stays 0.
        if (getIntent().hasExtra("paths")) {
            cachePaths = getIntent().getStringArrayListExtra("paths");
        }
        if (getIntent().hasExtra("total")) {
            totalSize = getIntent().getLongExtra("total", 0L);
        }

        String[] sizeParts = FileSizeUtils.formatSizeParts(totalSize);
        // The number part of the formatted total is parsed to a float and handed, with both parts,
        // to GoCleanCacheAnimationListener. The number part must parse, or parseFloat throws.
        AnimationHelper.animateFloatUp(Float.parseFloat(sizeParts[0]),
                new GoCleanCacheAnimationListener(this, sizeParts));

        // Deletion and the report run off the main thread. finished is set before the message is
        // sent, so it is already true when the message is queued.
        new Thread(() -> {
            cleanCacheAndReport();
            finished = true;
            handler.sendEmptyMessage(1);
        }).start();
    }

    public final void cleanCacheAndReport() {
        // The total is stored first under the key that CleanCacheResultActivity reads to show the
        // cleaned amount.
        CacheManager.getInstance().put(CacheManager.KEY_CACHE_SIZE, totalSize);
        for (String path : cachePaths) {
            // Empties each folder's contents and keeps the folder itself.
            FileUtils.deleteAllInDir(path);
        }
        HabityApi.addCleanDetailData("1", totalSize)
                .subscribe(new GoCleanCacheRequestCallback(this, null));
    }

    public final void startAnimation() {
        binding.lottieView.setAnimation(R.raw.goclearcache);
        binding.lottieView.setImageAssetsFolder("goclearcache/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        // Loops for as long as the screen shows.
        binding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        binding.lottieView.playAnimation();
    }

}
