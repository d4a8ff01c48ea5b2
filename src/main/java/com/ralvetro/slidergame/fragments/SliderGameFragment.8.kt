package com.ralvetro.slidergame.fragments

import androidx.fragment.app.Fragment
import app.logging.AppLogger
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages
import com.ralvetro.slidergame.model.rtms.SessionResultData
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.view.DraggableListener
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {
    companion object {
        @JvmStatic
        val instance: SliderGameFragment = SliderGameFragment()
    }

    private var spainSessionLimitAlertDialog: SpainRegulatoryFragment? = null
    private var spainSessionTerminationAlertDialog: SpainRegulatoryFragment? = null
    private var sessionMaxLimitReachedPopup: SpainRegulatoryFragment? = null
    private var stakeLimitDialog: SliderDialogFragment? = null
    private fun showSpainRGSessionMaxLimitReachedPopup() {
        val sliderSessionSpainMessages: SessionSettingMessages?= PGConnectionUtils.getSessionSettingMessages()
        var messageHeader: String? =
            sliderSessionSpainMessages?.slotSessionMaxLimitReachedHeader
                ?: getString(R.string.insufficient_balance)
        var messageBody =  sliderSessionSpainMessages?.slotSessionMaxLimitReachedContent ?: getString(
            R.string.session_max_limit_breached_desc)
        var btnOk =  sliderSessionSpainMessages?.ok
            ?: getString(R.string.alert_dialog_button_ok)
        var currencySymbol =
            (sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionLossLimitBreachedWarningPopupAmount.value?: "0")
        // The stored amount is in cents, e.g. "12345" becomes "123.45"; with no value, "0" gives
        // "0.00". A non-numeric string throws NumberFormatException here, outside any catch.
        currencySymbol = String.format("%.2f", currencySymbol.toDouble()/100)
        // A mutable holder lets the observer lambda overwrite the symbol after the default is set.
        val walletCurrencySymbol: Ref.ObjectRef<String> = Ref.ObjectRef()
        walletCurrencySymbol.element = "€"
        // Follow the wallet currency; the euro sign is the default
        sliderGameFragmentViewModel.sliderGameMessagesRepository.currencySymbol.observeForever { symbol ->
            walletCurrencySymbol.element = symbol
        }
        // The symbol is read once at this point, so only a value the observer delivered before
        // this line is used; otherwise the euro default is appended.
        messageBody = messageBody.replace("\$INTERMEDIATEBETLIMIT\$", currencySymbol + walletCurrencySymbol.element).replace("</br></br>", "<br><br>")
        if (sessionMaxLimitReachedPopup == null) {
            sessionMaxLimitReachedPopup =
                SpainRegulatoryFragment.getInstance(messageHeader, messageBody,  btnOk , null,
                    { parentFragment ->
                        reloadGame()
                        sessionMaxLimitReachedPopup?.dismiss()
                        sessionMaxLimitReachedPopup = null

                    }, null, {
                        reloadGame()
                        sessionMaxLimitReachedPopup?.dismiss()
                        sessionMaxLimitReachedPopup = null
                    })
            if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
                val currentTabPosition =
                    sliderGameFragmentViewModel.sliderWindowStatus.value
                currentTabPosition?.let {
                    if (currentTabPosition == 1) {
                        // The tag check plus isAdded guards against adding the same dialog twice
                        // if this is called repeatedly.
                        if (childFragmentManager.findFragmentByTag("spainSessionMaxLimitReminder") == null) {
                            if (sessionMaxLimitReachedPopup != null && !sessionMaxLimitReachedPopup!!.isAdded()) {
                                sessionMaxLimitReachedPopup!!.show(
                                    childFragmentManager,
                                    "spainSessionMaxLimitReminder"
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    private fun showSpainSessionTerminationAlertPopUp() {
        var sliderSessionSpainMessages: SessionSettingMessages?= PGConnectionUtils.getSessionSettingMessages()

        var messageHeader: String? =
            sliderSessionSpainMessages?.sessionSettingTerminationHeader ?: getString(
                R.string.slotsession_limit_reached_header)
        var messageBody = sliderSessionSpainMessages?.sessionSettingTerminationContent ?: getString(
            R.string.session_termination_content)
        var btnOk =  sliderSessionSpainMessages?.ok
            ?: getString(R.string.alert_dialog_button_ok)


        // A server message may be present but empty; the elvis above only covers null, so empties
        // also fall back to the bundled strings.
        if(messageHeader.isNullOrEmpty())
        {
            messageHeader = getString(R.string.slotsession_limit_reached_header)
        }
        if(messageBody.isNullOrEmpty())
        {
            messageBody = getString(R.string.session_termination_content)
        }
        messageBody = messageBody.replace(Regex("\\n\\n"), "<br><br>")
        val walletCurrencySymbol: Ref.ObjectRef<String> = Ref.ObjectRef()
        walletCurrencySymbol.element = "€"
        // Follow the wallet currency; the euro sign is the default
        sliderGameFragmentViewModel.sliderGameMessagesRepository.currencySymbol.observeForever { symbol ->
            walletCurrencySymbol.element = symbol
        }
        try {
            sliderGameFragmentViewModel.rtmsMessageRepository.sessionTerminationModelEvent.value?.let {
                // terminiationData: [0] session duration, [1] amount wagered, [2] amount won, [3] session result
                val gson = Gson()
                // Each entry is re-serialised with toString() and parsed as SessionResultData; a
                // null list yields the text "null", so any parse failure falls through to the
                // catch and the body is shown unfilled.
                val sessionResultData1 = gson.fromJson(it.terminiationData?.get(1).toString(), SessionResultData ::class.java)
                val gson2 = Gson()
                val sessionResultData2 = gson2.fromJson(it.terminiationData?.get(2).toString(), SessionResultData ::class.java)
                val gson3 = Gson()
                val sessionResultData3 = gson3.fromJson(it.terminiationData?.get(3).toString(), SessionResultData ::class.java)
                // Index 0 is cast straight to String; if it is anything else, the cast throws and
                // the catch below keeps the template placeholders unreplaced in the body.
                val formattedSessionDuration : String = it.terminiationData?.get(0) as String
                //convert the amounts, which are in wallet currency, from cents to main units.
                val sessionAmountWagered = sessionResultData1.amount/100.0
                val sessionAmountWon = sessionResultData2.amount/100.0
                val sessionTotalResult = sessionResultData3.amount/100.0
                // The earlier regex already turned blank-line pairs into <br><br>, so this second
                // pass only affects pairs that came in through the placeholders' surroundings.
                messageBody = messageBody?.replace("\n\n", "\n")?.replace("\$TIMEFORMAT\$", formattedSessionDuration)?.replace("\$AMOUNTWAGERED\$",String.format("%.2f", sessionAmountWagered) + walletCurrencySymbol.element)?.replace("\$AMOUNTWON\$",String.format("%.2f", sessionAmountWon) + walletCurrencySymbol.element)?.replace("\$SESSIONRESLTAMOUNT\$",String.format("%.2f", sessionTotalResult) + walletCurrencySymbol.element)
            }
        }
        catch(exception : Exception)
        {
            AppLogger.log("##SG", "conversionfailed" + exception.message)
        }
        // The dialog is built and shown only while no instance exists; both buttons clear the
        // field, which lets the next termination build a fresh one.
        if (spainSessionTerminationAlertDialog == null) {
            spainSessionTerminationAlertDialog =
                SpainRegulatoryFragment.getInstance(messageHeader, messageBody,  btnOk , null,
                    { parentFragment ->
                        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
                        trackSpainSessionEvents("load","ok","session limits exhausted")
                        spainSessionTerminationAlertDialog?.dismiss()
                        this.spainSessionTerminationAlertDialog = null

                    }, null, { parentFragment ->
                        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
                        trackSpainSessionEvents("load","close","session limits exhausted")
                        spainSessionTerminationAlertDialog?.dismiss()
                        this.spainSessionTerminationAlertDialog = null
                    }
                )
            // Dialogs appear only while the slider window status is 1; in any other state the
            // built instance is kept but not shown, and because the field stays set, later calls
            // skip building and showing.
            if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
                val currentTabPosition =
                    sliderGameFragmentViewModel.sliderWindowStatus.value
                currentTabPosition?.let {
                    if (currentTabPosition == 1) {
                        if (childFragmentManager.findFragmentByTag("SpainSessionLimitTermination") == null) {
                            if (spainSessionTerminationAlertDialog != null && !spainSessionTerminationAlertDialog!!.isAdded()) {
                                // The limit warning is dismissed first so it does not stay stacked
                                // under the termination notice.
                                if (spainSessionLimitAlertDialog != null && spainSessionLimitAlertDialog!!.isVisible()) {
                                    spainSessionLimitAlertDialog?.dismiss()
                                    spainSessionLimitAlertDialog = null
                                }
                                // Flagged before the dialog is shown, so the reload request is
                                // posted even though the user has not yet answered.
                                sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.postValue(true)
                                spainSessionTerminationAlertDialog!!.show(
                                    childFragmentManager,
                                    "SpainSessionLimitTermination"
                                )
                                // Clears the show event so the same termination is not displayed
                                // again when the event is observed later.
                                sliderGameFragmentViewModel.rtmsMessageRepository.showSessionTerminationEvent.postValue(false)
                                trackSpainSessionEvents("load","session limits exhausted","session limits exhausted")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showStakeLimitPopUp() {
        // Returns early once the dialog has been shown under its tag, since the tag is set by
        // show(); it stays set after dismissal, so the popup appears at most once per fragment.
        if(stakeLimitDialog?.tag != null && stakeLimitDialog?.tag.equals("StakeLimitDialog",ignoreCase = true))
        {
            return
        }
        val sliderAppSideMessages: SliderAppSideMessages? = PGConnectionUtils.getSliderAppSideMessages()
        var stakeLimitText = sliderAppSideMessages?.stakeLimitTitle
        var stakeLimitDesc = sliderAppSideMessages?.stakeLimitDesc
        var btnText = sliderAppSideMessages?.okayButton

        // Each text falls back to the bundled string when the server value is null or empty.
        if (stakeLimitText.isNullOrEmpty()) {
            stakeLimitText = getString(R.string.stake_limit_dialog_title)
        }

        if (stakeLimitDesc.isNullOrEmpty()) {
            stakeLimitDesc = getString(R.string.stake_limit_dialog_desc)
        }

        if (btnText.isNullOrEmpty()) {
            btnText = getString(R.string.stake_limit_dialog_positivebtn)
        }

        if (stakeLimitDialog == null) {
            stakeLimitDialog =
                SliderDialogFragment.getInstance(stakeLimitText,stakeLimitDesc, btnText, null, {
                }, null)
        }

        if(sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
            val currentTabPosition = sliderGameFragmentViewModel.sliderWindowStatus.value
            currentTabPosition?.let {
                if(currentTabPosition == 1) {
                    if(childFragmentManager.findFragmentByTag("StakeLimitDialog") == null)
                        // The dialog is shown only if it is neither added nor visible, in addition
                        // to the tag lookup, to avoid a duplicate add.
                        if(stakeLimitDialog != null && !stakeLimitDialog!!.isAdded() && !stakeLimitDialog!!.isVisible) {
                            stakeLimitDialog!!.show(childFragmentManager, "StakeLimitDialog")
                        }
                }
            }
        }
    }



}
