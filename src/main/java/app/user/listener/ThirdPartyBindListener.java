package app.user.listener;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.user.UserModel;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

import app.account.AccountManager;
import app.net.AccountService;
import app.share.ShareAuthListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Handles the result of third-party authorization while binding. Binding goes straight to the
 * model unless a logged-in user already has platform info. In that case it first checks whether
 * the third-party account exists, asks the user if it does, and lets ThirdLoginObserver act on the
 * choice.
 */
public class ThirdPartyBindListener implements ShareAuthListener {
    public final UserModel userModel;

    public ThirdPartyBindListener(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void onAuthSuccess(@NonNull OAuthUserInfo userInfo) {
        boolean isLogin = AccountManager.getInstance().isLoggedIn();
        // Being bound needs being logged in first, so the test below comes down to whether
        // platform info is present.
        boolean isBindThird = isLogin && AccountManager.getInstance().hasPlatformInfo();

        /**
         * 当前不是登录状态 或者 当前是登录状态，但是没有三方授权
         */
        if (!isLogin || !isBindThird) {
            userModel.doThirdBind(userInfo);
            return;
        }

        /**
         * 检查微信号/QQ 是否为原绑定账号，与当前登录账号不一致
         */
        AccountService
                .checkAccountExist(userInfo.getUserId(), userInfo.getUserType())
                .map(new AccountExistenceCheckMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new ThirdBindAlertMapper(this))
                .subscribe(new ThirdLoginObserver(this, userModel, userInfo));
    }

    @Override
    public void onAuthError(TPlatform platform, Throwable throwable) {
        LogUtils.e(throwable);
        // Authorization errors are logged and put the model into its error state, with no message.
        userModel.setError(null);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }
}
