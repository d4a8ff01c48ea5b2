/*
 * Event adapter base that accepts any non-null EventInfo. When a load finishes with an event, it
 * copies the event's live state into the content description before the parent handles the result.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid_lib.data.loadtask.PeriodicalDataLoadTask;

import com.dalmenia.betdroid_lib.content_description.ContentDescEventDetail;
import com.dalmenia.betdroid_lib.data.info.EventInfo;

public abstract class BaseEventAdapter extends BwinDataAbstractListAdapter<EventInfo>
{

    @Override
    protected boolean isCorrectInfo(EventInfo info)
    {
        return info != null;
    }

    @Override
    protected void onEndContentLoad(EventInfo info, PeriodicalDataLoadTask.RequestResult gettingDataResult)
    {
        // The cast assumes the adapter's description is a ContentDescEventDetail; any other type
        // throws ClassCastException here.
        if (info != null && info.getEvent() != null)
        {
            ((ContentDescEventDetail) mContentDescription).setLive(info.getEvent().isLive());
        }
        super.onEndContentLoad(info, gettingDataResult);
    }

}
