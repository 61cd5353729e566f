/*
 * Runs the entrance animation of the cleaning result page and reports show and close events under
 * pageName. onCreate wires the top bar and close button before animateEntrance starts every
 * animator, with start delays staggering them. The title and subtitle fade in over 800 ms while
 * the background shrinks and the animation container fades in over 500 ms. The result list then
 * fades and slides in from 1000 ms and scrolls from 1300 ms.
 */
package com.lanrorex.manage.biz.home.goal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.ui.binding.OneClickCleaningResultBindingImpl;
import app.stats.StatsReporter;
import app.clean.onekey.AnimatorEndListener;
import app.clean.onekey.ResultFinishClick;
import app.clean.onekey.ResultScrollListener;

public class OneClickCleaningResultActivity extends BaseActivity {
    public OneClickCleaningResultBindingImpl binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "20000005";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_click_cleaning_result);
        setupTopView();
        setupCloseButton();
        animateEntrance();
    }

    public final void animateEntrance() {
        fadeInViews();
        // 缩小动画
        binding.bgView.setPivotY(0);

        int screenHeight = ScreenUtils.getAppScreenHeight();
        // The ratio is 219 dp in pixels over the screen height. For example, at 3x density 219 dp
        // is 657 px, and on a 2190 px screen scaleY is 0.3.
        float scaleY = SizeUtils.dp2px(219) * 1.0f / screenHeight;

        // With the pivot at 0 the top edge stays fixed, so the view shrinks upward.
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(binding.bgView, "scaleY", 1f, scaleY);
        bgAnimator.setDuration(500);

        ObjectAnimator lottie_animAnimator = ObjectAnimator.ofFloat(binding.animContainer, "alpha", 0f, 1f);
        lottie_animAnimator.setDuration(500);

        bgAnimator.addListener(new AnimatorEndListener(this));

        binding.lottieView.setAnimation(R.raw.accelera_viruce);
        binding.lottieView.setImageAssetsFolder("ani/accelera_viruce/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();
        bgAnimator.start();      // 缩放动画

        lottie_animAnimator.start();  // 动画 2

        // 渐现
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.resultScrollView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(500);
        alphaAnimator.setStartDelay(1000);
        alphaAnimator.start();
        // 向上平移
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(binding.resultScrollView, "translationY", SizeUtils.dp2px(200), 0);
        translationAnimator.setDuration(500);
        translationAnimator.setStartDelay(1000);
        translationAnimator.start();
        // scrollTo
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Keeps the offset between 0 and 131.5 dp; halfway through, a fraction of 0.5 scrolls
            // to 65.75 dp converted to pixels.
            if (fraction >= 0 && fraction <= 1) {
                binding.resultScrollView.scrollTo(0, SizeUtils.dp2px(131.5f * fraction));
            }
        });
        valueAnimator.setStartDelay(1300);
        valueAnimator.setDuration(500);
        valueAnimator.start();
        // The listener receives the same 131.5 dp distance and the screen height used for the
        // shrink.
        binding.resultScrollView.setOnScrollChangeListener(new ResultScrollListener(this, 131.5f, screenHeight));
    }

    public final void setupCloseButton() {
        // onCreate calls setupTopView first, which puts a ResultFinishClick on ivClose. This call
        // replaces it, since a view keeps one click listener, so taps report the close event and
        // finish.
        binding.ivClose.setOnClickListener(view -> {
            StatsReporter.reportEntry(pageName, "关闭界面", "close",false);
            finish();
        });
    }

    public final void setupTopView() {
        binding.topBar.setupList(this, 0);
        binding.ivClose.setOnClickListener(new ResultFinishClick(this));
    }

    public final void fadeInViews() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.titleView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(800);

        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(binding.subtitleView, "alpha", 0f, 1f);
        alphaAnimator2.setDuration(800);

        alphaAnimator.start();
        alphaAnimator2.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a show event on every resume, not only on first creation.
        StatsReporter.reportEntry(pageName, "", "show", false);
    }
}
