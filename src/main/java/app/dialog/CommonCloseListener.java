/*
 * Handles the close icon of a CommonDialog: it reports onClose to the current callback, if one is
 * set, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

/**
 * 关闭按钮点击监听器
 */
public class CommonCloseListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public CommonCloseListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onClose();
        }
        this.dialog.dismiss();
    }
}
