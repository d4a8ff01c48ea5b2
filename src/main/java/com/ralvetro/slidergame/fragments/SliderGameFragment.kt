/*
 * Runs the slider game panel. It binds a header (a quick games bar or an ez nav bar, chosen from
 * the feature config at login), a game list, a loading overlay and many dialogs to a
 * SliderGameFragmentViewModel scoped to the host activity. Data arrives through LiveData observers
 * registered in onViewCreated, through Unity messages passed on only after login, and through the
 * companion's event handlers, and all of them end in the show methods. Several show methods build
 * and display a popup only while sliderWindowStatus is 1; when the window opens, its observer
 * replays any popup whose pending flag is still set. observeLMTFeed reads isQuickGamesHeader,
 * which onUserLoginReady sets before it requests the game list.
 */
package com.ralvetro.slidergame.fragments

import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.adapter.SliderGameListAdapter
import com.ralvetro.slidergame.databinding.FragmentSliderGameBinding
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.GASpinEvent
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.view.DraggableListener
import com.ralvetro.slidergame.view.DraggableView
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel
import com.dalmenia.betdroid_lib.util.LocaleHelper
import android.animation.LayoutTransition
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.AppLogger
import common.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.slidergame.model.AppSideMessages.SliderAppSideMessages
import com.ralvetro.slidergame.model.SpainSessionSettingMessages.SessionSettingMessages
import com.ralvetro.slidergame.model.rtms.BigWinModel
import com.ralvetro.slidergame.model.rtms.RTMSWinLossModel
import com.ralvetro.slidergame.model.rtms.SessionResultData
import com.ralvetro.slidergame.model.slidemenu.Side
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.SliderGameUtils
import java.util.Vector
import kotlin.jvm.internal.Ref

/**
 * Acts as the Unity message listener (registered in onCreate), as the TouchDelegate
 * (dispatchTouch, removeTouchEvents) and as the DraggableListener (onDraggableViewMoved,
 * onPositionChanged). Every cast of activity to UnitySliderGameActivity needs that activity to be
 * the host, or it throws a ClassCastException.
 */
class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {
    private var _binding: FragmentSliderGameBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView has inflated _binding, so
     * observers and click handlers must only run once the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Replaced by a new adapter on each game list delivery in observeLMTFeed; setEzNavMenuOptions
     * and setSelectedItem notify whichever adapter is held at that moment.
     */
    private var sliderGameListAdapter: SliderGameListAdapter? = null

    /**
     * Each dialog field holds the last built instance. The show methods check its tag or its
     * isAdded state so that a second copy is not stacked on the first.
     */
    private var stakeLimitDialog: SliderDialogFragment? = null

    private var connectionErrorDialog: SliderDialogFragment? = null

    private var violationErrorDialog: SliderDialogFragment? = null

    private var gameNotAvailableDialog: SliderDialogFragment? = null

    private var unfinishedDialog: SliderDialogFragment? = null

    private var singleGameInstanceRestrictionDialog: SingleGameInstanceRestrictionDialog? = null

    private var gameViewLayout: LinearLayout? = null

    private var gameHeaderLayout: DraggableView<LinearLayout>? = null

    /**
     * These SpainRegulatoryFragment fields are set when a show method builds the popup, and
     * cleared by that popup's button callbacks or by dismissSpainSessionPopups. A show method
     * builds a new popup only while its field is null.
     */
    private var sessionResponsibleGamingReminder: SpainRegulatoryFragment? = null

    private var sessionSettingsBreakReminder: SpainRegulatoryFragment? = null

    /**
     * Assigned in onCreateView from the activity's ViewModelProvider. UpdateUnityBalance checks
     * isInitialized because it can be called before that happens.
     */
    lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    private var spainSessionLimitAlertDialog: SpainRegulatoryFragment? = null

    private var spainSessionTerminationAlertDialog: SpainRegulatoryFragment? = null

    private var sessionMaxLimitReachedPopup: SpainRegulatoryFragment? = null

    private var sessionAlreadyExistsPopup: SpainRegulatoryFragment? = null

    private var sessionAlreadySetErrorPopup: SpainRegulatoryFragment? = null

    /**
     * Set in onUserLoginReady from enableQuickGamesContainerView. It decides which header binding
     * receives the game list, the chronometer, the win/loss summary and the selection reordering.
     */
    private var isQuickGamesHeader = false

    private var rtmsSessionExpiryPopUp: RTMSSessionExpiryPopUp? = null

    /**
     * Pending flag for the unfinished-game dialog. It is set when that dialog could not be shown,
     * and cleared when showUnfinishedDialog shows it or when onUserLoginReady runs.
     */
    private var showUnfinishedDialog = false

    /**
     * Layout params the game view returns to when a drag stops. They are captured in
     * setUpDraggableView and replaced after each onPositionChanged.
     */
    private var initialGameViewLayoutParams: RelativeLayout.LayoutParams? = null

    /**
     * Padding in dp, converted to pixels by SliderGameUtils.getPixelForDp, that isHandlerArea
     * trims off both the top and the bottom of the handler's hit area.
     */
    private val handlerPadding = 70

    /**
     * Set by removeTouchEvents. While it is true, dispatchTouch forwards touches only to the
     * elapsed time layout instead of the header views.
     */
    private var disableTouch = false

    /**
     * Decided once per gesture on ACTION_DOWN, then reused for every later event of that gesture,
     * including multi-pointer events.
     */
    private var isTouchToHandler = false

    /**
     * Bound lazily to the quick games or ez nav chronometer, either in onUserLoginReady or on the
     * first reset or start of the timer.
     */
    private var elapsedTimeChronometer: Chronometer? = null

