package app.settings;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.setting.UpdateModel;
import com.lanrorex.manage.biz.update.UpdateBean;

import app.net.ApiObserver;

/**
 * 版本更新检查请求的回调封装，进行数据回调通知。
 */
public class UpdateCallback extends ApiObserver<ApiResponse<UpdateBean>> {

    public final UpdateModel model;

    public UpdateCallback(UpdateModel model, BaseViewModel viewModel) {
        super(viewModel);
        this.model = model;
    }

    @Override
    public void onResult(@NonNull ApiResponse<UpdateBean> response) {
        // Every response, failed or not, goes to updateResponseData for UpdateObserver to judge.
        // Network errors set the model's error, with no detail, and close the progress dialog,
        // which UpdateObserver never hears of then.
        model.updateResponseData.postValue(response);
    }

    @Override
    public void onError(@NonNull ApiException e) {
        model.setError(null);
        model.dismissDialog();
    }
}
