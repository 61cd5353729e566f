/*
 * ResultCallback that sends a native result back to the page by calling a JavaScript function
 * named by callbackId with the result as its argument.
 */
package app.hybrid.webview;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import org.json.JSONObject;

public class JsCallback implements ResultCallback {

    public final H5WebView.InnerJavascriptInterface owner;
    public final String callbackId;

    public JsCallback(H5WebView.InnerJavascriptInterface owner, String callbackId) {
        this.owner = owner;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(Object result) {
        // Plain onResult always marks the call complete, so the JavaScript callback is deleted
        // after this one result.
        sendResult(result,true);
    }

    public final void sendResult(Object result, boolean complete) {
        try {
            JSONObject response = new JSONObject();
            response.put("code",0);
            // Under org.json a null result removes the key, so the script then passes undefined.
            response.put("data",result);
            if (callbackId != null) {
                // For callbackId "cb1" and result "ok" this gives
                // cb1({"code":0,"data":"ok"}.data);, and with complete it appends delete
                // window.cb1. A null callbackId sends nothing.
                String script = String.format("%s(%s.data);", this.callbackId, response.toString());
                if (complete) {
                    script += "delete window." + this.callbackId;
                }
                owner.webView.runJavascript(script);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
