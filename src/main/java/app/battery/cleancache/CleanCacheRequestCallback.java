/*
 * Observes the cache-cleaning API response through ApiObserver, bound to the given view model.
 * Both overrides are empty, so this class adds no handling of its own for either a result or an
 * error.
 */
package app.battery.cleancache;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;

import app.net.ApiObserver;

public class CleanCacheRequestCallback extends ApiObserver<ApiResponse<String>> {

    public final CleanCacheDetailActivity activity;

    public CleanCacheRequestCallback(CleanCacheDetailActivity activity, BaseViewModel viewModel) {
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
