/*
 * Listens for battery broadcasts on the cooling screen. On the first broadcast with a positive
 * temperature it sets the screen's finished flag, stores the temperature in whole degrees and
 * starts cooling stage 0.
 */
package app.cooling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;

/**
 * 降温页电池温度接收器
 *
 * <p>首次收到有效的电池温度时置完成标记、记录温度（除以10）并启动降温动画。</p>
 */
public class BatteryTempReceiver extends BroadcastReceiver {
    public final PhoneCoolingActivity activity;

    public BatteryTempReceiver(PhoneCoolingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 比较结果未被使用，不按 action 过滤
        Intent.ACTION_BATTERY_CHANGED.equals(action);
        // The battery broadcast reports temperature in tenths of a degree Celsius, so 365 becomes
        // 36. A missing extra gives -1, which the positive check ignores.
        int temp = intent.getIntExtra("temperature", -1);
        if (temp > 0) {
            // Once the finished flag is set, later broadcasts do nothing while it stays set.
            if (!PhoneCoolingActivity.getFinished(activity)) {
                PhoneCoolingActivity.setFinished(activity, true);
                // 目标降温温度：当前温度除以10
                PhoneCoolingActivity.setTargetTemp(activity, temp / 10);
                PhoneCoolingActivity.startCooling(activity, 0);
            }
        }
    }
}
