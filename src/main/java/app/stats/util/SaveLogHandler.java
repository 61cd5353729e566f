/*
 * Runs log-saving tasks one at a time, in posting order, on a single lazily started HandlerThread,
 * so DAO inserts posted here never overlap.
 */
package app.stats.util;

import android.os.Handler;
import android.os.HandlerThread;

public class SaveLogHandler {
    public static final HandlerThread thread;
    public static Handler handler;

    static {
        thread = new HandlerThread("saveAppStatisticsLog");
    }

    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (SaveLogHandler.class) {
                // The check is repeated under the lock so that only one caller starts the thread.
                if (handler == null) {
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
