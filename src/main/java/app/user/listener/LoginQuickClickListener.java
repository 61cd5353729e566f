/*
 * Click handler that hands the quick login tap straight to the activity's requestWechatLogin,
 * without checking any field.
 */
package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.LoginActivity;

public class LoginQuickClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginQuickClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 调用快捷登录方法
        activity.requestWechatLogin();
    }
}
