/*
 * Shows the screen that appears after power saving. onCreate sets the page id used for stats,
 * inflates the layout, fills the recommendation list and result text, wires the close button and
 * starts a timed animation sequence. Text and footer fade in over 800 ms, while the background
 * shrinks from the top and the header fades in over 500 ms. At 1000 ms the scroll view fades in
 * and slides up, and at 1300 ms it auto-scrolls by 131.5 dp. Stats are reported on every resume
 * and on close.
 */
package com.lanrorex.manage.biz.home.activity.battery;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.ui.binding.BatteryProtectionResultBinding;
import app.main.core.feature.home.battery.chargingmode.BatteryResultAnimListener;
import app.battery.chargingmode.BatteryResultScrollListener;
import app.stats.StatsReporter;

public class BatteryProtectionResultActivity extends BaseActivity {

  public BatteryProtectionResultBinding binding;

  // Accessor used by the listener classes
  public static BatteryProtectionResultBinding getBinding(BatteryProtectionResultActivity activity) {
    return activity.binding;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before any report call, since onResume and the close handler both pass pageName to
    // StatsReporter.
    pageName = "20000013";
    binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_protection_resurt);

    showSuccess();
    setupCloseButton();
    startAnimations();
  }

  @Override
  public void onResume() {
    super.onResume();
    StatsReporter.reportEntry(pageName, "", "show", false);
  }

  public final void showSuccess() {
    binding.recommendView.setupList(this, 5);
    // 已成功省电
    binding.resultText.setText("已成功省电");
  }

  public final void setupCloseButton() {
    binding.closeButton.setOnClickListener(v -> {
      StatsReporter.reportEntry(pageName, "关闭界面", "close", false);

      finish();
    });
  }

  public final void startAnimations() {
    fadeInViews();

    // Pivot at the top edge, so scaleY shrinks the background upward while its top stays fixed.
    binding.rootBackground.setPivotY(0);
    final int rootBackgroundHeight = ScreenUtils.getAppScreenHeight();
    // Target scale as a fraction of screen height: at density 3, 219 dp is 657 px, and on a 2000
    // px screen that gives 0.3285.
    final float percent = SizeUtils.dp2px(219) * 1f / rootBackgroundHeight;

    ObjectAnimator rootBackgroundAni = ObjectAnimator.ofFloat(binding.rootBackground, "scaleY",
        1f, percent);
    rootBackgroundAni.setDuration(500);

    ObjectAnimator ss = ObjectAnimator.ofFloat(binding.headerView, "alpha", 0f, 1f);
    ss.setDuration(500);

    rootBackgroundAni.addListener(new BatteryResultAnimListener(this));

    binding.animationView.setAnimation(R.raw.accelera_viruce);
    binding.animationView.setImageAssetsFolder("ani/accelera_viruce/images/");
    binding.animationView.enableMergePathsForKitKatAndAbove(true);
    binding.animationView.setRepeatCount(0);
    binding.animationView.playAnimation();
    rootBackgroundAni.start();
    ss.start();

    ObjectAnimator rvAni = ObjectAnimator.ofFloat(binding.scrollView, "alpha", 0f, 1f);
    rvAni.setDuration(500);
    rvAni.setStartDelay(1000);
    rvAni.start();
    // Starts 200 dp below its final spot and slides to 0 together with the fade, both delayed 1000
    // ms.
    ObjectAnimator rvTranAni = ObjectAnimator.ofFloat(binding.scrollView, "translationY", SizeUtils.dp2px(200), 0);
    rvTranAni.setDuration(500);
    rvTranAni.setStartDelay(1000);
    rvTranAni.start();

    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
    valueAnimator.addUpdateListener(animation -> {
      float value = (float) animation.getAnimatedValue();
      // Ignores interpolated values outside 0..1, so the scroll never goes negative or past 131.5
      // dp.
      if (value < 0 || value > 1) {
        return;
      }

      // At value 0.5 this scrolls to dp2px(65.75), halfway to the final offset.
      binding.scrollView.scrollTo(0, SizeUtils.dp2px(131.5f * value));
    });

    valueAnimator.setStartDelay(1300);
    valueAnimator.setDuration(500);
    valueAnimator.start();

    // Given the same 131.5 dp offset and screen height used above, so the two must change
    // together.
    binding.scrollView.setOnScrollChangeListener(new BatteryResultScrollListener(this, 131.5f, rootBackgroundHeight));
  }

  public final void fadeInViews() {
    ObjectAnimator textAni = ObjectAnimator.ofFloat(binding.textLayout, "alpha", 0f, 1f);
    textAni.setDuration(800);
    ObjectAnimator footerAni = ObjectAnimator.ofFloat(binding.footerView, "alpha", 0f, 1f);
    footerAni.setDuration(800);
    textAni.start();
    footerAni.start();
  }
}
