/*
 * Wraps a BaseViewModel in an ApiObserver for the cache screen. onResult and onError have empty
 * bodies, so a response or an ApiException that reaches them changes nothing here.
 */
package app.cache.listener;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;

import app.net.ApiObserver;

/**
 * 缓存页面的API观察者，不处理结果
 */
public class CacheApiObserver extends ApiObserver<ApiResponse<String>> {

    public final CacheActivity activity;

    /**
     * 构造函数
     */
    public CacheApiObserver(CacheActivity activity, BaseViewModel viewModel) {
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
