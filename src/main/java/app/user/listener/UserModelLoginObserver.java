package app.user.listener;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.user.UserModel;

import app.net.ApiObserver;

/**
 * Updates the UserModel from a login response: a success goes idle with the returned user info,
 * while a failed response or a transport error sets the error state with no message shown.
 */
public class UserModelLoginObserver extends ApiObserver<ApiResponse<UserInfoData>> {
    public final UserModel userModel;

    public UserModelLoginObserver(UserModel userModel, BaseViewModel viewModel) {
        super(viewModel);
        this.userModel = userModel;
    }

    @Override
    public void onError(@NonNull ApiException e) {
        userModel.setError(null);
    }

    @Override
    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
        if (response.isSucceed()) {
            userModel.setIdle(response.getData());
        } else {
            userModel.setError(null);
        }
    }

}
