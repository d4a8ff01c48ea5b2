/*
 * Each implementer supplies a display name and an icon code string.
 */
package com.dalmenia.betdroid_lib.search;

/**
 * Something a bet search page can be about (a sport, a league, a filter): its title and icon.
 */
public interface AbstractContent {

    String getName();

    String getFontIcon();
}
