/*
 * Click handler for a JavaScript alert dialog. It dismisses the dialog and, when the owning
 * H5WebView allows dialog results, confirms the JsResult so the page's alert call returns.
 */
package app.hybrid.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;


public class JsAlertClickListener implements DialogInterface.OnClickListener {

    public final H5WebView.H5ChromeClient owner;
    public final JsResult result;

    public JsAlertClickListener(H5WebView.H5ChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed whatever the button, even when the result is then not reported.
        dialog.dismiss();
        if (H5WebView.shouldNotifyDialogResult(owner.webView)) {
            result.confirm();
        }
    }
}
