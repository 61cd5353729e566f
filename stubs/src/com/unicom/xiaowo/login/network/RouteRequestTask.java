// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.network.RouteRequestTask: before API 21,
// turns on the mobile (HIPRI) route to the sign-in host on a worker thread and reports whether it came up.
package com.unicom.xiaowo.login.network;

import android.content.Context;

public class RouteRequestTask implements Runnable {

    private final NetworkHelper helper;
    private final Context context;
    private final String authHost;
    private final RouteCallback routeCallback;

    public RouteRequestTask(NetworkHelper helper, Context context, String authHost, RouteCallback routeCallback) {
        this.helper = helper;
        this.context = context;
        this.authHost = authHost;
        this.routeCallback = routeCallback;
    }

    @Override
    public void run() {
        boolean success = NetworkHelper.enableMobileRoute(helper, context, authHost);
        if (routeCallback != null) {
            routeCallback.onRouteResult(success, null);
        }
    }
}
