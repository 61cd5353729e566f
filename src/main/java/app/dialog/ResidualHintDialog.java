/*
 * Shows a full-screen dialog from the app_residual_hint_dialog layout with a title, a close button
 * and a confirm button. create builds it once and ignores later calls; setTitleText and
 * setConfirmText do nothing before create because binding is still null. Close reports onClose and
 * dismisses, while confirm reports onConfirm and dismisses only when a callback is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.uu.R;

import app.ui.binding.ResidualHintDialogBinding;

public class ResidualHintDialog {

    public Context context;

    public Dialog dialog;

    public ResidualHintDialogBinding binding;

    public ResidualHintCallback callback;

    public int firstTab = 0;
    public int secondTab = 1;
    public int defaultTab = firstTab;

    public interface ResidualHintCallback {
        public void onClose();
        public void onConfirm();
    }

    public ResidualHintDialog create(Context context) {

        // Later calls keep the first context and views.
        if (dialog != null) return this;

        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.app_residual_hint_dialog, null, false);

        dialog = new SafeDialog(this.context, R.style.ActionSheetDialogStyle);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(binding.getRoot(), layoutParams);
        adjustWindow();

        // 不可手动退出
        dialog.setCanceledOnTouchOutside(false);
        binding.closeButton.setOnClickListener(v -> {
            // The close listener dismisses even without a callback.
            if (callback != null) {callback.onClose();}
            dialog.dismiss();
        });
        binding.confirmButton.setOnClickListener(v -> {
            // Unlike close, confirm with no callback leaves the dialog open.
            if (callback != null) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Read at tap time, so it can be set after create.
     */
    public ResidualHintDialog setCallback(ResidualHintCallback callback) {
        this.callback = callback;
        return this;
    }

    public ResidualHintDialog setConfirmText(String url) {
        if (binding != null)
        binding.confirmButton.setText(url);
        return this;
    }

    /**
     * Sets width and height to MATCH_PARENT and centers; skipped if the window or its attributes
     * are missing.
     */
    public final void adjustWindow() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Returns null before create.
     */
    public Dialog show() {
        if (dialog != null)
            dialog.show();
        return dialog;
    }

    public ResidualHintDialog setTitleText(String format) {
        if (binding != null) {
            binding.titleView.setText(format);
        }
        return this;
    }

}
