/*
 * Passes a tap on the UpdateDialog update button to its confirmCallback when one is set; it does
 * not dismiss the dialog itself.
 */
package app.dialog;

import android.view.View;

public class UpdateConfirmListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateConfirmListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.confirmCallback != null) {
            this.dialog.confirmCallback.onConfirm();
        }
    }
}
