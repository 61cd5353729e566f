/*
 * Shows a full-screen dialog from the app_residual_file_dialog layout as a system-level window,
 * with a message, a confirm button and a close button. create builds everything once and later
 * calls return early, keeping the first context; the other setters check binding, so before create
 * they do nothing. The callback field is read when confirm is tapped, so setCallback may come
 * after create.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.uu.R;

import app.ui.binding.ResidualFileDialogBinding;

public class ResidualFileDialog {

    public Context context;

    public Dialog dialog;

    public ResidualFileDialogBinding binding;

    public ResidualFileCallback callback;

    /**
     * Tab ids: switchTab shows the first tab view for firstTab and the second for any other value,
     * so 1 and 5 both select the second tab.
     */
    public int firstTab = 0;
    public int secondTab = 1;
    /**
     * Takes firstTab's value, 0, when the object is built; switchTab does not change it.
     */
    public int defaultTab = firstTab;

    public interface ResidualFileCallback {
        public void onConfirm();
    }

    public ResidualFileDialog switchTab( int tabId) {
        if (binding != null) {
            if(tabId == firstTab) {
                binding.firstTabView.setVisibility(View.VISIBLE);
                binding.secondTabView.setVisibility(View.GONE);
            }else {
                binding.firstTabView.setVisibility(View.GONE);
                binding.secondTabView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public ResidualFileDialog create(Context context) {

        // A second create call returns at once, even with a different context.
        if (dialog != null) return this;

        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.app_residual_file_dialog, null, false);

        dialog = new SafeDialog(this.context, R.style.ActionSheetDialogStyle);
        // With overlay permission on Android 8.0+ the window uses TYPE_APPLICATION_OVERLAY, otherwise
        // TYPE_SYSTEM_ALERT. Either way it is placed as a system-level window rather than inside
        // an activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0
            if (Settings.canDrawOverlays(this.context))
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            else
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(binding.getRoot(), layoutParams);
        // Runs after the content is set and stretches the window to fill the screen in both
        // directions.
        adjustWindow();

        // 不可手动退出
        dialog.setCanceledOnTouchOutside(false);
        // Close only dismisses; the callback is not told.
        binding.closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        binding.confirmButton.setOnClickListener(v -> {
            // With no callback, tapping confirm neither reports nor dismisses, so the dialog stays
            // open.
            if (callback != null) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });
        return this;
    }

    public ResidualFileDialog setCallback(ResidualFileCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Before create the text is dropped rather than stored.
     */
    public ResidualFileDialog setConfirmText(String url) {
        if (binding != null)
        binding.confirmButton.setText(url);
        return this;
    }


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
     * Returns null without showing before create.
     */
    public Dialog show() {
        if (dialog != null)
            dialog.show();
        return dialog;
    }

    public ResidualFileDialog setMessageText(String format) {
        if (binding != null) {
            binding.messageView.setText(format);
        }
        return this;
    }
}
