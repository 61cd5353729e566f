/*
 * Observes the login user result and, when the user model is idle, shows a success toast, opens
 * the home screen unless it is already open, and closes the activity.
 */
package app.user.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

public class LoginStateObserver implements Observer<UserInfoData> {

    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserInfoData userInfoData) {
        if (activity.userModel.isIdle()) {
            ToastUtils.showShort(activity.getString(R.string.login_success));
            // Skipped when the navigator reports home already open; the activity closes either
            // way.
            if (!ActivityNavigator.isHomeActivityOpen()) {
                ActivityNavigator.navigateToHome();
            }
            activity.finish();
        }
    }
}
