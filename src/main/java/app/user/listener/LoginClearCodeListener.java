/*
 * Clears the login code field on click, resetting the input and the activity's cached code and
 * hiding the clear icon without freeing its layout space.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.LoginActivity;

public class LoginClearCodeListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClearCodeListener(LoginActivity activity) {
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
