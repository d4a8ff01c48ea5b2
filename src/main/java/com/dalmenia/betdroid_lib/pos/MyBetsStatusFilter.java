/*
 * Lists the status filters of the My Bets screen. Each one carries the parameter value sent in POS
 * requests and maps to a localized label from the app resources.
 */
package com.dalmenia.betdroid_lib.pos;

import android.content.res.Resources;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

/**
 * Enum represent possible status filter of 'My Bets' screen
 */

public enum MyBetsStatusFilter {
    ALL("ALL"),
    OPEN("OPEN"),
    WON("WON"),
    LOST("LOST"),
    /**
     * The request value differs from the constant name here: CANCELLED is sent as OTHERS.
     */
    CANCELLED("OTHERS");

    private final String requestParam;

    private MyBetsStatusFilter(String requestParamater) {
        this.requestParam = requestParamater;
    }

    /**
     * Returns HTTP request parameter which will be used in POS requests
     *
     * @return status filter HTTP parameter
     */
    public String getHttpRequestParameter() {
        return this.requestParam;
    }

    /**
     * Reads strings from the application resources, so BetdroidApplication must already exist; a
     * null filter throws a NullPointerException at the switch.
     */
    public static String getFilterTextByTitle(MyBetsStatusFilter filter) {
        Resources res = BetdroidApplication.instance().getResources();
        String label = "";
        switch (filter) {
            case ALL:
                label = res.getString(R.string.mybets_status_filter_all_items);
                break;
            case OPEN:
                label = res.getString(R.string.mybets_status_filter_open_items);
                break;
            case WON:
                label = res.getString(R.string.mybets_status_filter_won_items);
                break;
            case LOST:
                label = res.getString(R.string.mybets_status_filter_lost_items);
                break;
            case CANCELLED:
                label = res.getString(R.string.mybets_status_filter_canceled_items);
                break;
            // Not reached for the five current constants; it falls back to the All label.
            default:
                label = res.getString(R.string.mybets_status_filter_all_items);
                break;
        }
        return label;
    }
}
