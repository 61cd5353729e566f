/*
 * Variant of CallJsRunnable that forwards an extra args map. It sends "javascript:" URLs to
 * loadJavascriptUrlWithArgs, and anything else resets the pending calls before
 * loadPageUrlWithArgs.
 */
package app.hybrid.webview;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import java.util.ArrayList;
import java.util.Map;

public class CallJsWithArgsRunnable implements Runnable {

    public final H5WebView webView;
    public final String script;
    public final Map args;

    public CallJsWithArgsRunnable(H5WebView webView, String script, Map args) {
        this.webView = webView;
        this.script = script;
        this.args = args;
    }

    @Override
    public void run() {
        if (script != null && script.startsWith("javascript:")) {
            H5WebView.loadJavascriptUrlWithArgs(webView, script, args);
        } else {
            // The list is emptied before the page load so that calls queued for the old page are
            // not carried over. A null script lands here too.
            H5WebView.setPendingCalls(webView, new ArrayList());
            H5WebView.loadPageUrlWithArgs(webView, script, args);
        }
    }
}
