/*
 * Holds one game entry parsed from a JSON feed by Gson, with each exposed field mapped through its
 * serialized name. The last four flags lack @Expose, so a Gson instance that requires @Expose
 * neither reads nor writes them.
 */
package com.ralvetro.slidergame.model.gamelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameMetaData {

    @SerializedName("game")
    @Expose
    var game: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("sid")
    @Expose
    var sid: String? = null

    @SerializedName("muv")
    @Expose
    var muv: String? = null

    @SerializedName("provider")
    @Expose
    var provider: String? = null

    /**
     * Boxed Int? so an absent ownerId key stays null rather than becoming 0.
     */
    @SerializedName("ownerId")
    @Expose
    var ownerId: Int? = null

    /** Availability of the game in the feed ("Active" when it can be played). */
    @SerializedName("status")
    @Expose
    var status: String? = null

    /** True when the player has an unfinished round of this game. */
    @SerializedName("isUnfinished")
    @Expose
    var isUnfinished: Boolean = false

    /**
     * No JSON mapping; starts false or 0 and holds only values assigned in code.
     */
    var isSelected: Boolean = false

    var isEzNavHeader: Boolean = false

    var ezNavOptionType : Int = 0

    var ezNavResIcon : Int = 0

    /**
     * Omits status, isUnfinished and the four unannotated flags; a null field prints inside its
     * quotes, so an unset game shows game='null'.
     */
    override fun toString(): String {
        return "GameMetaData{" +
                "game='" + game + '\'' +
                ", name='" + name + '\'' +
                ", provider='" + provider + '\'' +
                ", ownerId=" + ownerId +
                ", sid='" + sid + '\'' +
                ", muv='" + muv + '\'' +
                '}'
    }
}
