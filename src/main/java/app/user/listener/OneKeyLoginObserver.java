/*
 * Handles the one-key login response. A successful response with data closes the JVerification
 * authorization page, shows a success toast and opens home; a response with code -20031 shows the
 * server message and opens the phone login screen. Both of these close the activity afterward,
 * while any other result, including null, only shows a failure toast.
 */
package app.user.listener;

import androidx.lifecycle.Observer;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

public class OneKeyLoginObserver implements Observer<ApiResponse<UserInfoData>> {

    public final OneKeyLoginActivity activity;

    public OneKeyLoginObserver(OneKeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ApiResponse<UserInfoData> userInfoData) {
        if (userInfoData != null && userInfoData.isSucceedWithData()) {
            // 通知极光结束授权页面
            JVerificationInterface.dismissLoginAuthActivity();
            ToastUtils.showShort(activity.getString(R.string.login_success));
            ActivityNavigator.navigateToHome();
        } else if (userInfoData != null && userInfoData.getCode() == -20031) {
            ToastUtils.showLong(userInfoData.getMessage());
            ActivityNavigator.openLogin();
        } else {
            ToastUtils.showShort(activity.getString(R.string.login_fail));
            // Returning here skips finish, so the activity stays open after a failure.
            return;
        }
        activity.finish();
    }
}
