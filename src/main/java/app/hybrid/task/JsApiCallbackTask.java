/*
 * Runnable that, when run, passes the stored callback to whatever H5JsApi.getPendingTask returns
 * for the stored api, so invoking the api and delivering its result can be queued as one unit.
 */
package app.hybrid.task;

import com.lanrorex.basebiz.hybird.api.H5JsApi;

import app.hybrid.webview.ResultCallback;

public class JsApiCallbackTask implements Runnable {

    public final H5JsApi api;
    public final ResultCallback callback;

    public JsApiCallbackTask(H5JsApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void run() {
        H5JsApi.getPendingTask(api).execute(callback);
    }
}
