/*
 * Groups a set of nullable, mutable text strings into one value object; nothing here reads,
 * formats or checks them, so callers set and read the fields directly.
 */
package com.ralvetro.slidergame.model.AppSideMessages

/**
 * Every parameter has a default, so an instance can be built with no arguments. The first sixteen
 * properties then start as null and the other twenty-three as an empty string, so readers must
 * handle both. As a data class, its equals, hashCode, toString and copy cover all thirty-nine
 * properties, so changing any field changes its hash.
 */
data class SliderAppSideMessages (
    var alertTitle: String? = null,
    var cancelTitle: String? = null,
    var launchTitle: String? = null,
    var noButton: String? = null,
    var stakeLimitTitle: String? = null,
    var stakeLimitDesc: String? = null,
    var okayButton: String? = null,
    var unfinishedAvailable: String? = null,
    var unfinishedInProgress: String? = null,
    var yesButton: String? = null,
    var DownloadingText: String? = null,
    var quickGamesPopupAddQuickGamesBtn: String? = null,
    var quickGamesPopupCloseButton: String? = null,
    var quickGamesPopupDescription: String? = null,
    var quickGamesPopupMaybeLater: String? = null,
    var quickGamesPopupTitle: String? = null,
    var blackJackGameText: String? = "",
    var rouletteGameText: String? = "",
    var bisonFuryGameText: String? = "",
    var slotsGameText: String? = "",
    var depositBtnLabel: String? = "",
    var playDurationLabel: String? = "",
    var historyLabel: String? = "",
    var rcpuSessionExpiryMsg: String? = "",
    var keepPlayingText: String? = "",
    var stopPlayingText: String? = "",
    var bigwinDesc: String? = "",
    var bigwinTitle: String? = "",
    var cashier:String? = "",
    var hourText:String? = "",
    var hoursText:String? = "",
    var minuteText:String? = "",
    var minutesText:String? = "",
    var secondText:String? = "",
    var secondsText:String? = "",
    var gotItText: String? = "",
    var bigWinCloseText: String? = "",
    var hourShortText:String? = "",
    var minShortText:String? = "",

)
