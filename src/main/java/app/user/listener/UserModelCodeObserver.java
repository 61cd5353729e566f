package app.user.listener;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.user.UserModel;

import app.net.ApiObserver;

/**
 * Updates the UserModel's state from a user-info response in a code-based flow. Success goes idle
 * with the data. Code -20303 sets the error state without a message to the user. Any other failure
 * sets the error state and shows the server's message. Transport errors set the error state.
 */
public class UserModelCodeObserver extends ApiObserver<ApiResponse<UserInfoData>> {
    public final UserModel userModel;

    public UserModelCodeObserver(UserModel userModel, BaseViewModel viewModel, boolean checkViewModelState) {
        super(viewModel, checkViewModelState);
        this.userModel = userModel;
    }

    @Override
    public void onError(ApiException e) {
        userModel.setError(null);
    }

    @Override
    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
        // A success with null data still goes idle, with null.
        if (response.isSucceed()) {
            userModel.setIdle(response.getData());
        }
       else if (response.getCode() == -20303) {
            // 此错误码不提示服务端消息
            userModel.setError(null);
        } else {
            userModel.setError(null);
            showSeverMessage(response.getMessage());
        }
    }
}
