/*
 * Gson data model for one category of games, each property bound to the JSON key of the same name;
 * gamelist holds the category's GameList entries.
 */
package com.ralvetro.slidergame.model.gamelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON stays null, and fields typed Any?
 * take whatever JSON value Gson finds.
 */
data class Category (

    @Expose
    @SerializedName("categoryid")
    var categoryid: String?=null,

    @Expose
    @SerializedName("categoryname")
    var categoryname: String?=null,

    @Expose
    @SerializedName("route")
    var route: Any?=null,

    @Expose
    @SerializedName("sid")
    var sid: String?=null,

    @Expose
    @SerializedName("isHidden")
    var isHidden: Any?=null,

    @Expose
    @SerializedName("iconPositions")
    var iconPositions: List<Any?>?=null,

    @Expose
    @SerializedName("gamelist")
    var gamelist: List<GameList?>?=null,

    @Expose
    @SerializedName("subcategories")
    var subcategories: Any?=null
)
