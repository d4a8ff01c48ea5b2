/*
 * Adapter for one event's detail list. getSearchTask builds an EventSearchTask for the selected
 * market group, and onEndContentLoad pushes loaded items into a GeneralListAdapter that is created
 * lazily. getEvent returns the best event available: first the loaded info, then the cached info,
 * then a stub built from the description's ids.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import android.content.Context;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.adapters.GeneralListAdapter;
import com.dalmenia.betdroid_lib.adapters.IListAdapter;
import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.data.info.EventInfo;
import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.data.searchtask.EventSearchTask;
import com.dalmenia.betdroid_lib.data.searchtask.ISearchTask;
import com.dalmenia.betdroid_lib.helper.ListViewWrapperType;
import com.dalmenia.betdroid_lib.search.Event;

public class EventDataAdapter extends BaseEventAdapter {

    private long marketGroupId = BwinConstants.MG_MAIN_ID;

    protected GeneralListAdapter mListAdapter;

    protected EventInfo mInfo;

    @Override
    public ListViewWrapperType getListViewWrapperType()
    {
        return ListViewWrapperType.event_list;
    }

    public Event getEvent()
    {
        Event event = null;

        if(mInfo != null && mInfo.getEvent() != null)
        {
            event = mInfo.getEvent();
        }
        else
        {
            // When nothing has been loaded into this adapter, it falls back to the DataCache entry
            // keyed by the content description.
            Info info = DataCache.get(getContentDescription());
            if (info != null)
            {
                event = ((EventInfo) info).getEvent();
            }

            // Builds a stub Event holding only the event and partner ids, and marks it with
            // setContainsEventIdOnly as holding nothing more.
            if (event == null) {
                final ContentDescEventDetail contentDesc = (ContentDescEventDetail) getContentDescription();
                event = new Event(contentDesc.eventId, contentDesc.partnerId);
                event.setContainsEventIdOnly(true);
            }
        }

        return event;
    }

    public EventInfo getEventInfo()
    {
        return mInfo;
    }

    @Override
    public IListAdapter getListAdapter(Context context)
    {
        if(mListAdapter == null)
        {
            mListAdapter = new GeneralListAdapter(context);
        }
        return mListAdapter;
    }

    @Override
    public ISearchTask getSearchTask()
    {
        // The main market group uses the default request; any other id is passed to the task as
        // the group to load.
        return (marketGroupId == BwinConstants.MG_MAIN_ID)
                ? new EventSearchTask(mContentDescription) //use default request
                : new EventSearchTask(mContentDescription, marketGroupId);
    }

    public void setMarketGroupId(long marketGroupId, boolean updateUI)
    {
        // The id is stored before refresh so that any search task built afterwards uses the new
        // group.
        this.marketGroupId = marketGroupId;
        refresh();
    }

    @Override
    protected void onEndContentLoad(EventInfo info, PeriodicalDataLoadTask.RequestResult gettingDataResult)
    {
        if (info != null)
        {
            // mListAdapter is created only in getListAdapter, so that method must have run before
            // a non-null result arrives here.
            mListAdapter.updateDataAndNotifyDataSetChanged(info.getItems());
        }

        super.onEndContentLoad(info, gettingDataResult);
    }
}
