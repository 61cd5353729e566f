/*
 * Handles the two buttons of the residual-hint dialog. Confirm opens a TYPE_B permission dialog
 * whose confirm goes to SuspensionDialogListener. Close schedules a delayed re-prompt whose count
 * is kept in SpCache.suspensionStore.
 */
package app.home;


import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.manage.biz.home.HomeActivity;

import d.a.a.h.prefs.SpCache;
import app.dialog.PermissionDialogBuilder;
import app.dialog.ResidualHintDialog;

public class SuspensionDialogCallback implements ResidualHintDialog.ResidualHintCallback {

    public final HomeActivity activity;

    public SuspensionDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The permission dialog is built on the current top activity, not on the stored home
        // activity.
        final PermissionDialogBuilder builder = new PermissionDialogBuilder(ActivityUtils.getTopActivity());
        builder.showType(PermissionDialogBuilder.TYPE_B);
        builder.setListener(new SuspensionDialogListener(this));
        builder.show();
    }

    @Override
    public void onClose() {
        // After the delay of dayMillis, asks again while fewer than 3 prompts have been
        // counted.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            long number = SpCache.suspensionStore.getLong("cuurent_number", 0L);
            // 未满 3 次时累加次数并再次请求权限
            if (number < 3) {
                SpCache.suspensionStore.put("cuurent_number", number + 1);
                // The time of this prompt is stored under date next to the counter.
                SpCache.suspensionStore.put("date", System.currentTimeMillis());
                activity.requestOverlayPermissionDialog();
            }
            // Logs the count read before the increment, so the first re-prompt logs 0 and the
            // stored value becomes 1.
            LogUtils.e("SUSPENSION_SAME-dialog", number + "次");
        }, this.activity.dayMillis);
    }
}
