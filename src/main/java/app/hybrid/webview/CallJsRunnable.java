/*
 * Runnable that loads a script into the WebView. A "javascript:" URL is run in the current page,
 * while anything else is treated as a page load that first clears the view's pending calls.
 */
package app.hybrid.webview;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import java.util.ArrayList;

public class CallJsRunnable implements Runnable {

    public final H5WebView webView;
    public final String script;

    public CallJsRunnable(H5WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        if (script != null && script.startsWith("javascript:")) {
            H5WebView.loadJavascriptUrl(webView, script);
        } else {
            // A new page is about to replace the current one, so pending calls are reset to an
            // empty list first. A null script also takes this branch.
            H5WebView.setPendingCalls(webView, new ArrayList());
            H5WebView.loadPageUrl(webView, script);
        }
    }
}
