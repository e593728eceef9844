/*
 * Holds one scheduled executor that runs its tasks in order on a single daemon thread, so pending
 * tasks do not keep the process alive.
 */
package app.sdk.common.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One shared background executor, made by the first init call.
 */
public final class TaskScheduler {
    public static volatile ScheduledExecutorService executor;

    private TaskScheduler() {
    }

    /**
     * Synchronized around the null check, so concurrent first calls make only one executor and
     * later calls do nothing; executor stays null until this runs.
     */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(task -> {
                Thread thread = new Thread(task, "ad-tasks");
                thread.setDaemon(true);
                return thread;
            });
        }
    }
}
