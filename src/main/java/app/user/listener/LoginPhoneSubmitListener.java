/*
 * Validates the login number before asking for a code: the trimmed number is stored on the
 * activity, empty or shorter than 11 characters shows its error label and stops, and a passing
 * number hides any shown error and calls requestCheckCode.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.uu.R;

public class LoginPhoneSubmitListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginPhoneSubmitListener(LoginActivity activity) {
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
        // Length is counted after trimming, so "1380013" with 7 characters is rejected; 11 or more
        // characters pass this check.
        if (activity.phone.length() < 11) {
            activity.phoneErrorInfoTv.setVisibility(View.VISIBLE);
            activity.phoneErrorInfoTv.setText(R.string.notice_phone_invalid);
            return;
        }
        if (activity.phoneErrorInfoTv.getVisibility() == View.VISIBLE) {
            activity.phoneErrorInfoTv.setVisibility(View.GONE);
        }
        // 请求验证码
        activity.requestCheckCode();
    }
}
