/*
 * Drives a repeating load of one kind of Info for a screen. A Runnable posted on mHandler builds a
 * background job, runs it on AsyncTask's thread pool, caches accepted results, tells the listeners
 * and posts the next tick. The loop continues only while onActivityResume has set mIsAutoRefresh,
 * mRefreshDisabled is false and startLoad or refresh has cleared mRefreshTaskCanceled. Successful
 * network results are used only while mActivity is set. Subclasses supply the list adapter and
 * isCorrectInfo, and the content description chooses cache keys, intervals and the update task.
 */
package com.dalmenia.betdroid_lib.data;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.dalmenia.betdroid_lib.adapters.IReferencedItemsDataListAdapter;
import com.dalmenia.betdroid_lib.adapters.IListAdapter;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.content_description.UpdateIntervalFactory;
import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;
import com.dalmenia.betdroid_lib.data.loadtask.UpdateTaskFactory;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.pos.ResponseError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import app.logging.AppLogger;

public abstract class BwinDataAdapter<T extends Info> {
    protected Activity mActivity;
    protected ContentDescription mContentDescription;

    /**
     * new Handler() binds to the Looper of the constructing thread, so the adapter must be built
     * on a thread with a Looper; ticks then run there.
     */
    private Handler mHandler = new Handler();

    protected List<IBwinDataLoadListener> mDataLoadListeners = new ArrayList<IBwinDataLoadListener>();

    /**
     * Starts true, so tryToScheduleNextUpdate schedules nothing until startLoad or refresh clears
     * it.
     */
    private boolean mRefreshTaskCanceled = true;
    private boolean mRefreshDisabled;
    /**
     * Stays false until onActivityResume passes true; without it each load runs once and no
     * follow-up tick is posted.
     */
    private boolean mIsAutoRefresh;

