package com.ralvetro.slidergame.fragments

import androidx.fragment.app.Fragment
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.view.DraggableListener
import java.util.Vector

class SliderGameFragment : Fragment(),
    UnityMessageListener, TouchDelegate, DraggableListener {
  /**
   * Each field caches one popup. A null value means that popup may be built again.
   */
  private var sessionResponsibleGamingReminder: SpainRegulatoryFragment? = null
  private var sessionAlreadyExistsPopup: SpainRegulatoryFragment? = null
  private var sessionAlreadySetErrorPopup: SpainRegulatoryFragment? = null
  private var spainSessionTerminationAlertDialog: SpainRegulatoryFragment? = null
  private var sessionSettingsBreakReminder: SpainRegulatoryFragment? = null

  private fun showSpainRGReminder() {
    val messages = PGConnectionUtils.getSessionSettingMessages()
    // takeUnless falls back to the bundled string when the server message is null or empty.
    val header = messages?.responsibleGamingRemainderHeader.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_header)
    val content = messages?.responsibleGamingRemainderMessage.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_content)
    val startButtonText = messages?.startText.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_start)
    val cancelButtonText = messages?.cancelMessage.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_cancel)

    // The regex "\\n\\n" matches the two-character text backslash-n written twice, not real line
    // breaks, and turns each pair into "<br><br>".
    val updatedSpainRGContent = content.replace("\\n\\n".toRegex(), "<br><br>")
    if (sessionResponsibleGamingReminder == null) {
      sessionResponsibleGamingReminder = SpainRegulatoryFragment.getInstance(
        header, updatedSpainRGContent, startButtonText, cancelButtonText,
        {
          sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionSettings.postValue(true)
          trackSpainSessionEvents("click", "start", "rg settings remainder")
          sessionResponsibleGamingReminder?.dismiss()
          sessionResponsibleGamingReminder = null
        },
        { // Cancel button
          sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
          trackSpainSessionEvents("click", "cancel", "rg settings remainder")

          sessionResponsibleGamingReminder?.dismiss()
          sessionResponsibleGamingReminder = null
        },
        { // Close button
          sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
          trackSpainSessionEvents("close", "close", "rg settings remainder")

          sessionResponsibleGamingReminder?.dismiss()
          sessionResponsibleGamingReminder = null
        })
      // The popup is created whenever the field is null, but it is only shown when the slider
      // window status is 1. Otherwise the instance stays cached, and later calls neither rebuild
      // nor show it because the field is no longer null.
      if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
        val value = sliderGameFragmentViewModel.sliderWindowStatus.value
        if (value == 1) {
          val fragment = childFragmentManager.findFragmentByTag("SpainSessionRGReminder")
          // A fragment already found under this tag, or an instance already added, blocks a second
          // show of the same reminder.
          if (fragment == null && sessionResponsibleGamingReminder?.isAdded() == false) {
            // A visible termination alert is dismissed and cleared so that the reminder is not
            // stacked on top of it. An alert that is added but not visible is left in place.
            if (spainSessionTerminationAlertDialog?.isAdded() == true) {
              if (spainSessionTerminationAlertDialog?.isVisible() == true) {
                spainSessionTerminationAlertDialog?.dismiss()
                spainSessionTerminationAlertDialog = null
              }
            }
            sessionResponsibleGamingReminder?.show(childFragmentManager, "SpainSessionRGReminder")
            trackSpainSessionEvents("load", "rg settings remainder", "rg settings remainder")
          }
        }
      }
    }
  }

  private fun showSpainBreakReminder(data: Vector<Any?>?) {
    val messages = PGConnectionUtils.getSessionSettingMessages()
    val header = messages?.sessionBreakReminderHeader.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_break_reminder_header)
    val content = messages?.sessionBreakReminderContent.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_break_reminder_content)
    // Unlike the header and content, an empty ok string is kept as is and does not fall back to
    // the resource.
    val closeButtonText = messages?.ok
      ?: getString(R.string.alert_dialog_button_ok)
    // Each placeholder is swapped literally, not as a regex. Index 0 fills $TIMEFORMAT$ before
    // index 1 fills $TIMEFORMAT1$. With a null data, both become the text "null". A vector shorter
    // than two throws.
    val updatedContent = content
      .replace("\\n\\n".toRegex(), "<br><br>")
      .replace("\$TIMEFORMAT\$", data?.get(0).toString())
      .replace("\$TIMEFORMAT1\$", data?.get(1).toString())
    if (sessionSettingsBreakReminder == null) {
      sessionSettingsBreakReminder = SpainRegulatoryFragment.getInstance(
        header, updatedContent, closeButtonText, null, {
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
        sessionSettingsBreakReminder?.dismiss()
        sessionSettingsBreakReminder = null
      }, null, { // Close button
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
        // dismiss the alertDialog
        sessionSettingsBreakReminder?.dismiss()
        sessionSettingsBreakReminder = null
      })
      if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
        val sliderStatusValue = sliderGameFragmentViewModel.sliderWindowStatus.value
        if (sliderStatusValue == 1) {
          val fragment = childFragmentManager.findFragmentByTag("spainSessionBreakReminder")
          if (fragment == null && sessionSettingsBreakReminder?.isAdded() == false) {
            if (spainSessionTerminationAlertDialog?.isAdded() == true) {
              if (spainSessionTerminationAlertDialog?.isVisible() == true) {
                spainSessionTerminationAlertDialog?.dismiss()
                spainSessionTerminationAlertDialog = null
              }
            }
            sessionSettingsBreakReminder?.show(childFragmentManager, "spainSessionBreakReminder")
          }
        }
      }
    }
  }

  /**
   * This popup only informs the user. Its actions dismiss it without closing the slider window.
   */
  private fun showSpainRGSessionAlreadyExistsPopup() {
    val messages = PGConnectionUtils.getSessionSettingMessages()
    val closeButtonText = messages?.ok ?: getString(R.string.alert_dialog_button_ok)
    val sessionAlreadyExistsMessage = messages?.slotSessionExistsContent
      ?: getString(R.string.slot_session_exit_content)
    if (sessionAlreadyExistsPopup == null) {
      sessionAlreadyExistsPopup = SpainRegulatoryFragment.getInstance(
        null, sessionAlreadyExistsMessage, closeButtonText, null, {
        sessionAlreadyExistsPopup?.dismiss()
        sessionAlreadyExistsPopup = null
      }, null, { // Close button listener
        // dismiss the alertDialog
        sessionAlreadyExistsPopup?.dismiss()
        sessionAlreadyExistsPopup = null
      })
      if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
        val value = sliderGameFragmentViewModel.sliderWindowStatus.value
        if (value == 1) {
          val fragment = childFragmentManager.findFragmentByTag("spainSessionAlreadyExistsPopupTag")
          if (fragment == null && sessionAlreadyExistsPopup?.isAdded() == false) {
            sessionAlreadyExistsPopup?.show(childFragmentManager, "spainSessionAlreadyExistsPopupTag")
          }
        }
      }
    }
  }

  private fun showSpainRGSessionAlreadySetErrorPopup() {
    val messages = PGConnectionUtils.getSessionSettingMessages()
    val closeButtonText = messages?.ok ?: getString(R.string.alert_dialog_button_ok)
    val sliderGamesErrorMessages = PGConnectionUtils.getSliderGamesErrorMessages()
    // A missing message falls back to an empty string rather than a string resource, so the popup
    // can show with no text.
    val sessionAlreadySetErrorMessage = sliderGamesErrorMessages?.internalErrorSlotGameWillClose66149
      ?: ""
    if (sessionAlreadySetErrorPopup == null) {
      sessionAlreadySetErrorPopup = SpainRegulatoryFragment.getInstance(
        null,
        sessionAlreadySetErrorMessage.replace("</br></br>", "<br><br>"),
        closeButtonText,
        null,
        {
          // Both the OK and close actions reload the game before the popup is dismissed.
          reloadGame()
          // dismiss the alertDialog
          sessionAlreadySetErrorPopup?.dismiss()
          sessionAlreadySetErrorPopup = null
        },
        null,
        {
          // Close button listener
          reloadGame()
          sessionAlreadySetErrorPopup?.dismiss()
          sessionAlreadySetErrorPopup = null
        })
      if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
        val value = sliderGameFragmentViewModel.sliderWindowStatus.value
        if (value == 1) {
          val fragment = childFragmentManager.findFragmentByTag("spainSessionAlreadySetErrorPopupTag")
          if (fragment == null && sessionAlreadySetErrorPopup?.isAdded() == false) {
            sessionAlreadySetErrorPopup?.show(childFragmentManager, "spainSessionAlreadySetErrorPopupTag")
          }
        }
      }
    }
  }

}
