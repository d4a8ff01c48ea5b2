/*
 * Immutable set of resource ids and one icon string, all given in the constructor and only read
 * back afterwards. The int fields are Android resource ids, which the caller resolves to text.
 */
package com.dalmenia.betdroid_lib.search;

/**
 * String and icon resources naming a sport's parts: what its leagues are called (e.g. tournaments
 * for tennis), the "more"/"less" buttons of league groups, the section title and the alert label.
 */
public class SportMeasures {

    /**
     * String resource for what this sport calls its leagues.
     */
    private final int nameStringID;
    /**
     * String resource for the section title.
     */
    private final int sectionStringID;
    /**
     * Pair of string resources for the expand and collapse buttons of league groups.
     */
    private final int moreStringID;
    private final int lessStringID;
    private final String iconID;
    /**
     * String resource for the label that subscribes to alerts for all events of the sport.
     */
    private final int alertsAllEventsStringId;

    public SportMeasures(int nameStringID, int sectionStringID, int moreStringID, int lessStringID, String iconID,
                         int alertsAllEventsStringId) {
        this.nameStringID = nameStringID;
        this.sectionStringID = sectionStringID;
        this.moreStringID = moreStringID;
        this.lessStringID = lessStringID;
        this.iconID = iconID;
        this.alertsAllEventsStringId = alertsAllEventsStringId;
    }

    public int getNameStringID() { return nameStringID; }

    public int getSectionStringID() { return sectionStringID; }

    public int getMoreStringID() { return moreStringID; }

    public int getLessStringID() { return lessStringID; }

    /** Glyph of the sport's section icon. */
    public String getIconID() { return iconID; }

    public int getAlertsAllEventsStringId() { return alertsAllEventsStringId; }
}
