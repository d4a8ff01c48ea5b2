/*
 * Wraps either a Runnable or a Callable and submits it to one single-thread executor shared by
 * every instance, so tasks from all helpers run one at a time, in submission order.
 */
package com.dalmenia.betdroid_lib.pos;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorServiceHelper {
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    Runnable runnable;
    Callable callable;

    public ExecutorServiceHelper(Runnable runnable) {
        this.runnable = runnable;
    }

    public ExecutorServiceHelper(Callable callable) {
        this.callable = callable;
    }

    public void executeTask() {
        // The runnable wins when set; a helper built from a Callable leaves it null, so the
        // callable goes instead. The returned Future is dropped.
        if (runnable != null) {
            executor.submit(runnable);
        } else {
            executor.submit(callable);
        }
    }
}
