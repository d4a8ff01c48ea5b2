/*
 * Gson model for one entry in a category's gamelist; sticker and icon accept any JSON value.
 */
package com.ralvetro.slidergame.model.gamelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameList(

    @Expose
    @SerializedName("game")
    var game :String?=null,

    @Expose
    @SerializedName("sticker")
    var sticker: Any?=null,

    @Expose
    @SerializedName("icon")
    var icon: Any?=null
)