    /**
     * Only popups that are currently visible are dismissed and cleared; a held popup that is not
     * visible keeps its field. The session settings overlay is popped separately after the popups.
     */
    private fun dismissSpainSessionPopups() {
        if ((spainSessionLimitAlertDialog != null) && (spainSessionLimitAlertDialog!!.isVisible)) {
            spainSessionLimitAlertDialog?.dismiss()
            spainSessionLimitAlertDialog = null
        }

        if ((spainSessionTerminationAlertDialog != null) && (spainSessionTerminationAlertDialog!!.isVisible)) {
            spainSessionTerminationAlertDialog?.dismiss()
            spainSessionTerminationAlertDialog = null
        }

        if ((sessionResponsibleGamingReminder != null) && (sessionResponsibleGamingReminder!!.isVisible)) {
            sessionResponsibleGamingReminder?.dismiss()
            sessionResponsibleGamingReminder = null
        }

        if ((sessionSettingsBreakReminder != null) && (sessionSettingsBreakReminder!!.isVisible)) {
            sessionSettingsBreakReminder?.dismiss()
            sessionSettingsBreakReminder = null
        }

        if ((sessionMaxLimitReachedPopup != null) && (sessionMaxLimitReachedPopup!!.isVisible)) {
            sessionMaxLimitReachedPopup?.dismiss()
            sessionMaxLimitReachedPopup = null
        }

        if ((sessionAlreadySetErrorPopup != null) && (sessionAlreadySetErrorPopup!!.isVisible)) {
            sessionAlreadySetErrorPopup?.dismiss()
            sessionAlreadySetErrorPopup = null
        }

        if ((sessionAlreadyExistsPopup != null) && (sessionAlreadyExistsPopup!!.isVisible)) {
            sessionAlreadyExistsPopup?.dismiss()
            sessionAlreadyExistsPopup = null
        }
        // POP_BACK_STACK_INCLUSIVE pops the overlay's back stack entry together with every entry
        // above it, and runs only when a fragment with that tag is found.
        val fragmentSessionSettings = activity?.supportFragmentManager?.findFragmentByTag(SliderSessionSettingsOverlay.TAG)
        fragmentSessionSettings?.let {
            activity?.supportFragmentManager?.popBackStack(SliderSessionSettingsOverlay.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Reads the global authorize object afresh on every access, so each read reflects what
     * PGConnectionUtils holds at that time.
     */
    private val sliderAuthorizeObj: SliderAuthorize?
        get() = PGConnectionUtils.sliderAuthorize

    // Maps the header's ez nav option to the click event code it posts
    private fun handleEzNavHeaderClickEvent(gameMetaData: GameMetaData) {
        // Any type other than 101, 102 or 103 posts nothing. The codes 1, 2 and 5 match those
        // posted by onDepositClick, onResponsibleGamblingClick and onHistoryClick, and the three
        // types are the ones setEzNavMenuOptions gives to its header entries.
        when (gameMetaData.ezNavOptionType) {
            101 -> {
                sliderGameFragmentViewModel.ezNavClickEvent.postValue(1)
            }
            102 -> {
                sliderGameFragmentViewModel.ezNavClickEvent.postValue(2)
            }
            103 -> {
                sliderGameFragmentViewModel.ezNavClickEvent.postValue(5)
            }
        }
    }

    /**
     * Handles a tap on a list entry. While the loader flag is null the tap is dropped. While the
     * loader shows, only the loading text is refreshed. Otherwise, with gameProgressStatus at 1,
     * the tap either runs an ez nav action, switches game directly, or first asks about an
     * unfinished game.
     */
    fun handleGameChangeEvent(
        gameTitleList: ArrayList<GameMetaData>,
        gameMetaData: GameMetaData,
        position: Int
    ) {
        sliderGameFragmentViewModel.showGameLoaderView.value?.let { showGameLoader ->
            if (!showGameLoader) {
                // Any gameProgressStatus other than 1, including null, ignores the tap entirely.
                if (sliderGameFragmentViewModel.gameProgressStatus.value == 1) {
                    //click on ez nav option
                    if (gameMetaData.isEzNavHeader) {
                        handleEzNavHeaderClickEvent(gameMetaData)
                        //No unfinished game in progress, switching directly
                    } else if (!(sliderGameFragmentViewModel.unfinishedGameStatus.value === SliderEnums.UnfinishedGameStatus.UnfinishedGameInProgress || sliderGameFragmentViewModel.unfinishedGameStatus.value === SliderEnums.UnfinishedGameStatus.UnfinishedGameStarted)) {
                        handleGameSwitch(gameTitleList, gameMetaData, position)
                    } else {
                        // Each text comes from the server-side app messages and falls back to its
                        // string resource when it is null or empty.
                        val sliderMessages = PGConnectionUtils.sliderAppSideMessages
                        var dialogTitle = sliderMessages?.alertTitle
                        var dialogDescription = sliderMessages?.unfinishedInProgress
                        var positiveButtonText = sliderMessages?.noButton
                        var negativeButtonText = sliderMessages?.yesButton

                        if (dialogTitle.isNullOrEmpty()) {
                            dialogTitle = getString(R.string.unfinishedgame_switch_dialog_title)
                        }
                        if (dialogDescription.isNullOrEmpty()) {
                            dialogDescription = getString(R.string.unfinishedgame_switch_dialog_desc)
                        }
                        if (positiveButtonText.isNullOrEmpty()) {
                            positiveButtonText = getString(R.string.unfinishedgame_switch_dialog_positivebtn)
                        }

                        if (negativeButtonText.isNullOrEmpty()) {
                            negativeButtonText = getString(R.string.unfinishedgame_switch_dialog_negativebtn)
                        }

                        // The first callback only dismisses the dialog. The second resets the
                        // unfinished status to UnfinishedGameNone before switching, so a following
                        // tap no longer goes through this dialog.
                        unfinishedDialog =
                            SliderDialogFragment.getInstance(
                                dialogTitle,
                                dialogDescription,
                                positiveButtonText,
                                negativeButtonText,
                                {
                                    unfinishedDialog?.dismiss()
                                },
                                {
                                    unfinishedDialog?.dismiss()
                                    sliderGameFragmentViewModel.unfinishedGameStatus.postValue(SliderEnums.UnfinishedGameStatus.UnfinishedGameNone)
                                    handleGameSwitch(gameTitleList, gameMetaData, position)
                                })

                        // Shows the dialog when the window is open; otherwise it leaves the
                        // pending flag set, and the sliderWindowStatus observer replays it.
                        showUnfinishedDialog()
                    }
                }
            } else {
                // Reached only while the loader is showing: the tap does not switch games and just
                // puts the localized loader title back.
                binding.gameLoaderInclude.loadingTv.text = LocaleHelper.getString(activity, com.ralvetro.slidergame.R.string.unity_slider_loader_title)
            }
        }
    }

    /**
     * Tracks analytics, marks and loads the new game, hides the win/loss summary and restarts the
     * one-hour timer. It runs both for direct taps and after the unfinished-game dialog is
     * confirmed.
     */
    private fun handleGameSwitch(
        gameTitleList: ArrayList<GameMetaData>,
        gameMetaData: GameMetaData,
        position: Int
    ) {
        // The position sent here comes from indexOf before setSelectedItem moves the entry to the
        // front, so it is the pre-move index, or -1 when the entry is absent.
        if(isQuickGamesHeader) {
            (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                "quick_games_navigation",
                QuickGamesEvent(
                    "unity quick games",
                    "click",
                    "overlay navigation",
                    "sports",
                    gameMetaData.game,
                    gameTitleList.indexOf(gameMetaData).toString(),
                    PGConnectionUtils.sliderAuthorize?.userId,
                    PGConnectionUtils.sliderAuthorize?.appInfoAnalytics
                )
            )
        }
        // Only the game name, game id and tapped position vary; every other field of the launch
        // event is a fixed label.
        val launchGameEventObj = GASpinEvent()
        launchGameEventObj.gameName = gameMetaData.game
        launchGameEventObj.gamePosition = position.toString()
        launchGameEventObj.gameContainerLoc = "quick games"
        launchGameEventObj.gameType = "inhouse"
        launchGameEventObj.gameId = gameMetaData.game
        launchGameEventObj.gameStatus = "Existing"
        launchGameEventObj.locationEvent = "quick games"
        launchGameEventObj.gameCategory = "casino"
        launchGameEventObj.categorySubType = "quick games"
        launchGameEventObj.categoryType = "start"
        (activity as UnitySliderGameActivity).trackGameLaunchEvents(
            "game_launch",
            launchGameEventObj
        )
        // Hides the previous game's percentage until gamePercentLoadedEvent reports progress for
        // the new load.
        binding.gameLoaderInclude.percentLoaded.visibility = View.GONE
        // Selection runs before switchGame, so the list highlight and the splash logo already show
        // the new game while it loads. A null game name skips both steps.
        gameMetaData.game?.let {
            setSelectedItem(gameTitleList, it)
        }
        gameMetaData.game?.let {
            sliderGameFragmentViewModel.switchGame(it)
        }
        // A running win/loss summary belongs to the previous game, so it is hidden. onGameSwitch
        // then restarts the one-hour timer.
        setWinLossSummaryVisibility(false)
        onGameSwitch()
    }

    /**
     * Read and cleared when the drawer closes: if set, it makes the header visible again.
     */
    private var isSliderContainerSwitchToShowing = false

    /**
     * Records the last drawer state passed to updateUIOnDrawerOpenedAndClosed.
     */
    private var isSliderContainerOpened = false

    /**
     * Every observer here is bound to viewLifecycleOwner, so each view creation registers a fresh
     * set. Many of the popup flags observed here are also read again by the sliderWindowStatus
     * observer when the window opens.
     */
    private fun initLiveDataObservers() {
        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionAlreadySetErrorPopup.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                // The Spanish text set is chosen before the popup type is recorded and the popup
                // built, which lets the popup pick up the matching texts.
                sliderGameFragmentViewModel.setSpanishMessagesMap(
                    SPANISH_SESSION_ALREADY_SET_ERROR_JSON
                )
                showSessionLimitLossLimitWarningPopUp(SESSION_LIMIT_ALREADY_SET_ERROR)
            }
        }

        // Posted true by the connection error dialog's button, so a failed connection leads
        // through that dialog into this session-expired popup, which also closes the slider
        // window.
        sliderGameFragmentViewModel.reconnectServer.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                // The empty fourth entry becomes null in showCMGTerminatePopup, so the popup shows
                // a single button.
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
                // Outside the Spain regulated market the flag is ignored. Inside it, the session
                // clock is paused before the popup appears.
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
            // Clears the session overlay container, then restores touch handling according to
            // which popup was showing. The stake-limit popup is recognized by its error flag
            // together with the popUpMessageData type.
            if (it) {
                sliderGameFragmentViewModel.popUpMessageData.apply {
                    binding.terminateSpainShowAlertsLayout.removeAllViews()
                    binding.terminateSpainShowAlertsLayout.visibility = View.GONE
                    sliderGameFragmentViewModel.isShowingOverlay = false
                    val isStakeLimitPopup =
                        (sliderGameFragmentViewModel.sliderGameMessagesRepository.showStakeLimitError.value == true && sliderGameFragmentViewModel.popUpMessageData.value == STAKE_SETTING_SUCCESS_ERROR)
                    // Resets the stake-limit flag so that the window-open observer does not replay
                    // the popup, puts back the close icon and drag, and on the quick game screen
                    // reports window status 1.
                    if (isStakeLimitPopup) {
                        sliderGameFragmentViewModel.sliderGameMessagesRepository.showStakeLimitError.postValue(
                            false
                        )
                        binding.ezNav.closeSliderGameIv.visibility = View.VISIBLE
                        gameHeaderLayout?.enableDrag()
                        if (sliderGameFragmentViewModel.isQuickGameScreen()) {
                            onTouch(0x01)
                        }
                    } else if (binding.gameListView.visibility == View.GONE && sliderGameFragmentViewModel.getCurrentGameName().value == null) {
                        onTouch(0x00)
                    } else sliderGameFragmentViewModel.backgroundPageTouch(0x01)
                }
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showRGReminder.observe(
            viewLifecycleOwner
        ) { showReminder ->
            if (showReminder) {
                // The session clock stops before the reminder, so the displayed duration does not
                // advance while the player decides.
                pause()
                showSessionAlertDialogSpanish()
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionBreakReminder.observe(
            viewLifecycleOwner
        ) { reminder ->
            if (!sliderGameFragmentViewModel.isEsMarket) return@observe
            // Both event kinds carry their parameters in the reminder's string form.
            // trimJsEventUri turns that string into the vector whose first two items fill the
            // break reminder's placeholders.
            if (reminder.toString().contains(SHOW_SESSION_BREAK_WARNING_MESSAGE_SPANISH)) {
                val list = sliderGameFragmentViewModel.trimJsEventUri(reminder.toString())
                showSessionBreakReminderSpain(list)
            } else if (reminder.toString().contains(SHOW_SESSION_BREAK_REMINDER_MESSAGE_SPANISH)) {
                val list = sliderGameFragmentViewModel.trimJsEventUri(reminder.toString())
                showSessionReminderOnSessionBreakSpain(list)
            }
        }

        sliderGameFragmentViewModel.rtmsMessageRepository.closeRTMSClient.observe(
            viewLifecycleOwner
        ) {
            // Only true closes the RTM client; false or null leaves it open, and a null client is
            // skipped.
            if (it == true) {
                sliderGameFragmentViewModel.gameServerRepository.rtmClient?.close()
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.gameNotAvailable.observe(
            viewLifecycleOwner
        ) {
            // Hides the loader first, so the player sees the popup rather than a progress screen.
            // The popup itself appears only while the window is open.
            sliderGameFragmentViewModel.showGameLoaderView.postValue(false)
            showGameNotAvailablePopUp()
        }

        sliderGameFragmentViewModel.updateSitecoreData.observe(viewLifecycleOwner) {
            AppLogger.log("##SG", "updateSitecoreData" + it + isQuickGamesHeader)
            // Header labels are refreshed only in quick games mode, because
            // updateEznavSitecoreData writes to quick games header views.
            if (it && isQuickGamesHeader) updateEznavSitecoreData()
        }
        sliderGameFragmentViewModel.isPostLoginEvent().observe(viewLifecycleOwner) {
            if (it) {
                // With showAppLoginSessionDuration true, the session clock counts from login. With
                // it false, the sliderWindowStatus observer restarts the clock each time the
                // window opens instead.
                if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.showAppLoginSessionDuration == true) {
                    resetElapsedTimer()
                    startElapsedTimer()
                }

                // For US labels, login readiness also waits on VelveTec; when it is still false,
                // the velveTecSuccess observer below calls onUserLoginReady once it turns true. A
                // null value is not false, so an unset VelveTec state lets login proceed here.
                if (NotificationMessageCenter.isUSLabel) {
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
                // Unlike the post-login path, this path also requires sliderEnable to be true
                // before login setup runs.
                if (PGConnectionUtils.sliderAuthorize?.sliderEnable == true) {
                    onUserLoginReady()
                }
            }
        }

        // Status 1 means the window has opened: it checks game availability, replays pending
        // popups and manages the timers. Status 2 only handles orientation and starts the idle
        // timer.
        sliderGameFragmentViewModel.sliderWindowStatus.observe(viewLifecycleOwner) { it ->
            if (it == 0x01) {
                // When no game is loaded yet, the last played game is sent to Unity if both the
                // login and the availability request have succeeded; otherwise a connection error
                // is shown.
                if (sliderGameFragmentViewModel.loadedGameName.value == null) {
                    if (sliderGameFragmentViewModel.gameServerLoginSuccess.value == true && sliderGameFragmentViewModel.requestForGameAvailabilitySuccess.value == true) {
                        sliderGameFragmentViewModel.sendGameAvailableToUnity(
                            SliderGamePref.get<String>("LAST_PLAYED_GAME") ?: ""
                        )
                    } else {
                        showConnectionErrorPopUp()
                    }
                } else {
                    // The reload runs only when the feature is enabled and a Spain session error
                    // left the flag set. The flag is cleared first, so one opening reloads the
                    // game at most once.
                    if (PGConnectionUtils.sliderAuthorize?.enableDisableSliderFeaturesConfig?.reloadSliderForSlotSessionErrorRequest == true) {
                        if (sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.value == true) {
                            sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.postValue(
                                false
                            )
                            sliderGameFragmentViewModel.reloadGame()
                        }
                    }
                }
                // Replays popups whose flags were raised while the window was closed. Each show
                // method clears its own flag only once it has actually displayed.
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
                if(showUnfinishedDialog) {
                    showUnfinishedDialog()
                }
                if (sliderGameFragmentViewModel.rtmsMessageRepository.showSessionTerminationEvent.value == true) {
                    showSpainSessionTerminationAlertPopUp()
                }
                if (sliderGameFragmentViewModel.rtmsMessageRepository.showSessionLimitEvent.value == true) {
                    showSessionLimitReminderPopUp()
                }
                if (sliderGameFragmentViewModel.sliderGameMessagesRepository.showRGReminder.value == true) {
                    showSpainRGReminder()
                }
                // In per-window mode the clock restarts from zero at every opening.
                if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.showAppLoginSessionDuration == false) {
                    resetElapsedTimer()
                    startElapsedTimer()
                }
                // Opening the window starts the one-hour timer, stops the idle timer that status 2
                // started, and asks for the current state.
                sliderGameFragmentViewModel.startRCPUOneHourTimer()
                sliderGameFragmentViewModel.stopRCPUIdleTimer()
                sliderGameFragmentViewModel.getRCPUState("getRcpState")
            } else if (it == 0x02) {
                sliderGameFragmentViewModel.handleOrientation()
                sliderGameFragmentViewModel.startRCPUIdleTimer()
            }
        }

        // Uses the shared dialog instance and shows it only while the window is open and not
        // already visible; a request made while the window is closed is dropped.
        sliderGameFragmentViewModel.showRCPUDialog.observe(viewLifecycleOwner) {
            if (it) {
                if (sliderGameFragmentViewModel.sliderWindowStatus.value == 0x01) {
                    RCPUDialogFragment.instance.also { rcpuDialogFragment ->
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
                // The big win dialog and its tracking event both need the window to be open. The
                // tracking id is null when no event data is held.
                if (sliderGameFragmentViewModel.sliderWindowStatus.value == 0x01) {
                    BigWinPopFragment.instance.also { rcpuDialogFragment ->
                        if (!rcpuDialogFragment.isVisible) {
                            rcpuDialogFragment.show(
                                childFragmentManager,
                                "BigWinDialogFragment"
                            )
                        }
                    }
                    val bigWinId =
                        (sliderGameFragmentViewModel.rtmsMessageRepository.bigWinEventData.value
                                as BigWinModel?)?.bigWinTrackingId
                    (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                        "bigwin_interceptor_load",
                        QuickGamesEvent(
                            categoryEvent = "deposit_prompt",
                            actionEvent = "load",
                            labelEvent = "big balance prompt",
                            locationEvent = "unity quick games",
                            eventDetails = "big balance prompt",
                            positionEvent = "post high bet settlement",
                            bigWinIdEvent = bigWinId,
                            userId = PGConnectionUtils.sliderAuthorize?.userId,
                            appInfo = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
                            productTypeEvent = "product_type"
                        )
                    )
                }
            }
        }

        // These three flags are also read when the window opens, so a popup raised while the
        // window is closed is shown at the next opening.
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

        // Only resets the clock without restarting it, so the display stays frozen at zero until a
        // start call.
        sliderGameFragmentViewModel.resetElapsedTime.observe(viewLifecycleOwner) {
            if (it) {
                resetElapsedTimer()
            }
        }

        sliderGameFragmentViewModel.showRCPUOneHourDialog.observe(viewLifecycleOwner) {
            if (it) {
                if (sliderGameFragmentViewModel.sliderWindowStatus.value == 0x01) {
                    RCPUOneHourDialogFragment.instance.also { dialogFragment ->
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

        // Each RTMS notification from the game server is handed to the ViewModel unfiltered.
        sliderGameFragmentViewModel.gameServerRepository.getRTMSNotification.observe(
            viewLifecycleOwner
        ) {
            sliderGameFragmentViewModel.handleRTMSMessage(it)
        }

        // The summary needs both a held win/loss model and the showWinLossSession feature; without
        // either, the event is ignored.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.showWinLossSummaryEvent.observe(
            viewLifecycleOwner
        ) {
            if (sliderGameFragmentViewModel.rtmsMessageRepository.rtmsWinLossModel.value != null &&
                PGConnectionUtils.enableDisableSliderFeaturesConfig?.showWinLossSession == true
            ) showWinLossSummaryView(sliderGameFragmentViewModel.rtmsMessageRepository.rtmsWinLossModel.value)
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

        // When the brand DNS data arrives, the game list already held, if any, is compared again
        // with the supported games list.
        sliderGameFragmentViewModel.getBrandDNSLiveData().observe(viewLifecycleOwner) {
            (sliderGameFragmentViewModel.getLmtGameMetaDataEvent().value)?.let { gameMetaDataList ->
                sliderGameFragmentViewModel.compareGamesListWithDynaconGames(gameMetaDataList)
            }
        }

        sliderGameFragmentViewModel.sliderGameMessagesRepository.callKpiApiEvent.observe(
            viewLifecycleOwner
        ) { gameDetailModel ->
            sliderGameFragmentViewModel.callKpiDetailsApi(gameDetailModel)
        }

        // Mirrors the repository's loader flag into the ViewModel flag, which the layout and the
        // other observers read.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.showGameLoaderView.observe(
            viewLifecycleOwner
        ) {
            sliderGameFragmentViewModel.showGameLoaderView.postValue(it)
        }

        // Fires on every change of the loader flag, whichever its value, and resets the text to
        // the regulatory loading text.
        sliderGameFragmentViewModel.showGameLoaderView.observe(
            viewLifecycleOwner
        ) {
            binding.gameLoaderInclude.loadingTv.text =
                PGConnectionUtils.sGRegulatoryPopupContent?.loadingText
        }

        // Copies the peer id into the roulette, blackjack and slot repositories, so all three
        // address the same peer.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.updateGamePeerIdEvent.observe(
            viewLifecycleOwner
        ) { peerId ->
            sliderGameFragmentViewModel.rouletteGameMessageRepository.peerId = peerId
            sliderGameFragmentViewModel.blackJackGameMessageRepository.peerId = peerId
            sliderGameFragmentViewModel.slotGameMessageRepository.peerId = peerId
        }

        sliderGameFragmentViewModel.getCurrentGameName().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.gameLoaderInclude.sliderGameNameTextView.text =
                    sliderGameFragmentViewModel.getGameName(it)
            }
        }

        // While the loader shows, the percentage is displayed, for example 45 becomes "45%" with
        // the downloading text. Otherwise the percentage is hidden and the loading text restored.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.gamePercentLoadedEvent.observe(
            viewLifecycleOwner
        ) { percentValue ->
            if (sliderGameFragmentViewModel.showGameLoaderView.value == true) {
                binding.gameLoaderInclude.percentLoaded.visibility = View.VISIBLE
                binding.gameLoaderInclude.percentLoaded.text = "${percentValue.toString()}%"
                binding.gameLoaderInclude.loadingTv.text =
                    PGConnectionUtils.sliderAppSideMessages?.DownloadingText
            } else {
                binding.gameLoaderInclude.percentLoaded.visibility = View.GONE
                binding.gameLoaderInclude.loadingTv.text =
                    PGConnectionUtils.sGRegulatoryPopupContent?.loadingText
            }
        }

        sliderGameFragmentViewModel.unfinishedGameLaunchPopup.observe(viewLifecycleOwner) {
            // Marks the unfinished dialog as pending when any game whose status is "Active" (in
            // any letter case) is unfinished; failing that, the single game instance dialog is
            // shown instead.
            if (it) {
                sliderGameFragmentViewModel.postRequestUnityFlag(false)
                showUnfinishedDialog = sliderGameFragmentViewModel.getLmtGameMetaDataEvent().value?.any { gameMetaData ->
                    gameMetaData.status.equals("Active", ignoreCase = true) && gameMetaData.isUnfinished
                } ?: false
                if(!showUnfinishedDialog) showSingleGameInstanceDialog()
            }
        }

        // These three observers ignore the status value itself. Any status change while no game is
        // loaded re-runs the availability check.
        sliderGameFragmentViewModel.sliderGameMessagesRepository.unfinishedGameStatus.observe(
            viewLifecycleOwner
        ) { status ->
            if (sliderGameFragmentViewModel.loadedGameName.value == null) {
                if (sliderGameFragmentViewModel.gameServerLoginSuccess.value == true && sliderGameFragmentViewModel.requestForGameAvailabilitySuccess.value == true) {
                        sliderGameFragmentViewModel.sendGameAvailableToUnity(
                            SliderGamePref.get<String>("LAST_PLAYED_GAME") ?: ""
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
                        SliderGamePref.get<String>("LAST_PLAYED_GAME") ?: ""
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
                        SliderGamePref.get<String>("LAST_PLAYED_GAME") ?: ""
                    )
                } else {
                    showConnectionErrorPopUp()
                }
            }
        }

        // Shows the loader behind the stake-limit popup; the same pair of calls runs again when
        // the window opens with the flag still set.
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

        sliderGameFragmentViewModel.getCloseSliderGameWindowEvent().observe(viewLifecycleOwner) {
            if (it) {
            }
        }
    }

    /**
     * The hit area is the handler's screen rectangle with the converted padding cut off the top
     * and the bottom. For example, with the handler at y 200, a height of 600 and a padding of 140
     * px, only 340 < y < 660 counts, and x must be above the left edge and below the right edge.
     */
    private fun isHandlerArea(x: Int, y: Int): Boolean {
        val locationOnScreen = intArrayOf(0, 0)
        binding.closeHandler.getLocationOnScreen(locationOnScreen)
        val newX = locationOnScreen[0]
        val newY = locationOnScreen[1]
        val right = newX + binding.closeHandler.width
        val pixelForDp = SliderGameUtils.getPixelForDp(requireContext(), handlerPadding)
        val bottom = newY + binding.closeHandler.height - pixelForDp
        val top = newY + pixelForDp
        return newX + 1 <= x && x < right && y > top && y < bottom
    }

    private fun observeGameServerMessages() {
        // observeForever is not bound to the fragment lifecycle, so the observer keeps receiving
        // messages, also while the fragment is stopped, until it is removed as this view is
        // destroyed; a recreated view then adds the only observer again.
        val observer = Observer<Message> { message ->
            sliderGameFragmentViewModel.handleGameServerMessage(message)
        }
        sliderGameFragmentViewModel.gameServerRepository.gameServerMessage.observeForever(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) sliderGameFragmentViewModel.gameServerRepository.gameServerMessage.removeObserver(observer)
        })
    }
    /**
     * Each delivery stores the list globally, builds a new adapter, attaches it to the header
     * chosen by isQuickGamesHeader, colors the header and selects a game. A null list is only
     * logged.
     */
    private fun observeLMTFeed() {
        sliderGameFragmentViewModel.getGamesList().observe(viewLifecycleOwner, {
            it?.let {
                if (it.size == 0) {
                  AppLogger.log("##SG","game list is empty")
                }

                // Shares this same list object through PGConnectionUtils, so the ez nav entries
                // and the reordering applied below also show up there.
                PGConnectionUtils.gameListData = it
                sliderGameListAdapter = SliderGameListAdapter(
                    requireContext(),
                    it,
                    LmtFeedGameChangeHandler(this, it),
                    isQuickGamesHeader
                )

                if (isQuickGamesHeader){

                    binding.quickGamesHeader.recyclerView.layoutManager =
                        LinearLayoutManager(
                            activity,
                        LinearLayoutManager.HORIZONTAL,
                        false)
                    binding.quickGamesHeader.recyclerView.adapter = sliderGameListAdapter

                } else {
                    // Ez nav entries are appended to the list before it is attached, so the
                    // adapter holds the games followed by the header options.
                    setEzNavMenuOptions(it)
                    binding.ezNav.recyclerView.layoutManager =
                        LinearLayoutManager(
                            activity,
                        LinearLayoutManager.HORIZONTAL,
                        false)
                    binding.ezNav.recyclerView.adapter = sliderGameListAdapter
                }

                // In ez nav mode the brand color applies only when the colors object exists;
                // otherwise the header keeps its layout background.
                val rcpuBrandColors = PGConnectionUtils.rCPUDialogBrandColors

                AppLogger.info(
                    "testBG", "" + rcpuBrandColors?.ezNavBGColor.toString()
                )
                if (isQuickGamesHeader){

                    binding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.quick_games_header_bg
                        )
                    )
                } else {
                    if (rcpuBrandColors != null) {
                        binding.headerLayout.setBackgroundColor(rcpuBrandColors.ezNavBGColor)
                    }
                }

                var lastPlayed =
                    SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String
                if (lastPlayed.isEmpty()) {
                    // Falls back to the first game only when the "LAST_PLAYED_GAME" preference is
                    // empty. An empty list, an ez nav header entry or a null game name in first
                    // place leaves it empty, so no item is selected.
                    lastPlayed = it.firstOrNull()?.game.orEmpty()
                }
                // Marks the matching entry and sets the splash logo. In quick games mode it also
                // moves that entry to the front of the list.
                setSelectedItem(it, lastPlayed)

                // The chronometer is bound only in onUserLoginReady or on a timer call, so before
                // either of those this assignment is skipped.
                elapsedTimeChronometer?.typeface =
                    SliderGameUtils.getNormalTypeFace(requireContext())
               AppLogger.log("##SG","gameList" + sliderGameListAdapter?.gamesList.toString())
            } ?: run {
              AppLogger.log("##SG","game list is null")
            }
        })
    }

    /**
     * Restarts the one-hour timer so that it counts from the switch.
     */
    private fun onGameSwitch() {
        sliderGameFragmentViewModel.startRCPUOneHourTimer()
    }

    /**
     * Runs once login is complete, from either the post-login observer or the VelveTec observer.
     * It sets up the chosen header, hands the authorize data to the repositories and requests the
     * game list.
     */
    private fun onUserLoginReady() {
        // Clears any unfinished-dialog request left from an earlier session, so the window-open
        // observer does not replay it.
        showUnfinishedDialog = false

        val pGConnectionUtilsObj = PGConnectionUtils

        // Fixes the header mode for the rest of the session: observeLMTFeed, the timers and the
        // summary view all read this flag.
        isQuickGamesHeader = pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.enableQuickGamesContainerView?:false

        if (isQuickGamesHeader){

            updateEznavSitecoreData()
            binding.quickGamesHeader.sliderQuickGamesConstraintLayout.visibility = View.VISIBLE

            pGConnectionUtilsObj.sliderAuthorize?.enableDisableSliderFeaturesConfig?.let {
                // The logo loads from the configured image path, with a bundled placeholder, and
                // opens the configured URL when tapped.
                if (it.enableOntarioGameLogo) {
                    Glide.with(requireContext())
                        .load(pGConnectionUtilsObj.sliderAuthorize?.igamingImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ig_icon_ontario)
                        .into(binding.quickGamesHeader.igamingIconOntario)

                    binding.quickGamesHeader.igamingIconOntario.visibility = View.VISIBLE

                    binding.quickGamesHeader.igamingIconOntario.setOnClickListener {
                        SliderGameUtils.loadPinnacleGRPWC(
                            requireActivity() as UnitySliderGameActivity,
                            pGConnectionUtilsObj.sliderAuthorize?.ontarioIgamingUrl,
                            IGAMING_GAME_LGN
                        )

                    }
                }
            }

            // Either the history button or the responsible gaming icon is revealed, never both;
            // only the history-disabled path loads the icon image.
            if (pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.enableHistoryURl == true) {
                binding.quickGamesHeader.historyBtn.visibility = View.VISIBLE
            } else {
                Glide.with(requireContext())
                    .load(pGConnectionUtilsObj.sliderAuthorize?.rgLogoImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_rg_new)
                    .into(binding.quickGamesHeader.rgIcon)

                binding.quickGamesHeader.rgIcon.visibility = View.VISIBLE
            }

            if (pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.enablePlayDurationText == true) {
                binding.quickGamesHeader.playDurationText.visibility = View.VISIBLE
            } else {
                binding.quickGamesHeader.playDurationText.visibility = View.GONE
            }

            binding.quickGamesHeader.rgIcon.setOnClickListener {
                SliderGameUtils.loadRGURLInWebView(
                    requireActivity() as UnitySliderGameActivity,
                    pGConnectionUtilsObj.sliderAuthorize?.responsibleGamingURL,
                    getString(R.string.responsible_gaming),
                    getString(R.string.rg_url),
                    null
                )
                SliderGameUtils.clearLastClickedGamesForWebView(requireActivity())
            }

            binding.quickGamesHeader.depositIcon.setOnClickListener {
                SliderGameUtils.loadDepositForm(
                    requireActivity() as UnitySliderGameActivity,
                    pGConnectionUtilsObj.sliderAuthorize?.cashierUrl
                )

            }

            binding.quickGamesHeader.historyBtn.setOnClickListener {

                // With history enabled, the configured history URL is used; otherwise the string
                // resource stands in as the URL.
                val depositUrl = if (pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.enableHistoryURl == true){
                    pGConnectionUtilsObj.sliderAuthorize?.historyUrl
                } else {
                    getString(R.string.history_url)
                }

                SliderGameUtils.loadRGURLInWebView(
                    requireActivity() as UnitySliderGameActivity,
                    depositUrl,
                    null,
                    getString(R.string.history_url),
                    null
                )
                SliderGameUtils.clearLastClickedGamesForWebView(requireActivity())
            }

            // Binds the quick games chronometer here, so resetElapsedTimer and startElapsedTimer
            // skip their own lookup.
            elapsedTimeChronometer = binding.quickGamesHeader.elapsedTimeChronometer

            binding.quickGamesHeader.closeBtn.setOnClickListener {
                StickyGameButtonUtils.hideHandlerView()
            }

            // The stored ENABLE_QUICK_GAME value picks the branch. A forced popup needs the text
            // "false", while the regular popup needs no stored value at all. Neither runs while
            // the popup is visible.
            pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.let {
                if (it.isEnableQuickGamesPopup) {
                    val quickGameEventStatus = SliderGamePref.preferences
                        ?.getString("ENABLE_QUICK_GAME", null)

                    if (childFragmentManager.findFragmentByTag(QuickGamesPopupFragment.getTAG())?.isVisible != true
                        && pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.forceEnableQuickGamesPopup == true
                        && quickGameEventStatus == "false"
                    ) {

                        // When the slider game is not being shown, only the popup is skipped; the
                        // rest of login setup below still runs.
                        if (!(activity as UnitySliderGameActivity).lastDisplayable.isShowSliderGame()) {
                            return@let
                        }

                        sliderGameFragmentViewModel.enableQuickGameOnAddBtn.postValue(false)
                        // Writing null removes the key, so after a forced popup the next login
                        // finds no value and takes the regular branch.
                        SliderGamePref.preferences?.edit()?.putString("ENABLE_QUICK_GAME", null)?.apply()
                        QuickGamesPopupFragment.getInstance().show(childFragmentManager,QuickGamesPopupFragment.getTAG())

                        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                            "quick_games_popup_load",
                            QuickGamesEvent(
                                categoryEvent = "unity quick games",
                                actionEvent = "load",
                                labelEvent = "quick games",
                                locationEvent = "sports",
                                eventDetails = "quickgame popup load",
                                positionEvent = "quick games popup",
                                userId = pGConnectionUtilsObj.sliderAuthorize?.userId,
                                appInfo = pGConnectionUtilsObj.sliderAuthorize?.appInfoAnalytics
                            )
                        )

                    } else if (childFragmentManager.findFragmentByTag(QuickGamesPopupFragment.getTAG())
                            ?.isVisible != true && quickGameEventStatus == null
                    ) {

                        // Same guard as the forced branch; the rest of login setup still runs.
                        if (!(activity as UnitySliderGameActivity).lastDisplayable.isShowSliderGame()) {
                            return@let
                        }

                        QuickGamesPopupFragment.getInstance().show(childFragmentManager,QuickGamesPopupFragment.getTAG())
                        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                            "quick_games_popup_load",
                            QuickGamesEvent(
                                categoryEvent = "unity quick games",
                                actionEvent = "load",
                                labelEvent = "quick games",
                                locationEvent = "sports",
                                eventDetails = "quickgame popup load",
                                positionEvent = "quick games popup",
                                userId = pGConnectionUtilsObj.sliderAuthorize?.userId,
                                appInfo = pGConnectionUtilsObj.sliderAuthorize?.appInfoAnalytics
                            )
                        )
                    }
                }
            }

            pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.let {
                // Asks the activity side, through the ViewModel, to switch the handler view to the
                // quick games look.
                if (it.enableNewSliderIconView) {
                   sliderGameFragmentViewModel.updateHandlerViewForQuickGamesUI.postValue(true)
                }
            }
        } else{

            // In ez nav mode the close icon minimizes the slider game instead of closing it.
            binding.ezNav.closeSliderGameIv.setOnClickListener {
                (requireActivity() as UnitySliderGameActivity).onMinimizeSliderGame()
            }

            binding.ezNav.ezNavHeaderLayout.visibility = View.VISIBLE

            elapsedTimeChronometer = binding.ezNav.elapsedTimeChronometer

            pGConnectionUtilsObj.enableDisableSliderFeaturesConfig?.let {
                // Dragging is set up only when the config allows it; otherwise gameHeaderLayout
                // stays null and onPositionChanged returns at once.
                if (it.isContainerViewCanDraggable) {
                    setUpDraggableView()
                }
            }

            setUpViewsVisibility()
        }

        // The same authorize object is pushed into the game server repository, the message
        // repository and the ViewModel, so all three start from this login. The login-sent flag is
        // reset so that a new game server login can go out.
        sliderGameFragmentViewModel.gameServerRepository.sliderAuthorize.value = sliderAuthorizeObj
        sliderGameFragmentViewModel.gameServerRepository.setIsGameServerLoginSend(false)
        sliderGameFragmentViewModel.sliderGameMessagesRepository.userSliderAuthorize.setValue(sliderAuthorizeObj)
        sliderGameFragmentViewModel.sliderAuthorize.value = sliderAuthorizeObj
        sliderGameFragmentViewModel.sliderGameMessagesRepository.dynconSupportedGamesList.value =
            PGConnectionUtils.dynaconSupportedGamesList
        sliderGameFragmentViewModel.dynconSupportedGamesList.value = PGConnectionUtils.dynaconSupportedGamesList

        // The game list is requested only when the post-login flag is true; false or null stops
        // setup here.
        val postLoginEventData = sliderGameFragmentViewModel.postLoginEventData.value
        postLoginEventData?.let {
            if (postLoginEventData) sliderGameFragmentViewModel.getLMTGameList()
        }
    }

