package com.lanrorex.manage.biz.h5;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

/**
 * Web view that registers the app's JS API under the "zz" namespace
 */
public class AppH5WebView extends H5WebView {
    public AppH5WebView(Context context) {
        this(context, null);
    }
    public AppH5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initJsApi();

    }

    public final void initJsApi() {
        AppH5JsApi jsApi = new AppH5JsApi(this);
        this.addJavascriptObject(jsApi, "zz");
    }


}
