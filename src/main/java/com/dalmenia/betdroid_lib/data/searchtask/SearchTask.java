/*
 * Base for background data loads. doUpdate runs the subclass's requestData at background thread
 * priority, stores the result, and records any exception instead of throwing it, so callers check
 * hasError and getErrorInfo alongside getInfo. A successful load is reported to the alert manager,
 * and so is an HTTP connection failure. While the UI is locked for a fragment animation, the
 * thread waits until the animation should end before returning. A caller-supplied execution
 * timestamp is also stored and returned.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import android.os.Process;
import android.os.SystemClock;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.BwinAlertManager;
import com.dalmenia.betdroid_lib.util.UiHelper;

public abstract class SearchTask<T extends Info> implements ISearchTask
{
    protected T mInfo;
    protected Exception mException;
    /**
     * Only stored and returned here; its value is whatever callers pass to
     * setOnExecuteNanoseconds.
     */
    private long mOnExecuteNanoseconds;

    public SearchTask()
    {}

    @Override
    public long getOnExecuteNanoseconds()
    {
        return mOnExecuteNanoseconds;
    }

    @Override
    public void setOnExecuteNanoseconds(long value)
    {
        mOnExecuteNanoseconds = value;
    }

    @Override
    public Info getInfo()
    {
        return mInfo;
    }

    @Override
    public boolean hasError()
    {
        return mException != null;
    }

    @Override
    public Exception getErrorInfo()
    {
        return mException;
    }

    @Override
    public void doUpdate()
    {
        try
        {
            // Applies to whichever thread calls doUpdate.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            mInfo = requestData();
            BwinAlertManager.instance().reportConnectionSuccess();
            // Runs after the success report. If it throws, mInfo stays set while hasError also
            // becomes true.
            preparingData(mInfo);
            // delay update data if need to show animated search result with other fragment
            if(ActivityHelper.isLockedUI())
            {
                try
                {
                    // Example: an animation started at 5000 ms uptime with a 300 ms duration ends
                    // at 5300. At 5100 the thread sleeps 200 ms, and after 5300 it does not sleep.
                    long endTime = ActivityHelper.getStartFragmentAnimationTime() + UiHelper.FRAGMENT_ANIMATION_DURATION;
                    long delayTime = endTime - SystemClock.uptimeMillis();
                    // Thread.interrupted clears the interrupt flag. An interruption during the
                    // sleep is swallowed and only cuts the wait short, without recording an error.
                    if(delayTime > 0 && !Thread.interrupted())
                    {
                        Thread.sleep(delayTime);
                    }
                }
                catch (InterruptedException e)
                {}
            }
        }
        catch (HttpConnectionError e)
        {
            // Only HTTP connection errors are reported as connection failures; other exceptions
            // are just stored.
            BwinAlertManager.instance().reportConnectionFail(BetdroidApplication.instance());
            mException = e;
        }
        catch (Exception e)
        {
            mException = e;
        }
    }

    /**
     * Executes some search tasks - modifying data loaded from network
     * @param info - info to be prepared
     */
    protected void preparingData(T info) { }

    /**
     * Performs the actual load on the calling thread and signals failure by throwing, which
     * doUpdate records as the task's error.
     */
    protected abstract T requestData() throws Exception;
}
