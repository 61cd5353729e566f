package com.lanrorex.basebiz.verify.bean;

/**
 * Reply of the SMS request: seconds to wait before another code may be sent.
 */
public class SmsInfo {

    private long need_seconds;

    public long getNeed_seconds() {
        return need_seconds;
    }

    public void setNeed_seconds(long need_seconds) {
        this.need_seconds = need_seconds;
    }
}