    /**
     * Has an effect only when dragging is enabled: an open drawer hides the header by making it
     * transparent, and a closed one restores it. executePendingBindings runs on every close.
     */
    fun updateUIOnDrawerOpenedAndClosed(isOpened: Boolean) {
        isSliderContainerOpened = isOpened
        if (isOpened) {
            if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.isContainerViewCanDraggable==true)
                binding.headerLayout.alpha = 0f
        } else {
            if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.isContainerViewCanDraggable==true) {
                binding.headerLayout.alpha = 1f
                if (isSliderContainerSwitchToShowing) {
                    isSliderContainerSwitchToShowing = false
                    binding.headerLayout.visibility = View.VISIBLE
                }
            }

            binding.executePendingBindings()
        }

    }

    /**
     * Posts code 3, which no header option in handleEzNavHeaderClickEvent produces.
     */
    private fun onEzNavOptionThreeClick(view: View) {
        sliderGameFragmentViewModel.ezNavClickEvent.postValue(3)
    }

    /**
     * Each quick games header action tracks a navigation event with its own label, then posts the
     * same code as the ez nav option of that kind.
     */
    private fun onResponsibleGamblingClick(view: View) {
        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
            "quick_games_navigation_interaction", QuickGamesEvent(
                "navigation", "click", "sub navigation",
                "sports", "responsible gambling", "header", PGConnectionUtils.sliderAuthorize?.userId,
                PGConnectionUtils.sliderAuthorize?.appInfoAnalytics
            )
        )
        sliderGameFragmentViewModel.ezNavClickEvent.postValue(2)
    }

    private fun onDepositClick(view: View) {
        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
            "quick_games_navigation_interaction", QuickGamesEvent(
                "navigation", "click", "sub navigation",
                "sports", "deposit", "header", PGConnectionUtils.sliderAuthorize?.userId,
                PGConnectionUtils.sliderAuthorize?.appInfoAnalytics
            )
        )
        sliderGameFragmentViewModel.ezNavClickEvent.postValue(1)
    }

    private fun onHistoryClick(view: View) {
        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
            "quick_games_navigation_interaction", QuickGamesEvent(
                "navigation", "click", "sub navigation",
                "sports", "history", "header", PGConnectionUtils.sliderAuthorize?.userId,
                PGConnectionUtils.sliderAuthorize?.appInfoAnalytics
            )
        )
        sliderGameFragmentViewModel.ezNavClickEvent.postValue(5)
    }

    private fun onOverlayCloseClick(view: View) {
        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
            "quick_games_navigation", QuickGamesEvent(
                "unity quick games", "close", "overlay navigation",
                "sports", "close", "0", PGConnectionUtils.sliderAuthorize?.userId,
                PGConnectionUtils.sliderAuthorize?.appInfoAnalytics
            )
        )
        // Closing from the overlay is tracked; onCloseClick posts the same close request without
        // tracking.
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
    }

    private fun onCloseClick(view: View) {
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
    }

    /**
     * Sets the base to now and stops the clock, so the display freezes until startElapsedTimer. If
     * no chronometer is bound yet, the one of the configured header is used.
     */
    private fun resetElapsedTimer() {
        if (elapsedTimeChronometer == null) {
            if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableQuickGamesContainerView == true)
                elapsedTimeChronometer =
                    binding.quickGamesHeader.elapsedTimeChronometer
            else
                elapsedTimeChronometer = binding.ezNav.elapsedTimeChronometer
        }
        elapsedTimeChronometer?.base = SystemClock.elapsedRealtime()
        elapsedTimeChronometer?.stop()
    }

    /**
     * Adds the header entries that handleEzNavHeaderClickEvent maps to codes. With history
     * disabled, the list [A, B] becomes [A, B, 102, 101]; with history enabled, [A, B, 103, 101].
     */
    private fun setEzNavMenuOptions(ezNavData: ArrayList<GameMetaData>) {
        val gameMetaData2 = GameMetaData()
        gameMetaData2.isEzNavHeader = true
        gameMetaData2.ezNavOptionType = 101
        gameMetaData2.ezNavResIcon = R.drawable.ic_eznav_deposit

        val gameMetaData3 = GameMetaData()
        gameMetaData3.isEzNavHeader = true
        gameMetaData3.ezNavOptionType = 102
        gameMetaData3.ezNavResIcon = R.drawable.ic_ukgc_rg

        // With history enabled, the first added option is type 103; otherwise the responsible
        // gambling option (type 102) is added in that slot, and the deposit option is always
        // appended last. Options added by an earlier delivery of the same list are dropped first.
        ezNavData.removeAll { it.isEzNavHeader }
        if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableHistoryURl == true) {
            val gameMetaData4 = GameMetaData()
            gameMetaData4.isEzNavHeader = true
            gameMetaData4.ezNavOptionType = 103
            gameMetaData4.ezNavResIcon = R.drawable.roulette_icon
            ezNavData.add(gameMetaData4)
        } else {
            val gameMetaData4 = GameMetaData()
            gameMetaData4.isEzNavHeader = true
            gameMetaData4.ezNavOptionType = 102
            gameMetaData4.ezNavResIcon = R.drawable.ic_ukgc_rg
            ezNavData.add(gameMetaData4)
        }
        ezNavData.add(gameMetaData2)
        sliderGameListAdapter?.notifyDataSetChanged()
        // Applies the bold typeface to the current time view each time the options are rebuilt.
        binding.ezNav.currentTimerTc.typeface =
            SliderGameUtils.getBoldTypeFace(requireContext()) // Set Bold Fonts
    }

    /**
     * The selection flag matches names ignoring case, while the move to the front needs an exact
     * match. With game "roulette", an entry "Roulette" is marked but stays where it is.
     */
    private fun setSelectedItem(ezNavData: ArrayList<GameMetaData>, game: String) {
        for (ezNavItem in ezNavData) {
            ezNavItem.isSelected = ezNavItem.game.equals(game, true)
        }

        if (isQuickGamesHeader) {   //need to update the icon for quick games header
            val selectedGame = ezNavData.firstOrNull { it.game == game }
            selectedGame?.let {
                ezNavData.remove(it)
                ezNavData.add(0, it)
            }
            if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableQuickGamesContainerView == true) {
                // Uses bundled icons only when the quick games container and the new icons are
                // both enabled; every other path loads through Glide with the roulette icon as
                // fallback.
                if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableNewGameDisplayIcons == true)
                    binding.gameLoaderInclude.sliderGameSplashLogo.setImageResource(
                        SliderGameUtils.getGameIconForQuickGamesHeader(game, false)
                    )
                else
                    SliderGameUtils.setGlideImageResource(
                        activity,
                        game,
                        false,
                        R.drawable.roulette_icon,
                        binding.gameLoaderInclude.sliderGameSplashLogo,
                        false
                    )
            } else {
                SliderGameUtils.setGlideImageResource(
                    activity,
                    game,
                    false,
                    R.drawable.roulette_icon,
                    binding.gameLoaderInclude.sliderGameSplashLogo,
                    false
                )
            }
        } else {
            SliderGameUtils.setGlideImageResource(
                activity,
                game,
                false,
                R.drawable.roulette_icon,
                binding.gameLoaderInclude.sliderGameSplashLogo,
                false
            )
        }
        sliderGameListAdapter?.notifyDataSetChanged()
    }

    /**
     * Records per game, keyed by the last played name (an empty string when it is unset): true
     * while a round is started or in progress, false once it is completed. Other statuses leave
     * the entry unchanged.
     */
    private fun setUnfinishedStatusGameWise(status: SliderEnums.UnfinishedGameStatus) {
        when (status) {
            SliderEnums.UnfinishedGameStatus.UnfinishedGameInProgress,
            SliderEnums.UnfinishedGameStatus.UnfinishedGameStarted -> {
                sliderGameFragmentViewModel.unfinishedStatusGameWise[SliderGamePref.get(
                    "LAST_PLAYED_GAME",
                    ""
                ) ?: ""] = true
            }
            SliderEnums.UnfinishedGameStatus.UnfinishedGameCompleted -> {
                sliderGameFragmentViewModel.unfinishedStatusGameWise[SliderGamePref.get(
                    "LAST_PLAYED_GAME",
                    ""
                ) ?: ""] = false
            }
            else -> {}
        }
    }

    /**
     * Wraps the header in a DraggableView that reports back to this fragment, and saves the game
     * view's starting layout. The game view must sit in a RelativeLayout for the cast to hold.
     */
    private fun setUpDraggableView() {
        val headerLayout = binding.headerLayout
        val targetView = binding.ezNav.elapsedTimeLayout
        val draggableView = DraggableView.Builder(headerLayout, targetView)
            .setListener(this)
            .build() as DraggableView<LinearLayout>
        gameHeaderLayout = draggableView
        gameViewLayout = binding.gameView
        initialGameViewLayoutParams = gameViewLayout?.layoutParams as RelativeLayout.LayoutParams
    }

    /**
     * The session duration and the current time views are shown only when their config flags are
     * true; a missing config hides both.
     */
    private fun setUpViewsVisibility() {
        binding.ezNav.elapsedTimeChronometer.visibility =
            setVisibility(PGConnectionUtils.enableDisableSliderFeaturesConfig?.isEnabledSessionDuration == true)
        binding.ezNav.currentTimerTc.visibility =
            setVisibility(PGConnectionUtils.enableDisableSliderFeaturesConfig?.showCurrentTime == true)
    }
    /**
     * In quick games mode the summary and the play duration text take turns in the same place; in
     * ez nav mode only the summary layout is toggled.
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
        // Returns without rebuilding while the held instance carries this tag, so repeated
        // failures do not stack connection error dialogs.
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
                // The button posts reconnectServer, whose observer then shows the session-expired
                // popup.
                connectionErrorDialog?.dismiss()
                sliderGameFragmentViewModel.reconnectServer.postValue(true)
            },
            null
        )
        // Without an open window the dialog is built but not shown, and no pending flag records
        // it.
        if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
            if (childFragmentManager.findFragmentByTag("connectionErrorDialog") == null && connectionErrorDialog?.isAdded == false && connectionErrorDialog?.isVisible == false) {
                connectionErrorDialog?.show(childFragmentManager, "connectionErrorDialog")
            }
        }
    }

    /**
     * show Game Not Available pop up
     */
    private fun showGameNotAvailablePopUp() {
        // Same guard as the connection error dialog: a held instance with this tag stops a
        // rebuild.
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

    /**
     * Works on a shared popup instance. The flag is cleared only after a show, so a popup
     * requested while the window is closed is replayed when it opens, and the tag guard prevents
     * showing it twice.
     */
    private fun showRtmsSessionExpiryPopUp() {
        if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {

            if (RTMSSessionExpiryPopUp.instance.tag != null && RTMSSessionExpiryPopUp.instance.tag.equals(RTMSSessionExpiryPopUp.TAG, ignoreCase = true)) {
                return
            }
            rtmsSessionExpiryPopUp = RTMSSessionExpiryPopUp.instance

            if (childFragmentManager.findFragmentByTag(RTMSSessionExpiryPopUp.TAG) == null && rtmsSessionExpiryPopUp?.isAdded == false && rtmsSessionExpiryPopUp?.isVisible == false) {
                rtmsSessionExpiryPopUp?.show(
                    childFragmentManager,
                    RTMSSessionExpiryPopUp.TAG
                )
                (activity as UnitySliderGameActivity)
                    .trackQuickGamesEvents(
                        "reality_check",
                        QuickGamesEvent(
                            categoryEvent = "reality_check",
                            actionEvent = "load",
                            labelEvent = "reality check pop-up with winnings",
                            locationEvent = "product_type",
                            eventDetails = "reality check pop-up with winnings - displayed",
                            positionEvent = PGConnectionUtils.sliderAuthorize?.userId,
                            appInfo = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
                            productTypeEvent = "product_type"
                        )
                    )
                sliderGameFragmentViewModel.rtmsMessageRepository.showRTMSRCPUSessionExpiryPopup.postValue(
                    false
                )
            }
        }
    }

    /**
     * Fills the reminder text with the loss limit and time from the reminder model and shows it
     * once. Text from the server falls back to string resources when null or empty.
     */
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
        // A pair of newlines becomes two HTML line breaks for the popup's text view.
        val finalDisplay = sessionSettingReminderContent.replace(Regex("\\n\\n"), "<br><br>")

        // If the currency LiveData already holds a value, observeForever delivers it at once, so
        // the text uses it; otherwise the euro sign stays.
        val sessionSettingMaxLoss = Ref.ObjectRef<String?>()
        sessionSettingMaxLoss.element = "\u20AC"

        sliderGameFragmentViewModel.sliderGameMessagesRepository.currencySymbol.observeForever {
            sessionSettingMaxLoss.element = it
        }

        try {
            val sessionLimitReminderModel =
                sliderGameFragmentViewModel.rtmsMessageRepository.sessionLimitReminderModelEvent.value
            if (sessionLimitReminderModel != null) {
                val gson = Gson()
                // reminderData[0] is JSON for a SessionResultData amount and [1] is the formatted
                // time. Any parse or cast failure is logged, and the unfilled text is shown
                // instead.
                var reminderData = sessionLimitReminderModel.reminderData
                val sessionResultData = gson.fromJson(
                    reminderData?.get(0).toString(), SessionResultData::class.java
                )
                val timeDuration = sessionLimitReminderModel.reminderData?.get(1) as String
                // Amounts arrive in cents: 5000 becomes 50.00, so $MAXIMUMLOSS$ reads "50.00€"
                // with the default symbol.
                val amount = sessionResultData.amount/100.0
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

        // Only one reminder dialog is built at a time, and only while the window is open; both
        // buttons clear the field, which allows the next reminder to create a fresh one.
        if (spainSessionLimitAlertDialog == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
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

            // The dialog is shown only when sliderWindowStatus is 1. Otherwise it is not built, and
            // the pending show flag replays it when the window opens.
            if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
                if (childFragmentManager.findFragmentByTag("SpainSessionLimitreminder") == null && spainSessionLimitAlertDialog?.isAdded == false) {
                    spainSessionLimitAlertDialog?.show(
                        childFragmentManager,
                        "SpainSessionLimitreminder"
                    )
                    // The flag is cleared only after a real show, which keeps the reminder pending
                    // while the window is closed.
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

    /**
     * Shows only while the slider is visible and the window is open. The flag is cleared only
     * after a show, and onResume and the window-open observer retry while it stays set.
     */
    private fun showSingleGameInstanceDialog() {
        if (sliderGameFragmentViewModel._isSliderVisible.value != null && sliderGameFragmentViewModel._isSliderVisible.value == true && sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {

            // The shared instance's tag blocks a second show once it has been added under this
            // tag.
            if (SingleGameInstanceRestrictionDialog.instance.tag != null && SingleGameInstanceRestrictionDialog.instance.tag.equals("SingleGameInstanceDialog", ignoreCase = true)) {
                return
            }
            singleGameInstanceRestrictionDialog = SingleGameInstanceRestrictionDialog.instance

            if (childFragmentManager.findFragmentByTag("SingleGameInstanceDialog") == null && singleGameInstanceRestrictionDialog?.isAdded == false && singleGameInstanceRestrictionDialog?.isVisible == false) {
                singleGameInstanceRestrictionDialog?.show(
                    childFragmentManager,
                    "SingleGameInstanceDialog"
                )
                sliderGameFragmentViewModel.sliderGameMessagesRepository.showSingleGameInstanceEvent.postValue(
                    false
                )
            }
        }
    }
  /**
   * Each text takes the server message unless it is null or empty, then the resource. Start opens
   * the session settings; cancel and close both close the slider window. Every button clears the
   * field.
   */
  private fun showSpainRGReminder() {
    val messages = PGConnectionUtils.sessionSettingMessages
    val header = messages?.responsibleGamingRemainderHeader.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_header)
    val content = messages?.responsibleGamingRemainderMessage.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_content)
    val startButtonText = messages?.startText.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_start)
    val cancelButtonText = messages?.cancelMessage.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_responsible_gaming_cancel)

    val updatedSpainRGContent = content.replace("\\n\\n".toRegex(), "<br><br>")
    if (sessionResponsibleGamingReminder == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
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
      // The popup is created and shown only when the field is null and the slider window status
      // is 1. Otherwise the pending showRGReminder flag replays it when the window opens.
      if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
        val value = sliderGameFragmentViewModel.sliderWindowStatus.value
        if (value == 1) {
          val fragment = childFragmentManager.findFragmentByTag("SpainSessionRGReminder")
          if (fragment == null && sessionResponsibleGamingReminder?.isAdded() == false) {
            // A visible termination alert is removed first, so the RG reminder does not appear on
            // top of it.
            if (spainSessionTerminationAlertDialog?.isAdded() == true) {
              if (spainSessionTerminationAlertDialog?.isVisible() == true) {
                spainSessionTerminationAlertDialog?.dismiss()
                spainSessionTerminationAlertDialog = null
              }
            }
            sessionResponsibleGamingReminder?.show(childFragmentManager, "SpainSessionRGReminder")
            sliderGameFragmentViewModel.sliderGameMessagesRepository.showRGReminder.postValue(false)
            trackSpainSessionEvents("load", "rg settings remainder", "rg settings remainder")
          }
        }
      }
    }
  }

  /**
   * Fills $TIMEFORMAT$ and $TIMEFORMAT1$ with the first two data items, for example ("00:30",
   * "01:00"). A null vector gives the text "null" for both, and a vector with fewer than two items
   * throws. Both buttons close the slider window.
   */
  private fun showSpainBreakReminder(data: Vector<Any?>?) {
    val messages = PGConnectionUtils.sessionSettingMessages
    val header = messages?.sessionBreakReminderHeader.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_break_reminder_header)
    val content = messages?.sessionBreakReminderContent.takeUnless { it.isNullOrEmpty() }
      ?: getString(R.string.session_break_reminder_content)
    val closeButtonText = messages?.ok
      ?: getString(R.string.alert_dialog_button_ok)
    val updatedContent = content
      .replace("\\n\\n".toRegex(), "<br><br>")
      .replace("\$TIMEFORMAT\$", data?.get(0).toString())
      .replace("\$TIMEFORMAT1\$", data?.get(1).toString())
    if (sessionSettingsBreakReminder == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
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
            // As with the RG reminder, a visible termination alert gives way to the break
            // reminder.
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
   * A headerless popup with the session-exists text; both buttons only dismiss it and clear the
   * field.
   */
  private fun showSpainRGSessionAlreadyExistsPopup() {
    val messages = PGConnectionUtils.sessionSettingMessages
    val closeButtonText = messages?.ok ?: getString(R.string.alert_dialog_button_ok)
    val sessionAlreadyExistsMessage = messages?.slotSessionExistsContent
      ?: getString(R.string.slot_session_exit_content)
    if (sessionAlreadyExistsPopup == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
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

  /**
   * Shows the server's error text, or an empty text when none is held. Both buttons reload the
   * game before dismissing.
   */
  private fun showSpainRGSessionAlreadySetErrorPopup() {
    val messages = PGConnectionUtils.sessionSettingMessages
    val closeButtonText = messages?.ok ?: getString(R.string.alert_dialog_button_ok)
    val sliderGamesErrorMessages = PGConnectionUtils.sliderGamesErrorMessages
    val sessionAlreadySetErrorMessage = sliderGamesErrorMessages?.internalErrorSlotGameWillClose66149
      ?: ""
    if (sessionAlreadySetErrorPopup == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
      sessionAlreadySetErrorPopup = SpainRegulatoryFragment.getInstance(
        null,
        sessionAlreadySetErrorMessage.replace("</br></br>", "<br><br>"),
        closeButtonText,
        null,
        {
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

    /**
     * The breached amount arrives in cents as text ("0" when unset): "2500" becomes "25.00" and
     * fills $INTERMEDIATEBETLIMIT$ together with the currency symbol. Both buttons reload the
     * game.
     */
    private fun showSpainRGSessionMaxLimitReachedPopup() {
        val sliderSessionSpainMessages: SessionSettingMessages?= PGConnectionUtils.sessionSettingMessages
        var messageHeader: String? =
            sliderSessionSpainMessages?.slotSessionMaxLimitReachedHeader
                ?: getString(R.string.insufficient_balance)
        var messageBody =  sliderSessionSpainMessages?.slotSessionMaxLimitReachedContent ?: getString(
            R.string.session_max_limit_breached_desc)
        var btnOk =  sliderSessionSpainMessages?.ok
            ?: getString(R.string.alert_dialog_button_ok)
        var currencySymbol =
            (sliderGameFragmentViewModel.sliderGameMessagesRepository.showSessionLossLimitBreachedWarningPopupAmount.value?: "0")
        currencySymbol = String.format("%.2f", currencySymbol.toDouble()/100)
        val walletCurrencySymbol: Ref.ObjectRef<String> = Ref.ObjectRef()
        walletCurrencySymbol.element = "€"
        // Follow the wallet currency; the euro sign is the default
        sliderGameFragmentViewModel.sliderGameMessagesRepository.currencySymbol.observeForever { symbol ->
            walletCurrencySymbol.element = symbol
        }
        messageBody = messageBody.replace("\$INTERMEDIATEBETLIMIT\$", currencySymbol + walletCurrencySymbol.element).replace("</br></br>", "<br><br>")
        if (sessionMaxLimitReachedPopup == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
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

    /**
     * Fills the termination text with the duration and three amounts, then shows it once. Both
     * buttons close the slider window and clear the field.
     */
    private fun showSpainSessionTerminationAlertPopUp() {
        var sliderSessionSpainMessages: SessionSettingMessages?= PGConnectionUtils.sessionSettingMessages

        var messageHeader: String? =
            sliderSessionSpainMessages?.sessionSettingTerminationHeader ?: getString(
                R.string.slotsession_limit_reached_header)
        var messageBody = sliderSessionSpainMessages?.sessionSettingTerminationContent ?: getString(
            R.string.session_termination_content)
        var btnOk =  sliderSessionSpainMessages?.ok
            ?: getString(R.string.alert_dialog_button_ok)

        // The null fallbacks above do not cover empty server text, so empty strings are replaced
        // here as well.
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
                val sessionResultData1 = gson.fromJson(it.terminiationData?.get(1).toString(), SessionResultData ::class.java)
                val gson2 = Gson()
                val sessionResultData2 = gson2.fromJson(it.terminiationData?.get(2).toString(), SessionResultData ::class.java)
                val gson3 = Gson()
                val sessionResultData3 = gson3.fromJson(it.terminiationData?.get(3).toString(), SessionResultData ::class.java)
                val formattedSessionDuration : String = it.terminiationData?.get(0) as String
                //convert the amounts, which are in wallet currency, from cents to main units.
                val sessionAmountWagered = sessionResultData1.amount/100.0
                // For example, amounts of 12345, 2000 and -10345 cents show as 123.45, 20.00 and
                // -103.45 followed by the currency symbol.
                val sessionAmountWon = sessionResultData2.amount/100.0
                val sessionTotalResult = sessionResultData3.amount/100.0
                messageBody = messageBody.replace("\n\n", "\n").replace("\$TIMEFORMAT\$", formattedSessionDuration).replace("\$AMOUNTWAGERED\$",String.format("%.2f", sessionAmountWagered) + walletCurrencySymbol.element).replace("\$AMOUNTWON\$",String.format("%.2f", sessionAmountWon) + walletCurrencySymbol.element).replace("\$SESSIONRESLTAMOUNT\$",String.format("%.2f", sessionTotalResult) + walletCurrencySymbol.element)
            }
        }
        catch(exception : Exception)
        {
            AppLogger.log("##SG", "conversionfailed" + exception.message)
        }
        // The dialog is built and shown only while no instance exists and the window is open; both
        // buttons clear the field, which lets the next termination build a fresh one.
        if (spainSessionTerminationAlertDialog == null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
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
            // Dialogs appear only while the slider window status is 1; in any other state nothing
            // is built, and the pending show flag replays it when the window opens.
            if (sliderGameFragmentViewModel.sliderWindowStatus.value != null) {
                val currentTabPosition =
                    sliderGameFragmentViewModel.sliderWindowStatus.value
                currentTabPosition?.let {
                    if (currentTabPosition == 1) {
                        if (childFragmentManager.findFragmentByTag("SpainSessionLimitTermination") == null) {
                            if (spainSessionTerminationAlertDialog != null && !spainSessionTerminationAlertDialog!!.isAdded()) {
                                // A visible limit reminder is removed, since the termination
                                // supersedes it.
                                if (spainSessionLimitAlertDialog != null && spainSessionLimitAlertDialog!!.isVisible()) {
                                    spainSessionLimitAlertDialog?.dismiss()
                                    spainSessionLimitAlertDialog = null
                                }
                                // Sets the reload flag so that the next window opening reloads the
                                // game when reloadSliderForSlotSessionErrorRequest is enabled.
                                sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.postValue(true)
                                spainSessionTerminationAlertDialog!!.show(
                                    childFragmentManager,
                                    "SpainSessionLimitTermination"
                                )
                                sliderGameFragmentViewModel.rtmsMessageRepository.showSessionTerminationEvent.postValue(false)
                                trackSpainSessionEvents("load","session limits exhausted","session limits exhausted")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is built once and reused, so its texts are read only when it is first built. It
     * shows only while the window is open and the dialog is not already added.
     */
    private fun showStakeLimitPopUp() {
        if(stakeLimitDialog?.tag != null && stakeLimitDialog?.tag.equals("StakeLimitDialog",ignoreCase = true))
        {
            return
        }
        val sliderAppSideMessages: SliderAppSideMessages? = PGConnectionUtils.sliderAppSideMessages
        var stakeLimitText = sliderAppSideMessages?.stakeLimitTitle
        var stakeLimitDesc = sliderAppSideMessages?.stakeLimitDesc
        var btnText = sliderAppSideMessages?.okayButton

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
                        if(stakeLimitDialog != null && !stakeLimitDialog!!.isAdded() && !stakeLimitDialog!!.isVisible) {
                            stakeLimitDialog!!.show(childFragmentManager, "StakeLimitDialog")
                        }
                }
            }
        }
    }

  /**
   * Closes the slider window, keeps the loader showing behind it, and dismisses the stake-limit
   * dialog.
   */
  private fun closeStakeLimitPopUp(view: View) {
    sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
    sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
    stakeLimitDialog?.dismiss()
  }

  /**
   * Shows the held unfinished dialog when the window is open and it is not yet added. In every
   * other case, including a null dialog, it leaves the pending flag set for the window-open
   * observer.
   */
  private fun showUnfinishedDialog() {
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

  /**
   * A new dialog is built on each call unless the held one already carries the tag. Confirming
   * closes the window and keeps the loader up.
   */
  private fun showViolatingLawUsingWagerErrorMessage() {
    if (violationErrorDialog != null && violationErrorDialog?.tag != null && violationErrorDialog?.tag.equals(
        "ViolationError", true
      )
    ) {
      return
    }
    val gameErrorMessages = PGConnectionUtils.sliderGamesErrorMessages
    val gameCommonMessages = PGConnectionUtils.sliderAppSideMessages
    val messageValue = gameErrorMessages?.violationLawUsingWager65350
    // The message is split on a literal backslash-n pair, not a newline. Missing parts are left
    // out of the description; with none, the fallback string is used.
    val errorMessage = messageValue?.split("\\n\\n")
    // For example "Title\n\nFirst\n\nSecond", with literal backslash-n pairs, gives the title
    // "Title" and the description "First", a blank line, then "Second".
    val errorTitle = errorMessage?.getOrNull(0)
    val firstMessage = errorMessage?.getOrNull(1)?.trim()
    val secondMessage = errorMessage?.getOrNull(2)?.trim()
    val errorDescription = listOfNotNull(firstMessage, secondMessage).joinToString("\n\n")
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
    // The state name placeholder is replaced only when a current state name is known; otherwise
    // the text keeps the placeholder.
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
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
        sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
        violationErrorDialog?.dismiss()

      },
      null
    )

    if (sliderGameFragmentViewModel.sliderWindowStatus.value != null && sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
      if (childFragmentManager.findFragmentByTag("ViolationError") == null) {
        if (violationErrorDialog != null && !violationErrorDialog!!.isAdded && violationErrorDialog!!.isVisible.not()) {
          violationErrorDialog?.show(childFragmentManager, "ViolationError")

        }
      }
    }
  }

  /**
   * Runs only for UK or Canada users. A sign in the amount picks the icon and is stripped:
   * "+12.50" shows the plus icon and 12.50, "-3.00" the minus icon and 3.00, a bare "7" the plus
   * icon, "0" no icon. Any exception is only printed.
   */
  private fun showWinLossSummaryView(rtmsWinLossModel: RTMSWinLossModel?) {
    try {
      val isCanadaUser = sliderGameFragmentViewModel.isCanadaUser()
      rtmsWinLossModel?.apply {
        if (sliderGameFragmentViewModel.isUKUser() || sliderGameFragmentViewModel.isCanadaUser()) {
          // Canada shows the account currency after the amount; the UK shows the mapped symbol
          // before it.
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
              binding.quickGamesHeader.signIv.visibility = View.VISIBLE
              binding.quickGamesHeader.signIv.setImageResource(plusOrMinusSignId!!)
            } else {
              binding.quickGamesHeader.signIv.visibility = View.GONE
            }
            if (isCanadaUser) {
              binding.quickGamesHeader.sessionSummaryTv.text = "$sessionDisplayAmount $currencySymbol"
            } else {
              binding.quickGamesHeader.sessionSummaryTv.text = "$currencySymbol $sessionDisplayAmount"
            }
            binding.quickGamesHeader.sessionSummaryTv.visibility = View.VISIBLE
            binding.quickGamesHeader.playDurationText.visibility = View.GONE
          }else{
            if (isPlusOrMinusSignAdded == true) {
              binding.ezNav.winLossSignIv.visibility = View.VISIBLE
              binding.ezNav.winLossSignIv.setImageResource(plusOrMinusSignId!!)
            } else {
              binding.ezNav.winLossSignIv.visibility = View.GONE
            }
            if (isCanadaUser) {
              binding.ezNav.sessionSummaryTv.text = "$sessionDisplayAmount $currencySymbol"
            } else {
              binding.ezNav.sessionSummaryTv.text = "$currencySymbol $sessionDisplayAmount"
            }
            binding.ezNav.sessionSummaryLayout.visibility = View.VISIBLE
            val sessionRegt = PGConnectionUtils.sGRegulatoryPopupContent
            sessionRegt?.let {
              binding.ezNav.sessionHintTv.text = "${it.sessionTitle}:"
            }
          }

          // Records globally that a win/loss summary has been shown.
          PGConnectionUtils.isWinLossSessionAvailable = true
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Binds the chronometer if needed, installs the tick formatter and starts it. For an elapsed
   * time of 3,725,000 ms, h is 1, m is 2 and s is 3725, shown as "01 : 02 : 05" or as "01h : 02m".
   */
  private fun startElapsedTimer() {
    if (elapsedTimeChronometer == null) {
      val sliderConfigs = PGConnectionUtils.enableDisableSliderFeaturesConfig
      elapsedTimeChronometer = if (sliderConfigs?.enableQuickGamesContainerView == true) {
        binding.quickGamesHeader.elapsedTimeChronometer
      } else {
        binding.ezNav.elapsedTimeChronometer
      }
    }

    elapsedTimeChronometer?.apply {
      onChronometerTickListener = Chronometer.OnChronometerTickListener { cArg ->
        val time = SystemClock.elapsedRealtime() - cArg.base
        val h = (time / 3600000).toInt()
        // Minutes come from the time left after whole hours, while seconds are taken from the
        // total and reduced modulo 60 when displayed.
        val m = (time - h * 3600000).toInt() / 60000
        val s = (time / 1000).toInt()
        val sliderConfigs = PGConnectionUtils.enableDisableSliderFeaturesConfig
        cArg.apply {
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
  /**
   * Every Spain session popup tracks under the same category and label; only the action, the
   * details and the position change.
   */
  private fun trackSpainSessionEvents(
    actionEvent: String,
    eventDetails: String,
    positionEvent: String
  ) {
    (activity as UnitySliderGameActivity).apply {
      trackQuickGamesEvents(
        "gambling_control_events",
        QuickGamesEvent(
          categoryEvent = "gambling controls",
          actionEvent = actionEvent,
          labelEvent = "max session limits",
          locationEvent = "sports",
          eventDetails = eventDetails,
          positionEvent = positionEvent,
          userId = PGConnectionUtils.sliderAuthorize?.userId,
          appInfo = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
          productTypeEvent = "sports"
        )
      )
    }
  }
  /**
   * Each label keeps its layout text unless the server provides a non-empty one; only the deposit
   * label has a resource fallback, and the play duration label is set only when that feature is
   * on.
   */
  private fun updateEznavSitecoreData() {
    val sliderGameCommonMessages = PGConnectionUtils.sliderAppSideMessages
    val depositText = sliderGameCommonMessages?.depositBtnLabel
    if (depositText.isNullOrEmpty()) {
      binding.quickGamesHeader.depositIcon.text = getString(R.string.deposit_text)
    } else {
      binding.quickGamesHeader.depositIcon.text = depositText
    }
    if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enablePlayDurationText == true) {
      val playDuration = sliderGameCommonMessages?.playDurationLabel
      if (playDuration?.isNotEmpty() == true) {
        binding.quickGamesHeader.playDurationText.text = playDuration
      }
    }
    val historyLabelText = sliderGameCommonMessages?.historyLabel
    if (historyLabelText?.isNotEmpty() == true) {
      binding.quickGamesHeader.historyBtn.text = historyLabelText
    }
  }

  /**
   * Balances that arrive before onCreateView has created the ViewModel are dropped.
   */
  fun UpdateUnityBalance(balance: String) {
    if (this::sliderGameFragmentViewModel.isInitialized) {
      sliderGameFragmentViewModel.UpdateUnityBalance(balance)
    }
  }

  fun changeHandlerSide(side: Side) {
    val layoutParams =
      binding.closeHandler.layoutParams as FrameLayout.LayoutParams
    // A handler placed on the RIGHT side gets START gravity, and any other side gets END.
    layoutParams.gravity = if (side == Side.RIGHT) Gravity.START else Gravity.END
    binding.closeHandler.layoutParams = layoutParams
  }

  /**
   * Forwards the touch to the header views; returns 1 when the touch belongs to the handler, else 2.
   */
  override fun dispatchTouch(e: MotionEvent): Int {
    // Multi-pointer events are not forwarded; they only repeat the decision made at ACTION_DOWN.
    if (e.getPointerCount() > 1) {
      return if (isTouchToHandler) 1 else 2
    }
    if (e.action == MotionEvent.ACTION_DOWN) {
      isTouchToHandler = isHandlerArea(e.rawX.toInt(), e.rawY.toInt())
    }
    // While touch is enabled, the event goes to both the ez nav header and the Unity header; while
    // disabled, only the elapsed time layout receives it.
    if (binding.ezNav.ezNavHeaderLayout != null && !disableTouch) {
      binding.ezNav.ezNavHeaderLayout.dispatchTouchEvent(e)
    }
    if (binding.headerUnityLayout != null && !disableTouch) {
      binding.headerUnityLayout.dispatchTouchEvent(e)
    } else if (disableTouch) {
      binding.ezNav.elapsedTimeLayout.dispatchTouchEvent(e)
    }
    return if (isTouchToHandler) 1 else 2
  }

    /**
     * Messages from Unity are dropped until the post-login flag is true.
     */
    override fun messageFromUnity(geMessage: GEMessage) {
        if (sliderGameFragmentViewModel.postLoginEventData.value == true) {
            sliderGameFragmentViewModel.handleUnityMessage(geMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers as a listener when the fragment is created, before any view exists.
        NotificationMessageCenter.addMessageListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSliderGameBinding.inflate(inflater, container, false)
        // The activity-scoped ViewModel is shared with anything else that asks the same activity
        // for it; a null activity makes the !! throw.
        activity?.let {
            sliderGameFragmentViewModel =
                ViewModelProvider(it)[SliderGameFragmentViewModel::class.java]
        }!!
        binding.gameLoaderInclude.setGameFragmentViewModel(sliderGameFragmentViewModel)
        binding.gameFragmentViewModel = sliderGameFragmentViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * While dragging, the game view fills its parent; when dragging stops, it returns to the saved
     * params, skipping the assignment when those params are already set. CHANGING transitions
     * animate both steps.
     */
    override fun onDraggableViewMoved(isMoving: Boolean) {
        if (gameViewLayout != null) {

            gameViewLayout?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

            if (isMoving)
                gameViewLayout?.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            else
                if (gameViewLayout?.layoutParams != null && gameViewLayout?.layoutParams !== initialGameViewLayoutParams)
                    gameViewLayout?.layoutParams = initialGameViewLayoutParams

            gameViewLayout?.requestLayout()
        }
    }

    // Moves the header to the top or bottom edge and lays the game view and the nav views out around it.
    override fun onPositionChanged(view: View, moveToTop: Boolean) {
        if (gameHeaderLayout == null || gameViewLayout == null) return

        val rllpHeader = gameHeaderLayout?.view?.layoutParams as RelativeLayout.LayoutParams
        val rllpGameView = gameViewLayout?.layoutParams as RelativeLayout.LayoutParams
        val rllpRecyclerView =
            binding.ezNav.recyclerView.layoutParams as RelativeLayout.LayoutParams
        val rllpSessionSummary =
            binding.ezNav.sessionSummaryLayout.layoutParams as RelativeLayout.LayoutParams

        // Moving to the top swaps the header from bottom alignment to top. The game view then
        // aligns to the bottom, below the header, and the reverse applies for a move to the
        // bottom.
        rllpHeader.removeRule(if (moveToTop) RelativeLayout.ALIGN_PARENT_BOTTOM else RelativeLayout.ALIGN_PARENT_TOP)
        rllpHeader.addRule(
            if (moveToTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.TRUE
        )

        rllpGameView.removeRule(if (moveToTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
        rllpGameView.addRule(
            if (moveToTop) RelativeLayout.ALIGN_PARENT_BOTTOM else RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.TRUE
        )

        rllpGameView.removeRule(if (moveToTop) RelativeLayout.ABOVE else RelativeLayout.BELOW)
        if (gameHeaderLayout?.view != null) {
            rllpGameView.addRule(
                if (moveToTop) RelativeLayout.BELOW else RelativeLayout.ABOVE,
                gameHeaderLayout?.view!!.id
            )
        }

        // At the top the session summary goes below the list; at the bottom the list goes below
        // the session summary.
        if (moveToTop) {
            rllpRecyclerView.removeRule(RelativeLayout.BELOW)
            rllpSessionSummary.addRule(RelativeLayout.BELOW, R.id.recycler_view)
        } else {
            rllpSessionSummary.removeRule(RelativeLayout.BELOW)
            rllpRecyclerView.addRule(RelativeLayout.BELOW, R.id.session_summary_layout)
        }

        gameHeaderLayout?.view?.layoutParams = rllpHeader
        gameHeaderLayout?.view?.requestLayout()

        gameViewLayout?.layoutParams = rllpGameView
        gameViewLayout?.requestLayout()

        binding.ezNav.recyclerView.layoutParams = rllpRecyclerView
        binding.ezNav.recyclerView.requestLayout()

        binding.ezNav.sessionSummaryLayout.layoutParams = rllpSessionSummary
        binding.ezNav.sessionSummaryLayout.requestLayout()

        gameHeaderLayout?.view?.bringToFront()

        // Saves the new layout as the one onDraggableViewMoved restores when the next drag ends.
        initialGameViewLayoutParams = gameViewLayout?.layoutParams as RelativeLayout.LayoutParams
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the foreground retries a single game instance dialog that is still
        // pending.
        if (sliderGameFragmentViewModel.sliderGameMessagesRepository.showSingleGameInstanceEvent.value == true)
            showSingleGameInstanceDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The game server observer is registered first, then the game list, then the other
        // observers.
        observeGameServerMessages()
        observeLMTFeed()
        initLiveDataObservers()
    }

    fun reloadGame() {
        sliderGameFragmentViewModel.reloadGame()
    }

    /**
     * Besides blocking forwarding, it brings the header in front of the game view while touches
     * are disabled.
     */
    override fun removeTouchEvents(flag: Boolean) {
        disableTouch = flag
        if (disableTouch) {
            gameHeaderLayout?.view?.bringToFront()
        }
    }

    // The Spain session overlay of initLiveDataObservers: its alerts container and the header's game list.
    private val FragmentSliderGameBinding.terminateSpainShowAlertsLayout: ViewGroup
        get() = root.findViewById<ViewGroup>(R.id.terminate_spain_show_alerts_layout)!!

    /**
     * Resolves to the recycler view of the header selected by isQuickGamesHeader.
     */
    private val FragmentSliderGameBinding.gameListView: View
        get() = if (isQuickGamesHeader) quickGamesHeader.recyclerView else ezNav.recyclerView

    /** Stops the session clock while a session popup waits for the player. */
    private fun pause() {
        // Stopping freezes the display without moving the base, so only the next reset and start
        // pair counts from zero again.
        elapsedTimeChronometer?.stop()
    }

    private fun onTouch(windowStatus: Int) {
        sliderGameFragmentViewModel.backgroundPageTouch(windowStatus)
    }

    /** Shows the Spain session popup of the given type (SESSION_* constants) and records it as the current one. */
    private fun showSessionLimitLossLimitWarningPopUp(popUpType: String) {
        // The type is recorded before the popup is built; the closeSessionOverlay observer later
        // reads it, and unknown types are only recorded.
        sliderGameFragmentViewModel.popUpMessageData.value = popUpType
        when (popUpType) {
            SESSION_LIMIT_ALREADY_SET_ERROR -> showSpainRGSessionAlreadySetErrorPopup()
            SESSION_LOSS_LIMIT_BREACHED_ERROR -> showSpainRGSessionMaxLimitReachedPopup()
            SESSION_ALREADY_EXISTS_WARNING -> showSpainRGSessionAlreadyExistsPopup()
        }
    }

    /**
     * The game server ended the session: [texts] holds title, message, button text and an optional
     * second button; with [closeSlider] the button also closes the slider window.
     */
    private fun showCMGTerminatePopup(texts: List<String>, closeSlider: Boolean) {
        // Returns when a popup with this tag is already attached. texts needs at least three
        // entries, or the indexing throws.
        if (childFragmentManager.findFragmentByTag(CMG_TERMINATE_POPUP_TAG) != null) return
        var terminateDialog: SliderDialogFragment? = null
        terminateDialog = SliderDialogFragment.getInstance(
            texts[0],
            texts[1],
            texts[2],
            texts.getOrNull(3)?.takeIf { it.isNotEmpty() },
            {
                terminateDialog?.dismiss()
                if (closeSlider) sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
            },
            null
        )
        // Without an open window the popup is neither shown nor kept pending.
        if (sliderGameFragmentViewModel.sliderWindowStatus.value == 1) {
            terminateDialog.show(childFragmentManager, CMG_TERMINATE_POPUP_TAG)
        }
    }

    private fun showSessionAlertDialogSpanish() {
        showSpainRGReminder()
    }

    private fun showSessionBreakReminderSpain(data: Vector<Any?>) {
        showSpainBreakReminder(data)
    }

    private fun showSessionReminderOnSessionBreakSpain(data: Vector<Any?>) {
        showSpainBreakReminder(data)
    }

    /**
     * Maps true to VISIBLE and false to GONE.
     */
    fun setVisibility(visibility: Boolean): Int {
        return if (visibility)
            View.VISIBLE
        else
            View.GONE
    }

    /**
     * The tag constants carry the same literals that the show methods pass to findFragmentByTag
     * and show.
     */
    companion object {
        const val IGAMING_GAME_LGN = "igaminggrplgn"
        const val CONNECTION_ERROR_DIALOG_TAG = "connectionErrorDialog"
        const val GAME_NOT_AVAILABLE_DIALOG_TAG = "gameNotAvailableDialog"
        const val SPAIN_SESSION_ALREADY_EXISTS_POPUP_TAG = "spainSessionAlreadyExistsPopupTag"
        const val SPAIN_SESSION_ALREADY_SET_ERROR_POPUP_TAG = "spainSessionAlreadySetErrorPopupTag"
        const val SPAIN_SESSION_BREAK_REMINDER_TAG = "spainSessionBreakReminder"
        const val SPAIN_SESSION_LIMIT_REMINDER_TAG = "SpainSessionLimitreminder"
        const val SPAIN_SESSION_LIMIT_TERMINATION_TAG = "SpainSessionLimitTermination"
        const val SPAIN_SESSION_MAX_LIMIT_REMINDER_TAG = "spainSessionMaxLimitReminder"
        const val SPAIN_SESSION_RG_REMINDER_TAG = "SpainSessionRGReminder"
        const val STAKE_LIMIT_DIALOG_TAG = "StakeLimitDialog"
        const val TAG = "SliderGameFragment"
        const val TAG_SINGLE_GAME_INSTANCE_DIALOG = "SingleGameInstanceDialog"
        const val UNFINISHED_DIALOG_TAG = "unfinishedDialog"
        const val VIOLATION_ERROR_DIALOG_TAG = "ViolationError"
        const val CMG_TERMINATE_POPUP_TAG = "cmgTerminatePopup"

        // Session popup types and the Spanish text sets they use
        const val SESSION_LIMIT_ALREADY_SET_ERROR = "sessionLimitAlreadySetError"
        const val SESSION_LOSS_LIMIT_BREACHED_ERROR = "sessionLossLimitBreachedError"
        const val SESSION_ALREADY_EXISTS_WARNING = "sessionAlreadyExistsWarning"
        const val STAKE_SETTING_SUCCESS_ERROR = "stakeSettingSuccessError"
        const val SPANISH_SESSION_ALREADY_SET_ERROR_JSON = "spanishSessionAlreadySetError"
        const val SPANISH_SESSION_LOSS_LIMIT_BREACHED_JSON = "spanishSessionLossLimitBreached"
        const val SPANISH_SESSION_ALREADY_EXISTS_WARNING_JSON = "spanishSessionAlreadyExistsWarning"

        // Event names at the head of the session break parameters
        const val SHOW_SESSION_BREAK_WARNING_MESSAGE_SPANISH = "showSessionBreakWarningMessage"
        const val SHOW_SESSION_BREAK_REMINDER_MESSAGE_SPANISH = "showSessionBreakReminderMessage"

        @JvmStatic
        val instance: SliderGameFragment = SliderGameFragment()

        /**
         * Each companion handler receives the fragment plus an event value and forwards to an
         * instance method; most of them act only when the event is true.
         */
        private fun onSessionAlreadySetError(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showSpainRGSessionAlreadySetErrorPopup()
            }
        }

        /**
         * Offers to resume the newest unfinished game unless the last played game is among them.
         * For example, with the list [A, B] and C last played, the dialog appears and accepting
         * switches to B; with A last played, nothing is shown.
         */
        private fun onUnfinishedGamesAvailable(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                val list = sliderGameFragment.sliderGameFragmentViewModel.sliderGameMessagesRepository.mUnfinishedGameList
                val lastPlayedGame = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "")
                val info =  list.reversed().find {
                    it.gameName == lastPlayedGame as String
                }
                // Offer a resume only when the last played game has no unfinished round
                if(info != null || list.size <= 0){
                    return
                }
                with(PGConnectionUtils.sliderAppSideMessages){
                    val alertTitle = this?.alertTitle.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_title)
                    val message = this?.unfinishedAvailable.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_desc)
                    val positiveTxt = this?.launchTitle.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_positivebtn)
                    val negativeTxt = this?.cancelTitle.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_negativebtn)
                    sliderGameFragment.unfinishedDialog = SliderDialogFragment.getInstance(alertTitle,message,positiveTxt,negativeTxt,
                        {
                            sliderGameFragment.unfinishedDialog?.dismiss()
                            val game = sliderGameFragment.sliderGameFragmentViewModel.sliderGameMessagesRepository.mUnfinishedGameList.lastOrNull()
                            game?.gameName?.let {
                                // Saves the resumed game as last played before switching, so later
                                // lookups of LAST_PLAYED_GAME point at it.
                                SliderGamePref.set("LAST_PLAYED_GAME", it)
                                sliderGameFragment.sliderGameFragmentViewModel.switchGame(it)
                                val gameList =
                                    sliderGameFragment.sliderGameFragmentViewModel._gamesListData.value as ArrayList<GameMetaData>?
                                if (gameList != null) {
                                    sliderGameFragment.setSelectedItem(
                                        gameList,
                                        it
                                    )
                                }
                            }

                        },{
                            sliderGameFragment.unfinishedDialog?.dismiss()
                        })
                    sliderGameFragment.showUnfinishedDialog()
                }
            }
        }

        /**
         * Each of these three handlers posts the status to the ViewModel and records the per-game
         * flag.
         */
        private fun onUnfinishedStatusFirst(sliderGameFragment: SliderGameFragment, event: SliderEnums.UnfinishedGameStatus) {
            sliderGameFragment.sliderGameFragmentViewModel.unfinishedGameStatus.postValue(event)
            sliderGameFragment.setUnfinishedStatusGameWise(event)
        }

        private fun onUnfinishedStatusSecond(sliderGameFragment: SliderGameFragment, event: SliderEnums.UnfinishedGameStatus) {
            sliderGameFragment.sliderGameFragmentViewModel.unfinishedGameStatus.postValue(event)
            sliderGameFragment.setUnfinishedStatusGameWise(event)
        }

        private fun onUnfinishedStatusThird(sliderGameFragment: SliderGameFragment, event: SliderEnums.UnfinishedGameStatus) {
            sliderGameFragment.sliderGameFragmentViewModel.unfinishedGameStatus.postValue(event)
            sliderGameFragment.setUnfinishedStatusGameWise(event)
        }

        /**
         * Shows the stake-limit popup and keeps the loader up behind it.
         */
        private fun onStakeLimitReached(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showStakeLimitPopUp()
                sliderGameFragment.sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
            }
        }

        private fun onViolatingLawWager(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showViolatingLawUsingWagerErrorMessage()
                sliderGameFragment.sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
            }
        }

        private fun onSessionSettingEnabled(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            // Spain popups are cleared only when the event is true and the session settings page
            // is enabled.
            if (event == true && PGConnectionUtils.sliderAuthorize?.enableDisableSliderFeaturesConfig?.enableSessionSettingPage == true) {
                sliderGameFragment.dismissSpainSessionPopups()
            }
        }

        /**
         * Dismisses every held or shared dialog that is visible, then the Spain session popups;
         * dialogs that are not visible are left alone.
         */
        private fun onDismissAllPopups(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            if (event == true) {
                sliderGameFragment.gameNotAvailableDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                sliderGameFragment.connectionErrorDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                if (BigWinPopFragment.instance.isVisible) {
                    BigWinPopFragment.instance.dismiss()
                }
                sliderGameFragment.rtmsSessionExpiryPopUp?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                sliderGameFragment.unfinishedDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                sliderGameFragment.stakeLimitDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                sliderGameFragment.singleGameInstanceRestrictionDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                if (RCPUDialogFragment.instance.isVisible) RCPUDialogFragment.instance.dismiss()
                if (RCPUOneHourDialogFragment.instance.isVisible) RCPUOneHourDialogFragment.instance.dismiss()
                sliderGameFragment.dismissSpainSessionPopups()
            }
        }

        private fun onSessionMaxLimitReached(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showSpainRGSessionMaxLimitReachedPopup()
            }
        }

        private fun onSessionAlreadyExists(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showSpainRGSessionAlreadyExistsPopup()
            }
        }

        /**
         * Pops the activity's top back stack entry, reloads the game and clears the reload flag,
         * whatever the event value.
         */
        private fun onSpainSessionErrorReload(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            sliderGameFragment.activity?.supportFragmentManager?.popBackStack()
            sliderGameFragment.reloadGame()
            sliderGameFragment.sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.postValue(false)
        }

        private fun onSpainRGReminder(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            sliderGameFragment.showSpainRGReminder()
        }

        private fun onSpainBreakReminder(sliderGameFragment: SliderGameFragment, event: Vector<Any>) {
            // Casts to the element type that showSpainBreakReminder takes.
            sliderGameFragment.showSpainBreakReminder(event as Vector<Any?>)
        }
    }

}
