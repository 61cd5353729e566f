package androidx.appcompat.widget.shadow.core;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Announces that a polled setting changed, by its change code, on the NOTIFY_CHANGE_EVENT channel.
 */
public class NotifyManager {

    public static final String NOTIFY_CHANGE_EVENT = "notify_change_event";

    private static final NotifyManager sInstance = new NotifyManager();

    public static NotifyManager getNotifyManager() {
        return sInstance;
    }

    public void notifyChange(int code) {
        LiveEventBus.get(NOTIFY_CHANGE_EVENT).post(code);
    }
}
