// Stand-in for the China Unicom sign-in SDK's com.unicom.xiaowo.login.ResultListener: receives the result JSON
// ({"resultCode", "resultMsg", "resultData", "traceId"}) that the SDK's SuccessTask / FailTask build.
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
