/*
 * Keeps process-wide slider session data in one singleton: popup content, authorization, error
 * messages, game lists and a feature-toggle config. The three check methods read
 * enableDisableSliderFeaturesConfig first. When that config or the relevant flag is null or false,
 * they return a fixed answer. getInstance stores the Context that initPGConnection later passes to
 * PGConnectionOpener.
 */
package com.ralvetro.gameserver.impl

import android.content.Context
import android.text.TextUtils
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages
import com.ralvetro.slidergame.model.EnableDisableSliderFeaturesConfig
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages
import com.ralvetro.slidergame.model.bigwin.BigWinPopupContent
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.model.rcpu.RCPUDialogBrandColors
import com.ralvetro.slidergame.model.rcpu.RCPUGameInitResponse
import com.ralvetro.slidergame.model.rcpu.SGRCPUPopupContent
import com.ralvetro.slidergame.model.rcpu.SGRegulatoryPopupContent
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.model.slidemenu.SliderGamesErrorMessages

object PGConnectionUtils {

    var sGRCPUPopupContent: SGRCPUPopupContent? = null
    var sGRegulatoryPopupContent:SGRegulatoryPopupContent? = null
    var rCPUDialogBrandColors: RCPUDialogBrandColors? = null
    var sliderAppSideMessages: SliderAppSideMessages? = null
    var sliderAuthorize: SliderAuthorize? = null
    var sliderGamesErrorMessages: SliderGamesErrorMessages? = null
    var dynaconSupportedGamesList: MutableList<String>? = null
    var gameListData: MutableList<GameMetaData>? = null
    var sessionSettingMessages: SessionSettingMessages? = null
    var rCPUGameInitResponse: RCPUGameInitResponse? = null
    var bigWinPopupContent: BigWinPopupContent? = null
    var enableDisableSliderFeaturesConfig: EnableDisableSliderFeaturesConfig? = null
    var isUseKYCPending: Boolean = false
    var isShowSpainSettingPage: Boolean = true

    /**
     * Returns true when screen-name validation is off or the config is unset. When validation is
     * on, it returns false for a missing authorize record, an empty name, or the text null in any
     * case, such as NULL.
     */
    fun hasScreenName(): Boolean {
        return if(enableDisableSliderFeaturesConfig != null && enableDisableSliderFeaturesConfig!!.isScreenNameValidation == true){
            if(sliderAuthorize == null || TextUtils.isEmpty(sliderAuthorize!!.screenName) ||
                            sliderAuthorize!!.screenName.equals("null", true)){
                false
            }else{
                true
            }
        }else{
            true
        }
    }

    /**
     * Returns true when balance validation is off. When it is on, the result is true only if an
     * authorize record exists and its balance, with null counted as 0.0, is above zero; for
     * example, 0.0 gives false and 0.01 gives true.
     */
    fun hasUserLowBalance(): Boolean {
        return if(enableDisableSliderFeaturesConfig != null && enableDisableSliderFeaturesConfig!!.isAccountBalanceValidation == true){
            (sliderAuthorize != null && ((sliderAuthorize!!.userBalance ?: 0.0) > 0.0))
        }else{
            true
        }
    }

    /**
     * Returns false unless showLocationErrorPopup is true. After that, any non-empty errorMessage
     * counts as an error.
     */
    fun isGameInitResponseError(): Boolean{
        return if(enableDisableSliderFeaturesConfig != null && enableDisableSliderFeaturesConfig!!.showLocationErrorPopup == true){
            // The comparison with Technical Error is exact and case-sensitive, so technical error
            // still counts as an error.
            if(enableDisableSliderFeaturesConfig != null && enableDisableSliderFeaturesConfig!!.isBypassingTechnicalError==true){
                // a "Technical Error" message is not treated as an error when bypassing is enabled
                (rCPUGameInitResponse != null && rCPUGameInitResponse!!.errorMessage != null &&
                       !TextUtils.isEmpty(rCPUGameInitResponse!!.errorMessage) &&
                       !(rCPUGameInitResponse?.errorMessage!!.equals("Technical Error")))
            }else{
                (rCPUGameInitResponse != null && rCPUGameInitResponse!!.errorMessage != null &&
                       !TextUtils.isEmpty(rCPUGameInitResponse!!.errorMessage))
            }
        }else{
            false
        }
    }

    var isWinLossSessionAvailable: Boolean = false

    /**
     * Holds the application context where one exists, so this long-lived object keeps no Activity
     * reference.
     */
    private var context: Context? = null

    /**
     * Java callers reach the holder through this; the context is kept for initPGConnection.
     */
    @JvmStatic
    fun getInstance(context: Context?): PGConnectionUtils {
        // A null argument keeps the previously stored context. If applicationContext is null, the
        // context that was passed in is stored instead.
        if (context != null) this.context = context.applicationContext ?: context
        return this
    }

    /**
     * Only the token is cleared; if no authorize record is set, the ?. call does nothing.
     */
    fun setSSOTokenNull() {
        sliderAuthorize?.ssoSecureToken = null
    }

    /**
     * Opens the game-server connection again (a no-op while one is open).
     */
    fun initPGConnection() {
        // Passes the stored context, which stays null until getInstance has received a non-null
        // one.
        PGConnectionOpener.getInstance().initiatePGConnection(NotificationMessageCenter, context)
    }

}
