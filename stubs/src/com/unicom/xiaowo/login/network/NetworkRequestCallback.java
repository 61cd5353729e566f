// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.network.NetworkRequestCallback: the
// ConnectivityManager callback of NetworkHelper.requestNetwork. The first answer stops the timeout thread and is
// passed to the RouteCallback; a later one (after a timeout) is dropped.
package com.unicom.xiaowo.login.network;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {

    private final NetworkHelper helper;
    private RouteCallback routeCallback;

    public NetworkRequestCallback(NetworkHelper helper, RouteCallback routeCallback) {
        this.helper = helper;
        this.routeCallback = routeCallback;
    }

    private synchronized RouteCallback takeCallback() {
        NetworkTimeoutThread timeoutThread = NetworkHelper.getTimeoutThread(helper);
        if (timeoutThread == null || timeoutThread.isCancelled()) {
            // The timeout already answered.
            return null;
        }
        timeoutThread.cancel();
        NetworkHelper.clearTimeoutThread(helper);
        RouteCallback callback = routeCallback;
        routeCallback = null;
        return callback;
    }

    @Override
    public void onAvailable(Network network) {
        RouteCallback callback = takeCallback();
        if (callback != null) {
            callback.onRouteResult(true, network);
        }
    }

    @Override
    public void onUnavailable() {
        RouteCallback callback = takeCallback();
        if (callback != null) {
            callback.onRouteResult(false, null);
        }
    }
}
