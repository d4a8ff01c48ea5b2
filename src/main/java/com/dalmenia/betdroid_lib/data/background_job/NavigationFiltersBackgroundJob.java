/*
 * Builds the navigation filter list. When the stored type of the last bet placement is non-empty
 * and not "live", leagues are looked up from the stored league ids. Otherwise the last bet's event
 * is loaded and added as a card. Group counters are then fetched and passed with the list to
 * addDefaultItems. Exceptions inside the try block are caught, so the list is always returned.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.data.info.ListItemsInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.search.AbstractContent;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.SearchManager;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NavigationFiltersBackgroundJob extends BackgroundJob<ListItemsInfo<GeneralListItem>> {

    private Context context = BetdroidApplication.instance().getApplicationContext();
    private boolean hasMyBetsFilter;

    @Override
    public ListItemsInfo<GeneralListItem> requestData() {
        List<GeneralListItem> generalListItems = new ArrayList<>();

        // This default instance is what addDefaultItems receives when an exception stops the try
        // block before the counters are fetched.
        BetSearchData.GroupCounters groupCounters = new BetSearchData.GroupCounters();

        try {
            String eventType = Prefs.getLastPlaceBetEventType(context);
            // "live" or an empty stored type takes the event branch below.
            if (!eventType.equals("live") && !StringHelper.isEmptyString(eventType)) {
                List<String> leagueIds = getLastPlaceBetLeagueIdList(context);
                if (leagueIds != null) {
                    for (AbstractContent content : SearchManager.instance().getLeaguesById(leagueIds)) {
                        League league = (League) content;
                    }
                }
            } else {
                String eventId = Prefs.getLastPlaceBetEventId(context);
                // A null event adds no card.
                Event event = SearchManager.instance().getEventForEmptyBetSlip(eventId);
                if (event != null) {
                    generalListItems.add(new EventCardListItem(event));
                }
            }

            // Reached only when every step above succeeded; an earlier exception skips this fetch
            // as well.
            groupCounters = SearchManager.instance().getEventsGroupCounters();
        } catch (Exception e) {
        }

		addDefaultItems(groupCounters, generalListItems);

		return new ListItemsInfo<>(generalListItems);
    }

    private void addDefaultItems(BetSearchData.GroupCounters groupCounters, List<GeneralListItem> generalListItems) {
    }

    /**
     * Returns null when nothing is stored. If the JSON fails to parse partway through, the ids
     * read so far are kept. Each entry is turned into a string, so numeric ids come back as text.
     */
    private static List<String> getLastPlaceBetLeagueIdList(Context context) {
        String leagueIds = Prefs.getLastPlaceBetLeagueIdJSON(context);
        List<String> leagueIdsList = new ArrayList<>();
        if (StringHelper.isEmptyString(leagueIds)) return null;
        try {
            JSONArray jsonArray = new JSONArray(leagueIds);
            for (int index = 0; index < jsonArray.length(); index++) {
                leagueIdsList.add(jsonArray.get(index).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leagueIdsList;
    }

    public void setHasMyBetsFilter(boolean hasMyBetsFilter) {
        this.hasMyBetsFilter = hasMyBetsFilter;
    }
}
