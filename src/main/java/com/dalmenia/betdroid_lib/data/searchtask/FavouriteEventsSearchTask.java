/*
 * Fetches events for one user favourite under a market filter, builds list rows through
 * ListContentFiller and decides whether to show the subscribe option. The favourite and filter
 * come from the description at construction. requestData runs the search, labels events lacking a
 * top game and wraps the rows in BetSearchItemsInfo.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.content_description.ContentDescUserFavourite;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.ListContentFiller;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.favourites.UserFavourite;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouriteEventsSearchTask extends SearchTask<BetSearchItemsInfo> {

    private UserFavourite mLastFavourite;
    private MarketFilters mMarketFilter;
    private Context context;

    /**
     * The description must be a ContentDescUserFavourite, or the casts throw.
     */
    public FavouriteEventsSearchTask(ContentDescription description) {
        super();
        context = BetdroidApplication.instance().getApplicationContext();
        mLastFavourite = ((ContentDescUserFavourite) description).userFavourite;
        mMarketFilter = ((ContentDescUserFavourite) description).getMarketFilter();
    }

    @Override
    protected BetSearchItemsInfo requestData() {
        List<GeneralListItem> listItems = new ArrayList<>();

        List<Event> events = SearchManager.instance().getEventsForFavourite(mLastFavourite, mMarketFilter);
        // A null search result becomes an empty list, which yields no rows and sets
        // showSubscribeUI to false.
        if (events == null) {
            events = Collections.emptyList();
        }

        String marketFilterName;
        for (Event event : events) {
            // An event without a top game gets a message from the no_odds_available_for_0 format
            // with the filter's display name as argument. It is set before filling so the rows can
            // carry it.
            if (event.getTopGame() == null) {
                marketFilterName = context.getString(mMarketFilter.nameStringId);
                event.setNoOddsAvailableText(context.getString(
                        R.string.no_odds_available_for_0, marketFilterName));
            }
        }
        ListContentFiller.fillFavouriteEvents(mLastFavourite, events, listItems);

        // True only when at least one row was produced and the favourite's sport ID equals the
        // football ID, compared as Long values.
        boolean showSubscribeUI = listItems.isEmpty()? false : Long.valueOf(Sports.Football.id).equals(Long.valueOf(mLastFavourite.getSportID()));

        return new BetSearchItemsInfo(listItems, showSubscribeUI);
    }
}
