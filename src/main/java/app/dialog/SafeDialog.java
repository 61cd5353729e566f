/*
 * A Dialog that calls DialogRegistry.unregister when dismissed and swallows errors from
 * dismissing, and that refuses to show for a finishing or destroyed activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

public class SafeDialog extends Dialog {
    public Context context;
    public boolean dismissed = false;

    public SafeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void dismiss() {
        if (!dismissed) {
            DialogRegistry.unregister(context, this);
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            // 捕获所有异常，防止崩溃
        }
    }

    @Override
    public void show() {
        // Showing a dialog for a finishing or destroyed activity fails with a bad window token, so
        // those cases return quietly; a non-activity context always shows.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }
        }
        super.show();
    }
}
