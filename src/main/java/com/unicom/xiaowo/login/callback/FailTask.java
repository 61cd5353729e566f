/*
 * Reports a failed login to the callback held by a LoginCallbackHolder. The JSON string it sends
 * has resultCode 1, the message, an empty resultData and the trace id. After delivery it clears
 * the holder's callback and calls reset.
 */
package com.unicom.xiaowo.login.callback;

import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

public final class FailTask implements Runnable {
    public String message;
    public String traceId;
    public LoginCallbackHolder holder;

    public FailTask(LoginCallbackHolder holder, String msg, String traceId) {
        this.holder = holder;
        this.message = msg;
        this.traceId = traceId;
    }

    @Override
    public final void run() {
        // String literals are interned, so this task and SuccessTask lock the same object and
        // their deliveries never interleave.
        synchronized ("callbackLock") {
            try {
                JSONObject json = new JSONObject();
                json.put("resultCode", 1);
                json.put("resultMsg", this.message);
                json.put("resultData", "");
                json.put("traceId", this.traceId);
                if (LoginCallbackHolder.getCallback(this.holder) != null) {
                    LoginCallbackHolder.getCallback(this.holder).onResult(json.toString());
                    LoginCallbackHolder.clearCallback(this.holder);
                    LoginCallbackHolder.reset();
                }
            } catch (Exception ex) {
                UniAuthHelper.error("sendFail error!", ex);
            }
        }
    }
}
