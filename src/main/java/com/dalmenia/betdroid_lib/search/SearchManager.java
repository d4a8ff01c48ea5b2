/*
 * Exposes search through one process-wide instance that forwards requests to a Search
 * implementation supplied through configure. configure must run before the forwarding methods,
 * because most of them dereference the delegate field, which starts out null. Most methods pass
 * their arguments straight on. The live, soon, today, top-events, live-video and all-sports
 * screens also hand the raw BetSearchResponseData to BreadcrumbBuilder through a private overload,
 * which returns a BetSearchData with its breadcrumb root item. A few methods add logic of their
 * own: mapping a nullable live flag to an event type, splitting a query into words, choosing a
 * fallback event for an empty bet slip and turning failures of the special top sports request into
 * an empty list.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.adapters.MarketFilters;
import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.content_description.BetSearchTypeClick;
import com.dalmenia.betdroid_lib.data.BetSearchResponseData;
import com.dalmenia.betdroid_lib.data.info.EventsData;
import com.dalmenia.betdroid_lib.exceptions.DataRefreshException;
import com.dalmenia.betdroid_lib.exceptions.HttpConnectionError;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.favourites.UFSportsListMember;
import com.dalmenia.betdroid_lib.favourites.UserFavourites;
import com.dalmenia.betdroid_lib.util.BwinLanguage;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchManager  {
	protected static final String TAG = "com.dalmenia.betdroid_lib.search.SearchManager";
	/**
	 * Created eagerly when the class loads, so instance() never returns null, though its delegate
	 * stays null until configure.
	 */
	private static SearchManager instance = new SearchManager();
	/**
	 * Read at call time by every forwarding method, so a later configure redirects all later
	 * calls.
	 */
	private Search delegate;

    /**
     * Update BetSearch Data with special root item - breadcrumbs item.
     * @param type - type of data
     * @param responseData - BetSearchResponseData
     * @return - updated BetSearchData
     */
    private BetSearchData getBetSearchData(BetSearchContentType type, BetSearchResponseData responseData, boolean addMarketfiltersItem, BetSearchTypeClick clickName, int defaultBetTypeIndex, boolean isLive) {
        // The two overloads differ in parameter order and the extra defaultBetType; a call whose
        // arguments after the click are int then boolean resolves to this one.
        return BreadcrumbBuilder.getBetSearchData(type, responseData, addMarketfiltersItem, clickName, defaultBetTypeIndex, isLive);
    }

    /**
     * Update BetSearch Data with special root item -breadcrumbs item.
     * @param type - type of data
     * @param responseData - BetSearchResponseData
     * @return - updated BetSearchData
     */
    private BetSearchData getBetSearchData(BetSearchContentType type, BetSearchResponseData responseData, boolean isLive, BetSearchTypeClick clickName, boolean addMarketfiltersItem, String defaultBetType, int defaultBetTypeIndex) {
        // Chosen when the arguments after the click are boolean, String, int, as in
        // getAllSportsData.
        return BreadcrumbBuilder.getBetSearchData(type, responseData, isLive, clickName, addMarketfiltersItem, defaultBetType, defaultBetTypeIndex);
    }

    /**
     * Three-way mapping: null stays null, true gives "live" and false gives "main"; the cast
     * unboxes only after the null check, so a null Boolean never throws here.
     */
    private String eventType(Boolean isLive) {
        return isLive != null ? (boolean)isLive ? Search.EVENT_TYPE_LIVE : Search.EVENT_TYPE_MAIN : null;
    }

    public static SearchManager instance() {
        return instance;
    }

    public void configure(Search delegate) {
        this.delegate = delegate;
    }

    public EventSearchResult events(Boolean isLive, String q, long[] sport, long[] country, long[] league, int page, int pageSize) {
        // split(" ") breaks on every single space, so "real  madrid" becomes ["real", "",
        // "madrid"] and trailing spaces are dropped; a null query stays null rather than becoming
        // an empty array.
        final String[] query = q != null ? q.split(" ") : null;
        return delegate.events(eventType(isLive), query, sport, country, league, page, pageSize);
    }

    public BetSearchResponseData getAZSportsData() {
        // The response is returned raw, without the BreadcrumbBuilder step that getAllSportsData
        // adds.
        return delegate.getAllSportsData(false, null, null, null, null, false, 0);
    }

    public BetSearchData getAllSportsData(String isLiveSwitch,
                                          String smartOrder,
                                          String smartOrderFilterLevel,
                                          String sportIds,
                                          boolean isMain,
                                          boolean addMarketfiltersItem,
                                          BetSearchTypeClick click,
                                          int defaultBetTypeIndex,
                                          boolean isLive,
                                          String defaultBetType) {
        BetSearchResponseData responseData = delegate.getAllSportsData(addMarketfiltersItem, isLiveSwitch, smartOrder, smartOrderFilterLevel, sportIds, isMain, defaultBetTypeIndex);
        // isLive, click and defaultBetType are used only in this wrapping step, which tags the
        // data as AZSports.
        return getBetSearchData(BetSearchContentType.AZSports, responseData, isLive, click, addMarketfiltersItem , defaultBetType, defaultBetTypeIndex);
    }

    public Event getBcaUnavailableEventData(String eventId){
        return delegate.getBcaUnavailableEventData(eventId);
    }

    public Event getEventByIdWithMarketGroupFilter(String eventID, long marketGroup, boolean isPlayable){
        return delegate.getEventByIdWithMarketGroupFilter(eventID, marketGroup, isPlayable);
    }

    public Event getEventForEmptyBetSlip(String eventID) {
        // eventID must be non-null, since equals is called on it; the empty string means there is
        // no event and goes straight to the bestseller fallback.
        if (!eventID.equals("")) {
            Event event = delegate.getEventForEmptyBetSlip(eventID);
            // A finished event counts as missing. If the fallback list is empty, the original
            // value is kept, so the result can still be null or a finished event.
            if (event == null || event.isEventFinishedForEventListOnly()) {
                // Event is missing or finished
                List<Event> events = delegate.getFirstBestsellerLiveEventForEmptyBetSlip();
                if (events.size() > 0) {
                    event = events.get(0);
                }
            }
            return event;
        } else {
            List<Event> events = delegate.getFirstBestsellerLiveEventForEmptyBetSlip();
            // An empty fallback list gives null.
            return (events.size() > 0) ? events.get(0) : null;
        }
    }

    /** The event with its main market group only; null when the server does not know it. */
    public Event getEventByIdWithMainMarketOnly(String eventID) {
        // singletonList builds an immutable one-element list; only the first returned event is
        // read, even if the delegate returns more.
        List<Event> events = delegate.getEventsByIds(Collections.singletonList(eventID));
        return events == null || events.isEmpty() ? null : events.get(0);
    }

    public List<Event> getEventsByIdForWatchlist(String[] eventIDs) {
        // Arrays.asList wraps the array without copying, so the delegate gets a fixed-size list
        // backed by eventIDs.
        return delegate.getEventsByIds(Arrays.asList(eventIDs));
    }

    /** Fills event counts, live flags and names of the favourites from the overview request. */
    public void setFavouritesOverviewData(List<UFSportsListMember> favourites) {
        // Goes to the static UserFavourites helper rather than the configured delegate.
        UserFavourites.fillWIthOverview(favourites);
    }

    public List<Event> getEventsByIds(List<String> eventIDs){
        return delegate.getEventsByIds(eventIDs);
    }
    public EventsData getEventsForFavourite(Favourite favouriteEvents, int entityType) {
        // Turns the favourite's language ID into the prefix form passed on as languageCode.
        String languageCode = BwinLanguage.getPrefixByCode(favouriteEvents.getLanguageID());
        return delegate.getEventsForFavourite(favouriteEvents.getFavouriteString(), entityType, languageCode);
    }

    public List<Event> getEventsForTeaser(String[] favouriteEventIds) {
        return delegate.getEventsForTeaser(favouriteEventIds);
    }

    public List<Event> getEventsForTest(String[] eventIds) {
        // Only a SearchImpl delegate offers this request; any other delegate, including null
        // before configure, yields an immutable empty list.
        if (delegate instanceof SearchImpl ) {
            return ((SearchImpl)delegate).getEventsForTest(eventIds);
        } else {
            return Collections.emptyList();
        }
    }

    public BetSearchData.GroupCounters getEventsGroupCounters() {
        return delegate.getEventsGroupCounters();
    }

    public List<Event> getEventsNameByLeagueId(String leagueId) {
        return delegate.getEventsNameByLeagueId(leagueId);
    }

    public Map<String, Favourite.Overview> getFavouritesOverview(String param) {
        return delegate.getFavouritesOverviewData(param);
    }

    public List<Result> getGameResults(List<Long> param) {
        return delegate.getGameResults(param);
    }

    public List<AbstractContent> getLeaguesById(List<String> leagueIDs) {
        return delegate.getLeaguesById(leagueIDs);
    }

    public BetSearchData getLiveData(String sportIds, String smartOrder, String smartOrderFilterLevel, boolean isMain, BetSearchTypeClick click, int page, boolean isLive) {
        BetSearchResponseData data = delegate.getLiveData(isMain, sportIds, smartOrder, smartOrderFilterLevel, page);
        // Wrapped through the six-argument getBetSearchData overload and tagged as Live content.
        return getBetSearchData(BetSearchContentType.Live, data, isMain, click, page , isLive);
    }

    public BetSearchData getLiveVideoData(boolean isMain, BetSearchTypeClick click, boolean isLive) {
        BetSearchResponseData data = delegate.getLiveVideoData();
        // Passes the TOP_RESULTS market filter id where the other list screens pass their page.
        return getBetSearchData(BetSearchContentType.LiveVideo, data, isMain, click, MarketFilters.TOP_RESULTS.getId(), isLive);
    }

    public Map<LobbyGroup.Type, LobbyGroup> getLobbyPageEvents() {
        return delegate.getLobbyPageEvents();
    }

    public EventsData getMS2LiveEvents(int[] gameIds) {
        return delegate.getMS2LiveEvents(gameIds);
    }

    public Map<Long, MyAlertsData> getNamesByIds(String nameIds, HashMap<String, String> nameCategory) {
        return delegate.getNamesByIds(nameIds, nameCategory);
    }

    public BetSearchData getSoonData(String sportIds, String smartOrder, boolean isMain, BetSearchTypeClick click, int page, boolean isLive) {
        // Same fetch-then-wrap steps as getTodayData and getTopEventsData; only the delegate call
        // and the content type tag differ.
        BetSearchResponseData data = delegate.getSoonData(isMain, sportIds, smartOrder, page);
        return getBetSearchData(BetSearchContentType.Soon, data, isMain, click, page , isLive);
    }

    public List<Sport> getSpecialTopSpotrsList() {
        try {
            // A null result from the delegate and the three caught exception types all become an
            // immutable empty list, so callers can iterate without checks; any other exception
            // still propagates.
            List<Sport> sports = delegate.getSpecialTopSportsList();
            return sports == null ? Collections.<Sport>emptyList() : sports;
        } catch (TechnicalError technicalError) {
            return Collections.emptyList();
        } catch (HttpConnectionError httpConnectionError) {
            return Collections.emptyList();
        } catch (DataRefreshException dataRefreshException) {
            return Collections.emptyList();
        }
    }

    public TournamentsList getSpecialTournamentsList(TournamentsRequestParams params) {
        return delegate.getSpecialTournamentsList(params);
    }

    public String getSportNameBySportId(long sportId) {
        return delegate.getSportNameBySportId(sportId);
    }

    public BetSearchData getTodayData(String sportIds, String smartOrder, boolean isMain, BetSearchTypeClick click, int page, boolean isLive) {
        BetSearchResponseData data = delegate.getTodayData(isMain, sportIds, smartOrder, page);
        return getBetSearchData(BetSearchContentType.Today, data, isMain, click, page , isLive);
    }

    public BetSearchData getTopEventsData(String sportIds, String smartOrder, boolean isMain, BetSearchTypeClick click, int page, boolean isLive) {
        BetSearchResponseData data = delegate.getTopEventsData(isMain, sportIds, smartOrder, page);
        return getBetSearchData(BetSearchContentType.TopEvents, data, isMain, click, page , isLive);
    }
}
