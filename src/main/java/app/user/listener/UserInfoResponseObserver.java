package app.user.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.user.UserModel;

import app.net.ApiObserver;

/**
 * Sends the whole user-info response, not just its data, to a LiveData, so observers must check
 * its success flag themselves. A transport error shows a long toast with the exception's display
 * message and posts nothing.
 */
public class UserInfoResponseObserver extends ApiObserver<ApiResponse<UserInfoData>> {
    public final UserModel userModel;
    public final MutableLiveData liveData;

    public UserInfoResponseObserver(UserModel userModel, BaseViewModel viewModel, boolean checkViewModelState, MutableLiveData liveData) {
        super(viewModel, checkViewModelState);
        this.userModel = userModel;
        this.liveData = liveData;
    }

    @Override
    public void onError(@NonNull ApiException e) {
        // Observers of the LiveData get no new value on this path.
        ToastUtils.showLong(e.getDisplayMessage());
    }

    @Override
    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
        liveData.postValue(response);
    }
}
