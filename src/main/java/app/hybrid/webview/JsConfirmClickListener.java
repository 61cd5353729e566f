/*
 * Click handler for a JavaScript confirm dialog. When the owning H5WebView allows dialog results,
 * it maps the clicked button onto JsResult.
 */
package app.hybrid.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;


public class JsConfirmClickListener implements DialogInterface.OnClickListener {

    public final H5WebView.H5ChromeClient owner;
    public final JsResult result;

    public JsConfirmClickListener(H5WebView.H5ChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (H5WebView.shouldNotifyDialogResult(owner.webView)){
            if (which == DialogInterface.BUTTON_POSITIVE) {
                result.confirm();
            } else {
                result.cancel();
            }
        }
    }
}
