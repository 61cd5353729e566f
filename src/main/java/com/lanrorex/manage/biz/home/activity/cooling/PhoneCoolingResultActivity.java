/*
 * Shows the cooling result screen. onCreate binds the layout, then initViews reads "isContinued"
 * to set up the result card, title, continued entry and pageName. setupCloseButton wires the close
 * icon, and startResultAnimations plays a timed run of fades, a scale, a slide and an auto-scroll.
 * pageName is set in initViews before onResume reports the show event and before the close click
 * or getEventId read it. Listener classes get the activity and reach the views through getBinding.
 */
package com.lanrorex.manage.biz.home.activity.cooling;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.cooling.ResultAnimatorListener;
import app.cooling.ResultButtonClick;
import app.cooling.ResultScrollListener;
import app.ui.binding.PhoneCoolingResultBinding;
import app.stats.StatsReporter;

public class PhoneCoolingResultActivity extends BaseActivity {
    public PhoneCoolingResultBinding binding;
    public boolean continued;
    public boolean mAdLoaded;

    // Accessors used by the listener classes
    public static PhoneCoolingResultBinding getBinding(PhoneCoolingResultActivity activity) {
        return activity.binding;
    }

    public static String getEventId(PhoneCoolingResultActivity activity) {
        // Returns pageName, which holds a value only after initViews has run.
        return activity.pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_cooling_resurt);
        initViews();
        setupCloseButton();
        startResultAnimations();
    }

    public final void initViews() {
        continued = getIntent().getBooleanExtra("isContinued", false);
        binding.resultCard.setContinued(continued);
        binding.resultCard.setupList(PhoneCoolingResultActivity.this, 4);

        // Continued mode hides the entry to continued cooling and uses the 持续降温 title; otherwise
        // the entry shows and the title is 手机降温.
        binding.continuedEntry.setVisibility(continued ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(continued ? "持续降温" : "手机降温");

        // Every stats report on this screen uses this id, so it must be set before onResume and
        // the click handlers fire.
        pageName = continued ? "20000011" : "20000010";
    }

    public final void startResultAnimations() {
        startFadeInAnimations();
        // A pivot at the top edge keeps the top of topBg fixed while the view shrinks toward it.
        binding.topBg.setPivotY(0f);
        int h = ScreenUtils.getAppScreenHeight();
        // The target scale is 219 dp over the app screen height; at 3x density on a 2000 px screen
        // that is 657 / 2000, about 0.33.
        float pivotY = SizeUtils.dp2px(219) * 1f / h;
        float from = 1f;
        float to = pivotY;
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.topBg, "scaleY", from, to);
        scaleYAnimator.setDuration(500);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.contentLayout, "alpha", 0f, 1f);
        alphaAnimator.setDuration(500);

        // ResultAnimatorListener is attached to the scale animation only, not to the fades.
        scaleYAnimator.addListener(new ResultAnimatorListener(PhoneCoolingResultActivity.this));
        binding.lottieView.setAnimation(R.raw.accelera_viruce);
        binding.lottieView.setImageAssetsFolder("ani/accelera_viruce/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();

        scaleYAnimator.start();
        alphaAnimator.start();

        // The scroll view fades in and slides up from 200 dp below, both running from 1000 ms to
        // 1500 ms after the start.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.scrollView, "alpha", 0f, 1f);
        objectAnimator.setDuration(500);
        objectAnimator.setStartDelay(1000);
        objectAnimator.start();

        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(binding.scrollView, "translationY",SizeUtils.dp2px(200), 0);
        translationYAnim.setDuration(500);
        translationYAnim.setStartDelay(1000);
        translationYAnim.start();

        // Auto-scrolls from 0 to 131.5 dp between 1300 and 1800 ms, overlapping the last 200 ms of
        // the slide; at a value of 0.5 it scrolls 65.75 dp, converted to pixels.
        ValueAnimator v = ValueAnimator.ofFloat(0, 1);
        v.addUpdateListener(animation -> {
            float ex = (float) animation.getAnimatedValue();
            // Values outside 0 to 1 are ignored, so the scroll never goes past 131.5 dp or above
            // the top.
            if (ex < 0 || ex > 1) {
                return;
            }
            // 单位像素
            int px = SizeUtils.dp2px(131.5f * ex);
            binding.scrollView.scrollTo(0, px);
        });

        v.setStartDelay(1300);
        v.setDuration(500);
        v.start();
        // Gets the same 131.5 dp distance and the screen height used above.
        binding.scrollView.setOnScrollChangeListener(new ResultScrollListener(this, 131.5f, h));
        binding.btnNext.setOnClickListener(new ResultButtonClick(this));

    }

    public final void setupCloseButton() {
        binding.ivClose.setOnClickListener(v -> {
            StatsReporter.reportEntry(pageName, "关闭界面", "close", false);
            finish();
        });
    }

    public final void startFadeInAnimations() {
        // Header and status fade in over 800 ms and start first, running alongside the shorter
        // animations.
        ObjectAnimator scrollAnimator = ObjectAnimator.ofFloat(binding.headerLayout, "alpha", 0f, 1f);
        scrollAnimator.setDuration(800);

        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(binding.statusLayout, "alpha", 0f, 1f);
        progressAnimator.setDuration(800);

        scrollAnimator.start();
        progressAnimator.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fires on each resume, so returning to this screen reports another show event.
        StatsReporter.reportEntry(pageName, "", "show", false);
    }

}
