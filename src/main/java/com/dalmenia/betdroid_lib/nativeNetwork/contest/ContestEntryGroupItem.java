/*
 * A mutable holder filled through setters by whoever builds the My entries list; the entry list
 * starts empty here and is filled through the live list that getContestEntryItemList returns.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

import java.util.ArrayList;
import java.util.List;

/** One contest in "My entries": its current leg and the player's entries. */
public class ContestEntryGroupItem {
    private String contestName;
    private String currentLegDesc;
    private String currentLegStatus;
    /**
     * Kept apart from currentLegStatus; isActive reads only this field, never currentLegStatus.
     */
    private String originalLegStatus;
    private boolean hasCurrentLeg;
    private boolean hasPicksNeededWarnings;
    /**
     * Final and never replaced, so callers add entries straight into the returned list.
     */
    private final List<ContestEntryItem> contestEntryItemList = new ArrayList<>();

    /** Whether the current leg is open for picks (its server status is Active). */
    public boolean isActive() {
        // Compared ignoring case against "Active", so "active" counts, a null status gives false,
        // and ActiveClosed is not active.
        return ContestLegStatus.Active.name().equalsIgnoreCase(originalLegStatus);
    }

    public String getContestName() {
        return contestName;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public String getCurrentLegDesc() {
        return currentLegDesc;
    }

    public void setCurrentLegDesc(String currentLegDesc) {
        this.currentLegDesc = currentLegDesc;
    }

    public String getCurrentLegStatus() {
        return currentLegStatus;
    }

    public void setCurrentLegStatus(String currentLegStatus) {
        this.currentLegStatus = currentLegStatus;
    }

    public void setOriginalLegStatus(String originalLegStatus) {
        this.originalLegStatus = originalLegStatus;
    }

    public void setHasCurrentLeg(boolean hasCurrentLeg) {
        this.hasCurrentLeg = hasCurrentLeg;
    }

    public boolean isHasPicksNeededWarnings() {
        return hasPicksNeededWarnings;
    }

    public void setHasPicksNeededWarnings(boolean hasPicksNeededWarnings) {
        this.hasPicksNeededWarnings = hasPicksNeededWarnings;
    }

    public List<ContestEntryItem> getContestEntryItemList() {
        return contestEntryItemList;
    }
}
