package com.ralvetro.slidergame.fragments

import android.view.View
import androidx.fragment.app.Fragment
import app.logging.AppLogger
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.model.rtms.SessionResultData
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.view.DraggableListener
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {

    companion object {
        @JvmStatic
        val instance: SliderGameFragment = SliderGameFragment()
    }

    private var connectionErrorDialog: SliderDialogFragment? = null
    private var spainSessionLimitAlertDialog: SpainRegulatoryFragment? = null
    private var isQuickGamesHeader = false
    private var gameNotAvailableDialog: SliderDialogFragment? = null
    private var rtmsSessionExpiryPopUp: RTMSSessionExpiryPopUp? = null
    private var singleGameInstanceRestrictionDialog: SingleGameInstanceRestrictionDialog? = null

    /**
     * isQuickGamesHeader chooses between the two header layouts. In the quick-games header, the
     * play-duration text is swapped with the win/loss summary and sign icon.
     */
    private fun setWinLossSummaryVisibility(value: Boolean) {
        if (isQuickGamesHeader) {
            if (value) {
                binding.quickGamesHeader.sessionSummaryTv.visibility = View.VISIBLE
                binding.quickGamesHeader.signIv.visibility = View.VISIBLE
                binding.quickGamesHeader.playDurationText.visibility = View.GONE
            } else {
                binding.quickGamesHeader.sessionSummaryTv.visibility = View.GONE
                binding.quickGamesHeader.signIv.visibility = View.GONE
                binding.quickGamesHeader.playDurationText.visibility = View.VISIBLE
            }
        } else {
            if (value) {
                binding.ezNav.sessionSummaryLayout.visibility = View.VISIBLE
            } else {
                binding.ezNav.sessionSummaryLayout.visibility = View.GONE
            }
        }
    }

    /**
     * show connection error pop up
     */
    private fun showConnectionErrorPopUp() {
        // A tag is set only once the dialog has been shown, so a tagged instance means an error
        // dialog is already up and a second one must not stack on top.
        if (connectionErrorDialog?.tag != null && connectionErrorDialog?.tag.equals(
                "connectionErrorDialog",
                ignoreCase = true
            )
        ) {
            return
        }

        connectionErrorDialog = SliderDialogFragment.getInstance(
            getString(R.string.connection_error_title),
            getString(R.string.connection_error_desc),
            getString(R.string.connection_error_button),
            null,
            {
                connectionErrorDialog?.dismiss()
                // The retry button both closes the dialog and asks the view model to reconnect.
                sliderGameFragmentViewModel.reconnectServer.postValue(true)
            },
            null
        )
        // Dialogs appear only while sliderWindowStatus is 1; otherwise the instance is created but
        // not shown.
        if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
            // The fragment manager lookup guards against a dialog with this tag added by an
            // earlier instance, such as after recreation.
            if (childFragmentManager.findFragmentByTag("connectionErrorDialog") == null && connectionErrorDialog?.isAdded == false && connectionErrorDialog?.isVisible == false) {
                connectionErrorDialog?.show(childFragmentManager, "connectionErrorDialog")
            }
        }
    }

    /**
     * show Game Not Available pop up
     */
    private fun showGameNotAvailablePopUp() {
        // Same duplicate guard as the connection error dialog: an instance that has a tag has
        // already been shown.
        if (gameNotAvailableDialog?.tag != null && gameNotAvailableDialog?.tag.equals(
                "gameNotAvailableDialog",
                ignoreCase = true
            )
        ) {
            return
        }
        gameNotAvailableDialog =
            SliderDialogFragment.getInstance(
                getString(R.string.game_not_available_title),
                getString(R.string.game_not_available_desc),
                getString(R.string.game_not_available_button),
                null,
                {
                    gameNotAvailableDialog?.dismiss()
                },
                null
            )

        if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
            if (childFragmentManager.findFragmentByTag("gameNotAvailableDialog") == null && gameNotAvailableDialog?.isAdded == false && gameNotAvailableDialog?.isVisible == false) {
                gameNotAvailableDialog?.show(childFragmentManager, "gameNotAvailableDialog")
            }
        }
    }

    private fun showRtmsSessionExpiryPopUp() {
        if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {

            // getInstance() is checked before it is assigned; a tag on the shared instance means
            // the expiry pop-up is already on screen.
            if (RTMSSessionExpiryPopUp.getInstance().tag != null && RTMSSessionExpiryPopUp.getInstance().tag.equals(RTMSSessionExpiryPopUp.TAG, ignoreCase = true)) {
                return
            }
            rtmsSessionExpiryPopUp = RTMSSessionExpiryPopUp.getInstance()

            // Analytics and the flag reset run only when the pop-up is actually shown, so a
            // skipped show is not reported as displayed.
            if (childFragmentManager.findFragmentByTag(RTMSSessionExpiryPopUp.TAG) == null && rtmsSessionExpiryPopUp?.isAdded == false && rtmsSessionExpiryPopUp?.isVisible == false) {
                rtmsSessionExpiryPopUp?.show(
                    childFragmentManager,
                    RTMSSessionExpiryPopUp.TAG
                )
                (activity as UnitySliderGameActivity)
                    .trackQuickGamesEvents(
                        sliderAction = "reality_check",
                        quickGamesEvent = QuickGamesEvent(
                            action = "reality_check",
                            actionEvent = "load",
                            positionEvent = "reality check pop-up with winnings",
                            productName = "product_type",
                            eventDetails = "reality check pop-up with winnings - displayed",
                            userId = PGConnectionUtils.sliderAuthorize?.userId,
                            appName = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
                            product = "product_type",
                        )
                    )
                // Posting false consumes the trigger so observers do not show the pop-up again.
                sliderGameFragmentViewModel.rtmsMessageRepository.showRTMSRCPUSessionExpiryPopup.postValue(
                    false
                )
            }
        }
    }

    private fun showSessionLimitReminderPopUp() {
        var updatedMessage:String=""
        var sessionSettingReminderHeader  =  PGConnectionUtils.sessionSettingMessages?.sessionSettingReminderHeader
        var sessionSettingReminderContent:CharSequence? =  PGConnectionUtils.sessionSettingMessages?.sessionSettingReminderContent
        var okBtnMessage = PGConnectionUtils.sessionSettingMessages?.ok ?: getString(R.string.alert_dialog_button_ok)

        if (sessionSettingReminderHeader.isNullOrEmpty()){
            sessionSettingReminderHeader = getString(R.string.slotsession_limit_near_header)
        }

        if (sessionSettingReminderContent.isNullOrEmpty()){
            sessionSettingReminderContent = getString(R.string.slotsession_limit_near_content)
        }
        // Blank-line pairs become HTML line breaks so the paragraph spacing survives if the dialog
        // renders the text as HTML.
        val finalDisplay = sessionSettingReminderContent.replace(Regex("\\n\\n"), "<br><br>")

        // A Ref holder lets the observer lambda below replace the symbol; the euro sign is only
        // the fallback until the repository emits one.
        val sessionSettingMaxLoss = Ref.ObjectRef<String?>()
        sessionSettingMaxLoss.element = "\u20AC"

        // observeForever has no lifecycle owner, so each call adds another observer that is never
        // removed. Any value it delivers synchronously is used by the formatting below; a later
        // emission cannot change a message already built.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.currencySymbol.observeForever {
            sessionSettingMaxLoss.element = it
        }

        try {
            val sessionLimitReminderModel =
                sliderGameFragmentViewModel.rtmsMessageRepository.sessionLimitReminderModelEvent.value
            if (sessionLimitReminderModel != null) {
                val gson = Gson()
                var reminderData = sessionLimitReminderModel.reminderData
                val sessionResultData = gson.fromJson(
                    reminderData?.get(0).toString(), SessionResultData::class.java
                )
                // reminderData is read positionally: index 0 holds the JSON of a
                // SessionResultData, index 1 the time text. A missing index or a non-String second
                // element throws and falls through to the catch.
                val timeDuration = sessionLimitReminderModel.reminderData?.get(1) as String
                // The amount arrives in minor units, e.g. 2550 becomes 25.5, which is shown as
                // "25.50" followed by the currency symbol.
                val amount = sessionResultData.amount/100.0
                // The blank-line pairs were already turned into <br><br> above, so this replace
                // only matters if the content still holds them; the placeholders are then filled
                // with the loss limit and the duration.
                updatedMessage = finalDisplay.replace("\n\n","\n")
                    .replace("\$MAXIMUMLOSS\$", String.format("%.2f",amount) + sessionSettingMaxLoss.element)
                    .replace("\$TIMEFORMAT\$", timeDuration)
            } else {
                updatedMessage = finalDisplay
            }
        }catch (e:Exception){
            AppLogger.log("##SG","conversionfailed"+e.message)
            updatedMessage = finalDisplay
        }


        // Only one reminder dialog is built at a time; both buttons clear the field, which allows
        // the next reminder to create a fresh one.
        if (spainSessionLimitAlertDialog == null) {
            spainSessionLimitAlertDialog =
                SpainRegulatoryFragment.getInstance(
                    sessionSettingReminderHeader,
                    updatedMessage.toString(),
                    okBtnMessage,
                    null, {
                        trackSpainSessionEvents(
                            actionEvent = "click",
                            eventDetails = "ok",
                            positionEvent = "session limits remainder",
                        )
                        spainSessionLimitAlertDialog?.dismiss()
                        spainSessionLimitAlertDialog = null
                    }, null,
                    {
                        trackSpainSessionEvents(
                            actionEvent = "load",
                            eventDetails = "close",
                            positionEvent = "session limits remainder"
                        )
                        spainSessionLimitAlertDialog?.dismiss()
                        spainSessionLimitAlertDialog = null
                    })

            // The dialog is shown only when sliderWindowStatus is 1. Otherwise it is built but not
            // shown, and because the field stays set, later calls skip it until it is cleared.
            if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
                if (childFragmentManager.findFragmentByTag("SpainSessionLimitreminder") == null && spainSessionLimitAlertDialog?.isAdded == false) {
                    spainSessionLimitAlertDialog?.show(
                        childFragmentManager,
                        "SpainSessionLimitreminder"
                    )
                    // The show flag is reset only after a real show, so a skipped attempt leaves
                    // the event pending.
                    sliderGameFragmentViewModel.rtmsMessageRepository.showSessionLimitEvent.postValue(
                        false
                    )
                    trackSpainSessionEvents(
                        actionEvent = "load",
                        eventDetails = "session limits remainder",
                        positionEvent = "session limits remainder",
                    )
                }
            }
        }
    }

    private fun showSingleGameInstanceDialog() {
        // The single-instance dialog also requires the slider to be visible, not only
        // sliderWindowStatus 1.
        if (sliderGameFragmentViewModel.sliderVisible.value != null && sliderGameFragmentViewModel.sliderVisible.value == true && sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {

            // A tag on the shared instance means it is already shown, so nothing is done.
            if (SingleGameInstanceRestrictionDialog.getInstance().tag != null && SingleGameInstanceRestrictionDialog.getInstance().tag.equals("SingleGameInstanceDialog", ignoreCase = true)) {
                return
            }
            singleGameInstanceRestrictionDialog = SingleGameInstanceRestrictionDialog.getInstance()

            if (childFragmentManager.findFragmentByTag("SingleGameInstanceDialog") == null && singleGameInstanceRestrictionDialog?.isAdded == false && singleGameInstanceRestrictionDialog?.isVisible == false) {
                singleGameInstanceRestrictionDialog?.show(
                    childFragmentManager,
                    "SingleGameInstanceDialog"
                )
                // The event is consumed only after a successful show.
                sliderGameFragmentViewModel.sliderGameMessagesRepository.showSingleGameInstanceEvent.postValue(
                    false
                )
            }
        }
    }
}
