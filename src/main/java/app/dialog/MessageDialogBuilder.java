/*
 * Builds a centered message dialog around an inflated layout binding. create() has to run before
 * any setter, because the setters write straight into the binding and create() assigns it. After
 * configuring, show() reveals the divider when both buttons are visible and then displays the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lanrorex.uu.R;

import app.ui.binding.MsgDialogBinding;

public class MessageDialogBuilder {
    public Context context;
    public MsgDialogBinding binding;
    public Dialog dialog;

    public MessageDialogBuilder(Context ctx) {
        context = ctx;
    }

    public MessageDialogBuilder setTitle(String title) {
        // An empty or null title keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) binding.tvTitle.setText(title);
        return this;
    }

    public MessageDialogBuilder setMessage(String msg) {
        // The message view is made visible only for non-empty text.
        if (!TextUtils.isEmpty(msg)) {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvMessage.setText(msg);
        }
        return this;
    }

    /**
     * A supplied listener replaces the dismissal, so the dialog stays open unless that listener
     * closes it. A null listener makes the button simply dismiss.
     */
    public MessageDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) binding.tvPositive.setText(text);
        binding.tvPositive.setVisibility(View.VISIBLE);
        if (listener != null) {
            binding.tvPositive.setOnClickListener(listener);
        } else {
            binding.tvPositive.setOnClickListener(v -> dialog.dismiss());
        }
        return this;
    }

    /**
     * color is a color resource id resolved through ContextCompat. With a listener, the dialog is
     * dismissed first and the listener then runs.
     */
    public MessageDialogBuilder setPositiveButtonWithColor(String text, View.OnClickListener listener, int color) {
        if (!TextUtils.isEmpty(text)) binding.tvPositive.setText(text);
        binding.tvPositive.setVisibility(View.VISIBLE);
        binding.tvPositive.setTextColor(ContextCompat.getColor(context, color));
        if (listener != null) {
            binding.tvPositive.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(v);
            });
        } else {
            binding.tvPositive.setOnClickListener(v -> dialog.dismiss());
        }
        return this;
    }

    /**
     * The listener rule is the same as for the positive button: a supplied listener replaces
     * dismissal.
     */
    public MessageDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) binding.tvNegative.setText(text);
        binding.tvNegative.setVisibility(View.VISIBLE);
        if (listener != null) {
            binding.tvNegative.setOnClickListener(listener);
        } else {
            binding.tvNegative.setOnClickListener(v -> dialog.dismiss());
        }
        return this;
    }

    public MessageDialogBuilder setNegativeButtonWithColor(String text, View.OnClickListener listener, int color) {
        if (!TextUtils.isEmpty(text)) binding.tvNegative.setText(text);
        binding.tvNegative.setVisibility(View.VISIBLE);
        binding.tvNegative.setTextColor(ContextCompat.getColor(context, color));
        if (listener != null) {
            binding.tvNegative.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(v);
            });
        } else {
            binding.tvNegative.setOnClickListener(v -> dialog.dismiss());
        }
        return this;
    }

    /**
     * Calling this again replaces both the binding and the dialog, which discards anything the
     * setters configured earlier.
     */
    public MessageDialogBuilder create() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.msg_dialog_new, null, false);
        dialog = new SafeDialog(context, R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(binding.getRoot(), params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * This needs create() first, because updateVisibility reads the binding. A dialog that is
     * already showing is not shown a second time.
     */
    public Dialog show() {
        updateVisibility();
        if (dialog != null && !dialog.isShowing()) dialog.show();
        return dialog;
    }

    /**
     * Before create() this does nothing, and any exception from dismissal is swallowed.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public final void updateVisibility() {
        // The divider is shown only when both buttons are visible. Nothing here hides it again.
        if (binding.tvPositive.getVisibility() == View.VISIBLE && binding.tvNegative.getVisibility() == View.VISIBLE) {
            binding.divider.setVisibility(View.VISIBLE);
        }
    }
}
