/*
 * Describes a favourite through paired getters and setters. setType takes a String while getType
 * returns an enum, so each implementation converts the text to its own kind.
 */
package com.dalmenia.betdroid_lib.favourites;

import com.dalmenia.betdroid_lib.search.League;

/**
 * One cell of the user's favourites list (a team, league or sport); an empty cell does not exist.
 */
public interface UFSportsListMember {

    /** The kind of favourite (team, league, ...), as the implementation's own enum. */
    Enum<?> getType();

    void setType(String type);

    String getKey();

    void setKey(String key);

    String getName();

    void setName(String name);

    /** Key sent to the overview request and used to match its answer. */
    String getFavouriteString();

    boolean isExist();

    boolean isLive();

    void setLive(boolean isLive);

    /**
     * Returns a boxed Integer, so the result may be null, while the setter takes a primitive int.
     */
    Integer getNumEvents();

    void setNumEvents(int numEvents);

    String getLocation();

    void setLocation(String location);

    /**
     * The sport id is a long while the language and league ids are ints.
     */
    long getSportID();

    void setSportID(long sportID);

    String getSportName();

    void setSportName(String sportName);

    int getLanguageID();

    void setLanguageID(int languageID);

    int getLeagueID();

    void setLeagueID(int leagueID);

    League getLeague();
}
