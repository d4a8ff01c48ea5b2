/*
 * None is the default; only an Events list turns on market filters in BetSearchItemsInfo.
 */
package com.dalmenia.betdroid_lib.content_description;

/**
 * Level of the list a bet search answer shows.
 */
public enum BetSearchListType {
    None,
    Sports,
    Sport,
    Regions,
    Leagues,
    Tournaments,
    Events
}
