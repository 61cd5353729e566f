/*
 * Validates and submits the bind-phone form: both trimmed inputs are copied onto the activity,
 * then an empty number or, failing that, an empty code shows its own error label, and only when
 * both are present does it call requestBindPhone.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.uu.R;

public class BindPhoneSubmitListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneSubmitListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 获取验证码、手机号文本输入框中的内容
        activity.code = activity.codeEt.getText().toString().trim();
        // Both values are stored before checking, even when the submit is rejected.
        activity.phone = activity.phoneEt.getText().toString().trim();
        // 提交之前，检验手机号、验证码
        if (activity.phone.equals("")) {
            activity.phoneErrorInfoTv.setVisibility(View.VISIBLE);
            activity.phoneErrorInfoTv.setText(R.string.notice_phone_empty);
        } else if (activity.code.equals("")) {
            activity.checkCodeErrorInfoTv.setVisibility(View.VISIBLE);
            activity.checkCodeErrorInfoTv.setText(R.string.notice_code_empty);
        } else {
            activity.requestBindPhone();
        }
    }
}
