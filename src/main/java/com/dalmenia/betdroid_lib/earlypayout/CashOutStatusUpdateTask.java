/*
 * Base for repeating tasks that stop themselves: the executor stores the task's own future here,
 * and cancel() cancels it and drops the reference.
 */
package com.dalmenia.betdroid_lib.earlypayout;

import java.util.concurrent.RunnableScheduledFuture;

public abstract class CashOutStatusUpdateTask implements Runnable {

    private RunnableScheduledFuture<?> schedFuture;

    public void setSchedFuture(RunnableScheduledFuture<?> schedFuture) {
        this.schedFuture = schedFuture;
    }

    public void cancel() {
        schedFuture.cancel(true);
        schedFuture = null;
    }
}
