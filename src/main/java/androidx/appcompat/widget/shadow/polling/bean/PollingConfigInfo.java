/*
 * Carries a single value, the polling interval in seconds, which is 0 until set.
 */
package androidx.appcompat.widget.shadow.polling.bean;

/**
 * 轮询配置
 */
public class PollingConfigInfo {
    /**
     * 轮询间隔，单位秒
     */
    private long polling_interval;

    public long getPolling_interval() {
        return polling_interval;
    }

    public void setPolling_interval(long polling_interval) {
        this.polling_interval = polling_interval;
    }
}
