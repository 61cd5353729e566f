/*
 * Receives the result of one bridge request and always answers the page through its
 * ResultCallback. A success is logged as JSON and passed on unchanged. An ApiException becomes an
 * error ApiResponse built by the owning ApiBridge. The subscription is registered with that bridge
 * so it can be cancelled.
 */
package app.h5.jsapi;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.hybrid.webview.ResultCallback;
import app.net.ApiObserver;
import app.net.RequestParamsBody;

import io.reactivex.rxjava3.disposables.Disposable;

/** 网络请求结果观察者 */
public class ApiResultObserver extends ApiObserver<ApiResponse<Object>> {
  public final ApiBridge apiBridge;
  public final ResultCallback callback;
  public final RequestParamsBody request;

  public ApiResultObserver(
      ApiBridge apiBridge,
      BaseViewModel baseViewModel,
      ResultCallback callback,
      RequestParamsBody request) {
    super(baseViewModel);
    this.apiBridge = apiBridge;
    this.callback = callback;
    this.request = request;
  }

  @Override
  public void onError(@NonNull ApiException exception) {
    // Converts the failure into the same response type as a success, so the callback needs no
    // separate error path.
    callback.onResult(ApiBridge.buildErrorResponse(apiBridge, request, exception));
  }

  @Override
  public void onResult(@NonNull ApiResponse<Object> result) {
    LogUtils.dTag("console", "响应", GsonUtils.toJson(result));
    callback.onResult(result);
  }

  @Override
  public void onSubscribe(@NonNull Disposable disposable) {
    // Registers the subscription with the bridge's container, which is what lets
    // ApiBridge.disposeAll cancel this request.
    ApiBridge.getDisposables(apiBridge).add(disposable);
  }
}
