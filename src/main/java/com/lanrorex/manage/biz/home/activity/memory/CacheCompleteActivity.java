/*
 * Shows the result screen after a cache clean, then runs its entrance animations. onCreate reads
 * the cleaned size from CacheManager and adds it to a per-day total and an all-time total kept in
 * SpCache. It shows the three formatted figures, wires the close button and then starts the
 * animation sequence. Both stored totals grow only when the activity is created fresh rather than
 * restored from saved state, so a restore does not count the same clean twice.
 */
package com.lanrorex.manage.biz.home.activity.memory;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import d.a.a.h.prefs.SpCache;
import app.core.util.FileSizeUtils;
import app.stats.StatsReporter;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.cache.listener.CacheCompleteAnimListener;
import app.cache.listener.CacheScrollListener;
import app.ui.binding.CacheCompleteBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CacheCompleteActivity extends BaseActivity {

    public CacheCompleteBinding binding;

    public ArrayList items = new ArrayList<>();

    /**
     * True when onCreate received a saved state; showCleanResult then only reads the stored totals
     * instead of adding the cleaned size to them again.
     */
    private boolean recreated;

    public static CacheCompleteBinding getBinding(CacheCompleteActivity activity) {
        return activity.binding;
    }

    /**
     * 获取存储的键
     *
     * @return 日期字符串
     */
    public final String getSp() {
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        return sp.format(new Date());
    }

    /**
     * 初始化动画
     */
    public final void startAnimations() {

        fadeInViews();

        // Pivot at the top edge so the scaleY animation shrinks the layout upward instead of
        // toward its center.
        binding.contentLayout.setPivotY(0);
        int screenHeight = ScreenUtils.getAppScreenHeight();
        int newHeight = 219;
        // Scale that makes a screen-tall layout appear 219dp high, e.g. 219dp is 657px at density
        // 3, and on a 1920px screen the ratio is about 0.342.
        float ratio = 1f * SizeUtils.dp2px(newHeight) / screenHeight;

        ObjectAnimator mContentScaleYAnim = ObjectAnimator.ofFloat(binding.contentLayout, "scaleY", 1f, ratio);
        mContentScaleYAnim.setDuration(500);
        ObjectAnimator mAlphaScaleYAnim = ObjectAnimator.ofFloat(binding.alphaView, "alpha", 0f, 1f);
        mAlphaScaleYAnim.setDuration(500);
        // Attached only to the content scale animator, so the listener follows that 500ms
        // animation and not the alpha fade.
        mContentScaleYAnim.addListener(new CacheCompleteAnimListener(this));
        binding.lottieView.setAnimation(R.raw.accelera_viruce);
        binding.lottieView.setImageAssetsFolder("ani/accelera_viruce/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();

        mContentScaleYAnim.start();
        mAlphaScaleYAnim.start();

        // After a 1000ms delay, once the 500ms content scale has ended, the scroll view fades in
        // and slides up from 200dp below its place.
        ObjectAnimator mScrollViewAlphaScaleYAnim = ObjectAnimator.ofFloat(binding.scrollView, "alpha", 0f, 1f);
        mScrollViewAlphaScaleYAnim.setDuration(500).setStartDelay(1000);
        mScrollViewAlphaScaleYAnim.start();
        ObjectAnimator mScrollViewAlphaScaleYAnim2 = ObjectAnimator.ofFloat(binding.scrollView, "translationY", SizeUtils.dp2px(200), 0f);
        mScrollViewAlphaScaleYAnim2.setDuration(500).setStartDelay(1000);
        mScrollViewAlphaScaleYAnim2.start();
        // 设置滚动动画
        ValueAnimator mScrollXAnim = (ValueAnimator) ValueAnimator.ofFloat(0, 1);
        // Scrolls from 0 to 131.5dp as the value runs 0 to 1, starting at 1300ms while the
        // slide-up is still running; values outside 0..1 are ignored.
        mScrollXAnim.addUpdateListener(valueAnimator -> {
            float fraction = (float) valueAnimator.getAnimatedValue();
            if (fraction >= 0 && fraction <= 1) {
                binding.scrollView.scrollTo(0, SizeUtils.dp2px(131.5f * fraction));
            }
        });
        mScrollXAnim.setStartDelay(1300);
        mScrollXAnim.setDuration(500).start();

        // The listener gets the same 131.5dp offset used by the auto-scroll, plus the screen
        // height.
        binding.scrollView.setOnScrollChangeListener(new CacheScrollListener(this, 131.5f, screenHeight));
    }

    /**
     * 配置关闭按钮
     */
    public final void setupCloseButton() {
        binding.closeButton.setOnClickListener(v -> {
            StatsReporter.reportEntry(pageName, "关闭界面", "close", false);
            finish();
        });
    }

    /**
     * 显示清理结果
     */
    public final void showCleanResult() {
        // formatSizeParts returns the number and the unit as separate strings, which are joined
        // directly, e.g. "12.5" and "MB".
        long totalSize = CacheManager.getInstance().getSize(CacheManager.TYPE_CACHE);

        String[] arrRet = FileSizeUtils.formatSizeParts(totalSize);
        binding.cleanResultText.setText(arrRet[0] + arrRet[1] + " 成功清理");

        String sp = getSp();
        String todayZNTSize = "";
        // Defaults to 0 on the first clean of a new day because the date key does not exist yet.
        long todaySize = SpCache.tempBackupStore.getLong(sp, 0);
        if (!recreated) {
            todaySize += totalSize;
            SpCache.tempBackupStore.put(sp, todaySize);
        }
        arrRet = FileSizeUtils.formatSizeParts(todaySize);
        todayZNTSize = "今日清理：" + arrRet[0] + arrRet[1];
        binding.todayCleanText.setText(todayZNTSize);

        String historyZNTSize = "";
        // The all-time total lives under a fixed key, so unlike the daily total it is never reset.
        long historySize = SpCache.tempBackupStore.getLong("host_cache", 0);
        if (!recreated) {
            historySize += totalSize;
            SpCache.tempBackupStore.put("host_cache", historySize);
        }
        arrRet = FileSizeUtils.formatSizeParts(historySize);
        historyZNTSize = "历史清理：" + arrRet[0] + arrRet[1];
        binding.historyCleanText.setText(historyZNTSize);

        binding.adView.setupList(this, 8);
    }

    /**
     * 视图淡入动画
     */
    public final void fadeInViews() {
        ObjectAnimator titleAlphaScaleYAnim = ObjectAnimator.ofFloat(binding.titleView, "alpha", 0f, 1f);
        titleAlphaScaleYAnim.setDuration(800);
        ObjectAnimator bottomAlphaScaleYAnim = ObjectAnimator.ofFloat(binding.bottomView, "alpha", 0f, 1f);
        bottomAlphaScaleYAnim.setDuration(800);
        titleAlphaScaleYAnim.start();
        bottomAlphaScaleYAnim.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page id passed to StatsReporter by the close handler and by onResume.
        pageName = "20000003";

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cache_complete);
        // Must be set before showCleanResult, which reads it to decide whether to update the
        // stored totals.
        recreated = savedInstanceState != null;

        showCleanResult();
        setupCloseButton();
        startAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reports another show event.
        StatsReporter.reportEntry(pageName, "", "show", false);
    }
}
