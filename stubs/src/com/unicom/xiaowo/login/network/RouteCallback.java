// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.network.RouteCallback: told whether a
// cellular route to the sign-in host came up (and, from API 21, on which Network).
package com.unicom.xiaowo.login.network;

import android.net.Network;

public interface RouteCallback {
    void onRouteResult(boolean success, Network network);
}
