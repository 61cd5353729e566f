package app.user.listener;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.sharelib.bean.OAuthUserInfo;

import app.dialog.DialogResult;
import app.net.ApiObserver;

/**
 * Last step of the third-party bind chain. It turns the user's choice into an action on the shared
 * UserModel, using the OAuth user info captured when the chain was built.
 */
public class ThirdLoginObserver extends ApiObserver<DialogResult> {
    public final ThirdPartyBindListener presenter;
    public final OAuthUserInfo userInfo;

    public ThirdLoginObserver(ThirdPartyBindListener presenter, BaseViewModel viewModel, OAuthUserInfo userInfo) {
        super(viewModel);
        this.presenter = presenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onError(@NonNull ApiException e) {

    }

    @Override
    public void onResult(@NonNull DialogResult dialogResult) {
        int action = dialogResult.code;
        if (action == 5) {
            /**
             * 直接补充绑微信/QQ 替换登录的微信/QQ
             */
            presenter.userModel.doThirdBind(userInfo);
        } else if (action == 2) {
            /**
             * 发现微信号/QQ 为原绑定账号，与当前登录账号不一致，提示用户是否放弃原账号，使用三方进行登录
             */
            presenter.userModel.doThirdLogin(userInfo);
        } else {
            // Cancel and any other code return the model to idle with no data.
            presenter.userModel.setIdle(null);
        }
    }
}
