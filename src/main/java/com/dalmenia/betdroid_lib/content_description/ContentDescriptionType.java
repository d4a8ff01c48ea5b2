package com.dalmenia.betdroid_lib.content_description;

/**
 * Kind of page a ContentDescription navigates to; stored in parcels as its ordinal.
 */
public enum ContentDescriptionType {
    empty,
    lobby_page,
    bet_search_common,
    az_sports,
    event_detail,
    favorites_list,
    favorites_events_list,
    search_page,
    special_tournament_page,
    betslip,
    empty_bet_slip,
    casino,
    promotions
}
