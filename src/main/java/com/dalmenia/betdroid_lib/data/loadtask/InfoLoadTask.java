/*
 * Loads data for one content description in two steps. dataLoading runs the job that
 * UpdateTaskFactory picks for the description and stamps its info with start and end nanoTime
 * readings. onDataLoaded then caches the info under the description and adds the matching fragment
 * with the given slide direction.
 */
package com.dalmenia.betdroid_lib.data.loadtask;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.DataCache;
import com.dalmenia.betdroid_lib.data.background_job.IBackgroundJob;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.ui.HomeFragmentManager;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.FragmentFactory;

/**
 * The fields are protected so that subclasses such as BreadcrumbPreloadTask reuse the job,
 * description, component and direction.
 */
public class InfoLoadTask extends PreloadTask {
    protected IBackgroundJob mSearchTask;
    protected HomeFragmentManager mComponent;
    protected ContentDescription mContentDescription;
    protected SlideDirection mDirection;

    public InfoLoadTask(@NonNull Handler handler, @NonNull PerformingTaskListener listener,
                        HomeFragmentManager component, ContentDescription contentDescription,
                        SlideDirection direction) {
        super(handler, listener);
        mComponent = component;
        mContentDescription = contentDescription;
        mDirection = direction;
        mSearchTask = UpdateTaskFactory.getUpdateTask(mContentDescription);
    }

    @Override
    public void dataLoading() {
        // Start is read before doUpdate so the recorded span covers the whole update; a null info
        // gets no times.
        long startTime = System.nanoTime();
        mSearchTask.doUpdate();
        final Info info = mSearchTask.getInfo();
        if(info != null) {
            info.setUpdateTimes(startTime, System.nanoTime());
        }
    }

    /**
     * The fragment is added even when info is null; only the caching is skipped then.
     */
    @Override
    public void onDataLoaded() {
        Info info = mSearchTask.getInfo();
        if (info != null) {
            DataCache.put(mContentDescription, info);
        }
        mComponent.addApplicationFragment(FragmentFactory.instantiateFragmentNavigation(mContentDescription),
                mDirection);
    }
}
