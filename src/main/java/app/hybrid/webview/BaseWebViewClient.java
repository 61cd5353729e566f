/*
 * WebViewClient that keeps http and https navigation inside the same WebView and hands every other
 * URL scheme to an external app through an ACTION_VIEW intent.
 */
package app.hybrid.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 基本内容WebViewClient，主要处理HTML内容的加载
 */
public class BaseWebViewClient extends WebViewClient {

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // A request without a URL falls back to the platform's default handling instead of being
        // claimed here.
        if(uri == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        String scheme = uri.getScheme();
        // The scheme is lower-cased before comparing, so "HTTPS" is treated like "https". A null
        // scheme goes to the external-app branch.
        if (scheme != null && ("http".equals(scheme.toLowerCase()) || "https".equals(scheme.toLowerCase()))) {
            //如果是http/https直接在本页面打开
            view.loadUrl(uri.toString());
        } else {
            // 启动第三方应用
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // BROWSABLE plus a cleared component and selector keep the intent implicit, so it
            // resolves only to activities that accept links of this scheme.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            ActivityUtils.startActivity(intent);
        }
        // Both branches return true, so the WebView never loads a non-null URL on its own here.
        return true;
    }

}
