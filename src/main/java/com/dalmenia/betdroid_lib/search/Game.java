/*
 * Mutable market holder that keeps a fixed link to its event and collects results in a list the
 * callers fill through getResultsList. Lock state comes from two levels: the market's own online
 * flag and the online flag of each result.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.ArrayList;
import java.util.List;

/**
 * A market of an event: its results in the server's order, the template it was built from and
 * whether it is open.
 */
public class Game {

    /**
     * Fixed at construction; the market always reports this event, even when it is later reached
     * through a copied Event.
     */
    private final Event event;
    private long id;
    private String name;
    private int marketTemplateId;
    private boolean is23Way;
    /**
     * Starts true, so a newly built market counts as open until setOnline(false) is called.
     */
    private boolean online = true;
    private boolean extendedOffer;
    private Long originalEventId;
    private ComboRestriction comboRestriction;
    private final List<Result> results = new ArrayList<>();

    public Game(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMarketTemplateId() {
        return marketTemplateId;
    }

    public void setMarketTemplateId(int marketTemplateId) {
        this.marketTemplateId = marketTemplateId;
    }

    /** Two-way and three-way markets, shown as one row of results. */
    public boolean is23Way() {
        return is23Way;
    }

    public void set23Way(boolean is23Way) {
        this.is23Way = is23Way;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isExtendedOffer() {
        return extendedOffer;
    }

    /** Event id the market originally belongs to, when it was moved to another event; else null. */
    public Long getOriginalEventId() {
        return originalEventId;
    }

    public ComboRestriction getComboRestriction() {
        return comboRestriction;
    }

    public void setComboRestriction(ComboRestriction comboRestriction) {
        this.comboRestriction = comboRestriction;
    }

    /** The live list; parsers add the results to it. */
    public List<Result> getResultsList() {
        return results;
    }

    /**
     * Returns a fresh array snapshot; changing the array does not touch the list, and results
     * added later are not in it.
     */
    public Result[] getResults() {
        return results.toArray(new Result[0]);
    }

    /** True when the market is closed or none of its results can be bet on (also when it has none). */
    public boolean isAllResultsLocked() {
        // A closed market is locked whatever its results say, so its results are not checked.
        if (!online) {
            return true;
        }
        // Stops at the first open result; for example, results [locked, open, locked] return false
        // at the second entry.
        for (Result result : results) {
            if (result.isOnline()) {
                return false;
            }
        }
        return true;
    }
}
