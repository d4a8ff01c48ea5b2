package com.ralvetro.slidergame.fragments

import androidx.fragment.app.Fragment
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.FragmentSliderGameBinding
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.view.DraggableListener
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel
import java.util.Vector

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {

    private var _binding: FragmentSliderGameBinding? = null

    /**
     * Throws a NullPointerException whenever _binding is null, so it may only be read while the
     * binding is set.
     */
    private val binding get() = _binding!!

    lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    private var stakeLimitDialog: SliderDialogFragment? = null
    private var unfinishedDialog: SliderDialogFragment? = null

    private var singleGameInstanceRestrictionDialog: SingleGameInstanceRestrictionDialog? = null
    private var connectionErrorDialog: SliderDialogFragment? = null
    private var gameNotAvailableDialog: SliderDialogFragment? = null
    private var showUnfinishedDialog = false
    private var rtmsSessionExpiryPopUp: RTMSSessionExpiryPopUp? = null
    private val handlerPadding = 0


    companion object {
        /**
         * A single shared fragment instance for the whole process.
         */
        @JvmStatic
        val instance: SliderGameFragment = SliderGameFragment()

        private fun onSessionAlreadySetError(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showSpainRGSessionAlreadySetErrorPopup()
            }
        }

        private fun onUnfinishedGamesAvailable(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                val list = sliderGameFragment.sliderGameFragmentViewModel.sliderGameMessagesRepository.mUnfinishedGameList
                // With no stored value the default is an empty string, so the search below matches
                // only a game with an empty name.
                val lastPlayedGame = SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "")
                val info =  list.reversed().find {
                    it.gameName == lastPlayedGame as String
                }
                // Offer a resume only when the last played game has no unfinished round
                if(info != null || list.size <= 0){
                    return
                }
                with(PGConnectionUtils.sliderAppSideMessages){
                    // Server-supplied texts are used when present; a null or empty value falls
                    // back to the bundled string resource.
                    val alertTitle = this?.alertTitle.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_title)
                    val message = this?.unfinishedAvailable.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_desc)
                    val positiveTxt = this?.launchTitle.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_positivebtn)
                    val negativeTxt = this?.cancelTitle.takeUnless { it.isNullOrEmpty() } ?: sliderGameFragment.getString(R.string.unfinishedgame_available_dialog_negativebtn)
                    sliderGameFragment.unfinishedDialog = SliderDialogFragment.getInstance(alertTitle,message,positiveTxt,negativeTxt,
                        {
                            sliderGameFragment.unfinishedDialog?.dismiss()
                            // The resume action takes the last entry of the unfinished list and
                            // stores it as the last played game before switching to it.
                            val game = sliderGameFragment.sliderGameFragmentViewModel.sliderGameMessagesRepository.mUnfinishedGameList.lastOrNull()
                            game?.gameName?.let {
                                SliderGamePref.set("LAST_PLAYED_GAME", it)
                                sliderGameFragment.sliderGameFragmentViewModel.switchGame(it)
                                // The selected item is updated only when the games list has
                                // already been loaded; otherwise only the switch happens.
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

        private fun onUnfinishedStatusFirst(sliderGameFragment: SliderGameFragment, event: SliderEnums.UnfinishedGameStatus) {
            // postValue delivers on the main thread later, while setUnfinishedStatusGameWise runs
            // at once, so the two may briefly disagree.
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

        private fun onStakeLimitReached(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showStakeLimitPopUp()
                // The game loader view is shown along with the popup while the stake limit blocks
                // play.
                sliderGameFragment.sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
            }
        }

        private fun onViolatingLawWager(sliderGameFragment: SliderGameFragment, event: Boolean) {
            if (event) {
                sliderGameFragment.showViolatingLawUsingWagerErrorMessage()
                // Same loader handling as for the stake limit.
                sliderGameFragment.sliderGameFragmentViewModel.showGameLoaderView.postValue(true)
            }
        }

        private fun onSessionSettingEnabled(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            // The Spain session popups are dismissed only when the event is true and the authorize
            // config enables the session setting page; a null config counts as disabled.
            if (event == true && PGConnectionUtils.sliderAuthorize?.enableDisableSliderFeaturesConfig?.enableSessionSettingPage == true) {
                sliderGameFragment.dismissSpainSessionPopups()
            }
        }

        private fun onDismissAllPopups(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            // A null or false event leaves every dialog as it is.
            if (event == true) {
                sliderGameFragment.gameNotAvailableDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                sliderGameFragment.connectionErrorDialog?.let { dialog ->
                    if (dialog.isVisible) dialog.dismiss()
                }
                // Shared dialog instances are dismissed only when visible, so dialogs that were
                // never shown are left alone.
                if (BigWinPopFragment.getInstance().isVisible) {
                    BigWinPopFragment.getInstance().dismiss()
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
                if (RCPUDialogFragment.getInstance().isVisible) RCPUDialogFragment.getInstance().dismiss()
                if (RCPUOneHourDialogFragment.getInstance().isVisible) RCPUOneHourDialogFragment.getInstance().dismiss()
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

        private fun onSpainSessionErrorReload(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            // The back stack is popped before the reload, so the reload starts from the previous
            // entry.
            sliderGameFragment.activity?.supportFragmentManager?.popBackStack()
            sliderGameFragment.reloadGame()
            // Resets the flag after reloading so that the same error does not trigger the reload
            // again.
            sliderGameFragment.sliderGameFragmentViewModel.sliderGameMessagesRepository.reloadOnSpainSessionError.postValue(false)
        }

        private fun onSpainRGReminder(sliderGameFragment: SliderGameFragment, event: Boolean?) {
            sliderGameFragment.showSpainRGReminder()
        }

        private fun onSpainBreakReminder(sliderGameFragment: SliderGameFragment, event: Vector<Any>) {
            sliderGameFragment.showSpainBreakReminder(event)
        }
    }

    private fun isHandlerArea(x: Int, y: Int): Boolean {
        val locationOnScreen = intArrayOf(0, 0)
        // Screen coordinates are used, so x and y must also be screen coordinates, not coordinates
        // relative to the view.
        binding.closeHandler.getLocationOnScreen(locationOnScreen)
        val newX = locationOnScreen[0]
        val newY = locationOnScreen[1]
        val right = newX + binding.closeHandler.width
        val pixelForDp = SliderGameUtils.getPixelForDp(requireContext(), handlerPadding)
        // The padding is converted from dp to pixels and taken off both the top and the bottom, so
        // a larger handlerPadding shrinks the touch area vertically only.
        val bottom = newY + binding.closeHandler.height - pixelForDp
        val top = newY + pixelForDp
        // The left edge is exclusive (newX + 1 <= x), as are the right, top and bottom edges.
        // Example: a handler at (100, 200), 50 wide and 40 high, with a padding of p pixels
        // accepts x from 101 to 149 and y from 201 + p to 239 - p.
        return newX + 1 <= x && x < right && y > top && y < bottom
    }

    private fun observeGameServerMessages() {
        // observeForever is not bound to the fragment lifecycle, so the observer keeps receiving
        // messages until it is removed explicitly.
        sliderGameFragmentViewModel.gameServerRepository.gameServerMessage.observeForever { message ->
            sliderGameFragmentViewModel.handleGameServerMessage(message)
        }
    }
}
