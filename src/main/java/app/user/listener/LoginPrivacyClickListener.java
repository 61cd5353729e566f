/*
 * Clickable text span on the login screen that opens the user agreement page through the
 * navigator; the held activity is not used by the click.
 */
package app.user.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanrorex.manage.biz.user.LoginActivity;

import app.ad.listeners.ActivityNavigator;
import app.ui.timer.span.NoUnderlineClickableSpan;

public class LoginPrivacyClickListener extends NoUnderlineClickableSpan {

    public final LoginActivity activity;

    public LoginPrivacyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        ActivityNavigator.openUserAgreement();
    }
}
