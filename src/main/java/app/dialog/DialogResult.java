/*
 * Pairs a CommonDialog with the code DialogCallbackEmitter sends: 2 confirm, 3 cancel, 4 close.
 */
package app.dialog;

/**
 * 对话框结果
 * 包含对话框实例和用户操作结果码
 */
public class DialogResult<T> {
    public int code = 0;
    public CommonDialog dialog;
    public DialogResult(CommonDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }
}
