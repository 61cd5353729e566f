/*
 * Observes the login user result and, when the user model is idle, shows a success toast and
 * closes the activity; the delivered value itself is not read.
 */
package app.user.listener;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.uu.R;

public class LoginFinishObserver implements Observer<UserInfoData> {

    public final LoginActivity activity;

    public LoginFinishObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(UserInfoData userInfoData) {
        // Any other model state leaves the screen open.
        if (activity.userModel.isIdle()) {
            ToastUtils.showShort(activity.getString(R.string.login_success));
            activity.finish();
        }
    }
}
