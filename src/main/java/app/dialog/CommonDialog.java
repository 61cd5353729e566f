/*
 * Builds a centered dialog from the common_dialog_new layout with a title, content text, cancel
 * and confirm buttons and a close icon, and returns itself from setters so calls chain. initView
 * must run first, because every setter and setCallback writes to views it creates. The callback
 * field is shared with CommonCloseListener, DialogButtonListener and DialogCancelListener, which
 * read it at click time. toObservable turns that callback into a stream of DialogResult values.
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
import android.widget.TextView;

import com.lanrorex.uu.R;

import io.reactivex.rxjava3.core.Observable;

/**
 * 通用对话框
 * 支持两个按钮和一个关闭按钮
 */
public class CommonDialog {

    /**
     * 弹窗结果回调
     */
    public interface CommonDialogCallback {
        void onConfirm();
        void onCancel();
        void onClose();
    }

    // 两个按钮
    public TextView cancelView;
    public TextView confirmView;
    // 一个关闭按钮
    public View closeView;
    // 一个标题
    public TextView titleView;
    // 一个内容描述
    public TextView contentView;
    public Dialog dialog;
    public Context context;

    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    public View.OnClickListener buttonListener = new DialogButtonListener(this);

    public CommonDialogCallback callback;

    public CommonDialog initView() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.common_dialog_new, null);
        closeView = contentView.findViewById(R.id.iv_close);
        titleView = contentView.findViewById(R.id.title_tv);
        this.contentView = contentView.findViewById(R.id.content_tv);
        confirmView = contentView.findViewById(R.id.st_right_confirm);
        cancelView = contentView.findViewById(R.id.st_left_cancel);
        dialog = new SafeDialog(context, R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView, layoutParams);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The close icon is wired here, but the two buttons are wired only in setCallback, so
        // before that call they ignore taps.
        closeView.setOnClickListener(new CommonCloseListener(this));
        return this;
    }

    public CommonDialog setCallback(CommonDialogCallback commonDialogCallback) {
        this.callback = commonDialogCallback;
        cancelView.setOnClickListener(buttonListener);
        confirmView.setOnClickListener(buttonListener);
        // A cancel of the dialog, such as the back key, is reported as onCancel, the same as the
        // cancel button.
        dialog.setOnCancelListener(new DialogCancelListener(this));
        return this;
    }

    public CommonDialog(Context context) {
        this.context = context;
    }

    public CommonDialog setContent(String content) {
        // Null or empty content leaves the text from the layout in place.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText("" + content);

        }
        return this;
    }

    public CommonDialog setTitle(String title) {
        // String concatenation means a null title shows as the word null.
        titleView.setText("" + title);
        return this;
    }


    public void dismiss() {
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Returns null and shows nothing if initView was never called.
     */
    public Dialog show() {
        if (dialog != null)
            dialog.show();
        return dialog;
    }

    /**
     * Each subscription replaces the callback and shows the dialog again.
     */
    public Observable<DialogResult> toObservable() {
        return Observable.create(new DialogOnSubscribe(this));
    }
}
