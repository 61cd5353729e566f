/*
 * Forwards the outcome of a new-member prize request into a MutableLiveData: a result is posted
 * unchanged, and an error is posted as null.
 */
package app.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.HomeModel;

import app.net.ApiObserver;

public class PrizeResultCallback extends ApiObserver<ApiResponse<NewPrizeBean>> {

    public final HomeModel model;
    public final MutableLiveData data;

    public PrizeResultCallback(HomeModel mode, BaseViewModel vm, MutableLiveData data) {
        super(vm);
        this.model = mode;
        this.data = data;
    }

    @Override
    public void onError(@NonNull ApiException apiException) {
        // Posting null lets observers treat an error like an unsuccessful response; BonusObserver,
        // for one, then just dismisses its dialog.
        this.data.postValue(null);
    }

    @Override
    public void onResult(@NonNull ApiResponse<NewPrizeBean> newPrizeBean) {
        // postValue hands the value to the main thread, so this callback may run on any thread.
        this.data.postValue(newPrizeBean);
    }
}
