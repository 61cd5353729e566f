/*
 * Redraws BatteryProtectionActivity's battery panel from each intent it receives: percentage text,
 * fill height, charge-state text and fill background, health text, and charging-mode text. It
 * reads the status, health, level and scale extras and computes an integer percentage as level *
 * 100 / scale. On first use it caches the fill view's LayoutParams in activity.layoutParams, and
 * later broadcasts reuse that object. The charging-mode text depends on the charging_mode_choose
 * flag in SpCache.chargingStore, which ChargingAdShowListener sets.
 */
package app.battery.chargingmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;
import com.lanrorex.uu.R;

import d.a.a.h.prefs.SpCache;

/**
 * 电池变化广播接收器
 *
 * 监听电池状态变化，更新电池信息显示
 */
public class BatteryChangeReceiver extends BroadcastReceiver {

    public final BatteryProtectionActivity activity;

    public BatteryChangeReceiver(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 结果未被使用，任何广播都会继续处理
        "android.intent.action.BATTERY_CHANGED".equals(intent.getAction());

        // 电池状态
        int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
        // 电池健康状态
        int health = intent.getIntExtra("health", 0);
        // 电池电量
        int level = intent.getExtras().getInt("level");
        // 电池总电量
        int scale = intent.getExtras().getInt("scale");
        // 当前电量百分比
        int battery = level * 100 / scale;

        // 设置电池百分比文字
        BatteryProtectionActivity.getBinding(activity).batteryLevelText.setText(battery + "");

        // 更新电池填充高度
        if (activity.layoutParams == null) {
            // The cast requires the fill view's parent to be a RelativeLayout; any other parent
            // would throw ClassCastException.
            activity.layoutParams = (RelativeLayout.LayoutParams) BatteryProtectionActivity.getBinding(activity).batteryFillView.getLayoutParams();
        }
        // 调整电池填充高度，使其表示当前电量百分比
        activity.layoutParams.height = (int) (battery / 100.0f * SizeUtils.dp2px(143.0f));
        // Example: level 45 with scale 100 gives 45, and at density 2 dp2px(143) is 286, so the
        // height is (int)(0.45 × 286) = 128px. Integer division truncates, so level 1 of scale 3
        // shows 33, and a scale of 0 would throw ArithmeticException.
        BatteryProtectionActivity.getBinding(activity).batteryFillView.setLayoutParams(activity.layoutParams);

        // 根据电池状态设置文字提示和电池图标
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            // "Full" is shown only when the status is CHARGING and the percentage is exactly 100.
            // A battery that reports FULL status instead goes to the branches below and is treated
            // like any battery at 30% or more.
            if (battery == 100) {
                BatteryProtectionActivity.getBinding(activity).chargeStateText.setText("已充满");
                BatteryProtectionActivity.getBinding(activity).batteryFillView.setBackgroundResource(R.drawable.shape_battery_back);
            } else {
                BatteryProtectionActivity.getBinding(activity).chargeStateText.setText("充电中");
                BatteryProtectionActivity.getBinding(activity).batteryFillView.setBackgroundResource(R.drawable.shape_battery_faa400_back);
            }
        } else if (battery >= 30) {
            // When not charging, 30% or more clears the state text and uses the normal fill. Below
            // 30%, the low-battery text and a separate fill background are used.
            BatteryProtectionActivity.getBinding(activity).chargeStateText.setText("");
            BatteryProtectionActivity.getBinding(activity).batteryFillView.setBackgroundResource(R.drawable.shape_battery_back);
        } else {
            BatteryProtectionActivity.getBinding(activity).chargeStateText.setText("电量低");
            BatteryProtectionActivity.getBinding(activity).batteryFillView.setBackgroundResource(R.drawable.shape_battery_f13b00_back);
        }

        // 设置电池健康状态
        String healthStatus;
        // UNKNOWN and UNSPECIFIED_FAILURE share one label. Any other code, including COLD or the
        // default 0 used when the extra is missing, yields an empty string.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:  // 未知状态
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:  // 未指明的故障
                healthStatus = "未知状态";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:  // 状态良好
                healthStatus = "状态良好";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthStatus = "电池过热";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthStatus = "电池损坏";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:  // 电压过高
                healthStatus = "电压过高";
                break;
            default:
                healthStatus = "";
                break;
        }
        BatteryProtectionActivity.getBinding(activity).healthText.setText(healthStatus);

        // 更新充电模式描述
        if (SpCache.chargingStore.getBoolean("charging_mode_choose", false)) {
            // With the flag set, below 80 selects one label, 80 to 99 a second, and exactly 100 a
            // third. A value above 100 matches no branch and leaves the previous text; with the
            // flag off, the text is cleared.
            if (battery < 80) {
                BatteryProtectionActivity.getBinding(activity).chargingModeText.setText("快速充电");
            } else if (battery >= 80 && battery < 100) {
                BatteryProtectionActivity.getBinding(activity).chargingModeText.setText("循环充电");
            } else if (battery == 100) {
                BatteryProtectionActivity.getBinding(activity).chargingModeText.setText("涓流充电");
            }
        } else {
            BatteryProtectionActivity.getBinding(activity).chargingModeText.setText("");
        }
    }
}
