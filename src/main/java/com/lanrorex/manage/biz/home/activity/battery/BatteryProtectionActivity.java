/*
 * Hosts the battery protection screen: onCreate inflates the data-bound layout, wires the ad view
 * and six click handlers, each given this activity, and registers a battery-change receiver that
 * onDestroy unregisters. The listener and receiver classes reach back into the activity through
 * the static accessors for the binding and the charging flag. onResume restyles the power-saving
 * button from the shared CacheManager.superPowerSaved flag. SuperPowerSavingActivity sets that
 * flag to true, so coming back from that flow shows the completed state.
 */
package com.lanrorex.manage.biz.home.activity.battery;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.lanrorex.manage.R;

import app.ad.AdLocalConfig;
import app.base.BaseActivity;
import app.ui.binding.BatteryProtectionBinding;
import app.cache.CacheManager;
import app.battery.chargingmode.BatteryAdClickListener;
import app.battery.chargingmode.BatteryAdvListener;
import app.battery.chargingmode.BatteryChangeReceiver;
import app.battery.chargingmode.BatteryChargeClickListener;
import app.battery.chargingmode.BatteryDetailClickListener;
import app.battery.chargingmode.BatteryFinishClickListener;
import app.battery.chargingmode.BatteryHelpClickListener;
import app.battery.chargingmode.BatteryPowerSaveClickListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BatteryProtectionActivity extends BaseActivity {
  public BatteryProtectionBinding binding;

  /**
   * Static and shared by every instance; SimpleDateFormat keeps mutable state, so calls on it
   * should stay on one thread.
   */
  public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

  /**
   * Charging state as last written through setCharging; it is false until something writes it.
   */
  public boolean charging;
  public RelativeLayout.LayoutParams layoutParams;

  public BroadcastReceiver batteryReceiver = new BatteryChangeReceiver(this);

  // Accessors used by the listener classes
  public static boolean isCharging(BatteryProtectionActivity activity) {
    return activity.charging;
  }

  /**
   * Stores the flag and returns the same value, so a caller can assign and test in one expression.
   */
  public static boolean setCharging(BatteryProtectionActivity activity, boolean charging) {
    activity.charging = charging;
    return charging;
  }

  public static BatteryProtectionBinding getBinding(BatteryProtectionActivity activity) {
    return activity.binding;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_protection);

    // Must follow setContentView, since initListeners dereferences binding, which is null before
    // it.
    initListeners();

    registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreate.
    unregisterReceiver(batteryReceiver);
    super.onDestroy();
  }

  /**
   * Each listener receives this activity so it can call back into it, for example through the
   * static accessors above.
   */
  public final void initListeners() {
    binding.adView.initAdv(AdLocalConfig.batteryProtectionAdv, new BatteryAdvListener(this));
    binding.finishView.setOnClickListener(new BatteryFinishClickListener(this));
    binding.powerSavingLayout.setOnClickListener(new BatteryAdClickListener(this));
    binding.powerSaveView.setOnClickListener(new BatteryPowerSaveClickListener(this));
    binding.detailView.setOnClickListener(new BatteryDetailClickListener(this));
    binding.helpView.setOnClickListener(new BatteryHelpClickListener(this));
    binding.chargeView.setOnClickListener(new BatteryChargeClickListener(this));
  }

  /**
   * Starts one Settings activity, given by its flattened component name, as a new-task launcher
   * intent. Any exception is swallowed, such as when that component does not exist on the device,
   * so the tap then does nothing.
   */
  public void openHighPowerSettings() {
    try {
      Intent intent1 = new Intent(Intent.ACTION_MAIN);
      intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent1.addCategory(Intent.CATEGORY_LAUNCHER);
      ComponentName cn = ComponentName.unflattenFromString("com.android.settings/.Settings$HighPowerApplicationsActivity");
      intent1.setComponent(cn);
      startActivity(intent1);
    } catch (Exception e){
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on every resume rather than once in onCreate, so the button updates when the saving
    // flow finishes and this screen returns to the front.
    if (CacheManager.superPowerSaved) {
      binding.savingHint.setVisibility(View.GONE);
      binding.powerSavingText.setText("已完成省电");
      binding.powerSavingIcon.setBackgroundResource(R.drawable.icon_chaojishengdian);
      binding.powerSavingText.setTextColor(ColorUtils.getColor(R.color.white));
      binding.powerSavingLayout.setBackgroundResource(R.drawable.shape_completed_color);
    } else {
      binding.savingHint.setVisibility(View.VISIBLE);
      binding.powerSavingText.setText("一键省电");
      binding.powerSavingIcon.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
      binding.powerSavingText.setTextColor(ColorUtils.getColor(R.color.main_text_member));
      binding.powerSavingLayout.setBackgroundResource(R.drawable.shape_cache_tab_line2);
    }
  }

}
