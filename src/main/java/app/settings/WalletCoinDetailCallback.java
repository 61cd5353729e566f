/*
 * Network callback for the wallet coin detail request. Server replies go to a caller-supplied
 * LiveData, while network errors go to the WalletModel's error state instead.
 */
package app.settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.setting.WalletModel;
import com.lanrorex.manage.biz.setting.bean.WalletCoinDetailBean;

import app.net.ApiObserver;

public class WalletCoinDetailCallback extends ApiObserver<ApiResponse<WalletCoinDetailBean>> {
    public final WalletModel model;

    public final MutableLiveData<ApiResponse<WalletCoinDetailBean>> data;

    public WalletCoinDetailCallback(WalletModel model, BaseViewModel viewModel, MutableLiveData<ApiResponse<WalletCoinDetailBean>> data) {
        super(viewModel);
        this.model = model;
        this.data = data;
    }

    @Override
    public void onResult(@NonNull ApiResponse<WalletCoinDetailBean> response) {
        // The response is posted whether or not it succeeded, so observers must check its status
        // before reading the detail.
        this.data.postValue(response);
    }

    @Override
    public void onError(@NonNull ApiException e) {
        // Errors are not posted to data, so its observers keep their last value; only the model
        // learns of the failure, and it gets no detail.
        model.setError(null);
    }
}
