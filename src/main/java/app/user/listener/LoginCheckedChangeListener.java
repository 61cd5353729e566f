/*
 * Checked-change callback for the login screen that holds the activity but takes no action on any
 * change.
 */
package app.user.listener;

import android.widget.CompoundButton;

import com.lanrorex.manage.biz.user.LoginActivity;

public class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public LoginCheckedChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }
}
