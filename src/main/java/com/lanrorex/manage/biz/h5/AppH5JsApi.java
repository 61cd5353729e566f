/*
 * JavaScript bridge object that the web view exposes to H5 pages, forwarding each call to a
 * handler object. Every entry point casts its payload to JSONObject, so a payload of any other
 * type throws ClassCastException. Calls that take a ResultCallback leave the reply to the handler.
 * Prize dialogs and toasts are posted to the UI thread because JavaScript interface calls do not
 * run there, and destroy tears down the request bridge and the user handler.
 */
package com.lanrorex.manage.biz.h5;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.api.ApiResponse;

import app.h5.jsapi.ApiBridge;
import app.h5.jsapi.ToastHandler;
import app.jsbridge.handler.H5JsBridge;
import app.jsbridge.handler.PageNavigationHandler;
import app.jsbridge.handler.TenDrawPrizeHandler;
import app.core2.Destroyable;
import app.hybrid.webview.ResultCallback;

import org.json.JSONObject;

/**
 * The JS interface provided to H5 pages
 */
public class AppH5JsApi implements Destroyable {

    public AppH5WebView webView;
    public TenDrawPrizeHandler prizeApi = new TenDrawPrizeHandler();
    public PageNavigationHandler navigationApi = new PageNavigationHandler();
    public H5JsBridge userApi;
    public ApiBridge apiBridge = new ApiBridge();
    public ToastHandler toastApi = new ToastHandler();

    /**
     * The same web view is shared by this object and the H5JsBridge built from it.
     */
    public AppH5JsApi(AppH5WebView jsInterface) {
        this.webView = jsInterface;
        this.userApi = new H5JsBridge(jsInterface);
    }

    @JavascriptInterface
    @Keep
    public void log(Object msg) {
        userApi.reportActivityClick((JSONObject) msg);
    }

    @JavascriptInterface
    @Keep
    public void bindPhone(Object msg, ResultCallback<ApiResponse> callback) {
        userApi.fetchLoginState((JSONObject) msg, callback);
    }

    @JavascriptInterface
    @Keep
    public void redirectTo(Object msg) {
        navigationApi.openPage((JSONObject) msg);
    }

    @JavascriptInterface
    @Keep
    public void bindWechat(Object msg, ResultCallback<ApiResponse> callback) {
        userApi.showTitleBar((JSONObject) msg, callback);
    }

    @JavascriptInterface
    @Keep
    public void showPrizeDialog(Object msg, ResultCallback<ApiResponse> callback) {
        // Exceptions from the handler are caught and printed here, so a bad payload does not crash
        // the UI thread; the other entry points let such exceptions reach their caller.
        ThreadUtils.runOnUiThread(() -> {
            try {
                prizeApi.handlePrizeResult((JSONObject) msg, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void request(Object msg, ResultCallback<ApiResponse> callback) {
        apiBridge.request((JSONObject) msg, callback);
    }

    @JavascriptInterface
    @Keep
    public void toast(Object msg) {
        ThreadUtils.runOnUiThread(() -> toastApi.showToast((JSONObject) msg));
    }

    /**
     * userApi is null after this, so the entry points that use it must not run again.
     */
    @Override
    public void destroy() {
        apiBridge.disposeAll();
        userApi.release();
        webView = null;
        userApi = null;
    }
}
