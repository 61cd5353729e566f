/*
 * Runnable that closes the page through the host Activity's back handling unless a registered
 * close-window listener vetoes it.
 */
package app.hybrid.webview;

import android.app.Activity;
import android.content.Context;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;


public class BackPressRunnable implements Runnable {

    public final H5WebView.InternalApi owner;

    public BackPressRunnable(H5WebView.InternalApi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With no listener the back press always happens. Otherwise onClose decides, and returning
        // false keeps the page open. Short-circuiting means onClose is only called when a listener
        // exists.
        if (H5WebView.getCloseWindowListener(owner.webView) == null || H5WebView.getCloseWindowListener(owner.webView).onClose()){
            Context ctx = owner.webView.getContext();
            // When the WebView was built with a non-Activity context, such as an application
            // context, nothing happens.
            if (ctx instanceof Activity){
                Activity a = (Activity) ctx;
                a.onBackPressed();
            }
        }
    }
}
