/*
 * Builds a full-screen dialog with a single action button. build() inflates the layout, wires the
 * button to the listener and creates the dialog, and it must run before show().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.uu.R;

public class PowerSavingDialogBuilder {
    public Context context;
    public OnGoListener listener;
    public Dialog dialog;
    public TextView goButton;

    public PowerSavingDialogBuilder(Context ctx) {
        this.context = ctx;
    }

    public PowerSavingDialogBuilder setListener(OnGoListener l) {
        this.listener = l;
        return this;
    }

    public PowerSavingDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_super_power_saving, null);
        goButton = view.findViewById(R.id.tv_go);
        // Without a listener, the tap does nothing and the dialog stays open. With one, the
        // listener runs first and then the dialog is dismissed if it is showing.
        goButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGo();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The content is forced to at least the screen's pixel width and is laid out to fill both
        // dimensions.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        dialog = new SafeDialog(context, R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view, params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * Returns null when build() was never called.
     */
    public Dialog show() {
        if (dialog != null) dialog.show();
        return dialog;
    }

    public interface OnGoListener {
        void onGo();
    }
}
