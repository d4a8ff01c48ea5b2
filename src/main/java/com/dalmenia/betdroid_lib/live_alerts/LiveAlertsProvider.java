/*
 * Abstracts the store of the user's alerts: the readers return id maps grouped by kind, and every
 * unsubscribe call reports its outcome through the listener instead of a return value.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Read and unsubscribe access to the user's stored live alerts. The maps are keyed by id kind
 * ("sportid", "leagueid", "leaguegroupid", "eventid", "groupid") with the ids of that kind.
 */
public interface LiveAlertsProvider {

    /**
     * LinkedHashMap results keep their keys in insertion order.
     */
    LinkedHashMap<String, List<Long>> getMyAlerts();

    LinkedHashMap<String, List<Long>> getLeaguesForSport(Long sportId);

    LinkedHashMap<String, List<Long>> getEventsForLeague(Long leagueId, boolean isGroup);

    /**
     * Sport ids as a plain list, without the kind keys that the maps use.
     */
    List<Long> getSportsIDs();

    boolean isSubscribedOnLeague(Long id, boolean selectedGroup);

    void unsubscribe(String alertType, List<Long> alertIds, LiveAlertsManager.OnSubscriptionListener listener);

    void unsubscribeAll(LiveAlertsManager.OnSubscriptionListener listener);

    void unsubscribeSports(List<Long> sportIDs, LiveAlertsManager.OnSubscriptionListener listener);

    void unsubscribeLeagues(List<Long> ids, boolean isGroup, LiveAlertsManager.OnSubscriptionListener listener);

    void unsubscribeEvents(List<Long> ids, boolean isGroup, LiveAlertsManager.OnSubscriptionListener listener);
}
