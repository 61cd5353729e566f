/*
 * Click handler for a JavaScript prompt dialog. It returns the EditText's text on the positive
 * button and cancels the prompt on any other button, but only when the owning H5WebView allows
 * dialog results.
 */
package app.hybrid.webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;


public class JsPromptClickListener implements DialogInterface.OnClickListener {

    public final H5WebView.H5ChromeClient owner;
    public final JsPromptResult result;
    public final EditText input;

    public JsPromptClickListener(H5WebView.H5ChromeClient owner, JsPromptResult result, EditText et) {
        this.owner = owner;
        this.result = result;
        this.input = et;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (H5WebView.shouldNotifyDialogResult(owner.webView)) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The text is read at click time, so the prompt returns what the user typed, even
                // an empty string.
                result.confirm(input.getText().toString());
            } else {
                // Cancelling makes the page's prompt call return null rather than an empty string.
                result.cancel();
            }
        }
    }
}
