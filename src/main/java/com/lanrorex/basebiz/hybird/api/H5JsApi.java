package com.lanrorex.basebiz.hybird.api;

import app.hybrid.webview.ResultCallback;

/**
 * Base of a page's JS API: holds a task that waits to run until the page hands over a callback
 * for its result.
 */
public class H5JsApi {

    /**
     * Work that answers the page through the callback it is given.
     */
    public interface PendingTask {
        void execute(ResultCallback callback);
    }

    public PendingTask pendingTask;

    public void setPendingTask(PendingTask pendingTask) {
        this.pendingTask = pendingTask;
    }

    public static PendingTask getPendingTask(H5JsApi api) {
        return api.pendingTask;
    }
}
