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

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {
    private var _binding: FragmentSliderGameBinding? = null

    /**
     * Only valid between view creation and destruction; touching it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var sliderGameListAdapter: SliderGameListAdapter? = null

    private var stakeLimitDialog: SliderDialogFragment? = null

    private var connectionErrorDialog: SliderDialogFragment? = null

    private var violationErrorDialog: SliderDialogFragment? = null

    private var gameNotAvailableDialog: SliderDialogFragment? = null

    private var unfinishedDialog: SliderDialogFragment? = null

    private var singleGameInstanceRestrictionDialog: SingleGameInstanceRestrictionDialog? = null

    private var gameViewLayout: LinearLayout? = null

    private var gameHeaderLayout: DraggableView<LinearLayout>? = null

    private var sessionResponsibleGamingReminder: SpainRegulatoryFragment? = null

    private var sessionSettingsBreakReminder: SpainRegulatoryFragment? = null

    lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    private var spainSessionLimitAlertDialog: SpainRegulatoryFragment? = null

    private var spainSessionTerminationAlertDialog: SpainRegulatoryFragment? = null

    private var sessionMaxLimitReachedPopup: SpainRegulatoryFragment? = null

    private var sessionAlreadyExistsPopup: SpainRegulatoryFragment? = null

    private var sessionAlreadySetErrorPopup: SpainRegulatoryFragment? = null

    private var isQuickGamesHeader = false

    private var rtmsSessionExpiryPopUp: RTMSSessionExpiryPopUp? = null

    private var showUnfinishedDialog = false

    private var initialGameViewLayoutParams: RelativeLayout.LayoutParams? = null

    private val handlerPadding = 70

    private var disableTouch = false

    private var isTouchToHandler = false

    private var elapsedTimeChronometer: Chronometer? = null

    /**
     * Each popup is dismissed and its reference cleared only when it is showing; a popup that
     * exists but is hidden keeps its reference.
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
        // The session settings overlay lives on the activity's back stack, so it is popped by tag,
        // inclusive, and only when a fragment with that tag is found.
        val fragmentSessionSettings = activity?.supportFragmentManager?.findFragmentByTag(SliderSessionSettingsOverlay.TAG)
        fragmentSessionSettings?.let {
            activity?.supportFragmentManager?.popBackStack(SliderSessionSettingsOverlay.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }


    /**
     * Read fresh from PGConnectionUtils on every access, so it reflects the current authorization
     * and may be null.
     */
    private val sliderAuthorizeObj: SliderAuthorize?
        get() = PGConnectionUtils.getSliderAuthorize()

    // Maps the header's ez nav option to the click event code it posts
    private fun handleEzNavHeaderClickEvent(gameMetaData: GameMetaData) {
        // Unlisted option types post nothing, so a new header type needs its own branch here.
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
     * Routes a tap on a header entry: an ez nav entry posts its click code, a game entry either
     * switches at once or first asks about the unfinished game.
     */
    private fun handleGameChangeEvent(
        gameTitleList: ArrayList<GameMetaData>,
        gameMetaData: GameMetaData,
        position: Int
    ) {
        // Nothing happens while the loader value is still null; while the loader shows, a tap only
        // resets the loader title instead of switching.
        sliderGameFragmentViewModel.showGameLoaderView.value?.let { showGameLoader ->
            if (!showGameLoader) {
                // Taps are handled only when gameProgressStatus is exactly 1; any other value, or
                // null, ignores the tap.
                if (sliderGameFragmentViewModel.gameProgressStatus.value == 1) {
                    //click on ez nav option
                    if (gameMetaData.isEzNavHeader) {
                        handleEzNavHeaderClickEvent(gameMetaData)
                        //No unfinished game in progress, switching directly
                    } else if (!(sliderGameFragmentViewModel.unfinishedGameStatus.value === SliderEnums.UnfinishedGameStatus.UnfinishedGameInProgress || sliderGameFragmentViewModel.unfinishedGameStatus.value === SliderEnums.UnfinishedGameStatus.UnfinishedGameStarted)) {
                        handleGameSwitch(gameTitleList, gameMetaData, position)
                    } else {
                        val sliderMessages = PGConnectionUtils.getSliderAppSideMessages()
                        var dialogTitle = sliderMessages?.alertTitle
                        var dialogDescription = sliderMessages?.unfinishedInProgress
                        // The labels are crossed on purpose: the "no" text goes on the positive
                        // button and the "yes" text on the negative one, so the second callback
                        // below is the one that confirms the switch.
                        var positiveButtonText = sliderMessages?.noButton
                        var negativeButtonText = sliderMessages?.yesButton

                        // Server-supplied texts win; each one that is null or empty falls back to
                        // its local string resource on its own, so a mix of server and local text
                        // is possible.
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

                        showUnfinishedDialog()
                    }
                }
            } else {
                binding.gameLoaderInclude.loadingTv.text = LocaleHelper.getString(activity, com.ralvetro.slidergame.R.string.unity_slider_loader_title)
            }
        }
    }

    /**
     * Sends analytics, marks the chosen title and asks the view model to switch; the casts below
     * throw if the host activity is not UnitySliderGameActivity.
     */
    private fun handleGameSwitch(
        gameTitleList: ArrayList<GameMetaData>,
        gameMetaData: GameMetaData,
        position: Int
    ) {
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
                    PGConnectionUtils.getSliderAuthorize()?.userId,
                    PGConnectionUtils.getSliderAuthorize()?.appInfoAnalytics
                )
            )
        }
        val launchGameEventObj = GASpinEvent()
        launchGameEventObj.game = gameMetaData.game
        launchGameEventObj.position = position.toString()
        launchGameEventObj.lobbyType = "quick games"
        launchGameEventObj.gameType = "inhouse"
        launchGameEventObj.resourceName = gameMetaData.game
        launchGameEventObj.gameStatus = "Existing"
        launchGameEventObj.isDeeplink = "quick games"
        launchGameEventObj.productCode = "casino"
        launchGameEventObj.subCategory = "quick games"
        launchGameEventObj.category = "start"
        (activity as UnitySliderGameActivity).trackGameLaunchEvents(
            "game_launch",
            launchGameEventObj
        )
        binding.gameLoaderInclude.percentLoaded.visibility = View.GONE
        // With a null game, nothing is selected or switched, yet the analytics above have already
        // fired and the summary hiding and onGameSwitch still run.
        gameMetaData.game?.let {
            setSelectedItem(gameTitleList, it)
        }
        gameMetaData.game?.let {
            sliderGameFragmentViewModel.switchGame(it)
        }
        setWinLossSummaryVisibility(false)
        onGameSwitch()
    }

    companion object {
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

        /**
         * One fragment object is created with the class and shared by every caller of instance; it
         * is not a new fragment per call.
         */
        @JvmStatic
        val instance: SliderGameFragment = SliderGameFragment()
    }

}
