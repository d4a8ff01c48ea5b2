/*
 * Lists the row kinds of the general list, and each row item names one of them through its view
 * type.
 */
package com.dalmenia.betdroid_lib.listitem;

/**
 * Row layout kinds of the general list; the ordinal is the adapter's view type.
 */
public enum ListItemViewType {
    /**
     * Ordinals count from 0 here, so SIMPLE_ITEM is 35 and TICKER_MESSAGE 36; inserting or
     * reordering a constant renumbers every later kind.
     */
    HEADER,
    HEADER_LOBBY,
    HEADER_GRID,
    EVENT_CARD,
    GRID_EVENT,
    GRID_MARKET_FILTER,
    EVENT_PAGER,
    COUNTDOWN,
    SINGLE_TEASER,
    MULTI_TEASER,
    MULTIPAGE_TEASER,
    SPORT,
    SPORT_LIVE,
    AZ_SPORT_FILTERS,
    TOURNAMENT,
    TOURNAMENT_LEAGUE,
    LEAGUE,
    LEAGUES_GROUP,
    ITEMS_GROUP,
    FILTER,
    REGION,
    LIVE_REGIONS,
    VIDEO,
    EMPTY_BETSLIP,
    WATCHLIST_FULL,
    GAME_GROUP,
    GAME,
    RESULT,
    MY_BETS,
    MY_BETS_HEADER,
    SEARCH_HISTORY,
    FREEBET_CARD,
    INFO_MESSAGE,
    LEAGUE_ALERT_EVENT,
    QUICK_LINKS,
    SIMPLE_ITEM,
    TICKER_MESSAGE
}
