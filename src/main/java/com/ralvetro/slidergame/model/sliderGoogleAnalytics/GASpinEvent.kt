/*
 * Holds one event's fields as nullable strings, which Gson reads from or writes to JSON under the
 * snake_case key in each @SerializedName. Renaming a Kotlin property therefore leaves the JSON key
 * unchanged. With Gson's default settings, properties left null are left out of the output.
 */
package com.ralvetro.slidergame.model.sliderGoogleAnalytics

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets value-based equals, hashCode, toString and copy over all seventeen
 * properties. Each one defaults to null, so a caller can name only what it sets, as in
 * GASpinEvent(gameId = id).
 */
data class GASpinEvent(
    @SerializedName("category_event")
    var categoryEvent: String? = null,
    @SerializedName("action_event")
    var actionEvent: String? = null,
    @SerializedName("label_event")
    var labelEvent: String? = null,
    @SerializedName("location_event")
    var locationEvent: String? = null,
    @SerializedName("event_details")
    var eventDetails: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("app_info")
    var appInfo: String? = null,
    @SerializedName("game_name")
    var gameName: String? = null,
    @SerializedName("game_position")
    var gamePosition: String? = null,
    @SerializedName("game_category")
    var gameCategory: String? = null,
    @SerializedName("game_type")
    var gameType: String? = null,
    @SerializedName("game_id")
    var gameId: String? = null,
    @SerializedName("game_status")
    var gameStatus: String? = null,
    @SerializedName("game_containerloc")
    var gameContainerLoc: String? = null,
    @SerializedName("category_type")
    var categoryType: String? = null,
    @SerializedName("category_subtype")
    var categorySubType: String? = null,
    @SerializedName("game_playing_status")
    var gamePlayingStatus: String? = null
)
