/*
 * Passes a tap on the UpdateDialog close button to its cancelCallback when one is set; it does not
 * dismiss the dialog itself.
 */
package app.dialog;

import android.view.View;

public class UpdateCancelListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateCancelListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.cancelCallback != null) {
            this.dialog.cancelCallback.onCancel();
        }
    }
}
