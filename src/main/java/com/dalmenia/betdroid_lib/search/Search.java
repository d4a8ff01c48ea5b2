/*
 * Declares the search contract: query-string keys and values, field-selection strings that shape
 * the returned data, and the request methods an implementation must provide. SearchManager holds
 * one implementation and forwards its calls to it, so these constants are the vocabulary shared by
 * callers and whatever code builds the requests. Param pairs a key with a value that is
 * URL-encoded as UTF-8 when the Param is built, unless the caller opts out. Two Params are equal
 * when their names match, whatever their values.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.data.BetSearchResponseData;
import com.dalmenia.betdroid_lib.data.info.EventsData;
import com.dalmenia.betdroid_lib.exceptions.TechnicalError;
import com.dalmenia.betdroid_lib.favourites.Favourite;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field in an interface is implicitly public, static and final, so the constants written as
 * plain static final are exactly as visible as those marked public.
 */
public interface Search {

	///////////////////////////////////////////////////////////////////////////
	// QueryString params

	static final char[] RESTRICTED_SYMBOLS = new char[] { '+', '-', '&', '|' ,'!', '(' ,')', '{', '}','[' ,']', '^', '"', '~', '*', '?', ':', '\\'};

    static final String SEARCH = "search";

	/**
	 * These four start and end with a slash, while FAVOURITES_OVERVIEW_SEARCH_PATH and
	 * FAVOURITE_EVENTS_SEARCH_PATH have no leading slash and ALL_SPORTS_SEARCH_PATH has no
	 * trailing one, so code joining them must handle the separators differently.
	 */
	static final String EVENT_SEARCH_PATH = "/events/";
	static final String SPORT_SEARCH_PATH = "/sport/";
	static final String REGION_SEARCH_PATH = "/region/";
	static final String LEAGUE_SEARCH_PATH = "/league/";
    static final String FAVOURITES_OVERVIEW_SEARCH_PATH = "favorites";
    public static final String ALL_SPORTS_SEARCH_PATH = "/sports";
    static final String FAVOURITE_EVENTS_SEARCH_PATH = "favorite/";


    static final String CONTENT_FLAT = "FLAT";
    static final String CONTENT_CATEGORIES = "CATEGORIES";
    static final String CONTENT_LIST = "LIST";
    static final String CONTENT_OVERVIEW = "OVERVIEW";

	static final String PARAM_NAME_FUZZY = "fuzzy";
	static final String PARAM_NAME_GRID = "grid";
	static final String PARAM_NAME_SELECTOR = "selector";
	static final String PARAM_NAME_GTOP = "gtop";
    static final String PARAM_NAME_RAW_DATA_MODE = "rawDataMode";
	static final String PARAM_NAME_LABEL = "label";
	static final String PARAM_NAME_STARTFROM = "startfrom";
    static final String PARAM_NAME_STARTTO = "startto";
	static final String PARAM_NAME_LEAGUE_GROUP_ID = "leaguegroupid";
	public static final String PARAM_NAME_EVENTGROUP_ID = "groupid";
	public static final String PARAM_NAME_SPORTID = "sportid";
	public static final String PARAM_NAME_COUNTRY = "country";
	public static final String PARAM_NAME_REGIONID = "regionid";
	public static final String PARAM_NAME_LEAGUEID = "leagueid";
	public static final String PARAM_NAME_TOURNAMENTID = "tournamentid";
    public static final String PARAM_NAME_RESULTID = "resultid";
    static final String PARAM_NAME_GAMEID = "gameid";
	public static final String PARAM_NAME_PARTNERID = "partnerid";
    public static final String PARAM_NAME_PAGE_NUMBER = "page_number";
	public static final String PARAM_NAME_PAGE_SIZE = "page_size";
    public static final String PARAM_NAME_EVENTTYPE = "eventtype";
	static final String PARAM_NAME_EVENTID = "eventid";
	static final String PARAM_NAME_EVENTS = "events";
	static final String PARAM_NAME_PLAYER = "player";
	static final String PARAM_NAME_OVERVIEW_LEVEL = "overviewlevel";
	static final String PARAM_NAME_OVERVIEW = "overview";
	static final String PARAM_NAME_SHOW_SCOREBOARD = "showscoreboard";
	static final String PARAM_NAME_FILTERLEVEL = "filterlevel";
	static final String PARAM_VALUE_FILTERLEVEL_GAME = "game";
	static final String PARAM_NAME_TOP_GAMES = "topgames";
    /**
     * An int page size rather than a string key like its neighbours; it is fifty times
     * PAGE_SIZE_PARAM_FOR_TEAZER.
     */
    public static final int PAGE_SIZE_PARAM_FOR_LIVE_ALERT = 500;

