/*
 * Filters a sport's configured live alerts down to those that share at least one score id with a
 * given list.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid_lib.Sports;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups over the live alerts the sports offer.
 */
public class LiveAlerts {

    /** The sport's alerts whose score ids include one of the given ids (a subscription's alerts). */
    public static List<LiveAlert> getLiveAlertsByScoreIds(Long sportId, List<Integer> scoreIds) {
        List<LiveAlert> result = new ArrayList<>();
        // Missing input gives an empty list, never null.
        if (sportId == null || scoreIds == null) {
            return result;
        }
        for (LiveAlert alert : Sports.getSportByID(sportId).liveAlerts.getLiveAlerts()) {
            int[] alertScoreIds = alert.getmCMSScoreID();
            if (alertScoreIds == null) {
                continue;
            }
            // Stops at the first shared id, so an alert is added only once: an alert with ids {3,
            // 7} checked against [3, 7] is added a single time.
            for (int scoreId : alertScoreIds) {
                if (scoreIds.contains(scoreId)) {
                    result.add(alert);
                    break;
                }
            }
        }
        return result;
    }
}
