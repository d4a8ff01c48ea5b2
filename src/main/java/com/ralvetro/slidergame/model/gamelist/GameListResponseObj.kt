/*
 * Gson model of a game list response (status, error, URLs, checksum and lobby feed), plus a slot
 * holding the last response. Callers store into the shared empty instance with
 * setsGameListResponseObj and read back with getsGameListResponseObj, which returns null before
 * any store.
 */
package com.ralvetro.slidergame.model.gamelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameListResponseObj(
        @Expose
        @SerializedName("statusCode")
        var statusCode: Int?=null,

        @Expose
        @SerializedName("status")
        var status: String?=null,

        @Expose
        @SerializedName("errorMessage")
        var errorMessage: String?=null,

        @Expose
        @SerializedName("gameLaunchUrl")
        val gameLaunchUrl: String?=null,

        @Expose
        @SerializedName("brandDNS")
        var brandDNS: String?=null,

        @Expose
        @SerializedName("md5sum")
        val md5sum: String?=null,

        @Expose
        @SerializedName("zipDownloadUrl")
        var zipDownloadUrl: String?=null,

        @Expose
        @SerializedName("lobbyFeedJson")
        var lobbyFeedJson: Any?=null,

        @Expose
        @SerializedName("lobbyFeedObj")
        var lobbyFeedObj: LobbyFeedObj?=null
) {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, copy and toString ignore it.
     */
    private var lastResponse: GameListResponseObj? = null

    /** The last game list response, kept on [instance] for the Java screens. */
    fun getsGameListResponseObj(): GameListResponseObj? = lastResponse

    /**
     * Replaces any earlier stored response; passing null clears it.
     */
    fun setsGameListResponseObj(response: GameListResponseObj?) {
        lastResponse = response
    }

    companion object {
        /**
         * Lets Java call GameListResponseObj.getInstance() without going through Companion.
         */
        @JvmStatic
        val instance = GameListResponseObj()
    }
}
