package app.settings;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.setting.CheckCodeModel;

import app.net.ApiObserver;

/**
 * 验证码获取结果的网络回调。
 */
public class CheckCodeCallback extends ApiObserver<ApiResponse<SmsInfo>> {
    public final CheckCodeModel model;

    public CheckCodeCallback(CheckCodeModel model, BaseViewModel viewModel) {
        super(viewModel);
        this.model = model;
    }

    @Override
    public void onResult(@NonNull ApiResponse<SmsInfo> response) {
        // A successful response moves the model to idle with the SMS info. A failed response sets
        // an error with the server's SMS info (its need_seconds restarts the countdown). Network
        // errors leave the model unchanged.
        if (response.isSucceed()) {
            model.setIdle(response.getData());
        } else {
            model.setError(response.getData());
        }
    }

    @Override
    public void onError(@NonNull ApiException e) {
        // 不处理
    }
}
