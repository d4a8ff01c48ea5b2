/*
 * Maps each kind of page to the InfoType of its cached data. Several page kinds share one data
 * kind: bet_search_common and az_sports both use bet_search, and betslip and empty_bet_slip both
 * use selected_bets_list.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.data.InfoType;

/**
 * Kind of page a ContentDescription navigates to, with the kind of data the page caches (null for
 * pages that cache none); stored in parcels as its ordinal.
 */
public enum ContentDescriptionType {
    /**
     * Ordinals are persisted, so add new constants only after promotions.
     */
    empty(null),
    lobby_page(InfoType.lobby_page),
    bet_search_common(InfoType.bet_search),
    az_sports(InfoType.bet_search),
    event_detail(InfoType.event_detail),
    favorites_list(InfoType.favorites_list),
    favorites_events_list(InfoType.favorites_events_list),
    search_page(InfoType.search_page),
    special_tournament_page(InfoType.special_tournament_page),
    betslip(InfoType.selected_bets_list),
    empty_bet_slip(InfoType.selected_bets_list),
    casino(null),
    promotions(null);

    /**
     * Null for empty, casino and promotions, so a caller must check it before using it as a cache
     * kind.
     */
    public final InfoType infoType;

    ContentDescriptionType(InfoType infoType) {
        this.infoType = infoType;
    }
}
