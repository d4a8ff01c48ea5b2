package com.ralvetro.slidergame.fragments

import android.view.View
import android.widget.Chronometer
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.adapter.SliderGameListAdapter
import com.ralvetro.slidergame.databinding.FragmentSliderGameBinding
import com.ralvetro.slidergame.model.slidemenu.SliderAuthorize
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.view.DraggableListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AppLogger

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {

    /**
     * The binding is inflated lazily on first access and reused for the fragment's lifetime rather
     * than per view. The drawer, view model and listener variables are bound once, at inflation.
     */
    private val binding by lazy {
        FragmentSliderGameBinding.inflate(layoutInflater).apply {

            drawerView = drawer
            viewModel = sliderGameFragmentViewModel
            lifecycleOwner = this@SliderGameFragment

            touchDelegate = this@SliderGameFragment
            draggableContainer = this@SliderGameFragment


        }
    }

    /**
     * Scoped to this fragment, so the view model survives configuration changes along with the
     * fragment instance.
     */
    val sliderGameFragmentViewModel: SliderGameFragmentViewModel by lazy {
        ViewModelProvider(
            this
        )[SliderGameFragmentViewModel::class.java]
    }

    private var sliderGameListAdapter: SliderGameListAdapter? = null
    private var elapsedTimeChronometer: Chronometer? = null

    private var isQuickGamesHeader = false
    private var showUnfinishedDialog = false


    /**
     * Rebuilds the adapter on every emission of gamesList. A null list is only logged. An empty
     * list is logged and then carries on, so it still reaches the selection step below.
     */
    private fun observeLMTFeed() {
        sliderGameFragmentViewModel.gamesList.observe(viewLifecycleOwner, {
            it?.let {
                if (it.size == 0) {
                  AppLogger.log("##SG","game list is empty")
                }

                // The list is handed to PGConnectionUtils before the adapter is built, so code
                // reading it there sees the same list the adapter shows.
                PGConnectionUtils.setGameListData(it)
                sliderGameListAdapter = SliderGameListAdapter(
                    requireContext(),
                    it,
                    ObserveLmtFeedCallback(this, it),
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
                    setEzNavMenuOptions(it)
                    binding.ezNav.recyclerView.layoutManager =
                        LinearLayoutManager(
                            activity,
                        LinearLayoutManager.HORIZONTAL,
                        false)
                    binding.ezNav.recyclerView.adapter = sliderGameListAdapter
                }

                val rcpuBrandColors = PGConnectionUtils.getRCPUDialogBrandColors()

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
                    // A missing brand-colors object leaves the ezNav header with its existing
                    // background. Only the quick-games header has a fixed colour resource.
                    if (rcpuBrandColors != null) {
                        binding.headerLayout.setBackgroundColor(rcpuBrandColors.ezNavBGColor)
                    }
                }

                // The cast to String throws if the preferences object is null, because the
                // null-safe call then yields null rather than the "" default.
                var lastPlayed =
                    SliderGamePref.getPreferences()?.getString("LAST_PLAYED_GAME", "") as String
                if (lastPlayed.isEmpty()) {
                    // Falls back to the first game only when the "LAST_PLAYED_GAME" preference is
                    // empty. An empty list reaches this line after only logging, so it[0] would
                    // then throw. A null game name throws here too.
                    lastPlayed = it[0].game!!
                }
                setSelectedItem(it, lastPlayed)


                // The chronometer is set during onUserLoginReady. If the feed emits before that,
                // the typeface is not applied.
                elapsedTimeChronometer?.typeface =
                    SliderGameUtils.getNormalTypeFace(requireContext())
               AppLogger.log("##SG","gameList" + sliderGameListAdapter?.gamesList.toString())
            } ?: run {
              AppLogger.log("##SG","game list is null")
            }
        })
    }


    private fun onGameSwitch() {
        sliderGameFragmentViewModel.startRCPUOneHourTimer()
    }



    private fun onUserLoginReady() {
        showUnfinishedDialog = false

        val pGConnectionUtilsObj = PGConnectionUtils

        // The features config decides the layout once per login: quick-games header or ezNav
        // header. observeLMTFeed reads this flag later to pick which RecyclerView gets the
        // adapter, so it has to be set before the game list arrives.
        isQuickGamesHeader = pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.enableQuickGamesContainerView?:false

        if (isQuickGamesHeader){

            updateEznavSitecoreData()
            binding.quickGamesHeader.sliderQuickGamesConstraintLayout.visibility = View.VISIBLE

            pGConnectionUtilsObj.getSliderAuthorize()?.enableDisableSliderFeaturesConfig?.let {
                if (it.enableOntarioGameLogo) {
                    Glide.with(requireContext())
                        .load(pGConnectionUtilsObj.getSliderAuthorize()?.igamingImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ig_icon_ontario)
                        .into(binding.quickGamesHeader.igamingIconOntario)

                    binding.quickGamesHeader.igamingIconOntario.visibility = View.VISIBLE

                    binding.quickGamesHeader.igamingIconOntario.setOnClickListener {
                        SliderGameUtils.loadPinnacleGRPWC(
                            requireActivity() as UnitySliderGameActivity,
                            pGConnectionUtilsObj.getSliderAuthorize()?.igamingURL,
                            IGAMING_GAME_LGN
                        )

                    }
                }
            }

            // The history button and the RG icon are exclusive. When the history URL is enabled,
            // only the history button is shown; otherwise only the RG icon is loaded and shown.
            if (pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.enableHistoryURl == true) {
                binding.quickGamesHeader.historyBtn.visibility = View.VISIBLE
            } else {
                Glide.with(requireContext())
                    .load(pGConnectionUtilsObj.getSliderAuthorize()?.rgLogoImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_rg_new)
                    .into(binding.quickGamesHeader.rgIcon)

                binding.quickGamesHeader.rgIcon.visibility = View.VISIBLE
            }

            if (pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.enablePlayDurationText == true) {
                binding.quickGamesHeader.playDurationText.visibility = View.VISIBLE
            } else {
                binding.quickGamesHeader.playDurationText.visibility = View.GONE
            }

            binding.quickGamesHeader.rgIcon.setOnClickListener {
                SliderGameUtils.loadRGURLInWebView(
                    requireActivity() as UnitySliderGameActivity,
                    pGConnectionUtilsObj.getSliderAuthorize()?.rgURL,
                    pGConnectionUtilsObj.getSliderAuthorize()?.rgPageTitle,
                    bwinResources.getString(R.string.rg_url),
                    pGConnectionUtilsObj.getSliderAuthorize()?.isEnableAppBarLayout
                )
                SliderGameUtils.clearLastClickedGamesForWebView(requireActivity())
            }

            binding.quickGamesHeader.depositIcon.setOnClickListener {
                SliderGameUtils.loadDepositForm(
                    requireActivity() as UnitySliderGameActivity,
                    pGConnectionUtilsObj.getSliderAuthorize()?.depositViewUrl
                )

            }

            binding.quickGamesHeader.historyBtn.setOnClickListener {

                // The history URL from authorize data is used only when enabled; otherwise the
                // bundled string resource is used. Both URL arguments are then the same resource.
                val depositUrl = if (pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.enableHistoryURl == true){
                    pGConnectionUtilsObj.getSliderAuthorize()?.historyURL
                } else {
                    bwinResources.getString(R.string.history_url)
                }

                SliderGameUtils.loadRGURLInWebView(
                    requireActivity() as UnitySliderGameActivity,
                    depositUrl,
                    pGConnectionUtilsObj.getSliderAuthorize()?.hisPageTitle,
                    bwinResources.getString(R.string.history_url),
                    pGConnectionUtilsObj.getSliderAuthorize()?.isEnableAppBarLayout
                )
                SliderGameUtils.clearLastClickedGamesForWebView(requireActivity())
            }

            elapsedTimeChronometer = binding.quickGamesHeader.elapsedTimeChronometer

            binding.quickGamesHeader.closeBtn.setOnClickListener {
                StickyGameButtonUtils.hideHandlerView()
            }

            pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.let {
                if (it.isEnableQuickGamesPopup) {
                    // Read once before the checks below. A null value means the flag was never
                    // stored or has been cleared.
                    val quickGameEventStatus = SliderGamePref.getPreferences()
                        ?.getString("ENABLE_QUICK_GAME", null)


                    // Two paths show the popup. The forced path needs forceEnableQuickGamesPopup
                    // and a stored "false", and it clears the flag back to null. The default path
                    // runs only when no flag has been stored at all.
                    if (!QuickGamesPopupFragment.getInstance().isVisible
                        && pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.forceEnableQuickGamesPopup == true
                        && quickGameEventStatus == "false"
                    ) {

                        // The early return also skips the enableNewSliderIconView step and all the
                        // repository and authorize updates at the end of onUserLoginReady. So when
                        // the slider game is not being shown, login setup stays incomplete.
                        if (!(activity as UnitySliderGameActivity).lastDisplayable.isShowSliderGame) {
                            return
                        }

                        sliderGameFragmentViewModel.enableQuickGameOnAddBtn.postValue(false)
                        // The stored flag is reset to null, which stops the forced branch from
                        // firing again on the next login. The null-status branch will still match
                        // on later logins.
                        SliderGamePref.getPreferences()?.edit()?.putString("ENABLE_QUICK_GAME", null)?.apply()
                        QuickGamesPopupFragment.getInstance().show(childFragmentManager,QuickGamesPopupFragment.TAG)

                        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                            eventName = "quick_games_popup_load",
                            quickGamesEvent = QuickGamesEvent(
                                event = "unity quick games",
                                eventType = "load",
                                eventLocation = "quick games",
                                product = "sports",
                                eventLabel = "quickgame popup load",
                                eventDetails = "quick games popup",
                                userId = pGConnectionUtilsObj.getSliderAuthorize()?.userId,
                                currentCategory = pGConnectionUtilsObj.getSliderAuthorize()?.appInfoAnalytics
                            )
                        )

                    } else if (!QuickGamesPopupFragment.getInstance()
                            .isVisible && quickGameEventStatus == null
                    ) {

                        // Same guard as the forced branch. Returning here also skips the rest of
                        // login setup.
                        if (!(activity as UnitySliderGameActivity).lastDisplayable.isShowSliderGame) {
                            return
                        }

                        QuickGamesPopupFragment.getInstance().show(childFragmentManager,QuickGamesPopupFragment.TAG)
                        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                            eventName = "quick_games_popup_load",
                            quickGamesEvent = QuickGamesEvent(
                                event = "unity quick games",
                                eventType = "load",
                                eventLocation = "quick games",
                                product = "sports",
                                eventLabel = "quickgame popup load",
                                eventDetails = "quick games popup",
                                userId = pGConnectionUtilsObj.getSliderAuthorize()?.userId,
                                currentCategory = pGConnectionUtilsObj.getSliderAuthorize()?.appInfoAnalytics
                            )
                        )
                    }
                }
            }

            pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.let {
                if (it.enableNewSliderIconView) {
                   sliderGameFragmentViewModel.updateHandlerViewForQuickGamesUI.postValue(true)
                }
            }
        } else{

            binding.ezNav.closeSliderGameIv.setOnClickListener {
                (requireActivity() as UnitySliderGameActivity).onMinimizeSliderGame()
            }

            binding.ezNav.ezNavHeaderLayout.visibility = View.VISIBLE

            elapsedTimeChronometer = binding.ezNav.elapsedTimeChronometer

            pGConnectionUtilsObj.getEnableDisableSliderFeaturesConfig()?.let {
                if (it.isContainerViewCanDraggable) {
                    setUpDraggableView()
                }
            }

            setUpViewsVisibility()
        }

        // Pushes the authorize object and the supported-games list into both repositories and the
        // view model, and resets the game-server login flag so a new login can be sent.
        sliderGameFragmentViewModel.gameServerRepository.getSliderAuthorize().value = sliderAuthorizeObj
        sliderGameFragmentViewModel.gameServerRepository.setIsGameServerLoginSend(false)
        sliderGameFragmentViewModel.sliderGameMessagesRepository.getUserSliderAuthorize().setValue(sliderAuthorizeObj)
        sliderGameFragmentViewModel.sliderAuthorize.value = sliderAuthorizeObj
        sliderGameFragmentViewModel.sliderGameMessagesRepository.getDynconSupportedGamesList().value =
            PGConnectionUtils.getDynaconSupportedGamesList()
        sliderGameFragmentViewModel.dynconSupportedGamesList.value = PGConnectionUtils.getDynaconSupportedGamesList()

        // The game list is requested only when the post-login event value is true. A null or false
        // value skips it.
        val postLoginEventData = sliderGameFragmentViewModel.postLoginEventData.value
        postLoginEventData?.let {
            if (postLoginEventData) sliderGameFragmentViewModel.getLMTGameList()
        }
    }

    private var isSliderContainerSwitchToShowing = false

    private var isSliderContainerOpened = false

    /**
     * While the drawer is open, the draggable container is hidden with alpha instead of
     * visibility. A pending switch to showing is applied only when the drawer closes.
     */
    fun updateUIOnDrawerOpenedAndClosed(isOpened: Boolean) {
        isSliderContainerOpened = isOpened
        if (isOpened) {
            if (PGConnectionUtils.getEnableDisableSliderFeaturesConfig()?.isContainerViewCanDraggable==true)
                binding.draggableContainer.alpha = 0f
        } else {
            if (PGConnectionUtils.getEnableDisableSliderFeaturesConfig()?.isContainerViewCanDraggable==true) {
                binding.draggableContainer.alpha = 1f
                if (isSliderContainerSwitchToShowing) {
                    isSliderContainerSwitchToShowing = false
                    binding.draggableContainer.visibility = View.VISIBLE
                }
            }

            // Flushes pending data binding on the ezNav header immediately, so it reflects state
            // changed while the drawer was open.
            binding.ezNav.executePendingBindings()
        }

    }

    private fun updateEznavSitecoreData() {
        // A safe cast, so a non-SliderAuthorize value makes every label update below a no-op.
        val sliderAuthorize =
            (PGConnectionUtils.getSliderAuthorize() as? SliderAuthorize)
        val ezNavSiteCoreLabels = sliderAuthorize?.bingoEzNavSiteCoreLabels
        // Label updates run on a background dispatcher in an unscoped coroutine. They are not tied
        // to the fragment lifecycle and are not awaited before the header is made visible.
        CoroutineScope(Dispatchers.Default).launch {
            ezNavSiteCoreLabels?.slotGamesText?.let { sliderAuthorize?.updateSliderAuthorize(R.id.text_slot_games, it) }
            ezNavSiteCoreLabels?.slotsJackpotText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_slots_jackpot,
                    it
                )
            }
            ezNavSiteCoreLabels?.liveCasinoText?.let { sliderAuthorize?.updateSliderAuthorize(R.id.live_casino, it) }

            ezNavSiteCoreLabels?.bingoText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_bingo,
                    it
                )
            }
            ezNavSiteCoreLabels?.sportsText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_sports,
                    it
                )
            }
            ezNavSiteCoreLabels?.forYouText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_sliderfor_you,
                    it
                )
            }
            ezNavSiteCoreLabels?.categoriesText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_categories,
                    it
                )
            }
            ezNavSiteCoreLabels?.lobbyText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_lobby,
                    it
                )
            }
            ezNavSiteCoreLabels?.quickLinksText?.let {
                sliderAuthorize?.updateSliderAuthorize(
                    R.id.text_quick_links,
                    it
                )
            }
        }
    }

    companion object {

        /**
         * A single shared fragment instance is exposed as a static field for Java callers.
         */
        @JvmStatic
        val instance = SliderGameFragment()


        const val IGAMING_GAME_LGN = "igaminggrplgn"
    }


}
