package com.ralvetro.slidergame.fragments

import android.view.View
import androidx.fragment.app.Fragment
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.model.rtms.BigWinModel
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.view.DraggableListener
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel
import app.logging.AppLogger

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {

    private var showUnfinishedDialog: Boolean = false

    lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel
    private var isQuickGamesHeader = false

    companion object {
        @JvmStatic
        val instance: SliderGameFragment = SliderGameFragment()
    }

    private fun initLiveDataObservers() {
        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionAlreadySetErrorPopup.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                sliderGameFragmentViewModel.setSpanishMessagesMap(
                    SPANISH_SESSION_ALREADY_SET_ERROR_JSON
                )
                showSessionLimitLossLimitWarningPopUp(SESSION_LIMIT_ALREADY_SET_ERROR)
            }
        }

        sliderGameFragmentViewModel.reconnectServer.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                // The fourth entry is an empty string, and the second argument to
                // showCMGTerminatePopup is true.
                val list = arrayListOf(
                    resources.getString(R.string.server_session_expired_title),
                    resources.getString(R.string.server_session_expired_message),
                    resources.getString(R.string.server_session_expired_action),
                    ""
                )
                showCMGTerminatePopup(list, true)
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionLossLimitBreachedWarningPopup.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                // The loss-limit breach popup is only shown in the Spain-regulated market;
                // elsewhere the event is ignored and the game is not paused.
                if (sliderGameFragmentViewModel.isSpainRegulatedMarket()) {
                    pause()
                    sliderGameFragmentViewModel.setSpanishMessagesMap(SPANISH_SESSION_LOSS_LIMIT_BREACHED_JSON)
                    showSessionLimitLossLimitWarningPopUp(SESSION_LOSS_LIMIT_BREACHED_ERROR)
                }
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionAlreadyExistsPopup.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                pause()
                sliderGameFragmentViewModel.setSpanishMessagesMap(
                    SPANISH_SESSION_ALREADY_EXISTS_WARNING_JSON
                )
                showSessionLimitLossLimitWarningPopUp(SESSION_ALREADY_EXISTS_WARNING)
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.closeSessionOverlay.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                sliderGameFragmentViewModel.popUpMessageData.apply {
                    binding.terminateSpainShowAlertsLayout.removeAllViews()
                    binding.terminateSpainShowAlertsLayout.visibility = View.GONE
                    sliderGameFragmentViewModel.isShowingOverlay = false
                    // Treated as the stake-limit popup only when the stake-limit flag is still
                    // true and the popup data equals STAKE_SETTING_SUCCESS_ERROR; any other
                    // overlay falls through to the game-list or background-touch branch below.
                    val isStakeLimitPopup =
                        (sliderGameFragmentViewModel.sliderGameMessagesRepository.showStakeLimitError.value == true && sliderGameFragmentViewModel.popUpMessageData.value == STAKE_SETTING_SUCCESS_ERROR)
                    if (isStakeLimitPopup) {
                        // Clearing the flag first means a later window-open check at the
                        // sliderWindowStatusLD observer does not show the stake-limit popup again
                        // for the same error.
                        sliderGameFragmentViewModel.sliderGameMessagesRepository.showStakeLimitError.postValue(
                            false
                        )
                        binding.backBtn.postValue(true)
                        binding.slGoogle.isDraggable = true
                        if (sliderGameFragmentViewModel.isQuickGameScreen()) {
                            onTouch(0x01)
                        }
                    } else if (binding.gameListView.visibility == View.GONE && sliderGameFragmentViewModel.currentGameName.value == null) {
                        onTouch(0x00)
                    } else sliderGameFragmentViewModel.backgroundPageTouch(0x01)
                }
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showRGReminder.observe(
            viewLifecycleOwner
        ) { it1 ->
            if (it1) {
                pause()
                showSessionAlertDialogSpanish()
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionBreakReminder.observe(
            viewLifecycleOwner
        ) { it1 ->
            if (!sliderGameFragmentViewModel.isEsMarket) return@observe
            if (it1.toString().contains(SHOW_SESSION_BREAK_WARNING_MESSAGE_SPANISH)) {
                val list = sliderGameFragmentViewModel.trimJsEventUri(it1.toString())
                showSessionBreakReminderSpain(list)
            } else if (it1.toString().contains(SHOW_SESSION_BREAK_REMINDER_MESSAGE_SPANISH)) {
                val list = sliderGameFragmentViewModel.trimJsEventUri(it1.toString())
                showSessionReminderOnSessionBreakSpain(list)
            }
        }

        sliderGameFragmentViewModel.rtmsMessageRepository.closeRTMSClient.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                sliderGameFragmentViewModel.gameServerRepository.rtmClient?.close()
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.gameNotAvailable.observe(
            viewLifecycleOwner
        ) {
            sliderGameFragmentViewModel.showGameLoaderView.postValue(false)
            showGameNotAvailablePopUp()
        }

        sliderGameFragmentViewModel.updateSitecoreData.observe(viewLifecycleOwner) {
            AppLogger.log("##SG", "updateSitecoreData" + it + isQuickGamesHeader)
            if (it && isQuickGamesHeader) updateEznavSitecoreData()
        }
        sliderGameFragmentViewModel.isPostLoginEvent().observe(viewLifecycleOwner) {
            if (it) {
                // Timer starts at login only when the session duration is counted from app login;
                // when the flag is false it is started instead each time the slider window opens
                // (status 0x01).
                if (PGConnectionUtils.getEnableDisableSliderFeaturesConfig()?.showAppLoginSessionDuration == true) {
                    resetElapsedTimer()
                    startElapsedTimer()
                }

                // For US labels, login readiness also waits on VelveTec; when it is still false,
                // the velveTecSuccess observer below calls onUserLoginReady once it turns true. A
                // null value is not false, so an unset VelveTec state lets login proceed here.
                if (NotificationMessageCenter.isUSLabel()) {
                    if (sliderGameFragmentViewModel.velveTecSuccess.value == false) return@observe
                }
                onUserLoginReady()
            }
        }
        sliderGameFragmentViewModel.velveTecSuccess.observe(viewLifecycleOwner) {
            // Requires both conditions, so onUserLoginReady runs from here only when VelveTec
            // succeeds after the post-login event has already arrived; the reverse order is
            // handled by the isPostLoginEvent observer.
            if (it && sliderGameFragmentViewModel.postLoginEventData.value == true) {
                if (PGConnectionUtils.getSliderAuthorize()?.sliderEnable == true) {
                    onUserLoginReady()
                }
            }
        }

        // Status 0x01 replays every pending popup flag whose event may have fired while the window
        // was closed, since most show* calls are also gated on status 0x01 elsewhere. Status 0x02
        // only switches RCPU to the idle timer.
        sliderGameFragmentViewModel.sliderWindowStatusLD.observe(viewLifecycleOwner) { it ->
            if (it == 0x01) {
                // No game loaded yet: offer the last played game to Unity only if both the
                // game-server login and the availability request have succeeded, otherwise show
                // the connection error.
                if (sliderGameFragmentViewModel.loadedGameName.value == null) {
                    if (sliderGameFragmentViewModel.gameServerLoginSuccess.value == true && sliderGameFragmentViewModel.requestForGameAvailabilitySuccess.value == true) {
                        sliderGameFragmentViewModel.sendGameAvailableToUnity(
                            SliderGamePref.getData<String>("LAST_PLAYED_GAME")
                        )
                    } else {
                        showConnectionErrorPopUp()
                    }
                } else {
                    if (PGConnectionUtils.getSliderAuthorize()?.enableDisableSliderFeaturesConfig?.reloadSliderForSlotSessionErrorRequest == true) {
                        // The reload flag is cleared before reloadGame so the next window open
                        // does not reload a second time. postValue applies later on the main
                        // thread, so value may still read true until then.
                        if (sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.value == true) {
                            sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.postValue(
                                false
                            )
                            sliderGameFragmentViewModel.reloadGame()
                        }
                    }
                }
                if (sliderGameFragmentViewModel.sliderGameMessagesRepository.showStakeLimitError.value == true) {
                    sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
                    showStakeLimitPopUp()
                }
                if (sliderGameFragmentViewModel.sliderGameMessagesRepository.showViolatingLawUsingWagerError.value == true) {
                    sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
                    showViolatingLawUsingWagerErrorMessage()
                }
                sliderGameFragmentViewModel.handleOrientation()
                if (sliderGameFragmentViewModel.sliderGameMessagesRepository.showSingleGameInstanceEvent.value == true) {
                    showSingleGameInstanceDialog()
                }
                if (sliderGameFragmentViewModel.rtmsMessageRepository.showRTMSRCPUSessionExpiryPopup.value == true) {
                    showRtmsSessionExpiryPopUp()
                }
                // Set by the unfinishedGameLaunchPopup observer; it is never reset in this method,
                // so the dialog is shown on every later window open while it stays true.
                if(showUnfinishedDialog) {
                    showUnfinishedDialog()
                }
                if (sliderGameFragmentViewModel.rtmsMessageRepository.showSessionTerminationEvent.value == true) {
                    showSpainSessionTerminationAlertPopUp()
                }
                if (sliderGameFragmentViewModel.rtmsMessageRepository.showSessionLimitEvent.value == true) {
                    showSessionLimitReminderPopUp()
                }
                // Counterpart of the login-time start in the isPostLoginEvent observer; a null
                // config matches neither branch, so no elapsed timer is started at all.
                if (PGConnectionUtils.getEnableDisableSliderFeaturesConfig()?.showAppLoginSessionDuration == false) {
                    resetElapsedTimer()
                    startElapsedTimer()
                }
                // Opening the window starts the one-hour RCPU timer and stops the idle timer;
                // status 0x02 does the opposite by starting the idle timer.
                sliderGameFragmentViewModel.startRCPUOneHourTimer()
                sliderGameFragmentViewModel.stopRCPUIdleTimer()
                sliderGameFragmentViewModel.getRCPUState("getRcpState")
            } else if (it == 0x02) {
                sliderGameFragmentViewModel.handleOrientation()
                sliderGameFragmentViewModel.startRCPUIdleTimer()
            }
        }

        sliderGameFragmentViewModel.showRCPUDialogEvent.observe(viewLifecycleOwner) {
            if (it) {
                // RCPU, one-hour and big-win dialogs are only shown while the window is open
                // (0x01); events arriving while closed are dropped, not queued.
                if (sliderGameFragmentViewModel.sliderWindowStatus.value == 0x01) {
                    RCPUDialogFragment.getInstance().also { rcpuDialogFragment ->
                        if (!rcpuDialogFragment.isVisible) {
                            rcpuDialogFragment.show(
                                childFragmentManager,
                                RCPUDialogFragment.TAG
                            )
                        }
                    }
                }
            }
        }

        sliderGameFragmentViewModel.rtmsMessageRepository.showBigWinEvent.observe(viewLifecycleOwner) {
            if (it) {
                if (sliderGameFragmentViewModel.sliderWindowStatus.value == 0x01) {
                    BigWinPopFragment.getInstance().also { rcpuDialogFragment ->
                        if (!rcpuDialogFragment.isVisible) {
                            rcpuDialogFragment.show(
                                childFragmentManager,
                                "BigWinDialogFragment"
                            )
                        }
                    }
                    // The tracking id may be null when no BigWinModel has been posted yet; the
                    // event is sent anyway with a null id.
                    val bigWinId =
                        (sliderGameFragmentViewModel.rtmsMessageRepository.bigWinEventData.value
                                as BigWinModel?)?.bigWinTrackingId
                    (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                        "bigwin_interceptor_load",
                        QuickGamesEvent(
                            "deposit_prompt",
                            "load",
                            "big balance prompt",
                            "unity quick games",
                            "big balance prompt",
                            "post high bet settlement",
                            bigWinId,
                            PGConnectionUtils.getSliderAuthorize()?.userId,
                            appInfoAnalytics = PGConnectionUtils.getSliderAuthorize()?.appInfoAnalytics,
                            "product_type"
                        )
                    )
                }
            }
        }

        sliderGameFragmentViewModel.rtmsMessageRepository.showRTMSRCPUSessionExpiryPopup.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                showRtmsSessionExpiryPopUp()
            }
        }

        sliderGameFragmentViewModel.rtmsMessageRepository.showSessionTerminationEvent.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                showSpainSessionTerminationAlertPopUp()

            }
        }

        sliderGameFragmentViewModel.rtmsMessageRepository.showSessionLimitEvent.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                showSessionLimitReminderPopUp()
            }
        }

        sliderGameFragmentViewModel.resetElapsedTimeEvent.observe(viewLifecycleOwner) {
            if (it) {
                resetElapsedTimer()
            }
        }

        sliderGameFragmentViewModel.showRCPUOneHourDialogEvent.observe(viewLifecycleOwner) {
            if (it) {
                if (sliderGameFragmentViewModel.sliderWindowStatus.value == 0x01) {
                    RCPUOneHourDialogFragment.getInstance().also { dialogFragment ->
                        if (!dialogFragment.isVisible) {
                            dialogFragment.show(
                                childFragmentManager,
                                RCPUOneHourDialogFragment.TAG
                            )
                        }
                    }
                }
            }
        }

        sliderGameFragmentViewModel.gameServerRepository.getRTMSNotification.observe(
            viewLifecycleOwner
        ) {
            sliderGameFragmentViewModel.handleRTMSMessage(it)
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showWinLossSummaryEvent.observe(
            viewLifecycleOwner
        ) {
            // The summary is shown only with a model present and the showWinLossSession flag true;
            // a null config counts as disabled.
            if (sliderGameFragmentViewModel.rtmsMessageRepository.getRtmsWinLossModel.value != null &&
                PGConnectionUtils.getEnableDisableSliderFeaturesConfig()?.showWinLossSession == true
            ) showWinLossSummaryView(sliderGameFragmentViewModel.rtmsMessageRepository.getRtmsWinLossModel.value)
        }
        sliderGameFragmentViewModel.sliderGameMessagesRepository.winLossSummaryVisibilityEvent.observe(
            viewLifecycleOwner
        ) {
            setWinLossSummaryVisibility(it)
        }


        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSingleGameInstanceEvent.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                showSingleGameInstanceDialog()
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.callRCPUEvent.observe(
            viewLifecycleOwner
        ) { eventType ->
            sliderGameFragmentViewModel.getRCPUState(eventType)
        }

        sliderGameFragmentViewModel.brandDNSLiveData.observe(viewLifecycleOwner) {
            (sliderGameFragmentViewModel.lmtGameMetaDataEvent.value)?.let { gameMetaDataList ->
                sliderGameFragmentViewModel.compareGamesListWithDynaconGames(gameMetaDataList)
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.callKpiApiEvent.observe(
            viewLifecycleOwner
        ) { gameDetailModel ->
            sliderGameFragmentViewModel.callKpiDetailsApi(gameDetailModel)
        }

        // Repository loader events are forwarded into the view model's showGameLoaderView, so
        // every loader update goes through the observer below.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.showGameLoaderView.observe(
            viewLifecycleOwner
        ) {
            sliderGameFragmentViewModel.showGameLoaderView.postValue(it)
        }

        sliderGameFragmentViewModel.showGameLoaderView.observe(
            viewLifecycleOwner
        ) {
            binding.gameLoaderInclude.loadingTv.text =
                PGConnectionUtils.getSGRegulatoryPopupContent()?.loadingText
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.updateGamePeerIdEvent.observe(
            viewLifecycleOwner
        ) { peerId ->
            sliderGameFragmentViewModel.rouletteGameMessageRepository.setPeerId(peerId)
            // The same peer id is pushed to every game message repository so that whichever game
            // is loaded reports under it.
            sliderGameFragmentViewModel.blackJackGameMessageRepository.setPeerId(peerId)
            sliderGameFragmentViewModel.slotGameMessageRepository.setPeerId(peerId)
        }

        sliderGameFragmentViewModel.currentGameName.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.gameLoaderInclude.sliderGameNameTextView.text =
                    sliderGameFragmentViewModel.getGameName(it)
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.gamePercentLoadedEvent.observe(
            viewLifecycleOwner
        ) { percentValue ->
            if (sliderGameFragmentViewModel.showGameLoaderView.value == true) {
                binding.gameLoaderInclude.percentLoaded.visibility = View.VISIBLE
                binding.gameLoaderInclude.percentLoaded.text = "${percentValue.toString()}%"
                binding.gameLoaderInclude.loadingTv.text =
                    PGConnectionUtils.getSliderAppSideMessages()?.downloadingText
            } else {
                binding.gameLoaderInclude.percentLoaded.visibility = View.GONE
                binding.gameLoaderInclude.loadingTv.text =
                    PGConnectionUtils.getSGRegulatoryPopupContent()?.loadingText
            }
        }

        // The unfinished dialog is deferred to the next window open when an active unfinished game
        // exists; otherwise the single-instance dialog is shown at once.
        sliderGameFragmentViewModel.unfinishedGameLaunchPopup.observe(viewLifecycleOwner) {
            if (it) {
                sliderGameFragmentViewModel.postRequestUnityFlag(false)
                // A null metadata list counts as having no unfinished games.
                showUnfinishedDialog = sliderGameFragmentViewModel.getLMTGameMetaData()?.any { gameMetaData ->
                    gameMetaData.status.equals("Active", ignoreCase = true) && gameMetaData.isUnfinished
                } ?: false
                if(!showUnfinishedDialog) showSingleGameInstanceDialog()
            }
        }

        // The three unfinishedGameStatus observers (slider, blackjack, slot) apply the same rule:
        // the status value is ignored, and only an unloaded game triggers the availability offer
        // or the connection error.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.unfinishedGameStatus.observe(
            viewLifecycleOwner
        ) { status ->
            if (sliderGameFragmentViewModel.loadedGameName.value == null) {
                if (sliderGameFragmentViewModel.gameServerLoginSuccess.value == true && sliderGameFragmentViewModel.requestForGameAvailabilitySuccess.value == true) {
                        sliderGameFragmentViewModel.sendGameAvailableToUnity(
                            SliderGamePref.getData("LAST_PLAYED_GAME") ?: ""
                        )
                    } else {
                        showConnectionErrorPopUp()
                }
            }
        }

        sliderGameFragmentViewModel.blackJackGameMessageRepository.unfinishedGameStatus.observe(
            viewLifecycleOwner
        ) { status ->
            if (sliderGameFragmentViewModel.loadedGameName.value == null) {
                if (sliderGameFragmentViewModel.gameServerLoginSuccess.value == true && sliderGameFragmentViewModel.requestForGameAvailabilitySuccess.value == true) {
                    sliderGameFragmentViewModel.sendGameAvailableToUnity(
                        SliderGamePref.getData("LAST_PLAYED_GAME") ?: ""
                    )
                } else {
                    showConnectionErrorPopUp()
                }
            }
        }

        sliderGameFragmentViewModel.slotGameMessageRepository.unfinishedGameStatus.observe(
            viewLifecycleOwner
        ) { status ->
            if (sliderGameFragmentViewModel.loadedGameName.value == null) {
                if (sliderGameFragmentViewModel.gameServerLoginSuccess.value == true && sliderGameFragmentViewModel.requestForGameAvailabilitySuccess.value == true) {
                    sliderGameFragmentViewModel.sendGameAvailableToUnity(
                        SliderGamePref.getData("LAST_PLAYED_GAME") ?: ""
                    )
                } else {
                    showConnectionErrorPopUp()
                }
            }
        }

        // Both regulatory errors show the loader before their popup; the same pair is replayed
        // from the window-open observer while the flag stays true.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.showStakeLimitError.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
                showStakeLimitPopUp()
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showViolatingLawUsingWagerError.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
                showViolatingLawUsingWagerErrorMessage()
            }
        }

        sliderGameFragmentViewModel.closeSliderGameWindowEvent.observe(viewLifecycleOwner) {
            if (it) {
            }
        }
    }

}
