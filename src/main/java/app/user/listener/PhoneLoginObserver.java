package app.user.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.user.UserModel;

import app.dialog.DialogResult;
import app.net.ApiObserver;

/**
 * Acts on the user's choice after a phone login or bind check. Code 5 binds the phone to the
 * current account, code 2 logs in again with the phone, and any other code returns the model to
 * idle with no data.
 */
public class PhoneLoginObserver extends ApiObserver<DialogResult> {
    public final UserModel userModel;
    public final String phone;
    public final String password;
    public final MutableLiveData liveData;

    public PhoneLoginObserver(UserModel userModel, BaseViewModel viewModel, String phone, String password, MutableLiveData liveData) {
        super(viewModel);
        this.userModel = userModel;
        this.phone = phone;
        this.password = password;
        this.liveData = liveData;
    }

    @Override
    public void onError(@NonNull ApiException e) {

    }

    @Override
    public void onResult(@NonNull DialogResult dialogResult) {
        int action = dialogResult.code;
        if (action == 5) {
            /**
             * 绑定手机号 当前三方帐号已绑定其他账号，且原绑定账号已存在 替换绑定账号微信/QQ
             */
            userModel.doBindPhone(phone, password, liveData);
        } else if (action == 2) {
            // 使用手机号重新登录
            userModel.phoneLogin(phone, password, 1);
        } else {
            /**
             * 用户点击取消，或者账号登录成功，不做任何处理
             */
            userModel.setIdle(null);
        }
    }
}
