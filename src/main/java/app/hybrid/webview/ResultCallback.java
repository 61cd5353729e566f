/*
 * Generic single-result callback, which JsCallback implements to report results to JavaScript.
 */
package app.hybrid.webview;

public interface ResultCallback<T> {

    void onResult(T result);
}
