/*
 * Clears the bind-phone code field on click: empties the input, resets the activity's cached code
 * and hides the clear icon, which keeps its layout space because INVISIBLE is used.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.BindPhoneActivity;

public class BindPhoneClearCodeListener implements View.OnClickListener {

    public final BindPhoneActivity activity;

    public BindPhoneClearCodeListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 清空验证码文本输入框
        activity.codeEt.setText("");
        activity.code = "";
        activity.checkCodeDeleteIv.setVisibility(View.INVISIBLE);
    }
}
