/*
 * WebViewClient for H5WebView that forwards page-finished, SSL-error and load-error events to the
 * listeners registered on that view. When a listener is absent it falls back to cancelling or to
 * the base behaviour.
 */
package app.hybrid.webview;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

public class H5WebViewClient extends BaseWebViewClient {

    /**
     * The view whose listeners are consulted. It is taken at construction, and each callback reads
     * the listener fresh, so listeners set later still apply.
     */
    public final H5WebView webView;

    public H5WebViewClient(H5WebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The superclass runs before the listener, so the listener sees the page after default
        // processing.
        super.onPageFinished(view, url);
        if (H5WebView.getPageFinishedListener(webView) != null) {
            H5WebView.getPageFinishedListener(webView).onPageFinished(view);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 不调用proceed()，出错的证书不被信任；交给设置的监听处理
        if (H5WebView.getReceivedSslErrorListener(webView) != null) {
            // A listener takes over the handler and must itself call proceed or cancel, or the
            // load is left waiting on it.
            H5WebView.getReceivedSslErrorListener(webView).onReceivedSslError(view, handler, error);
        } else {
            handler.cancel();
        }
    }

    /**
     * WebResourceError.getErrorCode and getDescription need API 23, which this annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        LogUtils.e("webview错误" + view.getUrl() + " " + error.getErrorCode() + ":" + error.getDescription());
        // A registered listener replaces the superclass call rather than adding to it, but the
        // error is always logged first.
        if (H5WebView.getReceivedErrorListener(webView) != null) {
            H5WebView.getReceivedErrorListener(webView).onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }
}