    protected AsyncTask<IBackgroundJob, Void, IBackgroundJob> mAsyncTask;

    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            doStartUpdate();
        }
    };

    public void refresh() {
        // Uses the short start delay, not the full interval: 10 ms when there is no content
        // description.
        refresh(getUpdateDelay());
    }

    public void startLoad() {
        Info cachedInfo = getCachedInfo();
        mRefreshDisabled = false;
        startLoad(cachedInfo);
    }

    public void refresh(long delay) {
        // Pending posts are not removed here, but when one tick runs, clearRunningTasks removes
        // any other pending post of the same Runnable.
        if (!mRefreshDisabled) {
            mRefreshTaskCanceled = false;
            mHandler.postDelayed(mUpdateTimeTask, delay);
        }
    }

    public void startLoad(Info data) {
        try {
            if (data != null) {
                mRefreshTaskCanceled = false;
                // Expired data loads right away, while fresh data waits a full interval (for
                // example 600000 ms without a description), not the remaining part that
                // getIntervalForNextUpdate would give.
                if (data.isExpired()) {
                    refresh();
                } else {
                    clearRunningTasks();
                    refresh(getUpdateInterval());
                }
            } else {
                refresh();
            }
        } catch (Exception e) {
            // Any failure while checking the data, such as from isExpired, falls back to a prompt
            // load.
            AppLogger.logException(e);
            refresh();
        }
    }

    public static PeriodicalDataLoadTask.RequestResult mapExceptionToResult(BwinDataAdapter adapter, Exception e) {
        return adapter.handleException(e);
    }

    /**
     * A ResponseError with status 503 gives SERVICE_UNAVAILABLE, while one with 404 passes on and,
     * unless it is also a TechnicalError, ends as TECHNICAL_ERROR.
     */
    private PeriodicalDataLoadTask.RequestResult handleException(Exception e) {
        if (e instanceof HttpConnectionError) {
            return PeriodicalDataLoadTask.RequestResult.CONNECTION_ERROR;
        } else if (e instanceof ResponseError && ((ResponseError) e).statusCode >= 500) {
            return PeriodicalDataLoadTask.RequestResult.SERVICE_UNAVAILABLE;
        } else if (e instanceof TechnicalError) {
            return PeriodicalDataLoadTask.RequestResult.SERVICE_UNAVAILABLE;
        } else  // Any other exception is reported as a technical error.
            return PeriodicalDataLoadTask.RequestResult.TECHNICAL_ERROR;
    }

    public void addDataLoadListener(IBwinDataLoadListener newListener) {
        // contains uses equals, so adding an equal listener twice keeps one entry.
        if (!mDataLoadListeners.contains(newListener))
            mDataLoadListeners.add(newListener);
    }

    public void cancelUpdateTask() {
        mRefreshTaskCanceled = true;
        clearRunningTasks();
    }

    public void clearRunningTasks() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        if (mAsyncTask != null && mAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) may interrupt the worker, and AsyncTask then skips onPostExecute, so a
            // cancelled load notifies no listener.
            mAsyncTask.cancel(true);
        }
        mAsyncTask = null;
    }

    public void disableRefresh(boolean stopRefresh) {
        // Acts only on a change of state; re-enabling drops any pending tick and queues a load
        // after the short delay.
        if (mRefreshDisabled != stopRefresh) {
            mRefreshDisabled = stopRefresh;
            if (stopRefresh)
                clearRunningTasks();
            else {
                clearRunningTasks();
                refresh();
            }
        }
    }

    public void doStartUpdate() {
        startLoadDataInternal(getBackgroundJob());
    }

    @SuppressLint("NewApi")
    public void executeTask(AsyncTask<IBackgroundJob, Void, IBackgroundJob> task, IBackgroundJob job) {
        // Start time in nanoTime units; onPostExecute passes it to setUpdateTimes together with
        // the end time.
        job.setOnExecuteNanoseconds(System.nanoTime());

        // Iterates a copy so listeners may add or remove themselves during onStartContentLoad.
        List<IBwinDataLoadListener> listeners = new ArrayList<IBwinDataLoadListener>(mDataLoadListeners);
        for (IBwinDataLoadListener listener : listeners) {
            listener.onStartContentLoad();
        }
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, job);
        } catch (RejectedExecutionException e) {
            // A full executor queue rejects the task; listeners then get TECHNICAL_ERROR with null
            // data, and the loop may schedule another try.
            onEndContentLoad(null, PeriodicalDataLoadTask.RequestResult.TECHNICAL_ERROR);
        }
    }

    public IBackgroundJob getBackgroundJob() {
        ISearchTask searchTask = getSearchTask();
        // A search task from a subclass takes precedence over the description's update task.
        if (searchTask != null) {
            return searchTask;
        }
        if (mContentDescription != null) {
            return UpdateTaskFactory.getUpdateTask(mContentDescription);
        } else return null;
    }

    /** The task loading this adapter's data when no page description chooses one; null here. */
    public ISearchTask getSearchTask() {
        return null;
    }

    public ListViewWrapperType getListViewWrapperType() {
        return ListViewWrapperType.full_list;
    }

    /** Title of the page the adapter fills; null when the page has none of its own. */
    public String getTitle() {
        return null;
    }

    /** Tells the listeners a load ended, with the data the adapter now holds. */
    protected void notifyOnEndContentLoad(T data, PeriodicalDataLoadTask.RequestResult status) {
        List<IBwinDataLoadListener> listeners = new ArrayList<IBwinDataLoadListener>(mDataLoadListeners);
        for (IBwinDataLoadListener listener : listeners) {
            listener.onEndContentLoad(data, status);
        }
    }

    public Info getCachedInfo() {
        if (mContentDescription != null) {
            return DataCache.get(mContentDescription);
        } else {
            // The base hasInfoStableId and getInfoType give false and null when there is no
            // description, so this branch looks up whatever type and ID subclass overrides supply.
            if (hasInfoStableId())
                return DataCache.getInstance().get(getInfoType(), getInfoStableId());
            else
                return DataCache.getInstance().get(getInfoType());
        }
    }

    public ContentDescription getContentDescription() {
        return mContentDescription;
    }

    protected String getInfoStableId() {
        if (mContentDescription != null) {
            return mContentDescription.getContentDescriptionStableId();
        } else {
            return null;
        }
    }

    public InfoType getInfoType() {
        if (mContentDescription != null) {
            return mContentDescription.type.infoType;
        } else
            return null;
    }

    public long getIntervalForNextUpdate(Info data) {
        if (data == null)
            return getUpdateInterval();
        else {
            // Remaining part of the interval since the data last finished loading, both measured
            // with nanoTime. With 600000 ms and an end 240000 ms ago, the next tick is in 360000
            // ms; once past the interval it becomes 10 ms.
            long millis = getUpdateInterval() - TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - data.getUpdateTimeEnd());
            if (millis <= 0)
                millis = 10;
            return millis;
        }
    }

    public abstract IListAdapter getListAdapter(Context context);

    protected long getUpdateDelay() {
        if (mContentDescription != null) {
            return UpdateIntervalFactory.getUpdateDelay(mContentDescription);
        } else
            return 10;
    }

    protected long getUpdateInterval() {
        if (mContentDescription != null) {
            // Default of 600000 ms, ten minutes, when no description sets one.
            return UpdateIntervalFactory.getUpdateInterval(mContentDescription);
        } else return 600000L;
    }

    protected boolean hasInfoStableId() {
        if (mContentDescription != null)
            return true;
        else
            return false;
    }

    public void init() {
        Info cachedInfo = getCachedInfo();
        // A cache hit is delivered as SUCCESS_CACHE; a miss only signals a start, leaving the load
        // itself to startLoad.
        if (cachedInfo != null)
            onEndContentLoad((T) cachedInfo, PeriodicalDataLoadTask.RequestResult.SUCCESS_CACHE);
        else {
            for (int i = 0; i < mDataLoadListeners.size(); i++)
                mDataLoadListeners.get(i).onStartContentLoad();
        }
    }

    protected abstract boolean isCorrectInfo(T data);

    public void onActivityPause() {
        // Dropping the activity means later successful results go unused. cancelUpdateTask sets
        // the cancel flag, so no tick is scheduled until startLoad or refresh.
        mActivity = null;
        cancelUpdateTask();
    }

    public void onActivityResume(Activity activity, boolean autoRefresh) {
        mActivity = activity;
        mIsAutoRefresh = autoRefresh;
    }

    protected void onEndContentLoad(T data, PeriodicalDataLoadTask.RequestResult status) {
        // Every load end, success or failure, passes here, so the next tick is scheduled after
        // errors as well.
        notifyOnEndContentLoad(data, status);
        tryToScheduleNextUpdate(data);
    }

    public void putToCache(Info data) {
        if (mContentDescription != null)
            DataCache.put(mContentDescription, data);
        else {
            if (hasInfoStableId())
                DataCache.getInstance().put(getInfoType(), data, getInfoStableId());
            else
                DataCache.getInstance().put(getInfoType(), data);
        }
    }

    /** Makes the given listener the only one; null removes all. */
    public void setDataLoadListener(IBwinDataLoadListener listener) {
        mDataLoadListeners.clear();
        if (listener != null) {
            mDataLoadListeners.add(listener);
        }
    }

    public void removeDataLoadListener(IBwinDataLoadListener listener) {
        mDataLoadListeners.remove(listener);
    }

    public void setContentDescription(ContentDescription contentDescription) {
        mContentDescription = contentDescription;
    }

    protected void startLoadDataInternal(IBackgroundJob contentProvider) {
        // Clearing first keeps at most one task and no stale tick per adapter.
        clearRunningTasks();
        mAsyncTask = new AsyncTask<IBackgroundJob, Void, IBackgroundJob>() {
            @Override
            protected IBackgroundJob doInBackground(IBackgroundJob... jobs) {
                IBackgroundJob job = jobs[0];
                // Runs on a pool thread; onPostExecute, on the main thread, reads the outcome from
                // the returned job.
                job.doUpdate();
                return job;
            }

            protected void onPostExecute(IBackgroundJob downloadJob) {
                if (!downloadJob.hasError()) {
                    if (downloadJob.getInfo() != null)
                        downloadJob.getInfo().setUpdateTimes(downloadJob.getOnExecuteNanoseconds(), System.nanoTime());

                    // Without an activity, a successful result is neither cached nor reported and
                    // no next tick is posted; the error branch below reports either way.
                    if (mActivity != null) {
                        Info info = downloadJob.getInfo();
                        try {
                            // Data failing isCorrectInfo is not cached but still reaches listeners
                            // as SUCCESS_NETWORK.
                            if (isCorrectInfo((T) info)) {
                                putToCache(info);
                            }
                            onEndContentLoad((T) info, PeriodicalDataLoadTask.RequestResult.SUCCESS_NETWORK);
                        } catch (Exception e) {
                            AppLogger.logException(e);
                            // Failures from the check, caching or listeners are reported as a
                            // mapped result with null data.
                            onEndContentLoad(null, mapExceptionToResult(BwinDataAdapter.this, e));
                        }
                    }
                } else {
                    onEndContentLoad(null, mapExceptionToResult(BwinDataAdapter.this, downloadJob.getErrorInfo()));
                }
            }
        };
        executeTask(mAsyncTask, contentProvider);
    }

    public void tryToScheduleNextUpdate(Info data) {
        // All four conditions must hold; an interval of zero or less turns auto refresh off.
        if (mIsAutoRefresh && !mRefreshDisabled && !mRefreshTaskCanceled && (getUpdateInterval() > 0)) {
            if (data != null && data.isForceUpdate()) {
                // The flag is reset first, so a forced update fires once after 1 ms and normal
                // intervals resume afterwards.
                data.setForceUpdate(false);
                mHandler.postDelayed(mUpdateTimeTask, 1);
            } else
                mHandler.postDelayed(mUpdateTimeTask, getIntervalForNextUpdate(data));
        }
    }
}
