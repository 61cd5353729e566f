/*
 * Shows a content-only dialog from the info_dialog_new layout, built by initView and centered at
 * its wrapped size by adjustWindow. The close icon and the cancel layout both report onClose,
 * while a tap on the description text reports onConfirm; each then dismisses. The listeners read
 * the callback field at tap time, so setCallback may come before or after initView, but setContent
 * and show need initView first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.uu.R;

/**
 * 信息展示对话框
 * 带关闭按钮的纯内容展示弹窗
 */
public class InfoDialog {

    /**
     * 弹窗结果回调
     */
    public interface InfoDialogCallback {
        void onConfirm();
        void onClose();
    }

    public Dialog dialog;
    public Context context;
    // 取消按钮
    public LinearLayout cancelLayout;
    // 一个关闭按钮
    public ImageView  closeView;
    // 一个标题
    public TextView titleView;
    // 一个内容描述
    public TextView  descView;


    /**
     * Read by the three click listeners when tapped; may be null, in which case taps only dismiss.
     */
    public InfoDialogCallback callback;

    public InfoDialog initView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.info_dialog_new, null);
        closeView = contentView.findViewById(R.id.iv_close);
        titleView = contentView.findViewById(R.id.title_tv);
        descView = contentView.findViewById(R.id.tv_desc);
        cancelLayout = contentView.findViewById(R.id.layout_cancel);
        // 让对话框撑满宽度，基于自定义的布局
        dialog = new SafeDialog(context, R.style.ActionSheetDialogStyle);
        // The view gets full width here, but adjustWindow then sets the window itself to wrap
        // content in both directions.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, layoutParams);
        adjustWindow();
        closeView.setOnClickListener(v-> {
            if (callback != null)callback.onClose();
            dismiss();
        });
        // The description text doubles as the confirm target; there is no separate confirm button.
        descView.setOnClickListener(v-> {
            if (callback != null)callback.onConfirm();
            dismiss();
        });
        cancelLayout.setOnClickListener(v-> {
            if (callback != null)callback.onClose();
            dismiss();
        });

        return this;
    }

    public InfoDialog setCallback(InfoDialogCallback infoDialogCallback) {
        this.callback = infoDialogCallback;
        return this;
    }

    public InfoDialog(Context context) {
        this.context = context;
    }

    public InfoDialog setContent(String content) {
        // Null or empty content is skipped and the layout text stays.
        if (!TextUtils.isEmpty(content)) {
            descView.setText(content);
        }
        return this;
    }

    /**
     * Does nothing if the window or its attributes are null.
     */
    public final void adjustWindow() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
            }
        }
    }



    public void dismiss() {
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null without showing when initView has not run.
     */
    public Dialog show() {
        if (dialog != null)
            dialog.show();
        return dialog;
    }


}
