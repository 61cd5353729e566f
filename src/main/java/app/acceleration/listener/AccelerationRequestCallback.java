/*
 * ApiObserver for requests from the acceleration page. It passes the view model to ApiObserver and
 * ignores both successful responses and any ApiException.
 */
package app.acceleration.listener;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;

import app.net.ApiObserver;

/**
 * 加速请求回调类
 * 
 * 功能：加速页的API请求回调，结果不做处理
 */
public class AccelerationRequestCallback extends ApiObserver<ApiResponse<String>> {

    public final PhoneAccelerationActivity activity;

    public AccelerationRequestCallback(PhoneAccelerationActivity activity, BaseViewModel viewModel) {
        super(viewModel);
        this.activity = activity;
    }

    /**
     * Empty body, so the response string is discarded.
     */
    @Override
    public void onResult(@NonNull ApiResponse<String> result) {
    }

    /**
     * Errors are not handled, so the caller gets no failure signal from this callback.
     */
    @Override
    public void onError(@NonNull ApiException e) {
    }
}
