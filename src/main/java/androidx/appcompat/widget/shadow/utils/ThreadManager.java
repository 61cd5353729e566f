/*
 * Runs each submitted task on one shared background thread, one at a time and in submission order.
 * The executor is created when the class loads.
 */
package androidx.appcompat.widget.shadow.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池，顺序执行提交的任务
 */
public class ThreadManager {

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