	static final String PARAM_NAME_TOPLEAGUES = "topleagues";

    public static final String PARAM_NAME_SPORT = "sport";

	public static final String PARAM_NAME_CATEGORY = "category";

	public static final String CATEGORY_SPORTS = "SPORTS";
	public static final String CATEGORY_LOCATIONS = "LOCATIONS";
	public static final String CATEGORY_LEAGUES = "LEAGUES";

    public static final String PARAM_NAME_COUNTRY_HIGHLIGHTS = "country_highlights";
	
    public static final String PARAM_NAME_COUNTS = "counts";
    public static final String PARAM_NAME_MINRESULTODD = "minresultodd";
    public static final String PARAM_NAME_MAXRESULTODD = "maxresultodd";
    public static final String PARAM_NAME_TOP = "top";
    public static final String PARAM_NAME_LIST = "list";
    public static final String PARAM_NAME_MAIN = "main";
    public static final String PARAM_NAME_HIGHLIGHTS = "highlights";
    public static final String PARAM_NAME_LIVE = "live";
    public static final String PARAM_NAME_LIVESPLIT = "livesplit";
    public static final String PARAM_NAME_IS_PLAYABLE = "playable";
    public static final String PARAM_NAME_HIGHLIGHTS_LOGIC = "highlightslogic";
    public static final String PARAM_NAME_LIST_THRESHOLD = "list_threshold";
    public static final String PARAM_NAME_LIVE_SWITCH = "liveswitch";
    public static final String PARAM_NAME_SMART_SORT_LEVEL = "smartsortlevel";
    public static final String PARAM_NAME_TOURNAMENT_LIST = "tournamentlist";
    public static final String PARAM_NAME_LEAGUE_PREFIX = "leagueprefix";

    // public constants

	public static final String EVENT_TYPE_ALL = "all";
	/**
	 * SearchManager.eventType maps a false live flag to this value and a true one to
	 * EVENT_TYPE_LIVE.
	 */
	public static final String EVENT_TYPE_MAIN = "main";
	public static final String EVENT_TYPE_LIVE = "live";
	/**
	 * Distinct from EVENT_TYPE_TOP_BETS below; the two strings differ, so they are separate event
	 * types.
	 */
	public static final String EVENT_TYPE_TOP = "top";
	public static final String EVENT_TYPE_TOP_BETS = "topbets";
	public static final String EVENT_TYPE_COUPONS = "coupons";

	//////////////////////////////////////////////////////////////////////////
	// Requests parameters
	//
    public static final int PAGE_SIZE_PARAM_FOR_TEAZER = 10;
	/**
	 * Comma-separated field selection in which a name followed by a parenthesised list keeps only
	 * those members, e.g. score_board.(time,period) asks for just those two; this general form
	 * also asks for live, non_live and the score board's weather.
	 */
	static final String FIELDS_PARAM = "eventids,details.(name,location,sports,starts_at,league,participants,top_badge_displayed,team_left,team_right,group_id,top,gtop,playable,games_count,short_name),score_board.(time_string,time,period_name,period,currently_serving,match_type,scores,timer_visible,weather),media.(video,video_published),type,live,non_live";
	static final String EVENT_ID_PREFIX = "bwin_";
	public static final String LANG_CODE = "code";
	public static final String LANG_NAME = "name";
    public static final String LANG_PREFIX = "prefix";
    /**
     * Holds a comma-separated list of three values rather than a single key.
     */
    public static final String PARAM_NAME_VIDEOPROVIDER = "unas,perform,imgdge";
    public static final String PARAM_NAME_MEDIAPROVIDER = "mediaprovider";
    public static final String PARAM_NAME_VIDEOPUBLISHED = "videopublished";
    /**
     * SearchManager.events splits the user's text on spaces before it reaches the q array of
     * events.
     */
    public static final String PARAM_NAME_Q = "q";


