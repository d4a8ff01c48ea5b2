/*
 * Runs a search in the background: it asks the description's BetSearchContentType for data, using
 * the sport, region and league ids, flags, click type and market filter held in a
 * ContentDescMS2BetSearch, then turns the reply into list items. The reply's list type picks one
 * fill method, and each of them appends items into a single list through ListContentFiller. Sport
 * and Leagues replies get a clone of the description instead of the shared instance. The result
 * bundles the items, the reply's breadcrumb and a flag that is set only for football event lists,
 * where market filters are shown.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.breadcrumb.BreadCrumbItem;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescMS2BetSearch;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.searchtask.SearchTask;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.VideoListItem;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Region;
import com.dalmenia.betdroid_lib.search.Sport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BetSearchTask extends SearchTask<BetSearchItemsInfo>
{
    /**
     * Taken from the application singleton, so string resources can be resolved without a context
     * from the caller.
     */
    protected final Context context = BetdroidApplication.instance().getApplicationContext();

    protected final ContentDescMS2BetSearch mContentDescription;

    public BetSearchTask(ContentDescription contentDescription)
    {
        // Only ContentDescMS2BetSearch descriptions are accepted; any other type throws
        // ClassCastException during construction.
        mContentDescription = (ContentDescMS2BetSearch) contentDescription;
    }

    @Override
    protected BetSearchItemsInfo requestData() throws Exception
    {
        final BetSearchContentType contentType = mContentDescription.getBetSearchContentType();
        // The ids are passed as strings, and a missing id is passed as null rather than as the
        // text "null".
        final BetSearchData betSearchData = contentType.requestData(
                longToString(mContentDescription.getSportId()),
                longToString(mContentDescription.getRegionId()),
                longToString(mContentDescription.getLeagueId()),
                mContentDescription.getSportoverview(),
                mContentDescription.isUseSmartNavigation(),
                mContentDescription.getClickType(),
                mContentDescription.getMarketFilter(),
                mContentDescription.isFullBreadcrumb()
        );

        final BreadCrumbItem[] breadCrumbItems = betSearchData.getBreadCrumbItems();

        final List<GeneralListItem> arrayList = new ArrayList<GeneralListItem>();

        // Any list type without a case here leaves the item list empty; the result still carries
        // the breadcrumb.
        switch (betSearchData.getType())
        {
            case Sports:
                fillSportsContent(betSearchData, arrayList);
                break;
            case Sport:
                fillSportContent(betSearchData, mContentDescription.clone(), arrayList);
                break;
            case Regions:
                fillRegionsContent(betSearchData, arrayList);
                break;
            case Leagues:
                fillLeaguesContent(betSearchData, mContentDescription.clone(), arrayList);
                break;
            case Events:
                fillEventsContent(betSearchData, arrayList, mContentDescription.getMarketFilter());
                break;
        }

        // show market filters (Popular Bets, 1X2, Totals...) only for football
        boolean isFootball;
        // Football's id is widened to a boxed Long so that equals can match the Long sport ids.
        // Long.equals with an Integer argument is always false.
        Long sportDescId = (long)Sports.Football.id;
        // if football or any of his leagues
        if(mContentDescription.getSportId() != null)
            isFootball = sportDescId.equals(mContentDescription.getSportId())
                    && betSearchData.getType() == BetSearchListType.Events;
        else if(breadCrumbItems.length > 0)
            isFootball = sportDescId.equals(
                ((ContentDescMS2BetSearch) breadCrumbItems[breadCrumbItems.length - 1].getContentDescription()).getSportId()
            ) && betSearchData.getType() == BetSearchListType.Events;
        else
            isFootball = false;
        return new BetSearchItemsInfo(arrayList, breadCrumbItems, isFootball);
    }

    private void fillSportsContent(BetSearchData betSearchData, final List<GeneralListItem> arrayList)
    {
        // The cast relies on a Sports reply holding Sport objects as its main data.
        List<Sport> sports = (List<Sport>) betSearchData.getMainData();

        if (mContentDescription.isAZSports())
        {
            // Sorts the reply's list in place by name using String.compareTo, which is
            // case-sensitive, so uppercase names come before lowercase ones.
            Collections.sort(sports, new Comparator<Sport>() {
                @Override
                public int compare(Sport lhs, Sport rhs) {
                    return lhs.getName().compareTo(rhs.getName());
                }
			});
        }


        // The video entry is added before the sports so that it heads the list.
        if (betSearchData.getVideoCount() > 0)
        {
            VideoListItem videoListItem = new VideoListItem(betSearchData.getVideoCount());
            arrayList.add(videoListItem);
        }

        ListContentFiller.fillSports(sports, arrayList);
    }


    private void fillSportContent(BetSearchData betSearchData, ContentDescMS2BetSearch contentDescription, List<GeneralListItem> arrayList)
    {
        // The call order sets the on-screen order: filters, then top leagues, then highlighted
        // events.
        ListContentFiller.fillFilters(betSearchData.getFilters(), contentDescription, arrayList);

        List<League> leagues = (List<League>) betSearchData.getMainData();
        ListContentFiller.fillTopLeagues(contentDescription.getSportId(), leagues, arrayList);

        ListContentFiller.fillHighlightsEvents(betSearchData.getHighlights(), arrayList);

    }

    private void fillRegionsContent(BetSearchData betSearchData, List<GeneralListItem> arrayList)
    {
        List<Region> regions = (List<Region>) betSearchData.getMainData();
        ListContentFiller.fillRegions(regions, arrayList);
    }

    private void fillLeaguesContent(BetSearchData betSearchData, ContentDescMS2BetSearch contentDescription, List<GeneralListItem> arrayList)
    {
        // Same ordering rule: the live-now filter first, then the leagues, then the highlights.
        ListContentFiller.fillLiveNowFilter(betSearchData, contentDescription, arrayList);

        List<League> leagues = (List<League>) betSearchData.getMainData();


        ListContentFiller.fillLeagues(leagues, arrayList);


        ListContentFiller.fillHighlightsEvents(betSearchData.getHighlights(), arrayList);

    }

// <editor-fold defaultstate="collapsed" desc="Events list">

    private void fillEventsContent(BetSearchData betSearchData, List<GeneralListItem> arrayList, MarketFilters filter)
    {
        final List<Event> events = (List<Event>) betSearchData.getMainData();
        // With no filter or TOP_RESULTS, no message is set. Otherwise each event without a top
        // game gets a text naming the active filter.
        if (events != null && filter != null && filter != MarketFilters.TOP_RESULTS)
        {
            setNoOddsAvailableText(events, filter);
        }

        ListContentFiller.fillEvents(events, arrayList);
    }

    /**
     * Sets the "no odds available" text on events that have no top game
     *
     * @param events     list of events
     * @param filterType active filter
     */
    private void setNoOddsAvailableText(List<Event> events, MarketFilters filterType)
    {
        for (Event e : events)
        {
            if (e.getTopGame() == null)
            {
                // The filter's display name comes from its string resource and fills the first
                // argument of the no_odds_available_for_0 format.
                String filterName = context.getString(filterType.nameStringId);
                String s = context.getString(R.string.no_odds_available_for_0, filterName);
                e.setNoOddsAvailableText(s);
            }
        }
    }

// </editor-fold>


    private static String longToString(Long value)
    {
        return value == null ? null : value.toString();
    }

}
