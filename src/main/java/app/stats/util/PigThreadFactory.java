/*
 * Gives every pool thread the same name, pig_thread, and makes it non-daemon, so a running thread
 * keeps the JVM alive.
 */
package app.stats.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class PigThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull Runnable r) {
        Thread thread = new Thread(r, "pig_thread");
        thread.setDaemon(false);

        return thread;
    }
}
