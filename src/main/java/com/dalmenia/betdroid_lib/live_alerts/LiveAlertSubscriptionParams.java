/*
 * A mutable record of one alert subscription: the constructors fill in the sport, action, league,
 * optional event and score ids, and setters add the group ids and live flags. The ids are boxed
 * Longs, so any that are not given stay null.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import java.util.ArrayList;
import java.util.List;

/**
 * One live alert subscription of the user: a sport, a league and optionally one event, what is
 * done with it and which score alerts (CNS score ids) it covers.
 */
public class LiveAlertSubscriptionParams {

    /** Sent to the server as its ordinal. */
    public enum SubscriptionAction {
        /**
         * Ordinals: subscription 0, unsubscription 1, exclude 2; reordering the constants changes
         * the numbers sent.
         */
        subscription,
        unsubscription,
        exclude
    }

    private SubscriptionAction action;
    private Long sportId;
    private Long leagueId;
    private Long leagueGroupId;
    private boolean leagueLive;
    private Long eventId;
    private Long eventGroupId;
    private boolean eventLive;
    /**
     * Empty only with the no-argument constructor; the other constructors replace it with whatever
     * list they get, null included.
     */
    private List<Integer> cnsScoreIds = new ArrayList<>();

    public LiveAlertSubscriptionParams() {
    }

    /** A whole league. */
    public LiveAlertSubscriptionParams(long sportId, SubscriptionAction action, long leagueId, List<Integer> scoreIds) {
        this.sportId = sportId;
        this.action = action;
        this.leagueId = leagueId;
        // The reference is kept, so later edits to the caller's list show up in this object.
        this.cnsScoreIds = scoreIds;
    }

    /** One event of a league. */
    public LiveAlertSubscriptionParams(long sportId, SubscriptionAction action, long leagueId, long eventId,
                                       List<Integer> scoreIds) {
        // Chains to the league constructor, then adds the event id; the primitive longs are boxed
        // into the Long fields.
        this(sportId, action, leagueId, scoreIds);
        this.eventId = eventId;
    }

    public SubscriptionAction getAction() { return action; }
    public void setAction(SubscriptionAction action) { this.action = action; }

    public Long getSportId() { return sportId; }
    /**
     * The id setters take primitive longs, so they cannot clear an id back to null; the group id
     * setters take a Long and can.
     */
    public void setSportId(long sportId) { this.sportId = sportId; }

    public Long getLeagueId() { return leagueId; }
    public void setLeagueId(long leagueId) { this.leagueId = leagueId; }

    public Long getLeagueGroupId() { return leagueGroupId; }
    public void setLeagueGroupId(Long leagueGroupId) { this.leagueGroupId = leagueGroupId; }

    public boolean isLeagueLive() { return leagueLive; }
    public void setLeagueLive(boolean leagueLive) { this.leagueLive = leagueLive; }

    /** Null for a league subscription. */
    public Long getEventId() { return eventId; }
    public void setEventId(long eventId) { this.eventId = eventId; }

    public Long getEventGroupId() { return eventGroupId; }
    public void setEventGroupId(Long eventGroupId) { this.eventGroupId = eventGroupId; }

    public boolean isEventLive() { return eventLive; }
    public void setEventLive(boolean eventLive) { this.eventLive = eventLive; }

    /**
     * Returns the held list itself, so changes by the caller alter this subscription.
     */
    public List<Integer> getCNSScoreIds() { return cnsScoreIds; }
    public void setCNSScoreIds(List<Integer> cnsScoreIds) { this.cnsScoreIds = cnsScoreIds; }
}
