/*
 * Builds live-alert info for loading. Only when live alerts are available and the user is logged
 * in does it fetch the current alert subscriptions from the POS manager and wrap them; otherwise
 * the result is null.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertSubscriptionParams;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.List;

public class LiveAlertsUpdateTask extends LoadTask<LiveAlertsInfo> {

    @Override
    protected LiveAlertsInfo requestData() {
        LiveAlertsInfo r = null;
        // Any exception from the checks or the fetch is swallowed, so the caller gets null, the
        // same as in the logged-out case.
        try {
            if (BetdroidApplication.instance().isLiveAlertsAvailable() && Authorize.instance().isLoggedIn()) {

                final List<LiveAlertSubscriptionParams> liveAlertSubscriptionData = PosManager.instance()
                        .getLiveAlertListSubscriptions();

                r = new LiveAlertsInfo(liveAlertSubscriptionData);
            } else {
                r = null;
            }
        } catch (final Exception e) {
            // Errors are ignored; the info stays null
        }
        return r;
    }
}
