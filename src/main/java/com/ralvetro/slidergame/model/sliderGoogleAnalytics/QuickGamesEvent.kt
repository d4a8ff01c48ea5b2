/*
 * Holds another set of nullable string fields that Gson maps to the snake_case JSON keys in each
 * @SerializedName. Its first five keys and user_id and app_info match GASpinEvent's keys.
 */
package com.ralvetro.slidergame.model.sliderGoogleAnalytics

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so two instances with equal fields are not equal and there is no copy.
 * The names bigWinIdEvent, productTypeEvent and depositLimitEvent differ from their JSON keys.
 */
class QuickGamesEvent(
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

    @SerializedName("position_event")
    var positionEvent: String? = null,

    @SerializedName("bigwin_id")
    var bigWinIdEvent: String? = null,

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("app_info")
    var appInfo: String? = null,

    @SerializedName("product_type")
    var productTypeEvent: String? = null,

    @SerializedName("deposit_limit_value")
    var depositLimitEvent: String? = null
)
