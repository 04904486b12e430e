/*
 * Runs BaseTask jobs on a shared cached pool, which starts threads as needed and reuses idle ones.
 * BaseTask.run swallows failures, so the returned Future completes normally and get only waits for
 * the job.
 */
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static Future<?> submit(BaseTask task) {
        return executor.submit(task);
    }
}
