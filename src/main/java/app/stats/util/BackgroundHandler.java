/*
 * Lazily starts one named HandlerThread and posts tasks to its looper. It also holds a handler
 * bound to the main looper for work that must run on the UI thread.
 */
package app.stats.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BackgroundHandler {
    public static final HandlerThread thread;
    public static Handler handler;
    public static final Handler mainHandler;

    static {
        thread = new HandlerThread("app_background_thread");
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (BackgroundHandler.class) {
                // The second check inside the lock keeps thread.start from running twice, which
                // would throw IllegalThreadStateException.
                if (handler == null) {
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
