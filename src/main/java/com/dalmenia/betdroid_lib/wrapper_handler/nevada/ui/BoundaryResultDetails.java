/*
 * For each position toward the boundary, supplies the page title and fills its own phrase into
 * fixed heading and description sentences. The three choice titles come from LocationPrefOption
 * and are the same for every position; only the descriptions change.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

/**
 * Where the player is relative to the jurisdiction boundary, as a location-preference page: its title
 * and the texts of the three choices (don't locate, locate on demand, track) for that position.
 */
public enum BoundaryResultDetails {
    Inside("Inside the jurisdiction", "inside the jurisdiction"),
    InsideNear("Inside but near the boundary", "inside the jurisdiction, but near the boundary"),
    Near("Near the boundary", "very near the jurisdictional boundary"),
    Outside("Outside the jurisdiction", "outside the jurisdiction");

    private final String pageTitle;
    /**
     * The phrase placed into each sentence: Near gives the heading "When you are very near the
     * jurisdictional boundary:".
     */
    private final String where;

    BoundaryResultDetails(String pageTitle, String where) {
        this.pageTitle = pageTitle;
        this.where = where;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getHeadingText() {
        return "When you are " + where + ":";
    }

    public String getDonotLocateTitle() {
        // Taken from LocationPrefOption, so renaming a choice there changes it on every page.
        return LocationPrefOption.NoTracking.getValue();
    }

    public String getDoNotLocateDescription() {
        return "Your location is not checked while you are " + where + "; requests that need it are declined.";
    }

    public String getOnDemandTitle() {
        return LocationPrefOption.OnDemand.getValue();
    }

    public String getOnDemandDescription() {
        return "Your location is checked only when a request needs it while you are " + where + ".";
    }

    public String getTrackTitle() {
        return LocationPrefOption.Track.getValue();
    }

    public String getTrackDescription() {
        return "Your location is followed continuously while you are " + where + ".";
    }
}
