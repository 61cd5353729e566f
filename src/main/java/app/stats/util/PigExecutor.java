/*
 * Runs tasks on one shared cached thread pool built with PigThreadFactory, so idle threads are
 * reused and new ones are created on demand.
 */
package app.stats.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PigExecutor {
    public static ExecutorService executor;

    public static void execute(Runnable command) {
        executor.execute(command);
    }

    static {
        executor = Executors.newCachedThreadPool(new PigThreadFactory());
    }
}
