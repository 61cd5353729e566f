/*
 * Confirm handler for the dialog shown after an app is removed, which leads the user into
 * one-click cleaning.
 */
package app.main.manage.biz.home.receiver;

import com.lanrorex.manage.biz.home.receiver.AppRemoveReceiver;

import app.ad.listeners.ActivityNavigator;
import app.dialog.ResidualFileDialog;

/** 卸载后的安装包清理: the confirm button starts the one-click clean. */
public class ResidualCleanCallback implements ResidualFileDialog.ResidualFileCallback {
    public final AppRemoveReceiver receiver;

    public ResidualCleanCallback(AppRemoveReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onConfirm() {
        // Only the confirm path acts; this is the same call as in InstallCleanCallback.
        ActivityNavigator.openOneClickCleaning(false);
    }
}
