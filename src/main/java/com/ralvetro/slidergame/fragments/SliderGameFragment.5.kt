package com.ralvetro.slidergame.fragments

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.adapter.SliderGameListAdapter
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.view.DraggableListener
import com.ralvetro.slidergame.view.DraggableView

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {

    private var gameHeaderLayout: DraggableView<LinearLayout>? = null

    private var gameViewLayout: LinearLayout? = null

    private var sliderGameListAdapter: SliderGameListAdapter? = null

    private var elapsedTimeChronometer: Chronometer? = null

    private var isQuickGamesHeader: Boolean = false
    private var initialGameViewLayoutParams: RelativeLayout.LayoutParams? = null

    private fun onEzNavOptionThreeClick(view: View) {
        // Values posted to ezNavClickEvent identify the action: 1 deposit, 2 responsible gambling,
        // 3 option three, 5 history.
        sliderGameFragmentViewModel.ezNavClickEvent.postValue(3)
    }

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
        // Logs the close event before posting the close request, unlike onCloseClick, which closes
        // without tracking.
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
    }

    private fun onCloseClick(view: View) {
        sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
    }

    private fun resetElapsedTimer() {
        // The chronometer is resolved once and cached; the config flag picks the quick games
        // header copy or the ez nav copy, so a flag change after the first call has no effect.
        if (elapsedTimeChronometer == null) {
            if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableQuickGamesContainerView == true)
                elapsedTimeChronometer =
                    binding.quickGamesHeader.elapsedTimeChronometer
            else
                elapsedTimeChronometer = binding.ezNav.elapsedTimeChronometer
        }
        // Setting base to now and stopping leaves the display at zero until something starts it
        // again.
        elapsedTimeChronometer?.base = SystemClock.elapsedRealtime()
        elapsedTimeChronometer?.stop()
    }

    private fun setEzNavMenuOptions(ezNavData: ArrayList<GameMetaData>) {
        val gameMetaData2 = GameMetaData()
        gameMetaData2.ezNavHeader = true
        gameMetaData2.ezNavOptionType = 101
        gameMetaData2.ezNavResIcon = R.drawable.ic_eznav_deposit

        // Built but never added to the list in this method; only gameMetaData2 and gameMetaData4
        // reach ezNavData.
        val gameMetaData3 = GameMetaData()
        gameMetaData3.ezNavHeader = true
        gameMetaData3.ezNavOptionType = 102
        gameMetaData3.ezNavResIcon = R.drawable.ic_ukgc_rg

        // With history enabled, the first added option is type 103; otherwise the responsible
        // gambling option (type 102) is added in that slot, and the deposit option is always
        // appended last.
        if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableHistoryURl == true) {
            val gameMetaData4 = GameMetaData()
            gameMetaData4.ezNavHeader = true
            gameMetaData4.ezNavOptionType = 103
            gameMetaData4.ezNavResIcon = R.drawable.roulette_icon
            ezNavData.add(gameMetaData4)
        } else {
            val gameMetaData4 = GameMetaData()
            gameMetaData4.ezNavHeader = true
            gameMetaData4.ezNavOptionType = 102
            gameMetaData4.ezNavResIcon = R.drawable.ic_ukgc_rg
            ezNavData.add(gameMetaData4)
        }
        ezNavData.add(gameMetaData2)
        // The list is changed in place, so the adapter must be told or it keeps showing the old
        // rows.
        sliderGameListAdapter?.notifyDataSetChanged()
        binding.ezNav.currentTimerTc.typeface =
            SliderGameUtils.getBoldTypeFace(requireContext()) // Set Bold Fonts
    }

    private fun setSelectedItem(ezNavData: ArrayList<GameMetaData>, game: String) {
        for (ezNavItem in ezNavData) {
            // Exactly one pass over the whole list, so any previously selected entry is cleared;
            // the game match ignores case.
            ezNavItem.selected = ezNavItem.game.equals(game, true)
        }

        if (isQuickGamesHeader) {   //need to update the icon for quick games header
            val selectedGame = ezNavData.firstOrNull { it.game == game }
            selectedGame?.let {
                // Moves the selected game to the front of the list so the quick games header shows
                // it first; the list is matched case-sensitively here, unlike the selection loop
                // above, so a case-only mismatch marks an item selected without moving it.
                ezNavData.remove(it)
                ezNavData.add(0, it)
            }
            if (PGConnectionUtils.enableDisableSliderFeaturesConfig?.enableQuickGamesContainerView == true) {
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

    private fun setUnfinishedStatusGameWise(status: SliderEnums.UnfinishedGameStatus) {
        when (status) {
            SliderEnums.UnfinishedGameStatus.UnfinishedGameInProgress,
            SliderEnums.UnfinishedGameStatus.UnfinishedGameStarted -> {
                // Keyed by the last played game stored in preferences; if none is stored, the
                // entry goes under an empty-string key. Both the in-progress and started states
                // count as unfinished.
                sliderGameFragmentViewModel.unfinishedStatusGameWise[SliderGamePref.getKey(
                    "LAST_PLAYED_GAME",
                    ""
                )] = true
            }
            SliderEnums.UnfinishedGameStatus.UnfinishedGameCompleted -> {
                sliderGameFragmentViewModel.unfinishedStatusGameWise[SliderGamePref.getKey(
                    "LAST_PLAYED_GAME",
                    ""
                )] = false
            }
            else -> {}
        }
    }

    private fun setUpDraggableView() {
        val headerLayout = binding.headerLayout
        val targetView = binding.ezNav.elapsedTimeLayout
        // The cast is unchecked, so a builder returning a different view type fails only at first
        // use.
        val draggableView = DraggableView.Builder(headerLayout, targetView)
            .setListener(this)
            .build() as DraggableView<LinearLayout>
        gameHeaderLayout = draggableView
        gameViewLayout = binding.gameView
        // Saved so the game view can later be restored to its original layout; this cast throws if
        // the game view's parent is not a RelativeLayout.
        initialGameViewLayoutParams = gameViewLayout?.layoutParams as RelativeLayout.LayoutParams
    }

    private fun setUpViewsVisibility() {
        // Each view is shown only when its config flag is exactly true; a missing config counts as
        // off.
        binding.ezNav.elapsedTimeChronometer.visibility =
            setVisibility(PGConnectionUtils.enableDisableSliderFeaturesConfig?.isEnabledSessionDuration == true)
        binding.ezNav.currentTimerTc.visibility =
            setVisibility(PGConnectionUtils.enableDisableSliderFeaturesConfig?.showCurrentTime == true)
    }
}
