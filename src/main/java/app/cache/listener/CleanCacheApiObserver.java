/*
 * Wraps a BaseViewModel in an ApiObserver for the clean-cache screen. onResult and onError have
 * empty bodies, so a response or an ApiException that reaches them changes nothing here.
 */
package app.cache.listener;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.activity.memory.CleanCacheActivity;

import app.net.ApiObserver;

public class CleanCacheApiObserver extends ApiObserver<ApiResponse<String>> {

    public final CleanCacheActivity activity;

    /**
     * 构造函数
     */
    public CleanCacheApiObserver(CleanCacheActivity activity, BaseViewModel viewModel) {
        // The view model is handed to ApiObserver; only the activity is kept in this class.
        super(viewModel);
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull ApiResponse<String> t) {

    }

    @Override
    public void onError(@NonNull ApiException e) {

    }
}
