package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;

/**
 * List adapter showing one window of items at a time; mDirection tells the view which way the last
 * load moved.
 */
public abstract class BwinDataWindowedListAdapter<T extends ListItemsInfo<E>, E> extends BwinDataListAdapter<T, E>
{
    private WindowDirection mDirection = WindowDirection.unchanged;

    // Information, was last loaded package of data is first or not of data received from the previous request
    protected boolean wasLastWindowOfListReceived;

    public enum WindowDirection
    {
        to_start,
        to_end,
        unchanged
    }

    public WindowDirection getDirection()
    {
        return mDirection;
    }

    @Override
    public ListViewWrapperType getListViewWrapperType()
    {
        return ListViewWrapperType.windowed_list;
    }

    @Override
    protected void onEndContentLoad(T info, PeriodicalDataLoadTask.RequestResult gettingDataResult)
    {
        wasLastWindowOfListReceived = true;
        if (mInfo == null)
        {
            // The first load is treated as moving toward the end.
            mDirection = WindowDirection.to_end;
        } else if (info != null && info.getItems() != null && !info.getItems().isEmpty() &&
                mInfo != null && mInfo.getItems() != null && !mInfo.getItems().isEmpty())
        {
            mDirection = detectDirection(info, mInfo);
        } else
        {
            // An empty or missing window, on either side, leaves the direction unchanged.
            mDirection = WindowDirection.unchanged;
        }

        if (info != null) {
            wasLastWindowOfListReceived = detectIsLastWindowOfList(info);

            // update data for non-pull-to-refresh and non-empty p2r only
            if (mInfo == null || (info.getItems() != null && !info.getItems().isEmpty())) {
                mInfo = info;
                mListAdapter.updateDataAndNotifyDataSetChanged(info.getItems());
            }
        }
        notifyOnEndContentLoad(info, gettingDataResult);

        // Runs even when info is null, so the next update is still scheduled after a failed load.
        tryToScheduleNextUpdate(info);
    }

    protected boolean detectIsLastWindowOfList(T info) {
        // assume first that it's always true, unless subclass will redefine it
        return true;
    }

    protected abstract WindowDirection detectDirection(T info, T previousInfo);

    public abstract CharSequence getPageNumText();

    /**
     * @return is list has next window of items
     */
    public abstract boolean hasAdditionalContentNext();

    /**
     * @return is list has previous window of items
     */
    public abstract boolean hasAdditionalContentPrev();

    /**
     * Action that open first window of list
     */
    public abstract void loadFirstItems();

    /**
     * Action that open next window of list
     */
    public abstract void loadNextItems();

    /**
     * Action that open previous window of list
     */
    public abstract void loadPrevItems();
}
