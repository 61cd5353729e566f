/*
 * Shows the result screen after a phone speed-up: the success text uses the app count from
 * CacheManager, followed by timed animations. The header and footer fade in, scaleView shrinks to
 * 219dp tall while a Lottie animation plays, the content fades and slides up after 1 s, and it
 * scrolls to 131.5dp after 1.3 s. pageName is set before any event is reported; onResume reports a
 * show event each time, the close button reports and finishes, and the action button is handled by
 * DeepCleanClickListener.
 */
package com.lanrorex.manage.biz.home.activity.acceler;

import static com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight;
import static com.blankj.utilcode.util.SizeUtils.dp2px;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.ui.binding.ActivityAccelerBinding;
import app.acceleration.listener.AccelAnimatorListener;
import app.acceleration.listener.AccelerationScrollListener;
import app.acceleration.listener.DeepCleanClickListener;
import app.cache.CacheManager;
import app.pelvibex.CountdownBinder;
import app.stats.StatsReporter;

/**
 * 手机加速
 */
public class PhoneAcceleraComActivity extends BaseActivity {

    /**
     * Set in onCreate; every method below reads its views from it, so they run only after
     * setContentView.
     */
    public ActivityAccelerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything is reported, because onResume and the close handler send this page
        // id.
        pageName = "20000007";
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_phone_accelera_com
        );
        showSuccessText();
        bindActions();
        startAnimations();

        // Bound after bindActions, so the close button already has its click handler.
        CountdownBinder.bindCountdown(
            binding.closeButton,
            binding.countdownWidget,
            this
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsReporter.reportEntry(
            pageName,
            "",
            "show",
            false
        );
    }

    /**
     * 设置成功文案
     */
    public final void showSuccessText() {
        binding.successView.setupList(this, 1);
        binding.successText.setText(
            CacheManager.getInstance()
                .getCount(CacheManager.appCountKey) + "款应用 成功加速"
        );
    }

    /**
     * 启动动画入口
     */
    public final void startAnimations() {
        startFadeInAnimations();
        startScaleAndLottieAnimation();
        startContentEntryAnimation();
        startContentScrollAdjustment();
    }

    /**
     * 头部、底部 fadeIn
     */
    public final void startFadeInAnimations() {
        // Header and footer fade from 0 to 1 together over 800 ms.
        ObjectAnimator headerAlpha =
            ObjectAnimator.ofFloat(
                binding.headerView,
                "alpha",
                0f,
                1f
            ).setDuration(800);

        ObjectAnimator footerAlpha =
            ObjectAnimator.ofFloat(
                binding.footerView,
                "alpha",
                0f,
                1f
            ).setDuration(800);

        headerAlpha.start();
        footerAlpha.start();
    }

    /**
     * scaleView + lottie 动画
     */
    private void startScaleAndLottieAnimation() {

        // A top pivot makes the vertical shrink pull the bottom edge up toward a fixed top.
        binding.scaleView.setPivotY(0);
        int screenHeight = getAppScreenHeight();
        // 219dp 转成缩放比例
        float scaleTarget = 1f * dp2px(219) / screenHeight;
        // For example, 219dp is 657 px at 3x density, and on a 2190 px screen that gives a target
        // scale of 657 / 2190 = 0.3.
        ObjectAnimator scaleAnimator =
            ObjectAnimator.ofFloat(
                binding.scaleView,
                "scaleY",
                1f,
                scaleTarget
            ).setDuration(500);

        ObjectAnimator iconAlpha =
            ObjectAnimator.ofFloat(
                binding.iconView,
                "alpha",
                0f,
                1f
            ).setDuration(500);

        // The listener is added before start so it sees the whole run.
        scaleAnimator.addListener(
            new AccelAnimatorListener(this)
        );
        binding
            .lottieView
            .setAnimation(R.raw.accelera_viruce);

        // This folder must hold the images that the raw Lottie file refers to.
        binding
            .lottieView
            .setImageAssetsFolder("ani/accelera_viruce/images/");

        binding
            .lottieView
            .enableMergePathsForKitKatAndAbove(true);

        // A repeat count of 0 plays the animation once.
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();
        scaleAnimator.start();
        iconAlpha.start();
    }

    /**
     * 内容区滑入动画
     */
    private void startContentEntryAnimation() {
        ObjectAnimator contentAlpha =
            ObjectAnimator.ofFloat(
                binding.contentView,
                "alpha",
                0f,
                1f
            ).setDuration(500);
        // The fade and the slide share a 1000 ms delay and a 500 ms duration, so the content rises
        // from 200dp below into place between 1.0 s and 1.5 s.
        contentAlpha.setStartDelay(1000);
        contentAlpha.start();

        ObjectAnimator contentMove =
            ObjectAnimator.ofFloat(
                binding.contentView,
                "translationY",
                dp2px(200),
                0
            ).setDuration(500);
        contentMove.setStartDelay(1000);
        contentMove.start();
    }

    /**
     * 内容 scrollTo 动画 + 滚动监听设置
     */
    private void startContentScrollAdjustment() {
        // Over 500 ms the value goes from 0 to 1 and is scaled to a scroll of 0 to 131.5dp; at 0.5
        // the content is scrolled by dp2px(65.75).
        ValueAnimator animator =
            ValueAnimator.ofFloat(
                0f,
                1f
            );
        animator.addUpdateListener(animation -> {
            float value =
                (float) animation
                    .getAnimatedValue();
            if (value >= 0f && value <= 1f) {
                binding.contentView.scrollTo(
                    0,
                    dp2px(
                        131.5f * value
                    )
                );
            }
        });
        // Starts 300 ms after the content begins to slide in and ends at 1.8 s.
        animator.setStartDelay(1300);
        animator.setDuration(500);
        animator.start();
        // The scroll listener gets the same 131.5 offset and the app screen height.
        binding
            .contentView
            .setOnScrollChangeListener(
                new AccelerationScrollListener(
                    this,
                    131.5f,
                    getAppScreenHeight()
                )
            );
    }

    /**
     * 点击事件逻辑
     */
    public final void bindActions() {
        // The close event is reported before finish ends the screen.
        binding.closeButton.setOnClickListener(
            v -> {
                StatsReporter.reportEntry(
                    pageName,
                    "关闭界面",
                    "close",
                    false
                );
                finish();
            }
        );
        binding.actionButton.setOnClickListener(
            new DeepCleanClickListener(this)
        );
    }
}
