/*
 * Network callback for the customer service request. It forwards the outcome into a LiveData
 * supplied by the caller, so observers of that LiveData receive either the full response or null.
 */
package app.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.manage.biz.setting.SettingModel;

import app.net.ApiObserver;

public class SettingCustomerServiceCallback extends ApiObserver<ApiResponse<CustomerSericeInfo>> {
    public final SettingModel model;

    public final MutableLiveData<ApiResponse<CustomerSericeInfo>> data;

    public SettingCustomerServiceCallback(SettingModel model, BaseViewModel viewModel, MutableLiveData<ApiResponse<CustomerSericeInfo>> data) {
        super(viewModel);
        this.model = model;
        this.data = data;
    }

    @Override
    public void onResult(@NonNull ApiResponse<CustomerSericeInfo> response) {
        // Every response is posted whole, whether it succeeded or not, so observers must check its
        // status themselves. postValue may be called off the main thread.
        data.postValue(response);
    }

    @Override
    public void onError(@NonNull ApiException e) {
        // Null marks a network error, so observers must null-check before reading the response.
        data.postValue(null);
    }
}
