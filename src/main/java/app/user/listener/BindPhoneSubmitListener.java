package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.uu.R;

/**
 * Checks the trimmed phone and code before binding. Only one error shows per click, and the phone
 * is checked first.
 */
public class BindPhoneSubmitListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneSubmitListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 获取验证码、手机号文本输入框中的内容
        BindPhoneActivity.setCode(activity, BindPhoneActivity.getCodeEt(activity).getText().toString().trim());
        BindPhoneActivity.setPhone(activity, BindPhoneActivity.getPhoneEt(activity).getText().toString().trim());
        // 提交之前，检验手机号、验证码
        if (BindPhoneActivity.getPhone(activity).equals("")) {
            BindPhoneActivity.getPhoneErrorInfoTv(activity).setVisibility(View.VISIBLE);
            BindPhoneActivity.getPhoneErrorInfoTv(activity).setText(R.string.notice_phone_empty);
        } else if (BindPhoneActivity.getCode(activity).equals("")) {
            BindPhoneActivity.getCheckCodeErrorInfoTv(activity).setVisibility(View.VISIBLE);
            BindPhoneActivity.getCheckCodeErrorInfoTv(activity).setText(R.string.notice_code_empty);
        } else {
            // Both fields are non-empty here. This screen applies no length check.
            BindPhoneActivity.callBindPhone(activity);
        }
    }
}
