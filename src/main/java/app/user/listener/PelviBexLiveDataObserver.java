package app.user.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.cloud.bean.PelviBexBean;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.user.UserModel;

import app.net.ApiObserver;

/**
 * Passes a config request's outcome to a LiveData: data from a response that succeeded with data,
 * or null for a failed response or a transport error. The base observer gets the view model and
 * the checkViewModelState flag.
 */
public class PelviBexLiveDataObserver extends ApiObserver<ApiResponse<PelviBexBean>> {
    public final UserModel userModel;
    public final MutableLiveData liveData;

    public PelviBexLiveDataObserver(UserModel userModel, BaseViewModel viewModel, boolean checkViewModelState, MutableLiveData liveData) {
        super(viewModel, checkViewModelState);
        this.userModel = userModel;
        this.liveData = liveData;
    }

    @Override
    public void onError(@NonNull ApiException e) {
        // Null is also what a failed response posts, so observers cannot tell the two cases apart.
        liveData.postValue(null);
    }

    @Override
    public void onResult(@NonNull ApiResponse<PelviBexBean> response) {
        if (response.isSucceedWithData()) {
            liveData.postValue(response.getData());
        } else {
            liveData.postValue(null);
        }
    }
}
