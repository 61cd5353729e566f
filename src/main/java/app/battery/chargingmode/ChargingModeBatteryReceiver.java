/*
 * Updates the charging-mode screen on each battery broadcast. It stores the status and percent on
 * the activity, sizes and picks the drawable for the level bar, and syncs the smart-mode text, tip
 * and applyChargeLevel with the stored charging_mode_choose flag. When the video flag is set and
 * the stored mode is off while the phone is charging, the receiver turns the mode on itself. A
 * request made in ChargingModeToggleListener while unplugged therefore takes effect once a charger
 * is connected. The mode, level and layoutParams fields are shared with the activity and the
 * toggle listener, which read them later.
 */
package app.battery.chargingmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.home.activity.battery.ChargingModeActivity;
import com.lanrorex.uu.R;

import d.a.a.h.prefs.SpCache;
import app.cache.CacheManager;

public class ChargingModeBatteryReceiver extends BroadcastReceiver {

    public final ChargingModeActivity activity;

    public ChargingModeBatteryReceiver(ChargingModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 返回值未使用，所有广播都会继续处理
        Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction());
        // Status defaults to 1 when the extra is absent. Only BATTERY_STATUS_CHARGING selects the
        // charging drawables below; every other status uses the non-charging ones.
        activity.mode = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
        // The raw level, -1 when missing, goes only to formatDuration, and its return value is not
        // kept.
        int mCurrentLevel = intent.getIntExtra("level", -1);
        Bundle bundle = intent.getExtras();
        int level = bundle.getInt(BatteryManager.EXTRA_LEVEL); //获得当前电量
        int scale = bundle.getInt(BatteryManager.EXTRA_SCALE);//获得总电量
        // Scales the raw level to a percent with integer division; for example, level 45 of scale
        // 50 gives 4500 / 50 = 90.
        activity.level = (level * 100) / scale;

        ChargingModeActivity.getBinding(activity).levelText.setText("" + activity.level);
        ChargingModeActivity.formatDuration(mCurrentLevel);
        // The layout params are fetched once and reused, so each later broadcast changes the same
        // object before setting it back.
        if (activity.layoutParams == null) {
            activity.layoutParams = (RelativeLayout.LayoutParams) ChargingModeActivity.getBinding(activity).levelBar.getLayoutParams();
        }

        // The bar's full width is 181dp. At 90 percent it gets the pixel value of 181dp times 0.9,
        // truncated to an int.
        int width = (int) (SizeUtils.dp2px(181) * (activity.level / 100f));
        activity.layoutParams.width = width;
        ChargingModeActivity.getBinding(activity).levelBar.setLayoutParams(activity.layoutParams);
        // While charging, the bar uses the left_and_right_green drawable at 100 percent and the
        // faa400 drawable otherwise. When not charging, it uses the f13b00 drawable below 30,
        // left_and_right_green at 100 and left_green in between.
        if (activity.mode == BatteryManager.BATTERY_STATUS_CHARGING) {
            if (activity.level == 100) {
                ChargingModeActivity.getBinding(activity).levelBar.setBackgroundResource(R.drawable.shape_charging_mode_left_and_right_green);
            } else {
                ChargingModeActivity.getBinding(activity).levelBar.setBackgroundResource(R.drawable.shape_charging_mode_faa400_left_back);
            }
            // Runs the same steps as the toggle's on path when the video flag is set and the
            // stored mode is off, so the mode turns on at the first charging broadcast.
            if (CacheManager.getInstance().getFlag(CacheManager.KEY_VIDEO_AD_SHOWN) && !SpCache.chargingStore.getBoolean("charging_mode_choose", false)) {
                if (activity.mode == BatteryManager.BATTERY_STATUS_CHARGING) {
                    SpCache.chargingStore.put("charging_mode_choose", true);
                    ChargingModeActivity.getBinding(activity).smartModeText.setText("关闭智能选择模式");
                    ChargingModeActivity.getBinding(activity).smartModeTip.setVisibility(View.INVISIBLE);
                    ToastUtils.showLong("开启成功");
                    ChargingModeActivity.applyChargeLevel(activity, activity.level);
                } else {
                    ToastUtils.showLong("请连接手机充电器");
                    CacheManager.getInstance().setFlag(CacheManager.KEY_VIDEO_AD_SHOWN, true);
                }
            }
        } else {
            if (activity.level < 30) {
                ChargingModeActivity.getBinding(activity).levelBar.setBackgroundResource(R.drawable.shape_charging_mode_f13b00_left_back);
            } else {
                if (activity.level == 100) {
                    ChargingModeActivity.getBinding(activity).levelBar.setBackgroundResource(R.drawable.shape_charging_mode_left_and_right_green);
                } else {
                    ChargingModeActivity.getBinding(activity).levelBar.setBackgroundResource(R.drawable.shape_charging_mode_left_green);
                }
            }
        }

        // The text and tip are set again from the stored flag on every broadcast. When the mode is
        // off, applyChargeLevel gets 1000 instead of the level.
        boolean rawValue = SpCache.chargingStore.getBoolean("charging_mode_choose", false);
        if (rawValue) {
            ChargingModeActivity.applyChargeLevel(activity, activity.level);
            ChargingModeActivity.getBinding(activity).smartModeTip.setVisibility(View.INVISIBLE);
            ChargingModeActivity.getBinding(activity).smartModeText.setText("关闭智能选择模式");
        } else {
            ChargingModeActivity.applyChargeLevel(activity, 1000);
            ChargingModeActivity.getBinding(activity).smartModeTip.setVisibility(View.VISIBLE);
            ChargingModeActivity.getBinding(activity).smartModeText.setText("开启智能选择模式");
        }
    }
}
