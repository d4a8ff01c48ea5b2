/*
 * Names the element that was tapped, from the sport and league levels to the live and time
 * filters.
 */
package com.dalmenia.betdroid_lib.content_description;

/**
 * What the user tapped to reach a bet search page; stored in parcels as its ordinal.
 */
public enum BetSearchTypeClick {
    /**
     * Parcels store the ordinal, so new constants belong at the end; reordering would change what
     * stored values mean.
     */
    Sports,
    Sport,
    Regions,
    Leagues,
    Events,
    Live,
    LiveVideo,
    Today,
    Tournaments,
    TournamentLeagues,
    AZSpotrs,
    FilterLive,
    FilterLiveNow,
    FilterSoon,
    FilterToday,
    FilterTopEvents,
    FilterAZCountries,
    FilterTournaments,
    LiveNowLeague
}
