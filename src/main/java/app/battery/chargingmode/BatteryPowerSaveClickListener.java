/*
 * Click handler for the super power saving control that uses the super_power_saving flag in
 * SpCache.chargingStore as a first-click marker. The first click stores true and shows a
 * PowerSavingDialogBuilder dialog, whose onGo callback opens the high-power settings. Every later
 * click opens those settings directly.
 */
package app.battery.chargingmode;

import android.view.View;

import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;

import app.dialog.PowerSavingDialogBuilder;
import d.a.a.h.prefs.SpCache;
import app.ui.DebouncedClickListener;

/**
 * 电池省电点击监听器
 *
 * 处理超级省电按钮的点击事件，首次点击时先弹出提示对话框
 */
public class BatteryPowerSaveClickListener extends DebouncedClickListener {

    public final BatteryProtectionActivity activity;

    public BatteryPowerSaveClickListener(BatteryProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!SpCache.chargingStore.getBoolean("super_power_saving", false)) {
            // The flag is stored before the dialog is shown, so closing the dialog without onGo
            // still skips the dialog on the next click.
            SpCache.chargingStore.put("super_power_saving", true);
            PowerSavingDialogBuilder dialog = new PowerSavingDialogBuilder(activity);
            dialog.build();
            dialog.setListener(new BatteryPowerSaveCallback(this));
            dialog.show();
        } else {
            activity.openHighPowerSettings();
        }
    }
}