    /**
     * Fields parameter for empty betslip
     */
    static final String FIELDS_PARAM_FOR_EMPTY_BETSLIP = "eventids," +
				"details.(name,location,sports,starts_at,league," +
						 "participants,top_badge_displayed,team_left,team_right,group_id,top,gtop," +
						 "playable,games_count,short_name)," +
				      "score_board.(time_string,time,period_name,period,currently_serving,match_type,scores,timer_visible)," +
					  "media," +
					  "type," +
					  "non_live";

    /**
     * Same string as PARAM_NAME_MARKETTEMPLATEID below, so either constant produces the same query
     * key.
     */
    public static final String PARAM_NAME_MARKET_FILTERS = "markettemplateid";
    public static final String PARAM_NAME_FIELDS = "fields";

	/**
	 * Fields parameter for teaser data request
	 */
	static final String FIELDS_PARAM_FOR_TEASER = "score_board.(period_name,period),eventids,details.(sports,participants,starts_at,group_id,league),games[0]";

    /**
     * The only field string that goes down to each game's results with their name, odds and id,
     * and that limits scores to a fixed set of score types.
     */
    static final String FIELDS_PARAM_FOR_SPECIAL_TOP_SPORT = "type,eventids.id,eventids.vendor,details.(name,tournament.name,starts_at,sports,location,league,group_id,participants,games_count),score_board.(period,period_name,time_string,timer_visible,currently_serving,laps_count,laps_left,weather,state_current,state_final,state_type,scores.(GOALS,GAMES,POINTS,FRAMES,SCORE,COUNTER,LEGS)),games.(name,online,id,23way,winning,market_group_id,market_group_name,market_template_id,combo_prevention,results.(online,name,odds,id))";

    /**
     * Names whole objects with no parenthesised sub-lists, so each listed object is selected in
     * full.
     */
    public static final String FIELDS_PARAM_FOR_FAVOURITES_EVENTS = "details,eventids,type,media,live,non_live,miniscoreboard";

    /**
     * Selects only the event id and the media video fields, the smallest selection here.
     */
    public static final String FIELDS_PARAM_BCA_UNAVAILABLE_EVENT_DATA = "eventids.(id),media.(video,video_published,videoProvider)";

	public static final String MS2_LIVE = "ms2live";
    public static final String MS2_COMMON = "ms2common";

	public static final String MS2_LOBBY = "ms2gridlobby";
	
	public static final String MG_LIST = "mglist";
	public static final String MG_LIST_FILTER = "mgfilter";

    public static final String OVERVIEW_OR_EVENTS_SWITCH = "overview_or_events_switch";


    static final String  KEY_EVENT = "event_";

    public static final String SMART_SORT_LEVEL_LEAGUE = "league";

    static final String  KEY_LEAGUES = "leagues_";

    static final String PARAM_NAME_CONTENT = "content";
    static final String PARAM_NAME_MARKETTEMPLATEID = "markettemplateid";

    public static final String SLASH = "/";

    ////////////////////
    //Public methods//
    //////////////////

    EventsData getEventsForFavourite(String arrayOfIds , int entityType, String languageCode);

    EventsData getMS2LiveEvents(int[] gameIds);

