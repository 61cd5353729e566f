/*
 * Reports a cancel of the underlying Dialog, such as a back press, to the CommonDialog callback as
 * onCancel; with no callback it does nothing.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CommonDialog dialog;

    public DialogCancelListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
    }
}
