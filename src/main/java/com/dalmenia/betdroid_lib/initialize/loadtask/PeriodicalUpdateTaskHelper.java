/*
 * Schedules repeated background fetches of info data, one per InfoType, on a pool of five threads,
 * and passes each result to registered listeners through the application's handler. A helper
 * instance builds FetchInfoTask objects whose onFinishLoad reads the result of the IBackgroundJob
 * attached to them. ScheduledDataExecutor attaches that job, schedules the task with a fixed delay
 * and keeps one future per type, which start, stop, reset and isActive all look up by type. A
 * forced update runs the same kind of task once on a new thread instead of the pool. Every fetch
 * is skipped unless AppState reports an active activity, and stopping the cross-sale or post-login
 * task pushes null to its listeners.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import android.content.Context;
import android.os.Handler;

import com.dalmenia.betdroid_lib.AppState;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.data.InfoData;
import com.dalmenia.betdroid_lib.data.InfoDataFactory;
import com.dalmenia.betdroid_lib.data.InfoType;
import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;
import com.dalmenia.betdroid_lib.pos.CrossSaleOfferData;
import com.dalmenia.betdroid_lib.pos.PosData;
import com.dalmenia.common_lib.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PeriodicalUpdateTaskHelper {

    /**
     * Holds the futures by type for this helper only, so isActive only sees tasks started through
     * the same instance.
     */
    private final ScheduledDataExecutor dataExecutor;
    /**
     * Static but reassigned by every constructor; the default FetchInfoTask.onFinishLoad posts
     * through it, so a helper must have been constructed before such a task finishes.
     */
    protected static Handler sUIThreadHandler;
    private static PeriodicalUpdateTaskHelper instance = null;
    /**
     * Field initializers run before the constructor body, so mContext is ready when the
     * constructor builds the main-looper handler.
     */
    protected BetdroidApplication mApplication = BetdroidApplication.instance();
    protected Context mContext = mApplication.getApplicationContext();
    protected List<CrossSaleOfferObtainListener> mCrossSaleOfferListeners = new ArrayList<>();
    protected List<PostLoginPosDataObtainListener> mPostLoginPosDataListeners = new ArrayList<>();

    public PeriodicalUpdateTaskHelper() {
        sUIThreadHandler = new Handler(mContext.getMainLooper());
        dataExecutor = new ScheduledDataExecutor();
    }

    /**
     * Creates the shared instance lazily; the second check inside the lock keeps two threads that
     * both saw null from creating two helpers.
     */
    public static PeriodicalUpdateTaskHelper getInstance() {
        if (instance == null) {
            synchronized (PeriodicalUpdateTaskHelper.class) {
                if (instance == null) {
                    instance = new PeriodicalUpdateTaskHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Posts one runnable per listener, so each callback runs on the application handler's thread
     * rather than the fetch thread, and only the listeners registered at call time are notified.
     */
    private void notifyPostLoginPosDataListeners(final PosData data) {
        for (final PostLoginPosDataObtainListener l: mPostLoginPosDataListeners) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    l.onDataLoaded(data);
                }
            });
        }
    }

    /**
     * Adding the same listener twice makes it receive each result twice; ArrayList.remove removes
     * only one occurrence.
     */
    public void addCrossSaleOfferObtainListener(CrossSaleOfferObtainListener listener) {
        mCrossSaleOfferListeners.add(listener);
    }

    public void addPostLoginPosDataObtainListener(PostLoginPosDataObtainListener listener) {
        mPostLoginPosDataListeners.add(listener);
    }

    public void forceUpdatePostLoginPosDataTask() {
        forceUpdateTask(InfoType.post_login_pos_data, getPeriodicalPostLoginPosDataUpdateTask());
    }

    /**
     * Runs one fetch outside the schedule on its own maximum-priority thread with a new job,
     * leaving any scheduled future for that type untouched; run still skips the work when no
     * activity is active.
     */
    public void forceUpdateTask(InfoType infoType, FetchInfoTask fetchTask) {
        IBackgroundJob searchTask = InfoDataFactory.newInstance(infoType).getBackgroundJob();
        fetchTask.setSearchTask(searchTask);
        Thread thread = new Thread(fetchTask);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Overrides the default onFinishLoad, so sUIThreadHandler is not used; the job's info must be
     * a CrossSaleOfferInfo, and an error, a null info or an info without data all yield null.
     */
    public FetchInfoTask getPeriodicalCrossSaleOfferUpdateTask() {
        return new FetchInfoTask() {
            @Override
            public void onFinishLoad() {
                final CrossSaleOfferData data;
                if (!getSearchTask(this).hasError()) {
                    final CrossSaleOfferInfo info = (CrossSaleOfferInfo)getSearchTask(this).getInfo();

                    if (info != null && info.hasData()) {
                        data = info.getCrossSaleOffer();

                    } else {
                        data = null;
                    }
                } else {
                    data = null;
                }

                // If getHandler returns the same Handler each time, this setter runs before the
                // listener runnables posted next, so listeners can read the new application value.
                mApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mApplication.setCrossSaleOfferData(data);
                    }
                });

                notifyCrossSaleOfferListeners(data);
            }
        };
    }

    /**
     * On error listeners get null; otherwise the job's info is cast to PosData and passed on,
     * which may itself be null.
     */
    public FetchInfoTask getPeriodicalPostLoginPosDataUpdateTask() {
        return new FetchInfoTask() {
            @Override
            public void onFinishLoad() {
                if (!getSearchTask(this).hasError()) {
                    PosData info = (PosData)getSearchTask(this).getInfo();
                    dispatchPostLoginPosData(PeriodicalUpdateTaskHelper.this, info);
                } else {
                    dispatchPostLoginPosData(PeriodicalUpdateTaskHelper.this, null);
                }
            }
        };
    }

    /**
     * The fresh InfoData is built only for its type, which is the lookup key.
     */
    public boolean isCrossSaleOfferUpdateTaskActive() {
        InfoData infoData = InfoDataFactory.newInstance(InfoType.cross_sale_offer);
        return dataExecutor.isActive(infoData);
    }

    public boolean isPeriodicalUpdateTaskActive(InfoType infoType) {
        return dataExecutor.isActive(InfoDataFactory.newInstance(infoType));
    }

    public boolean isPostLoginPosDataUpdateTaskActive() {
        return isPeriodicalUpdateTaskActive(InfoType.post_login_pos_data);
    }

    public void notifyCrossSaleOfferListeners(final CrossSaleOfferData data) {
        for (final CrossSaleOfferObtainListener l : mCrossSaleOfferListeners) {
            mApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    l.onDataLoaded(data);
                }
            });
        }
    }

    public void removeCrossSaleOfferObtainListener(CrossSaleOfferObtainListener listener) {
        mCrossSaleOfferListeners.remove(listener);
    }

    public void removePostLoginPosDataObtainListener(PostLoginPosDataObtainListener listener) {
        mPostLoginPosDataListeners.remove(listener);
    }

    public void startPeriodicalCrossSaleOfferUpdateTask() {
        InfoData crossSaleInfoData = InfoDataFactory.newInstance(InfoType.cross_sale_offer);
        dataExecutor.start(crossSaleInfoData, getPeriodicalCrossSaleOfferUpdateTask());
    }

    public void startPeriodicalPostLoginPosDataUpdateTask() {
        startPeriodicalUpdateTask(InfoType.post_login_pos_data,
                getPeriodicalPostLoginPosDataUpdateTask());
    }

    public void startPeriodicalUpdateTask(InfoType infoType, FetchInfoTask task) {
        InfoData infoData = InfoDataFactory.newInstance(infoType);
        dataExecutor.start(infoData, task);
    }

    /**
     * Cancels with interruption, then clears the application value and notifies listeners with
     * null even when no task of this type was running.
     */
    public void stopPeriodicalCrossSaleOfferUpdateTask() {
        InfoData crossSaleInfoData = InfoDataFactory.newInstance(InfoType.cross_sale_offer);
        dataExecutor.stop(crossSaleInfoData);

        mApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mApplication.setCrossSaleOfferData(null);
            }
        });

        notifyCrossSaleOfferListeners(null);

    }

    /**
     * Unlike the cross-sale stop, no application field is cleared; only listeners get null.
     */
    public void stopPeriodicalPostLoginPosDataUpdateTask() {
        stopPeriodicalUpdateTask(InfoType.post_login_pos_data);
        notifyPostLoginPosDataListeners(null);
    }

    public void stopPeriodicalUpdateTask(InfoType infoType) {
        InfoData infoData = InfoDataFactory.newInstance(infoType);
        dataExecutor.stop(infoData);
    }

    /**
     * Subclasses override the hooks; the default onFinishLoad calls onFinishLoadUIThread on the
     * main looper only when the job has no error and returned non-null info.
     */
    public static class FetchInfoTask implements Runnable {

        private IBackgroundJob searchTask;

        public IBackgroundJob getBackgroundJob() {
            return searchTask;
        }

        public void onFinishLoad() {
            sUIThreadHandler.post(new Runnable() {
                public void run() {
                        if (!getSearchTask(FetchInfoTask.this).hasError() && getSearchTask(FetchInfoTask.this).getInfo() != null) {
                            onFinishLoadUIThread();
                        }
                    }
                }
            );
        }

        public void onFinishLoadUIThread() {}

        public void onPreStartLoad() {}

        /**
         * setSearchTask must have been called before the first run; ScheduledDataExecutor.start
         * and forceUpdateTask both do so.
         */
        public void run() {
            // When no activity is active the whole fetch is skipped, and the scheduler still waits
            // the full interval before the next try. If doUpdate or onFinishLoad throws, the
            // scheduled future completes exceptionally and no further runs happen, so isActive
            // then returns false.
            if (AppState.appHasActiveActivity.get()) {
                onPreStartLoad();
                searchTask.doUpdate();
                onFinishLoad();
            }
        }

        /**
         * Static accessor that the anonymous subclasses above use to reach the private job.
         */
        public static IBackgroundJob getSearchTask(FetchInfoTask task) {
            return task.searchTask;
        }

        public void setSearchTask(IBackgroundJob searchTask) {
            this.searchTask = searchTask;
        }
    }

    /**
     * Static bridge that lets the anonymous post-login task notify the helper's private listener
     * list.
     */
    public static void dispatchPostLoginPosData(PeriodicalUpdateTaskHelper self, PosData info) {
        self.notifyPostLoginPosDataListeners(info);

    }

    public static class ScheduledDataExecutor {

        private static final String TAG = "ScheduledDataExecutor ";
        private static final int POOL_SIZE = 5;
        /**
         * Holds one entry per type; stop does not remove entries, so isActive depends on the
         * stored future's state.
         */
        private Map<InfoType, ThreadsInfo> threadsInfo = new HashMap<>();
        /**
         * The five core threads are shared by all types, so more than five runs due at once wait
         * for a free thread.
         */
        private ScheduledExecutorService executor = Executors
                .newScheduledThreadPool(POOL_SIZE);

        /**
         * Starts task with default task, see {@link com.dalmenia.betdroid_lib.initialize.loadtask.PeriodicalUpdateTaskHelper.FetchInfoTask}
         */
        public void start(InfoData infoData) {
            Logger.i(Logger.Type.Initialization, TAG + "start() " + infoData.getInfoType());
            start(infoData, new FetchInfoTask());
        }

        /**
         * With a start delay of 1000 and an interval of 60000, the first run comes 1 s after this
         * call and each later run 60 s after the previous one finishes.
         */
        public void start(InfoData infoData, FetchInfoTask runnable) {
            Logger.i(Logger.Type.Initialization, TAG + "start " + infoData.getInfoType());

            InfoType type = infoData.getInfoType();
            // Replaces any job set earlier, so a runnable reused across starts always works on the
            // latest InfoData's job.
            runnable.setSearchTask(infoData.getBackgroundJob());

            ThreadsInfo previous = threadsInfo.get(type);
            if (previous != null) {
                // cancel(false) lets a fetch already in progress finish without interruption.
                previous.future.cancel(false);
            }

            ScheduledFuture<?> future = executor.scheduleWithFixedDelay(runnable,
                    infoData.getStartDelay(), infoData.getUpdateInterval(),
                    TimeUnit.MILLISECONDS);

            ThreadsInfo info = new ThreadsInfo(future, runnable);

            // Keyed by type, so starting the same type twice cancels the earlier future above and
            // replaces its entry here.
            threadsInfo.put(type, info);
        }

        /**
         * Checks whether the task with the given type is scheduled and neither cancelled nor done.
         */
        public boolean isActive(InfoData infoData) {
            ThreadsInfo info = threadsInfo.get(infoData.getInfoType());
            if (info == null) {
                return false;
            }
            if (info.future.isDone() || info.future.isCancelled()) {
                return false;
            }
            return true;
        }

        /**
         * Cancels the scheduled task and, if it could be cancelled, reschedules it
         * immediately, repeating with the start delay. If no task was started or it
         * could not be cancelled, the reset() method does nothing.
         */
        public void reset(InfoData infoData) {
            Logger.i(Logger.Type.Initialization, TAG + "reset() " + infoData.getInfoType());

            ThreadsInfo info = threadsInfo.get(infoData.getInfoType());
            if (info == null) {
                return;
            }

            // cancel(true) interrupts a running fetch; a type stopped earlier stays stopped,
            // because cancelling an already cancelled future returns false.
            boolean isCancelled = info.future.cancel(true);
            if (isCancelled) {
                info.future = executor.scheduleWithFixedDelay(info.runnable, 0,
                        infoData.getStartDelay(), TimeUnit.MILLISECONDS);
            }
        }

        /**
         * No new task can be scheduled afterwards (start then throws RejectedExecutionException),
         * and by the executor's default policy periodic tasks do not run again after shutdown.
         */
        public void shutdown() {
            Logger.i(Logger.Type.Initialization, TAG + "shutdown()");
            executor.shutdown();
        }

        /**
         * Keeps the map entry, so a later isActive sees the cancelled future and returns false.
         */
        public void stop(InfoData infoData) {
            Logger.i(Logger.Type.Initialization, TAG + "stop() " + infoData.getInfoType());
            ThreadsInfo info = threadsInfo.get(infoData.getInfoType());
            if (info == null) {
                return;
            }
            info.future.cancel(true);
        }

        /**
         * The future field is mutable so reset can swap in a new schedule while the map entry
         * stays the same object.
         */
        public class ThreadsInfo {
            public ThreadsInfo(ScheduledFuture<?> future, Runnable runnable) {
                this.future = future;
                this.runnable = runnable;
            }

            ScheduledFuture<?> future;
            Runnable runnable;
        }
    }

}
