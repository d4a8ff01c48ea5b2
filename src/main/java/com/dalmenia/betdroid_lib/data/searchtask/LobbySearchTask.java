/*
 * Builds the lobby page's item list: an optional multi-page teaser block first, then a header and
 * one event card per event for each lobby event group that has events. Teaser pages come from
 * point-of-sale teaser records matched by id against events fetched from the search manager. A
 * teaser whose matched event has finished is dropped, and a teaser with no matching event is kept
 * with a null event. A callback holder is created only when teasers are shown and travels with the
 * list in the returned info. Teaser failures are swallowed so the rest of the lobby still builds.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.HeaderListItem;
import com.dalmenia.betdroid_lib.listitem.teaser.MultiPageTeaserListItem;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.tournament.TeaserData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.LobbyPageEvents;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.search.TeaserPageData;
import com.dalmenia.betdroid_lib.util.ListItemCallbackActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LobbySearchTask extends SearchTask<ListItemsInfo<GeneralListItem>>
{
    /**
     * Application context captured when the task is constructed; used only to resolve group header
     * strings.
     */
    private Context context = BetdroidApplication.instance().getApplicationContext();

    @Override
    protected ListItemsInfo<GeneralListItem> requestData()
    {
        // Stays null when no teaser block is added, so the returned info then carries no holder.
        ListItemCallbackActionListener.Holder listItemCallbackActionHolder = null;
        List<GeneralListItem> listItems = new ArrayList<GeneralListItem>();

        // Teasers
        List<TeaserPageData> teaserData = getTeaserData();
        // Null means teasers are disabled or failed to load. Empty means the source had none or
        // every teaser's event had finished. Either way no teaser item is added.
        if (null != teaserData && teaserData.size() > 0)
        {
            listItemCallbackActionHolder = new ListItemCallbackActionListener.Holder();
            listItems.add(new MultiPageTeaserListItem(teaserData).setListItemCallbackActionHolder(listItemCallbackActionHolder));
        }

        LobbyPageEvents events = SearchManager.instance().getLobbyPageEvents();
        if (null != events)
        {
            // Groups are visited in the enum's declaration order. A group with a null or empty
            // event list adds nothing, not even a header.
            for (LobbyPageEvents.EventsGroup group : LobbyPageEvents.EventsGroup.values())
            {
                addEventGroup(listItems, events.getEventsFor(group), group);
            }
        }

        return new ListItemsInfo<GeneralListItem>(listItems, listItemCallbackActionHolder);
    }

    /**
     * Appends a header titled from the group's string resource and icon, then one card per event
     * with its league link enabled, keeping the events' order.
     */
    private void addEventGroup(List<GeneralListItem> addToList, List<Event> events, LobbyPageEvents.EventsGroup group)
    {
        if (null != events && !events.isEmpty())
        {
            addToList.add(new HeaderListItem(context.getString(group.nameResId), group.iconSymbol, false));
            for (Event event : events)
            {
                EventCardListItem eventCardListItem = new EventCardListItem(event);
                eventCardListItem.setShowLeagueLink(true);
                addToList.add(eventCardListItem);
            }
        }
    }

    /**
     * Returns null when teasers are disabled, the config or teaser lookup throws, the lookup
     * returns null, or the event fetch fails. Returns an empty list when the source list is empty.
     * Otherwise returns one page per teaser whose event is missing or not finished, in source
     * order.
     */
    private List<TeaserPageData> getTeaserData()
    {
        List<TeaserPageData> res = null;

        List<TeaserData> teaserDataList = null;

        // Any exception here is swallowed and leaves teaserDataList null, which yields a null
        // result.
        try
        {
            if (BetdroidApplication.instance().getBrandConfig().isTeasersEnabled())
            {
                teaserDataList = PosManager.instance().getLobbyPageTeaserData();
            }
        }
        catch (Exception e)
        {}


        if (null != teaserDataList)
        {
            if (teaserDataList.isEmpty())
            {
                res = Collections.emptyList();
            }
            else
            {
                // The id array runs parallel to teaserDataList by index, and a missing id stays
                // null. For example, ids 12, none and 40 become ["12", null, "40"].
                String[] eventIds = new String[teaserDataList.size()];
                for (int i = 0; i < teaserDataList.size(); i++)
                {
                    TeaserData teaserData = teaserDataList.get(i);
                    eventIds[i] = (null == teaserData.getEventId()) ? null : teaserData.getEventId().toString();
                }

                List<Event> events = null;
                try
                {
                    events = SearchManager.instance().getEventsForTeaser(eventIds);
                }
                catch (HttpConnectionError e)
                {
                    // res is still null at this point, so a failed event fetch hides the whole
                    // teaser block rather than showing teasers without events.
                    return res;
                }
                catch (Exception e)
                {
                    return res;
                }

                List<TeaserPageData> data = new ArrayList<TeaserPageData>();

                for (TeaserData teaserData : teaserDataList)
                {
                    Event event = findEventById(events, teaserData.getEventId());

                    // Example: three teasers where only the second one's event is finished gives
                    // two pages, the first and the third.
                    if (null == event || !event.isFinished())
                    {
                        TeaserPageData teaserPageData = new TeaserPageData(teaserData.getTitle(), event, teaserData.getImageURL());
                        teaserPageData.setSubtitle(teaserData.getSubTitle());
                        teaserPageData.setInfoMessage(teaserData.getDescription());
                        teaserPageData.setShowLeagueName(teaserData.isDisplayLeague());
                        teaserPageData.setShowOdds(teaserData.isDisplayOdds());
                        teaserPageData.setAuthenticatedUsersOnly(teaserData.isAuthenticatedUsersOnly());
                        teaserPageData.setLinkURL(teaserData.getLinkURL());

                        data.add(teaserPageData);
                    }
                }

                res = data;
            }
        }

        return res;
    }

    /**
     * Linear search that returns the first event whose id equals the teaser's Long id. A null id
     * or null list gives null, which the caller treats as "keep the teaser without an event".
     */
    private static Event findEventById(List<Event> events, Long eventId)
    {
        if (null == eventId || null == events)
            return null;

        for (Event event : events)
        {
            if (eventId.equals(event.getId()))
                return event;
        }

        return null;
    }
}
