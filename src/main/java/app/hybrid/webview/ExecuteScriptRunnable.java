/*
 * Runnable that passes its stored script to H5WebView.executeScript for its stored view, so the
 * execution can be scheduled wherever a Runnable can be posted.
 */
package app.hybrid.webview;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

public class ExecuteScriptRunnable implements Runnable {

    public final H5WebView webView;
    public final String script;

    public ExecuteScriptRunnable(H5WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        H5WebView.executeScript(webView, script);
    }
}
