/*
 * Routes taps on the cancel and confirm buttons of a CommonDialog to onCancel or onConfirm, then
 * dismisses it; taps from any other view are ignored.
 */
package app.dialog;

import android.view.View;

import com.lanrorex.uu.R;

/**
 * 按钮点击监听器
 * 处理左侧取消和右侧提交按钮的点击事件
 */
public class DialogButtonListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DialogButtonListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View view) {
        // With no callback set, a button tap still dismisses the dialog; only the default branch
        // returns before dismiss.
        switch (view.getId()) {
            case R.id.st_left_cancel:
                if (this.dialog.callback != null) {
                    this.dialog.callback.onCancel();
                    break;
                }
                break;
            case R.id.st_right_confirm:
                if (this.dialog.callback != null) {
                    this.dialog.callback.onConfirm();
                    break;
                }
                break;
            default:
                // 其他控件不关闭对话框
                return;
        }
        this.dialog.dismiss();
    }
}
