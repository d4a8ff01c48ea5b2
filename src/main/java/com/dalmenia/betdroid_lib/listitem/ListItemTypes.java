/*
 * Names the kinds of rows a list can hold, from headers and event cards to freebet cards and
 * ticker messages; the constants carry no data.
 */
package com.dalmenia.betdroid_lib.listitem;

public enum ListItemTypes {

    HEADER,
    EVENT_CARD,
    COUNTDOWN,
    SINGLE_TEASER,
    MULTIPAGE_TEASER,
    SPORT,
    TOURNAMENT_LEAGUE,
    LEAGUE,
    FILTER,
    REGION,
    VIDEO,
    EMPTY_BETSLIP,
    LEAGUES_GROUP,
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
    SIMPLE_ITEM,
    TICKER_MESSAGE
}
