package app.core.util;

import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

/** Measures the start: markStart at process start, logElapsed logs each step with the time since. */
public class LaunchTimer {
    public static long startTime;

    public static void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static void logElapsed(String step) {
        LogUtils.dTag("LaunchTimer", step + " " + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
