/*
 * Gson-mapped hint nested in RCPUResponseObj, saying whether to poll and when; both fields stay
 * null when the JSON omits them.
 */
package com.ralvetro.slidergame.model.rcpu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PollingHints {
    @SerializedName("usePollingHint")
    @Expose
    var usePollingHint: Boolean? = null

    /**
     * Kept as text, so callers must parse it before using it as a number.
     */
    @SerializedName("nextPollIntervalInSecs")
    @Expose
    var nextPollIntervalInSecs: String? = null

    override fun toString(): String {
        return "PollingHints{" +
                "usePollingHint=" + usePollingHint +
                ", nextPollIntervalInSecs='" + nextPollIntervalInSecs + '\'' +
                '}'
    }
}
