package app.user.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.user.UserModel;

import app.net.ApiObserver;

/**
 * Sends a user-info request's outcome to a LiveData: data from a response that succeeded with
 * data, or null otherwise. A transport error also posts null, so observers treat null as "no user
 * info".
 */
public class UserInfoLiveDataObserver extends ApiObserver<ApiResponse<UserInfoData>> {
    public final UserModel userModel;
    public final MutableLiveData liveData;

    public UserInfoLiveDataObserver(UserModel userModel, BaseViewModel viewModel, MutableLiveData liveData) {
        super(viewModel);
        this.userModel = userModel;
        this.liveData = liveData;
    }

    @Override
    public void onError(@NonNull ApiException e) {
        liveData.postValue(null);
    }

    @Override
    public void onResult(@NonNull ApiResponse<UserInfoData> response) {
        // This check also needs data to be present, so a successful response with no body posts
        // null.
        if (response.isSucceedWithData()) {
            liveData.postValue(response.getData());
        } else {
            liveData.postValue(null);
        }
    }
}
