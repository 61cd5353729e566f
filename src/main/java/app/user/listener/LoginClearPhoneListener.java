/*
 * Clears the login number field on click, resetting the input and the activity's cached phone and
 * hiding the clear icon without freeing its layout space.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.LoginActivity;

public class LoginClearPhoneListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClearPhoneListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
//         清空手机号码文本输入框
        activity.phoneEt.setText("");
        activity.phone = "";
        activity.phoneDeleteIv.setVisibility(View.INVISIBLE);
    }
}
