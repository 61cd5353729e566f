/*
 * Handles the send-code tap on the bind-phone screen: it stores the trimmed number on the activity
 * and asks it to request a code only when that number is non-empty.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.uu.R;

public class BindPhoneSendCodeListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneSendCodeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 获取手机号文本输入框中的内容
        activity.phone = activity.phoneEt.getText().toString().trim();
        // 检验手机号
        if (activity.phone.equals("")) {
            // Trimming happens first, so input of only spaces also lands here and shows the
            // empty-number notice.
            activity.phoneErrorInfoTv.setVisibility(View.VISIBLE);
            activity.phoneErrorInfoTv.setText(R.string.notice_phone_empty);
        } else {
            activity.requestCheckCode();
        }
    }
}
