/*
 * Plays the super power saving animation once and sets CacheManager.superPowerSaved to true, so
 * BatteryProtectionActivity shows the completed state on its next resume. After 5000 ms it opens
 * the result screen and finishes itself.
 */
package com.lanrorex.manage.biz.home.activity.battery;

import android.os.Bundle;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.lanrorex.manage.R;
import com.lanrorex.manage.skin.SkinLottieAnimationView;

import app.base.BaseActivity;
import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

public class SuperPowerSavingActivity extends BaseActivity {

  public TextView statusText;
  public SkinLottieAnimationView animationView;

  @Override
  public void onBackPressed() {
    // Back is ignored while the power saving animation runs
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_super_power_saving);

    statusText = findViewById(R.id.tv_super_power_saving);
    animationView = findViewById(R.id.super_power_saving_anim_view);
    animationView.setAnimation(R.raw.superpowersaving);
    animationView.enableMergePathsForKitKatAndAbove(true);
    animationView.setRepeatCount(0);
    animationView.playAnimation();

    // Set at once rather than when the animation ends, so the flag is true even if the screen is
    // left before the delay runs out.
    CacheManager.superPowerSaved = true;

    // Back is ignored meanwhile, so this delayed callback is the screen's own way out.
    AQUtility.postDelayed(() -> {
      ActivityNavigator.openBatteryProtectionResult();
      finish();
    }, 5000);
  }
}
