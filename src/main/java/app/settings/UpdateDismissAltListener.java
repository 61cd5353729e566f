/*
 * Cancel callback for the update dialog. It logs a close event with code 20000023 and then
 * dismisses the dialog, differing from UpdateDismissListener only in that code.
 */
package app.settings;

import com.lanrorex.manage.biz.setting.UpdateModel;

import app.dialog.UpdateDialog;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

/**
 * 版本更新弹窗中的取消或关闭按钮点击监听
 */
public class UpdateDismissAltListener implements UpdateDialog.UpdateCancelCallback {

    public final UpdateModel model;
    public final UpdateDialog dialog;

    public UpdateDismissAltListener(UpdateModel model, UpdateDialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // The event is logged before the dialog is dismissed, with an empty action label and
        // "close" as its type.
        StatsReporter.reportAct("20000023", "", LogConfig.value, "", "", "close");
        dialog.dismiss();
    }
}
