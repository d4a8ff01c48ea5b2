/*
 * Holds compile-time string constants for the slider game's HTTP requests: one base address, three
 * endpoint paths that each begin with a slash, and the parameter names and fixed values for each
 * request type. Because they are const vals in an object, each use site gets the value inlined, so
 * a change here only takes effect in callers that are recompiled.
 */
package com.ralvetro.slidergame.utils

object SliderGameAPIConstants {
    /**
     * The base address has no trailing slash, while each path below starts with one.
     */
    const val SLIDER_KPI_API_BASE_URL = "https://feeds.host.example"
    const val LMT_FEED_URL = "/api/rest/casino/v1/feeds/lobby/fetchGenericLobbyData"
    const val GAME_INIT_URL = "/GameInitEmbeddedLaunch.action"
    const val RCP_URL = "/FetchRegulatoryInfo.action"

    // GameInit request params
    const val GI_PARAM_CHANNEL_ID = "channelId"
    /**
     * A constant ending in _VALUE holds the fixed value for the name constant just above it, such
     * as "real" for mode.
     */
    const val GI_PARAM_MODE = "mode"
    const val GI_PARAM_MODE_VALUE = "real"
    const val GI_PARAM_LANG_ID = "langId"
    const val GI_PARAM_LANG_ID_VALUE = "en_US"
    const val GI_PARAM_GAME_VARIANT_NAME = "gameVariantName"
    const val GI_PARAM_RCPU_ELAPSED_TIME_REQ ="isRCPUElapsedTimeReq"
    const val GI_PARAM_ADDITIONAL_PARAM_SAVED = "additionalParamsServed"
    const val PARAM_INVOKER_PRODUCT = "invokerProduct"
    const val PARAM_SSO_KEY = "ssoKey"

    // GameInit IB request params
    const val EXT_ATTR_BONUS_SPIN_ID = "BONUS_SPIN_ID"
    const val EXT_ATTR_IS_BONUS_SPIN = "IS_BONUS_SPIN"
    const val EXT_ATTR_IS_BONUS_SPIN_VALUE = "TRUE"
    const val EXT_ATTR_PARAM_LOBBY_STATE = "lobbystate"
    const val EXT_ATTR_VALUE_LOBBY_STATE = "NORMAL"
    const val EXT_ATTR_PARAM_LOBBY_TYPE = "lobbytype"
    const val EXT_ATTR_VALUE_LOBBY_TYPE = "instantCasino"
    const val EXT_ATTR_PARAM_SECURE_TOKEN = "secureToken"
    const val EXT_ATTR_PARAM_INVOKER_BRAND_ID = "invokerBrandId"



    // RCP request params
    const val RCP_PARAM_FEATURE = "feature"
    const val RCP_PARAM_FEATURE_VALUE = "RCP"
    /**
     * Unlike feature, operationType has no paired fixed value here.
     */
    const val RCP_PARAM_OPERATION_TYPE = "operationType"

    // GameSettings request params
    const val GS_PARAM_LAUNCH_TYPE = "LAUNCH_TYPE"
    const val GS_PARAM_APP_VERSION = "APP_VERSION"
    const val GS_PARAM_CID = "CID"
    const val GS_PARAM_SERVER_IP = "SERVER_IP"
    const val GS_PARAM_SERVER_PORT = "SERVER_PORT"
    const val GS_PARAM_BW_COMPATIBILITY = "BW_COMPATIBILITY"
    const val GS_PARAM_FRONTEND_ID = "FRONTEND_ID"
    const val GS_PARAM_BRAND_ID = "BRAND_ID"
    const val GS_PARAM_PRODUCT_ID = "PRODUCT_ID"
    const val GS_PARAM_INVOKER_PRODUCT = "INVOKER_PRODUCT"
    const val GS_PARAM_SL = "SL"
}
