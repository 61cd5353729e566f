/*
 * Sends network requests asked for by H5 pages through AccountService and returns every outcome,
 * success or failure, as an ApiResponse through one ResultCallback. request reads url, method and
 * data from the page's JSON argument, builds a JSON body and subscribes an ApiResultObserver. That
 * observer adds its subscription to this bridge's disposables and turns errors into responses
 * through createErrorResponse. disposeAll cancels any request still running.
 */
package app.h5.jsapi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;

import app.hybrid.webview.ResultCallback;
import app.net.AccountService;
import app.net.RequestParamsBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * API网络请求处理类 网络请求逻辑
 */
public class ApiBridge {

    /**
     * Shared with ApiResultObserver through getDisposables; each request's subscription lands here
     * so disposeAll can cancel it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 网络请求
     */
    public void request(JSONObject arg, ResultCallback<ApiResponse> callback) {
        String url = arg.optString("url");
        String method = arg.optString("method");
        JSONObject data = arg.optJSONObject("data");
        RequestParamsBody request = new RequestParamsBody();
        // Marks the body for JSON encoding before the page's data object is put into it.
        request.setJsonMode(true);
        request.putJson(data);

        // No view model is passed, so ApiObserver gets null; the request is kept so an error
        // response can return its tag.
        ApiResultObserver observer = new ApiResultObserver(this, null, callback, request);
        Observable<ApiResponse<Object>> observable;
        // An empty or missing method, or "post" in any casing, uses POST; every other value, e.g.
        // "GET" or "put", goes through fetchRaw.
        if (ObjectUtils.isEmpty(method) || "post".equals(method.toLowerCase())) {
            observable = AccountService.postRaw(url, request);
        } else {
            observable = AccountService.fetchRaw(url, request);
        }

        observable.subscribe(observer);
    }

    public static CompositeDisposable getDisposables(ApiBridge apiBridge) {
        return apiBridge.disposables;
    }

    public final ApiResponse<Object> createErrorResponse(RequestParamsBody request, ApiException exception) {
        ApiResponse response = new ApiResponse();
        response.setCode(exception.getCode());
        // Both texts are joined with no separator, so the page sees the display message followed
        // directly by the raw one.
        response.setMessage(exception.getDisplayMessage() + exception.getMessage());
        // The request's tag travels back as data, letting the page match a failure to the request
        // it sent.
        response.setData(request.getTag());
        return response;
    }

    public static ApiResponse buildErrorResponse(ApiBridge apiBridge, RequestParamsBody request, ApiException exception) {
        return apiBridge.createErrorResponse(request, exception);
    }

    public void logAdsShown(ResultCallback<String> callback) {
        LogUtils.dTag("console", "响应", "showAds成功");
    }

    public void disposeAll() {
        if (disposables != null) {
            // Once an RxJava CompositeDisposable is disposed it disposes anything added later, so
            // requests started afterwards are cancelled as soon as they subscribe.
            disposables.dispose();
            disposables.clear();
        }
    }
}
