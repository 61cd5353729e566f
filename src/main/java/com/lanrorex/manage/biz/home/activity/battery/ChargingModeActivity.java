/*
 * Drives the charging mode screen: onCreate reports a show event, registers a battery-change
 * receiver, wires the back and mode-switch listeners and loads an animated PNG background. The
 * receiver and listeners call back through the static accessors. applyChargeLevel routes a charge
 * level into updateChargingIndicators, which highlights one of three stages by level range and
 * spins that stage's indicator only when mode is 2. formatDuration and padTwoDigits are static
 * helpers that turn seconds into an mm:ss or hh:mm:ss string.
 */
package com.lanrorex.manage.biz.home.activity.battery;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.ui.binding.ChargingModeBinding;
import app.battery.chargingmode.ChargingModeBatteryReceiver;
import app.battery.chargingmode.ChargingBackClickListener;
import app.battery.chargingmode.ChargingModeToggleListener;
import app.stats.StatsReporter;

public class ChargingModeActivity extends BaseActivity {
  public ChargingModeBinding binding;

  public RelativeLayout.LayoutParams layoutParams;

  /**
   * Selected mode; updateSpinAnimation animates and shows spinners only when it equals 2, and it
   * starts at 0.
   */
  public int mode;
  public int level;

  public BroadcastReceiver batteryReceiver = new ChargingModeBatteryReceiver(this);

  // Accessors used by the listener classes
  public static ChargingModeBinding getBinding(ChargingModeActivity activity) {
    return activity.binding;
  }

  public static void applyChargeLevel(ChargingModeActivity activity, int chargeLevel) {
    activity.updateChargingIndicators(chargeLevel);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_mode);

    StatsReporter.reportEntry("20000015", "", "show", false);

    registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    binding.backView.setOnClickListener(new ChargingBackClickListener(this));
    loadBackgroundAnimation();
    binding.modeSwitch.setOnClickListener(new ChargingModeToggleListener(this));
  }

  /**
   * Under one hour it gives mm:ss, e.g. 125 gives "02:05". From 3600 up it gives hh:mm:ss, e.g.
   * for 3725, minutes is 62, hours 1, remainingMinutes 2 and remainingSeconds 3725-3600-120=5, so
   * "01:02:05". At 100 hours (360000 s) or more it returns an empty string.
   */
  public static String formatDuration(int seconds) {
    StringBuilder timeBuilder = new StringBuilder();

    int minutes = seconds / 60;
    int hours = seconds / 3600;

    // minutes < 60 is the same as seconds < 3600, so hours is 0 here and is left out of the text.
    if (minutes < 60) {
      int remainingSeconds = seconds % 60;
      timeBuilder.append("")
          .append(padTwoDigits(minutes))
          .append(":")
          .append(padTwoDigits(remainingSeconds));
    } else {
      if (hours > 99) {
        return "";
      } else {
        int remainingMinutes = minutes % 60;
        int remainingSeconds = seconds - (hours * 3600) - (remainingMinutes * 60);

        timeBuilder.append(padTwoDigits(hours))
            .append(":")
            .append(padTwoDigits(remainingMinutes))
            .append(":")
            .append(padTwoDigits(remainingSeconds));
      }
    }

    return timeBuilder.toString();
  }

  public static String padTwoDigits(int value) {
    // Pads only 0 to 9; values of 10 or more and negatives are returned unchanged, e.g. 7 gives
    // "07" and -3 gives "-3".
    return (value >= 0 && value < 10) ? "0" + value : "" + value;
  }

  /**
   * Runs after the caller has already set this view's visibility, and its own setVisibility
   * overrides that, so when mode is not 2 the chosen spinner ends up hidden and still.
   */
  public final void updateSpinAnimation(ImageView imageView) {
    boolean hasDisplay = mode == 2;
    if (hasDisplay) {
      Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.modespin);
      rotateAnimation.setInterpolator(new LinearInterpolator());
      imageView.startAnimation(rotateAnimation);
    } else {
      imageView.clearAnimation();
    }

    imageView.setVisibility(hasDisplay ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Levels fall into three exclusive bands: 1 to 79 lights the fast stage, 80 to 99 the cycle
   * stage and exactly 100 the eddy-current stage; e.g. 85 lights only cycle. Level 0, or any value
   * outside 0 to 100, lights none and stops all three spinners.
   */
  public final void updateChargingIndicators(int chargeLevel) {
    binding.fastText.setTextColor(chargeLevel > 0 && chargeLevel < 80
        ? ColorUtils.getColor(R.color.main_text_protect) : ColorUtils.getColor(R.color.white));
    binding.fastIcon.setImageResource(chargeLevel > 0 && chargeLevel < 80 ? R.drawable.icon_charging_fast_on : R.drawable.icon_charging_fast_off);
    binding.fastSpin.setVisibility(chargeLevel > 0 && chargeLevel < 80 ? View.VISIBLE : View.INVISIBLE);

    binding.cycleText.setTextColor(chargeLevel >= 80 && chargeLevel < 100
        ? ColorUtils.getColor(R.color.main_text_protect) : ColorUtils.getColor(R.color.white));
    binding.cycleIcon.setImageResource(chargeLevel >= 80 && chargeLevel < 100 ? R.drawable.icon_charging_cycle_on : R.drawable.icon_charging_cycle_off);
    binding.cycleSpin.setVisibility(chargeLevel >= 80 && chargeLevel < 100 ? View.VISIBLE : View.INVISIBLE);

    binding.eddyCurrentText.setTextColor(chargeLevel == 100
        ? ColorUtils.getColor(R.color.main_text_protect) : ColorUtils.getColor(R.color.white));
    binding.eddyCurrentIcon.setImageResource(chargeLevel == 100 ? R.drawable.icon_charging_eddy_current_on : R.drawable.icon_charging_eddy_current_off);
    binding.eddyCurrentSpin.setVisibility(chargeLevel == 100 ? View.VISIBLE : View.INVISIBLE);

    // The other two spinners are cleared before the chosen one is handled, so at most one spins at
    // a time.
    if (chargeLevel > 0 && chargeLevel < 80) {
      binding.cycleSpin.clearAnimation();
      binding.eddyCurrentSpin.clearAnimation();
      updateSpinAnimation(binding.fastSpin);
    } else if (chargeLevel >= 80 && chargeLevel < 100) {
      binding.fastSpin.clearAnimation();
      binding.eddyCurrentSpin.clearAnimation();
      updateSpinAnimation(binding.cycleSpin);
    } else if (chargeLevel == 100) {
      binding.fastSpin.clearAnimation();
      binding.cycleSpin.clearAnimation();
      updateSpinAnimation(binding.eddyCurrentSpin);
    } else {
      binding.eddyCurrentSpin.clearAnimation();
      binding.fastSpin.clearAnimation();
      binding.cycleSpin.clearAnimation();
    }
  }

  public final void loadBackgroundAnimation() {
    // The APNG stream is opened through whichever activity ActivityUtils reports on top, not
    // through this reference directly.
    ResourceStreamLoader loader = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.bnt_animat_bg);
    APNGDrawable apngDrawable = new APNGDrawable(loader);
    binding.animationBackground.setImageDrawable(apngDrawable);
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreate.
    unregisterReceiver(batteryReceiver);
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    StatsReporter.reportEntry("20000015", "", "close", false);
  }

}
