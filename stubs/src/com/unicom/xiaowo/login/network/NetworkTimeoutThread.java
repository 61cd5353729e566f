// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.network.NetworkTimeoutThread: waits for the
// cellular network request; unless cancelled first, it gives up after TIMEOUT_MILLIS, releases the request and
// reports failure to the RouteCallback.
package com.unicom.xiaowo.login.network;

public class NetworkTimeoutThread extends Thread {

    public static final long TIMEOUT_MILLIS = 5000L;

    private final NetworkHelper helper;
    private final RouteCallback routeCallback;
    private volatile boolean cancelled;

    public NetworkTimeoutThread(NetworkHelper helper, RouteCallback routeCallback) {
        super("uni-route-timeout");
        setDaemon(true);
        this.helper = helper;
        this.routeCallback = routeCallback;
    }

    public void cancel() {
        cancelled = true;
        interrupt();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            return;
        }
        if (cancelled) {
            return;
        }
        cancelled = true;
        // Drop the pending request so a late network does not answer too.
        NetworkHelper.clearTimeoutThread(helper);
        helper.release();
        if (routeCallback != null) {
            routeCallback.onRouteResult(false, null);
        }
    }
}
