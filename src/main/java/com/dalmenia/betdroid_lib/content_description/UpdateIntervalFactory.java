/*
 * Chooses how often a screen's content is refreshed, in milliseconds, from its description type
 * and, for some types, its content type, click type or live state. getValidTime derives a validity
 * window from that interval, and getUpdateDelay returns a fixed value.
 */
package com.dalmenia.betdroid_lib.content_description;

import com.dalmenia.betdroid_lib.favourites.UserFavourites;

public class UpdateIntervalFactory {

    /**
     * Values in milliseconds: 5 s for live event detail, 10 s for live lists, 60 s for other live
     * sports views, 10 minutes as the default and 5 minutes for event detail that is not live.
     */
    public static final int EVENT_DETAIL_LIVE_UPDATE_INTERVAL_MS = 5_000;
    public static final int LIVE_UPDATE_INTERVAL_MS = 10_000;
    public static final int SPORTS_LIVE_UPDATE_INTERVAL_MS = 60_000;
    public static final int MAIN_UPDATE_INTERVAL_MS = 600_000;
    public static final int EVENT_DETAIL_MAIN_UPDATE_INTERVAL_MS = 300_000;

    public static int getUpdateInterval(ContentDescription description) {
        // Types with no case below, and subtypes not named, keep this 10-minute default.
        int ms = MAIN_UPDATE_INTERVAL_MS;
        switch (description.type) {
            case bet_search_common:
                // Relies on every bet_search_common description being a ContentDescMS2BetSearch;
                // any other class throws ClassCastException here.
                ContentDescMS2BetSearch cdMs2 = (ContentDescMS2BetSearch) description;
                switch (cdMs2.getBetSearchContentType()) {
                    case Live:
                        switch (cdMs2.getClickType()) {
                            case Events:
                            case Regions:
                            case Leagues:
                                ms = LIVE_UPDATE_INTERVAL_MS;
                                break;
                            default:
                                ms = SPORTS_LIVE_UPDATE_INTERVAL_MS;
                                break;
                        }
                        break;
                    case LiveVideo:
                        ms = LIVE_UPDATE_INTERVAL_MS;
                        break;
                    case Today:
                    case Soon:
                    case AZSports:
                    case TopEvents:
                        switch (cdMs2.getClickType()) {
                            case Live:
                            case FilterLive:
                            case FilterLiveNow:
                            case LiveNowLeague:
                                ms = LIVE_UPDATE_INTERVAL_MS;
                                break;
                            case Leagues:
                            case Tournaments:
                                // Leagues and tournaments refresh every 10 s only while the
                                // description's live flag, set through setHasLiveEvent, is true;
                                // otherwise every 10 minutes.
                                ms = cdMs2.hasLiveEvent() ? LIVE_UPDATE_INTERVAL_MS : MAIN_UPDATE_INTERVAL_MS;
                                break;
                            default:
                                ms = MAIN_UPDATE_INTERVAL_MS;
                        }
                        break;
                    default:
                        ms = MAIN_UPDATE_INTERVAL_MS;
                }
                break;
            case event_detail:
                // Same cast rule: an event_detail description has to be a ContentDescEventDetail.
                ContentDescEventDetail cdEventDetail = (ContentDescEventDetail) description;
                ms = cdEventDetail.isLive() ? EVENT_DETAIL_LIVE_UPDATE_INTERVAL_MS : EVENT_DETAIL_MAIN_UPDATE_INTERVAL_MS;
                break;
            case lobby_page:
                ms = LIVE_UPDATE_INTERVAL_MS;
                break;
            case favorites_list:
                // Depends on static favourites state rather than on the description.
                ms = UserFavourites.hasLiveFavourite() ? LIVE_UPDATE_INTERVAL_MS : MAIN_UPDATE_INTERVAL_MS;
                break;
            case favorites_events_list:
                ms = description.hasLiveEvent() ? LIVE_UPDATE_INTERVAL_MS : MAIN_UPDATE_INTERVAL_MS;
                break;
            case search_page:
                ms = description.hasLiveEvent() ? LIVE_UPDATE_INTERVAL_MS : MAIN_UPDATE_INTERVAL_MS;
                break;
            case special_tournament_page:
                ms = description.hasLiveEvent() ? LIVE_UPDATE_INTERVAL_MS : MAIN_UPDATE_INTERVAL_MS;
                break;
            case empty_bet_slip:
                ms = LIVE_UPDATE_INTERVAL_MS;
                break;
        }
        return ms;
    }

    /**
     * Twice the refresh interval, e.g. 20_000 ms for a 10 s live list or 1_200_000 ms for the
     * default.
     */
    public static int getValidTime(ContentDescription description) {
        return getUpdateInterval(description) * 2;
    }

    /**
     * Returns 1 for every description; the argument is not read.
     */
    public static int getUpdateDelay(ContentDescription description) {
        return 1;
    }
}
