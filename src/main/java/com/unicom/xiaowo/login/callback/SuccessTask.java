/*
 * Reports a successful login to the holder's callback as JSON with resultCode 0, the message, and
 * data parsed as a nested object, then clears the callback and calls reset; no trace id is sent.
 */
package com.unicom.xiaowo.login.callback;

import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

public final class SuccessTask implements Runnable {
    public String message;
    public String data;
    public LoginCallbackHolder holder;

    public SuccessTask(LoginCallbackHolder holder, String msg, String data) {
        this.holder = holder;
        this.message = msg;
        this.data = data;
    }

    @Override
    public final void run() {
        synchronized ("callbackLock") {
            try {
                JSONObject json = new JSONObject();
                json.put("resultCode", 0);
                json.put("resultMsg", this.message);
                // If data is not valid JSON the constructor throws, the catch logs the error and
                // the callback is not called.
                json.put("resultData", new JSONObject(this.data));
                if (LoginCallbackHolder.getCallback(this.holder) != null) {
                    LoginCallbackHolder.getCallback(this.holder).onResult(json.toString());
                    LoginCallbackHolder.clearCallback(this.holder);
                    LoginCallbackHolder.reset();
                }
            } catch (Exception ex) {
                UniAuthHelper.error("sendSuccess error!", ex);
            }
        }
    }
}