    /**
     * SearchManager reads only element 0 for a single-id lookup and treats a null or empty list as
     * an unknown event.
     */
    List<Event> getEventsByIds(List<String> eventIDs);

    Event getEventForEmptyBetSlip(String eventID);

    Event getEventByIdWithMarketGroupFilter(String eventID, long marketGroup, boolean isPlayable);

    Event getBcaUnavailableEventData(String eventId);

    BetSearchResponseData getLiveData(boolean isUpcoming, String sportId, String regionId, String leagueId, int pageNumber);

    BetSearchResponseData getSoonData(boolean isUpcoming, String sportId, String regionId, int pageNumber);

    BetSearchResponseData getTodayData(boolean isUpcoming, String sportId, String regionId, int pageNumber);

    BetSearchResponseData getTopEventsData(boolean isUpcoming, String sportId, String regionId, int pageNumber);

    BetSearchResponseData getLiveVideoData();

    /**
     * SearchManager.getAZSportsData calls this with false, nulls, false and 0 to get the A-Z list.
     */
    BetSearchResponseData getAllSportsData(boolean isInCrmModeSoon, String q, String isLiveSwitch, String smartOrder, String smartOrderFilterLevel, boolean isMain, int grid);

    List<Event> getEventsForTeaser(String[] eventIds);

    /**
     * SearchManager turns a null result, TechnicalError, HttpConnectionError or
     * DataRefreshException from this into an empty list.
     */
    List<Sport> getSpecialTopSportsList();

    /**
     * When called through SearchManager.events, eventType is "live", "main" or null, and q is the
     * text split on spaces or null.
     */
    EventSearchResult events(String eventType, String[] q, long[] sport, long[] country, long[] league, int page, int pageSize);

    BetSearchData.GroupCounters getEventsGroupCounters();

    Map<String, Favourite.Overview> getFavouritesOverviewData(String favouritesOverviewParams);

    TournamentsList getSpecialTournamentsList(TournamentsRequestParams params);


    List<Result> getGameResults(List<Long> marketIds);

    String getSportNameBySportId(long sportId);

    Map<Long, MyAlertsData> getNamesByIds(String gameIds, HashMap<String, String> nameCategory);

    List<AbstractContent> getLeaguesById(List<String> leagueIDs);

    List<Event> getEventsNameByLeagueId(String leagueId);

    /**
     * SearchManager calls size() on this result without a null check, so an implementation must
     * return an empty list, not null, when it finds nothing.
     */
    List<Event> getFirstBestsellerLiveEventForEmptyBetSlip();

    Map<LobbyGroup.Type, LobbyGroup> getLobbyPageEvents();

    /**
     * Immutable key/value pair whose value is kept in the form it will be sent in.
     */
    class Param {
        final String name;
        final String value;
        /**
         * TechnicalError must be unchecked, since neither constructor declares throws; it wraps
         * the UnsupportedEncodingException from the encoding helper.
         */
        public Param(String name, String value) {
            this.name  = name;
            try {
                this.value = HttpHelper.getUTF8EncodedURL(value);
            } catch (UnsupportedEncodingException e) {
                throw new TechnicalError(e);
            }
        }

        /**
         * With isEncode false the value is stored verbatim, so the caller must pass text already
         * fit for a query string.
         */
        public Param(String name, String value, boolean isEncode) {
            this.name  = name;
            if (isEncode) {
                try {
                    this.value = HttpHelper.getUTF8EncodedURL(value);
                } catch (UnsupportedEncodingException e) {
                        throw new TechnicalError(e);
                }
            } else {
                this.value = value;
            }
        }

        /**
         * Only names are compared: Param("page_size","10") equals Param("page_size","500"), so
         * contains or remove on a list of Params matches any value under that key; this.name must
         * be non-null or this throws NullPointerException.
         */
        @Override
        public boolean equals(Object o) {
            return o != null &&
                   o instanceof Param &&
                   this.name.equals(((Param)o).name);
        }
    }
}
