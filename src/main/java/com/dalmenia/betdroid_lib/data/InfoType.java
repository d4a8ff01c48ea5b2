/*
 * Shared by ContentDescriptionType and InfoData to name kinds of data. The cache indexes its slots
 * by ordinal, so new kinds go at the end; removing one would shift every later slot.
 */
package com.dalmenia.betdroid_lib.data;

/**
 * Kinds of loaded data; the cache keeps one slot per kind (by ordinal) besides its keyed entries.
 */
public enum InfoType {
    external_config,
    cross_sale_offer,
    post_login_pos_data,
    live_pages,
    lobby_page,
    bet_search,
    event_detail,
    search_page,
    special_tournament_page,
    favorites_list,
    favorites_events_list,
    events_watch_list,
    mybets_list,
    selected_bets_list
}
