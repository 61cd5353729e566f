/*
 * Confirm callback for the update dialog. It logs a click with code 20000022, hands the download
 * address from the UpdateBean to a new ApkUpdateDialog, then closes the update dialog. It differs
 * from UpdateDownloadAltListener only in the event code.
 */
package app.settings;

import android.app.Activity;

import com.lanrorex.manage.biz.setting.UpdateModel;
import com.lanrorex.manage.biz.update.UpdateBean;

import app.dialog.UpdateDialog;
import app.download.ApkUpdateDialog;
import app.core.AppBootstrap;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

/**
 * 版本更新弹窗中的更新按钮点击监听
 */
public class UpdateDownloadListener implements UpdateDialog.UpdateConfirmCallback {

    public final UpdateModel model;
    public final Activity activity;
    public final UpdateBean bean;
    public final UpdateDialog dialog;

    public UpdateDownloadListener(UpdateModel model, Activity activity, UpdateBean bean, UpdateDialog dialog) {
        this.model = model;
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        StatsReporter.reportAct("20000022", "", LogConfig.value, "", "点击", "click");
        // The ApkUpdateDialog is built with both the application context and the activity, and no
        // reference to it is kept here.
        new ApkUpdateDialog(AppBootstrap.getApp(), activity, bean.getDownAddress());
        // The update dialog is dismissed only after the download dialog has been created.
        dialog.dismiss();
    }
}
