/*
 * Gson-mapped reply to game initialisation. Fields stay null when keys are absent, except
 * knowMoreFaq, which keeps its non-null initial value.
 */
package com.ralvetro.slidergame.model.rcpu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RCPUGameInitResponse {
    @SerializedName("optInStatus")
    @Expose
    var optInStatus: Any? = null

    @SerializedName("responsibleGamingURL")
    @Expose
    var responsibleGamingURL: String? = null

    @SerializedName("BIO_COUNTRY")
    @Expose
    var bIO_COUNTRY: String? = null

    @SerializedName("KNOW_MORE_FAQ")
    var knowMoreFaq: String? = ""

    @SerializedName("errorMessage")
    @Expose
    var errorMessage: String? = null

    override fun toString(): String {
        return "RCPUGameInitResponse{" +
                "optInStatus=" + optInStatus +
                ", responsibleGamingURL='" + responsibleGamingURL + '\'' +
                ", BIO_COUNTRY='" + bIO_COUNTRY + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}'
    }
}
