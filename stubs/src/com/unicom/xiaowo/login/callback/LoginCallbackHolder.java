// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.callback.LoginCallbackHolder: holds the
// listener of one sign-in request until SuccessTask or FailTask delivers its result. reset() ends the request:
// it releases the cellular route NetworkHelper opened for it.
package com.unicom.xiaowo.login.callback;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.network.NetworkHelper;

public class LoginCallbackHolder {

    private ResultListener callback;

    public LoginCallbackHolder(ResultListener callback) {
        this.callback = callback;
    }

    public static ResultListener getCallback(LoginCallbackHolder holder) {
        return holder.callback;
    }

    public static void clearCallback(LoginCallbackHolder holder) {
        holder.callback = null;
    }

    public static void reset() {
        NetworkHelper.getInstance().release();
    }
}
