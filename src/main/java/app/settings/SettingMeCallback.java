/*
 * Network callback for the "me" info request. It hands the outcome to a caller-supplied LiveData:
 * the full response on any server reply, or null on a network error.
 */
package app.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.bean.MeInfo;
import com.lanrorex.manage.biz.setting.SettingModel;

import app.net.ApiObserver;

public class SettingMeCallback extends ApiObserver<ApiResponse<MeInfo>> {
    public final SettingModel model;

    public final MutableLiveData<ApiResponse<MeInfo>> data;

    public SettingMeCallback(SettingModel model, BaseViewModel viewModel, MutableLiveData<ApiResponse<MeInfo>> data) {
        super(viewModel);
        this.model = model;
        this.data = data;
    }

    @Override
    public void onResult(@NonNull ApiResponse<MeInfo> response) {
        // The response is posted whether or not it succeeded, so observers must check isSucceed
        // themselves.
        data.postValue(response);
    }

    @Override
    public void onError(@NonNull ApiException e) {
        // Null is the only sign of a network error, so every observer of data must null-check.
        data.postValue(null);
    }
}
