/*
 * Stores the list reference as given, with no copy and no null check. It may therefore be null,
 * and later changes made by the caller show through.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;

import java.util.List;

/**
 * The logged-in user's live alert subscriptions, as loaded by LiveAlertsUpdateTask.
 */
public class LiveAlertsInfo extends Info {

    private final List<LiveAlertSubscriptionParams> subscriptions;

    public LiveAlertsInfo(List<LiveAlertSubscriptionParams> subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * Returns the stored list itself, so callers that modify it also change this result.
     */
    public List<LiveAlertSubscriptionParams> getSubscriptions() {
        return subscriptions;
    }
}
