/*
 * Resumes the splash after a failed login: while loginFailed is set, a third-party account event
 * clears the flag and hands off to home.
 */
package app.splash;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;

import app.account.AccountManager;

public class UserAccountObserver implements Observer<UserAccountEvent> {
    public final SplashFragment fragment;

    public UserAccountObserver(SplashFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onChanged(UserAccountEvent userAccountEvent) {
        if (SplashFragment.isLoginFailed(fragment)) {
            if (AccountManager.isThirdPartyType(userAccountEvent.eventType)) {
                SplashFragment.setLoginFailed(fragment, false);
                // Called directly because finishSplash skips initHome when the fragment is not
                // visible.
                SplashFragment.callInitHome(fragment);
                SplashFragment.callFinishSplash(fragment);
            }
        }
    }
}
