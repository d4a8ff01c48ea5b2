package com.ralvetro.slidergame.model

import com.ralvetro.slidergame.utils.SliderGameConstants

/***
 * Feature flags for the slider game.
 *  Default values of variables
 */
data class EnableDisableSliderFeaturesConfig(
    var isEnabledBFS: Boolean = false,
    var isScreenNameValidation: Boolean = true,
    var isAccountBalanceValidation: Boolean = true,
    var showLocationErrorPopup: Boolean = false,
    var isEnabledSessionDuration: Boolean = true,
    var showCurrentTime: Boolean = true,
    var showWinLossSession: Boolean = true,
    var isContainerViewCanDraggable: Boolean = true,
    var enableKYCVerification: Boolean = true,
    var isEnableLandscape: Boolean = false, // Landscape support is off by default
    var sliderHideAnimation: Boolean = true,
    var checkPlayMGMUserVerification: Boolean = false,
    var isEnableQuickGamesPopup: Boolean = false,
    var enableQuickGamesContainerView: Boolean = false,
    var forceEnableQuickGamesPopup: Boolean = false,
    var enableHistoryURl: Boolean = false,
    var gameNameTextStyle: String = "truncated",
    var charSizeLimit: Int = 12,
    var isGameImageEnable: Boolean = true,
    var SliderWindowOpenAnimationDuration: Double = SliderGameConstants.SLIDER_WINDOW_ANIMATION_DURATION.toDouble(),
    var socketConnectAndReconnectForAllGames: Boolean = false,
    var showAppLoginSessionDuration: Boolean = false,
    var enableNewGameDisplayIcons: Boolean = false,
    var displayPlayDurationTimeInSec: Boolean = false,
    var reloadSliderForSlotSessionErrorRequest: Boolean = false,
    var enableSessionSettingPage: Boolean = false,
    var isBypassingTechnicalError: Boolean = false,
    var hideUnfinishedPopupForRouletteOnlyGames: Boolean = false,
    var enablePlayDurationText: Boolean = true,
    var enableSliderEntryAnimation: Boolean = false,
    var enableNewSliderIconView: Boolean = false,
    var enableOntarioGameLogo: Boolean = false
)
