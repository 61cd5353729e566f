/*
 * Title bar callbacks for the login screen; the left button routes through the activity's back
 * handling instead of finishing directly, and title and right clicks do nothing.
 */
package app.user.listener;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.user.LoginActivity;

public class LoginTitleListener implements OnTitleBarListener {

    public final LoginActivity activity;

    public LoginTitleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }
}
