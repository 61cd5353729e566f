/*
 * Dialog callback that, when onGo is called, runs openHighPowerSettings on the activity held by
 * the BatteryPowerSaveClickListener that created it.
 */
package app.battery.chargingmode;

import app.dialog.PowerSavingDialogBuilder;

/**
 * 电池省电对话框回调
 *
 * 处理省电设置对话框的确定按钮
 */
public class BatteryPowerSaveCallback implements PowerSavingDialogBuilder.OnGoListener {

    public final BatteryPowerSaveClickListener parent;

    public BatteryPowerSaveCallback(BatteryPowerSaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onGo() {
        parent.activity.openHighPowerSettings();
    }
}
