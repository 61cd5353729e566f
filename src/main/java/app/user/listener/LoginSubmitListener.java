/*
 * Validates and submits phone login in a fixed order: the trimmed number must be non-empty and at
 * least 11 characters, any visible number error is then hidden, and only after that is the trimmed
 * code read and required to be at least 4 characters before requestPhoneLogin runs.
 */
package app.user.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.uu.R;

public class LoginSubmitListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 获取手机号文本输入框中的内容
        activity.phone = activity.phoneEt.getText().toString().trim();
        // 提交之前，检验手机号
        if (activity.phone.equals("")) {
            activity.phoneErrorInfoTv.setVisibility(View.VISIBLE);
            activity.phoneErrorInfoTv.setText(R.string.notice_phone_empty);
            return;
        }
        if (activity.phone.length() < 11) {
            activity.phoneErrorInfoTv.setVisibility(View.VISIBLE);
            activity.phoneErrorInfoTv.setText(R.string.notice_phone_invalid);
            return;
        }
        if (activity.phoneErrorInfoTv.getVisibility() == View.VISIBLE) {
            activity.phoneErrorInfoTv.setVisibility(View.GONE);
        }
        // 获取验证码文本输入框中的内容
        activity.code = activity.codeEt.getText().toString().trim();
        // 提交之前，检验验证码
        if (activity.code.length() < 4) {
            ToastUtils.showShort(R.string.notice_code_invalid);
            return;
        }
        // 调用手机号登录方法
        activity.requestPhoneLogin();
    }
}
