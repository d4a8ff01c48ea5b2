/*
 * Holds one process-wide ScheduledThreadPoolExecutor with five core threads that runs both
 * one-shot cash-out requests and repeating status polls. Its executor subclass hands each
 * CashOutStatusUpdateTask the future created for it, which is what lets such a task later stop its
 * own repetition through cancel().
 */
package com.dalmenia.betdroid_lib.earlypayout;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CashOutStatusUpdateHelper {

    private static final Object           mLock = new Object();
    private static CashOutStatusUpdateHelper mInstance;

     private final ScheduledThreadPoolExecutor pool;

     public static CashOutStatusUpdateHelper getInstance() {
         // Creation is guarded by mLock, so concurrent first calls still share one instance and
         // one pool.
         synchronized (mLock) {
             if (null == mInstance) {
                 mInstance = new CashOutStatusUpdateHelper();
             }
             return mInstance;
         }
     }

     private CashOutStatusUpdateHelper() {
         pool = new PoolExecutor(5);
     }

     public void schedule(CashOutStatusUpdateTask task, long sec) {
         // Initial delay 0 runs the first poll at once; each later run starts sec seconds after
         // the previous run ends, so runs of one task never overlap.
         pool.scheduleWithFixedDelay(task, 0, sec, TimeUnit.SECONDS);
     }

     public void runImmediately(Runnable task) {
         pool.execute(task);
     }

     private static class PoolExecutor extends ScheduledThreadPoolExecutor {

         public PoolExecutor(int corePoolSize) {
             super(corePoolSize);
         }

         @Override
         protected <V> RunnableScheduledFuture<V> decorateTask(Runnable runnable, RunnableScheduledFuture<V> schedFuture) {
             if (runnable instanceof CashOutStatusUpdateTask) {
                 CashOutStatusUpdateTask task = (CashOutStatusUpdateTask) runnable;
                 task.setSchedFuture(schedFuture);
             }
             return schedFuture;
         }
     }
}
