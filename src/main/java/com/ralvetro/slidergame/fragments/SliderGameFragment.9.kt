package com.ralvetro.slidergame.fragments

import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.model.rtms.RTMSWinLossModel
import com.ralvetro.slidergame.model.slidemenu.Side
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.view.DraggableListener
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {
  lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel


  private var isTouchToHandler = false
  private var disableTouch = false
  private var showUnfinishedDialog = false


  private var isQuickGamesHeader = false


  private var elapsedTimeChronometer: Chronometer? = null
  private var unfinishedDialog: SliderDialogFragment? = null
  private var violationErrorDialog: SliderDialogFragment? = null
  private var stakeLimitDialog: SliderDialogFragment? = null
  
  private fun closeStakeLimitPopUp(view: View) {
    sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
    sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
    stakeLimitDialog?.dismiss()
  }

  private fun showUnfinishedDialog() {
    // Shows the dialog only when the window status is 1 and no dialog with this tag is attached;
    // otherwise the flag stays true so the request is remembered.
    if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
      if (childFragmentManager.findFragmentByTag("unfinishedDialog") == null) {
        if (unfinishedDialog != null && !unfinishedDialog!!.isAdded && unfinishedDialog!!.isVisible.not()) {
          unfinishedDialog?.show(childFragmentManager, "unfinishedDialog")
          showUnfinishedDialog = false
          return
        }
      }
    }
    showUnfinishedDialog = true
  }

  private fun showViolatingLawUsingWagerErrorMessage() {
    // Skips rebuilding when a dialog tagged "ViolationError" already exists, which avoids stacking
    // duplicates.
    if (violationErrorDialog != null && violationErrorDialog?.tag != null && violationErrorDialog?.tag.equals(
        "ViolationError", true
      )
    ) {
      return
    }
    val gameErrorMessages = PGConnectionUtils.sliderGamesErrorMessages
    val gameCommonMessages = PGConnectionUtils.sliderAppSideMessages
    val messageValue = gameErrorMessages?.violationLawUsingWager65350
    // The message is split on a literal backslash-n pair, not a newline. Fewer than three parts
    // make get(1) or get(2) throw; a null message leaves both parts null, so the description
    // becomes "null\n\nnull" and the fallback string is never used.
    val errorMessage = messageValue?.split("\\n\\n")
    val errorTitle = errorMessage?.get(0)
    val firstMessage = errorMessage?.get(1)?.trim()
    val secondMessage = errorMessage?.get(2)?.trim()
    val errorDescription = "$firstMessage\n\n$secondMessage"
    val gotItValue = gameCommonMessages?.gotItText
    val finalErrorTitle = errorTitle.orEmpty().ifEmpty {
      getString(R.string.violating_law_error_title)
    }

    var finalErrorDescription = errorDescription.ifEmpty {
      getString(R.string.violating_law_error_desc)
    }
    val finalGotIt = gotItValue.orEmpty().ifEmpty {
      getString(R.string.got_it_txt)
    }
    // The placeholder is left in place when no state name is known.
    if (finalErrorDescription.contains("{state_name}")) {
      finalErrorDescription = NotificationMessageCenter.currentStateName?.let {
        finalErrorDescription.replace("{state_name}", it)
      } ?: finalErrorDescription
    }
    violationErrorDialog = SliderDialogFragment.getInstance(
      finalErrorTitle,
      finalErrorDescription,
      finalGotIt,
      null,
      {
        // Dismissing also asks the window to close and the loader to show.
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
        sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
        violationErrorDialog?.dismiss()

      },
      null
    )

    // The dialog is built every time but only shown when the window status is 1 and no dialog with
    // this tag is attached.
    if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
      if (childFragmentManager.findFragmentByTag("ViolationError") == null) {
        if (violationErrorDialog != null && !violationErrorDialog!!.isAdded && violationErrorDialog!!.isVisible.not()) {
          violationErrorDialog?.show(childFragmentManager, "ViolationError")

        }
      }
    }
  }

  private fun showWinLossSummaryView(rtmsWinLossModel: RTMSWinLossModel?) {
    try {
      val isCanadaUser = sliderGameFragmentViewModel.isCanadaUser()
      rtmsWinLossModel?.apply {
        if (sliderGameFragmentViewModel.isUKUser() || sliderGameFragmentViewModel.isCanadaUser()) {
          val currencySymbol = if (isCanadaUser) {
            accountCurrency
          } else {
            SliderGameUtils.getCurrencySymbol(accountCurrency)
          }
          var sessionDisplayAmount = "$gameSessProfitLossAmt"

          var isPlusOrMinusSignAdded: Boolean = true
          val plusOrMinusSignId: Int?
          if (sessionDisplayAmount.contains("+")) {
            plusOrMinusSignId = R.drawable.ic_win_loss_plus_sign
            sessionDisplayAmount = sessionDisplayAmount.replace("+", "")
          } else if (sessionDisplayAmount.contains("-")) {
            plusOrMinusSignId = R.drawable.ic_win_loss_neg_sign
            sessionDisplayAmount = sessionDisplayAmount.replace("-", "")
          } else if (sessionDisplayAmount.toDouble() > 0.0) {
            plusOrMinusSignId = R.drawable.ic_win_loss_plus_sign
          } else {
            isPlusOrMinusSignAdded = false
            plusOrMinusSignId = null
          }
          if(isQuickGamesHeader){
            if (isPlusOrMinusSignAdded == true) {
              getBinding().quickGamesHeader.signIv.visibility = View.VISIBLE
              // Non-null here because a non-null id is set whenever isPlusOrMinusSignAdded stays
              // true.
              getBinding().quickGamesHeader.signIv.setImageResource(plusOrMinusSignId!!)
            } else {
              getBinding().quickGamesHeader.signIv.visibility = View.GONE
            }
            // For Canada the raw currency value follows the amount; otherwise the mapped symbol
            // precedes it.
            if (isCanadaUser) {
              getBinding().quickGamesHeader.sessionSummaryTv.text = "$sessionDisplayAmount $currencySymbol"
            } else {
              getBinding().quickGamesHeader.sessionSummaryTv.text = "$currencySymbol $sessionDisplayAmount"
            }
            getBinding().quickGamesHeader.sessionSummaryTv.visibility = View.VISIBLE
            getBinding().quickGamesHeader.playDurationText.visibility = View.GONE
          }else{
            if (isPlusOrMinusSignAdded == true) {
              getBinding().ezNav.winLossSignIv.visibility = View.VISIBLE
              getBinding().ezNav.winLossSignIv.setImageResource(plusOrMinusSignId!!)
            } else {
              getBinding().ezNav.winLossSignIv.visibility = View.GONE
            }
            if (isCanadaUser) {
              getBinding().ezNav.sessionSummaryTv.text = "$sessionDisplayAmount $currencySymbol"
            } else {
              getBinding().ezNav.sessionSummaryTv.text = "$currencySymbol $sessionDisplayAmount"
            }
            getBinding().ezNav.sessionSummaryLayout.visibility = View.VISIBLE
            val sessionRegt = PGConnectionUtils.getSGRegulatoryPopupContent()
            sessionRegt?.let {
              getBinding().ezNav.sessionHintTv.text = "${it.sessionTitle}:"
            }
          }

          // Set only when a summary was shown for a UK or Canada user.
          PGConnectionUtils.winLossSessionAvailable = true
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun startElapsedTimer() {
    // The chronometer is picked once, from the header that the config enables; later calls reuse
    // it even if the config changes.
    if (elapsedTimeChronometer == null) {
      val sliderConfigs = PGConnectionUtils.enableDisableSliderFeaturesConfig
      elapsedTimeChronometer = if (sliderConfigs?.enableQuickGamesContainerView == true) {
        getBinding().quickGamesHeader.elapsedTimeChronometer
      } else {
        getBinding().ezNav.elapsedTimeChronometer
      }
    }

    elapsedTimeChronometer?.apply {
      onChronometerTickListener = Chronometer.OnChronometerTickListener { cArg ->
        val time = SystemClock.elapsedRealtime() - cArg.base
        // Split elapsed ms into whole hours and the minutes left over, e.g. 3,725,000 ms gives
        // h=1, m=2.
        val h = (time / 3600000).toInt()
        val m = (time - h * 3600000).toInt() / 60000
        // Total seconds, not seconds within the minute; the seconds format takes s % 60, e.g. 3725
        // % 60 = 5 shows "01 : 02 : 05".
        val s = (time / 1000).toInt()
        val sliderConfigs = PGConnectionUtils.enableDisableSliderFeaturesConfig
        cArg.apply {
          // The config is read on each tick, so the display format follows config changes while
          // running.
          if (sliderConfigs?.displayPlayDurationTimeInSec == true) {
            text = String.format("%02d : %02d : %02d", h, m, s % 60)
          } else {
            text = String.format("%02dh : %02dm", h, m)
          }
        }
      }
    }
    elapsedTimeChronometer?.start()
  }
  private fun trackSpainSessionEvents(
    actionEvent: String,
    eventDetails: String,
    positionEvent: String
  ) {
    (activity as UnitySliderGameActivity).apply {
      trackQuickGamesEvents(
        "gambling_control_events",
        QuickGamesEvent(
          event_category = "gambling controls",
          event_action = actionEvent,
          event_label = "max session limits",
          product_type =  "sports",
          product_name = eventDetails,
          position = positionEvent,
          user_category = PGConnectionUtils.sliderAuthorize?.userId,
          interaction_method = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
          app_name = "sports",
        )
      )
    }
  }
  private fun updateEznavSitecoreData() {
    val sliderGameCommonMessages = PGConnectionUtils.sliderAppSideMessages
    val depositText = sliderGameCommonMessages?.depositBtnLabel
    // Falls back to the bundled deposit label when none is configured; the other labels keep their
    // layout text when empty.
    if (depositText.isNullOrEmpty()) {
      getBinding().quickGamesHeader.depositIcon.text = getString(R.string.deposit_text)
    } else {
      getBinding().quickGamesHeader.depositIcon.text = depositText
    }
    if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enablePlayDurationText == true) {
      val playDuration = sliderGameCommonMessages?.playDurationLabel
      if (playDuration?.isNotEmpty() == true) {
        getBinding().quickGamesHeader.playDurationText.text = playDuration
      }
    }
    val historyLabelText = sliderGameCommonMessages?.historyLabel
    if (historyLabelText?.isNotEmpty() == true) {
      getBinding().quickGamesHeader.historyBtn.text = historyLabelText
    }
  }

  fun UpdateUnityBalance(balance: String) {
    // Calls made before the view model is assigned are dropped, not queued.
    if (this::sliderGameFragmentViewModel.isInitialized) {
      sliderGameFragmentViewModel.UpdateUnityBalance(balance)
    }
  }

  fun changeHandlerSide(side: Side) {
    val layoutParams =
      getBinding().closeHandler.layoutParams as FrameLayout.LayoutParams
    // Handler goes to the edge opposite the slide side: a RIGHT side puts it at START, any other
    // side at END.
    layoutParams.gravity = if (side == Side.RIGHT) Gravity.START else Gravity.END
    getBinding().closeHandler.layoutParams = layoutParams
  }

  /**
   * Forwards the touch to the header views; returns 1 when the touch belongs to the handler, else 2.
   */
  override fun dispatchTouch(e: MotionEvent): Int {
    if (e.getPointerCount() > 1) {
      // A multi-pointer event keeps the owner chosen on the last ACTION_DOWN and is not forwarded
      // to the header views.
      return if (isTouchToHandler) 1 else 2
    }
    if (e.action == MotionEvent.ACTION_DOWN) {
      // Ownership is decided only on ACTION_DOWN; later MOVE and UP events reuse this result until
      // the next down.
      isTouchToHandler = isHandlerArea(e.rawX.toInt(), e.rawY.toInt())
    }
    if (getBinding().ezNav.ezNavHeaderLayout != null && !disableTouch) {
      getBinding().ezNav.ezNavHeaderLayout.dispatchTouchEvent(e)
    }
    if (getBinding().headerUnityLayout != null && !disableTouch) {
      getBinding().headerUnityLayout.dispatchTouchEvent(e)
    } else if (disableTouch) {
      getBinding().ezNav.elapsedTimeLayout.dispatchTouchEvent(e)
    }
    return if (isTouchToHandler) 1 else 2
  }

  companion object {
    /**
     * One shared instance for the whole process; every caller gets this same fragment.
     */
    @JvmStatic
    val instance = SliderGameFragment()
  }
}
