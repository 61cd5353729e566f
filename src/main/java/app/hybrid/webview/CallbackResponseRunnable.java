/*
 * Runnable that delivers one JavaScript response object to the CompletionCallback registered under
 * its id, and drops that callback once the response is marked complete.
 */
package app.hybrid.webview;


import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackResponseRunnable implements Runnable {

    public final H5WebView.InternalApi owner;
    public final Object response;

    public CallbackResponseRunnable(H5WebView.InternalApi owner, Object response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // The response must be a JSONObject, or the cast throws ClassCastException.
        JSONObject _resp = (JSONObject) response;
        try {
            // A missing "id" or "complete" throws JSONException, which is only printed, so no
            // callback is invoked.
            int id = _resp.getInt("id");
            boolean complete = _resp.getBoolean("complete");
            CompletionCallback cb = owner.webView.completionCallbacks.get(id);
            Object data;
            if (_resp.has("data")) {
                data = _resp.get("data");
            } else {
                data = null;
            }
            // An unknown id is ignored. A known callback can receive several results, for example
            // {"id":3,"complete":false,"data":5} delivers 5 and keeps callback 3, then
            // {"id":3,"complete":true} delivers null and removes it.
            if (cb != null) {
                cb.onResult(data);
                if (complete) {
                    owner.webView.completionCallbacks.remove(Integer.valueOf(id));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
