// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.UniAuthHelper; the project keeps some of the
// SDK's own classes (callback.SuccessTask/FailTask, network.NetworkHelper) and calls only its error log.
package com.unicom.xiaowo.login;

import android.util.Log;

public class UniAuthHelper {

    private static final String TAG = "UniAuthHelper";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
