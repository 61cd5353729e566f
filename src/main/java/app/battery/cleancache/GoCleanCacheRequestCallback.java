/*
 * Observes the GoCleanCache page's API response through ApiObserver with the given view model.
 * onResult and onError are empty, so neither a response nor an error changes the activity this
 * callback holds.
 */
package app.battery.cleancache;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.activity.cache.GoCleanCacheActivity;

import app.net.ApiObserver;

/**
 * GoCleanCache页面的API响应回调
 */
public class GoCleanCacheRequestCallback extends ApiObserver<ApiResponse<String>> {

    public final GoCleanCacheActivity activity;

    public GoCleanCacheRequestCallback(GoCleanCacheActivity activity, BaseViewModel viewModel) {
        super(viewModel);
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull ApiResponse<String> apiResponse) {
    }

    @Override
    public void onError(@NonNull ApiException e) {
    }
}
