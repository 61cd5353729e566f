/*
 * Creates the loading dialog with its no-background style and the toast drawable as its
 * background.
 */
package app.dialog;

import android.content.Context;

import com.lanrorex.uu.R;

public class ToastDialogFactory {
    public static ProgressDialogNoBg create(Context ctx) {
        ProgressDialogNoBg dialog = new ProgressDialogNoBg(ctx, R.style.DialogNobg);
        dialog.setBackgroundRes(R.drawable.sharp_toast_day);
        return dialog;
    }
}
