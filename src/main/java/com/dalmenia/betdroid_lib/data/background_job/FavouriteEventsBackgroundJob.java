/*
 * Loads the events of one user favourite and turns them into event-card list items. requestData
 * asks SearchManager for the favourite's events and market templates under the description's
 * market filter. generateInfo builds breadcrumbs, marks on the shared description whether any
 * event is live, and wraps events and templates in a new BetSearchData. generateData repeats the
 * build from the events and templates stored in an existing info.
 */
package com.dalmenia.betdroid_lib.data.background_job;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.content_description.BetSearchListType;
import com.dalmenia.betdroid_lib.content_description.ContentDescUserFavourite;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.data.info.BetSearchItemsInfo;
import com.dalmenia.betdroid_lib.data.info.EventsData;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.listitem.CurrentTimeListItem;
import com.dalmenia.betdroid_lib.listitem.EventCardListItem;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.LoginDurationTimeListItem;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.BetSearchData;
import com.dalmenia.betdroid_lib.search.BreadcrumbBuilder;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.SearchManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavouriteEventsBackgroundJob extends BackgroundJob<BetSearchItemsInfo> {
    private Context context= BetdroidApplication.instance().getApplicationContext();

    private ContentDescription contentDescription;

    private Favourite mLastFavourite;
    private int mMarketFilterId;

    public FavouriteEventsBackgroundJob(ContentDescription contentDescription) {
        // Throws ClassCastException if the description is not a ContentDescUserFavourite; the
        // favourite and market filter are copied once here.
        final ContentDescUserFavourite contentDescUserFavourite = (ContentDescUserFavourite) contentDescription;
        mLastFavourite = contentDescUserFavourite.favourite;
        mMarketFilterId = contentDescUserFavourite.getMarketFilterId();
        this.contentDescription = contentDescription;
    }

    @Override
    public BetSearchItemsInfo requestData() {
        EventsData eventsData = SearchManager.instance().getEventsForFavourite(mLastFavourite, mMarketFilterId);
        return generateInfo(eventsData.getEvents(), eventsData.getMarketTemplates());
    }

    @Nullable
    @Override
    public BetSearchItemsInfo generateData(BetSearchItemsInfo info) {
        return generateInfo(info.getBetSearchData().getEvents(),
            info.getBetSearchData().getMarketTemplates());
    }

    private BetSearchItemsInfo generateInfo(List<Event> events, Map<Integer, List<MarketTemplate>> allMarketTemplates) {
        List<GeneralListItem> items = new ArrayList<>();

        // Templates are keyed by sport id as an int, taken from the favourite's league; a sport
        // with no entry gets an empty list.
        List<MarketTemplate> marketTemplates = allMarketTemplates.get(mLastFavourite.getLeague().getSportId().intValue());
        if (marketTemplates == null) {
            marketTemplates = new ArrayList<>();
        }

        contentDescription.getSelectedMarketTemplates();

        ContentDescription[] breadcrumbs = BreadcrumbBuilder.getFavoriteContentDescriptions(contentDescription);

        // Stops at the first live event; an empty event list leaves the flag false.
        boolean hasLive = false;
        for (Event event : events) {
            if (event.isLive()) {
                hasLive = true;
                break;
            }
        }

        // This writes to the description passed to the constructor, so every holder of that
        // description sees the flag.
        contentDescription.setHasLiveEvent(hasLive);

        BetSearchData betSearchData = new BetSearchData();
        betSearchData.setEvents(events);
        // The whole template map is kept, not only this sport's list, so generateData can rerun
        // the same lookup.
        betSearchData.setMarketTemplates(allMarketTemplates);

        // One card per event, in the order received.
        for (Event event : events) {
            items.add(new EventCardListItem(event));
        }

        // add footer
        if (Session.instance().needLoginDurationTime() && !items.isEmpty()) {
            items.add(new LoginDurationTimeListItem());
        }

        if (AppConfig.instance().getFeaturesConfig().isEnableTimeInfo() && !items.isEmpty()) {
            items.add(new CurrentTimeListItem());
        }

        // The list type is always Events, whatever the favourite.
        return new BetSearchItemsInfo(
            items,
            breadcrumbs,
            BetSearchListType.Events,
            contentDescription,
            betSearchData);
    }
}
