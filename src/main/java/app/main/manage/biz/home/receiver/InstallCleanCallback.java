/*
 * Confirm handler for the dialog shown after an app is installed, which leads the user into
 * one-click cleaning.
 */
package app.main.manage.biz.home.receiver;

import com.lanrorex.manage.biz.home.receiver.AppRemoveReceiver;

import app.ad.listeners.ActivityNavigator;
import app.dialog.ResidualFileDialog;

/** 新的应用安装后的一键清除: the confirm button starts the one-click clean. */
public class InstallCleanCallback implements ResidualFileDialog.ResidualFileCallback {
    public final AppRemoveReceiver receiver;

    public InstallCleanCallback(AppRemoveReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onConfirm() {
        // This is the same call as in ResidualCleanCallback, so both dialogs end on the same
        // one-click cleaning screen.
        ActivityNavigator.openOneClickCleaning(false);
    }
}
