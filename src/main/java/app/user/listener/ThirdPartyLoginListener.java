package app.user.listener;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.manage.biz.user.UserModel;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

import app.core.AppBootstrap;
import app.share.ShareAuthListener;

/**
 * 第三方授权回调
 */
public class ThirdPartyLoginListener implements ShareAuthListener {
    /**
     * Handles the result of third-party authorization while logging in. Success logs in with the
     * returned user info. Failure is logged, shown as a toast in debug builds only, and sets the
     * model's error state. Cancel and complete do nothing.
     */
    public final UserModel userModel;

    public ThirdPartyLoginListener(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void onAuthSuccess(@NonNull OAuthUserInfo userInfo) {
        userModel.doThirdLogin(userInfo);
    }

    @Override
    public void onAuthError(TPlatform platform, Throwable throwable) {
        LogUtils.e(throwable);
        if (AppBootstrap.isDebug())
            ToastUtils.showLong(throwable.getMessage());
        userModel.setError(null);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }
}
