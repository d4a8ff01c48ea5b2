/*
 * Gson-filled answer with two raw strings. currentcheckOrder keeps the server's lower-case c, so
 * its annotation must stay CurrentcheckOrder to match.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.response;

import com.google.gson.annotations.SerializedName;

/** How the player's last bet location was checked. */
public class CheckTypeDetailsResponse {
    @SerializedName("CheckType")
    private String checkType;
    @SerializedName("CurrentcheckOrder")
    private String currentcheckOrder;

    public String getCheckType() {
        return checkType;
    }

    public String getCurrentcheckOrder() {
        return currentcheckOrder;
    }
}
