/*
 * Runnable that discards the view's pending calls and then reloads the page, so nothing queued for
 * the old page survives the reload.
 */
package app.hybrid.webview;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import java.util.ArrayList;

public class ResetWebViewRunnable implements Runnable {

    public final H5WebView webView;

    public ResetWebViewRunnable(H5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        H5WebView.setPendingCalls(webView, new ArrayList());
        H5WebView.reloadPage(webView);
    }
}
