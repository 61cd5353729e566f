/*
 * Shows the result screen after a virus clean. onCreate adds 3 to 6 days to a protection timestamp
 * stored in SpCache and sets up the ad list. It then wires the close button through
 * VirusCloseClickListener and runs the same animation sequence as the cache result screen. Here
 * VirusCleanAnimListener follows the content scale animation and VirusScrollListener follows
 * scrolling. Unlike the cache screen, saved state is not checked, so every onCreate adds days.
 */
package com.lanrorex.manage.biz.home.activity.virus;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import d.a.a.h.prefs.SpCache;
import app.stats.StatsReporter;
import app.base.BaseActivity;
import app.virus.listener.VirusCleanAnimListener;
import app.virus.listener.VirusCloseClickListener;
import app.virus.listener.VirusScrollListener;
import app.ui.binding.CleanVirusBinding;

import java.util.Random;

/**
 * 清理病毒页面
 */
public class CleanVirusActivity extends BaseActivity {

    public CleanVirusBinding binding;

    public static CleanVirusBinding getBinding(CleanVirusActivity activity) {
        return activity.binding;
    }

    /**
     * Lets code outside the class read the page id used for stats reporting.
     */
    public static String getPageName(CleanVirusActivity activity) {
        return activity.pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page id reported by onResume on every show.
        pageName = "20000012";

        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_virus);

        // Runs before the animations start; it also fills the ad list.
        addProtectionDays();

        setupButtons();

        startAnimations();
    }

    /**
     * 初始化动画
     */
    public final void startAnimations() {

        fadeInViews();

        // Pivot at the top so the layout shrinks upward to about 219dp of visible height.
        binding.contentLayout.setPivotY(0);
        int screenHeight = ScreenUtils.getAppScreenHeight();
        int newHeight = 219;
        // E.g. on a 1920px screen at density 3, 657px over 1920px gives a scale of about 0.342.
        float ratio = 1f * SizeUtils.dp2px(newHeight) / screenHeight;

        ObjectAnimator mContentScaleYAnim = ObjectAnimator.ofFloat(binding.contentLayout, "scaleY", 1f, ratio);
        mContentScaleYAnim.setDuration(500);
        ObjectAnimator mAlphaScaleYAnim = ObjectAnimator.ofFloat(binding.alphaView, "alpha", 0f, 1f);
        mAlphaScaleYAnim.setDuration(500);
        mContentScaleYAnim.addListener(new VirusCleanAnimListener(this));
        binding.lottieView.setAnimation(R.raw.accelera_viruce);
        binding.lottieView.setImageAssetsFolder("ani/accelera_viruce/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();

        mContentScaleYAnim.start();
        mAlphaScaleYAnim.start();

        ObjectAnimator mScrollViewAlphaScaleYAnim = ObjectAnimator.ofFloat(binding.scrollView, "alpha", 0f, 1f);
        // The scroll view fades in and rises 200dp after 1000ms, once the 500ms content scale has
        // ended.
        mScrollViewAlphaScaleYAnim.setDuration(500).setStartDelay(1000);
        mScrollViewAlphaScaleYAnim.start();
        ObjectAnimator mScrollViewAlphaScaleYAnim2 = ObjectAnimator.ofFloat(binding.scrollView, "translationY", SizeUtils.dp2px(200), 0f);
        mScrollViewAlphaScaleYAnim2.setDuration(500).setStartDelay(1000);
        mScrollViewAlphaScaleYAnim2.start();
        // 设置滚动动画
        ValueAnimator mScrollXAnim = (ValueAnimator) ValueAnimator.ofFloat(0, 1);
        // Maps the value 0 to 1 onto a scroll of 0 to 131.5dp, starting at 1300ms; values outside
        // that range are skipped.
        mScrollXAnim.addUpdateListener(valueAnimator -> {
            float fraction = (float) valueAnimator.getAnimatedValue();
            if (fraction >= 0 && fraction <= 1) {
                binding.scrollView.scrollTo(0, SizeUtils.dp2px(131.5f * fraction));
            }
        });
        mScrollXAnim.setStartDelay(1300);
        mScrollXAnim.setDuration(500).start();

        // The listener receives the same 131.5dp offset and the screen height used above.
        binding.scrollView.setOnScrollChangeListener(new VirusScrollListener(this, 131.5f, screenHeight));
    }

    /**
     * 配置关闭按钮
     */
    public final void setupButtons() {
        binding.closeButton.setOnClickListener(new VirusCloseClickListener(this));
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

    /**
     * 增加防禦天數
     */
    public final void addProtectionDays() {
        // Uses 3 where the cache result screen uses 8.
        binding.adView.setupList(this, 3);
        int baseDays = 3;
        // nextInt(4) gives 0 to 3, so totalDays ranges from 3 to 6.
        int randomDays = new Random().nextInt(4);
        int totalDays = randomDays + baseDays;
        long virusKillingTime = SpCache.virusStore.getLong("virus_killing_time", 0);
        // Seconds in a day, 86400. The int product is at most 6 × 86400 = 518400, which fits
        // before it is widened to long.
        long invalidTime = 60 * 60 * 24;
        // E.g. a stored 0 plus 5 days becomes 432000; the value only ever grows.
        virusKillingTime += totalDays * invalidTime;
        SpCache.virusStore.put("virus_killing_time", virusKillingTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a show event each time the screen resumes.
        StatsReporter.reportEntry(pageName, "", "show", false);
    }
}
