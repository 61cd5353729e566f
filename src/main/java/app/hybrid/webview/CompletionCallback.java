/*
 * Single-method callback type that CallbackResponseRunnable looks up by id and calls with each
 * response's data.
 */
package app.hybrid.webview;

/**
 * 当调用JavaScript代码的时候，设置回调可以处理JavaScript执行后返回的结果.
 * H5和native js互调的返回结果
 */
public interface CompletionCallback<T> {

    void onResult(T result);
}
