package com.ralvetro.slidergame.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.bridge.NotificationMessageCenter
import com.ralvetro.bridge.UnityMessageListener
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.FragmentSliderGameBinding
import com.ralvetro.slidergame.model.slidemenu.TouchDelegate
import com.ralvetro.slidergame.view.DraggableListener
import com.ralvetro.slidergame.view.DraggableView
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel
import kotlin.jvm.JvmStatic

class SliderGameFragment : Fragment(), UnityMessageListener, TouchDelegate, DraggableListener {

    private var disableTouch = false
    lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    private var _binding: FragmentSliderGameBinding? = null

    private var gameHeaderLayout: DraggableView<LinearLayout>? = null
    private var gameViewLayout: LinearLayout? = null
    private var initialGameViewLayoutParams: RelativeLayout.LayoutParams? = null

    companion object {
        @JvmStatic
        val instance = SliderGameFragment()
    }

    override fun messageFromUnity(geMessage: GEMessage) {
        // Messages arriving before the post-login event has fired true are dropped, not queued.
        if (sliderGameFragmentViewModel.getPostLoginEventData().value == true) {
            sliderGameFragmentViewModel.handleUnityMessage(geMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so messages can arrive before the view and binding exist.
        NotificationMessageCenter.addMessageListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSliderGameBinding.inflate(inflater, container, false)
        // The view model is scoped to the activity, so it is shared with other fragments of that
        // activity; the !! fails if the fragment has no activity yet.
        activity?.let {
            sliderGameFragmentViewModel =
                ViewModelProvider(it)[SliderGameFragmentViewModel::class.java]
        }!!
        binding.gameLoaderInclude.setGameFragmentViewModel(sliderGameFragmentViewModel)
        binding.gameFragmentViewModel = sliderGameFragmentViewModel
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onDraggableViewMoved(isMoving: Boolean) {
        if (gameViewLayout != null) {

            gameViewLayout?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

            if (isMoving)
                // While the header is dragged the game view fills the parent, dropping its ALIGN
                // and BELOW/ABOVE rules relative to the header.
                gameViewLayout?.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            else
                if (gameViewLayout?.layoutParams != null && gameViewLayout?.layoutParams !== initialGameViewLayoutParams)
                    // The identity check skips reassigning params that are already the saved ones,
                    // avoiding a redundant layout pass.
                    gameViewLayout?.layoutParams = initialGameViewLayoutParams

            gameViewLayout?.requestLayout()
        }
    }

    // Moves the header to the top or bottom edge and lays the game view and the nav views out around it.
    override fun onPositionChanged(view: View, moveToTop: Boolean) {
        // Both the header and the game view are needed to swap their rules, so a call before
        // either is set leaves every layout unchanged.
        if (gameHeaderLayout == null || gameViewLayout == null) return

        val rllpHeader = gameHeaderLayout?.view?.layoutParams as RelativeLayout.LayoutParams
        val rllpGameView = gameViewLayout?.layoutParams as RelativeLayout.LayoutParams
        val rllpRecyclerView =
            binding.ezNav.recyclerView.layoutParams as RelativeLayout.LayoutParams
        val rllpSessionSummary =
            binding.ezNav.sessionSummaryLayout.layoutParams as RelativeLayout.LayoutParams

        // Only one vertical alignment may stay on the header; leaving both ALIGN_PARENT_TOP and
        // ALIGN_PARENT_BOTTOM would stretch it across the parent.
        rllpHeader.removeRule(if (moveToTop) RelativeLayout.ALIGN_PARENT_BOTTOM else RelativeLayout.ALIGN_PARENT_TOP)
        rllpHeader.addRule(
            if (moveToTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.TRUE
        )

        // The game view takes the opposite edge from the header, so the two never align to the
        // same side.
        rllpGameView.removeRule(if (moveToTop) RelativeLayout.ALIGN_PARENT_TOP else RelativeLayout.ALIGN_PARENT_BOTTOM)
        rllpGameView.addRule(
            if (moveToTop) RelativeLayout.ALIGN_PARENT_BOTTOM else RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.TRUE
        )

        // Drops the relation used for the old side before anchoring to the header's id on the new
        // side.
        rllpGameView.removeRule(if (moveToTop) RelativeLayout.ABOVE else RelativeLayout.BELOW)
        if (gameHeaderLayout?.view != null) {
            rllpGameView.addRule(
                if (moveToTop) RelativeLayout.BELOW else RelativeLayout.ABOVE,
                gameHeaderLayout?.view!!.id
            )
        }

        // The recycler view and the session summary swap order: on top the summary sits below the
        // list, at the bottom the list sits below the summary. Removing the old BELOW first keeps
        // the two from depending on each other.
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

        // The header is drawn over the game view, which can overlap it while it is moving.
        gameHeaderLayout?.view?.bringToFront()

        // Stores the params as laid out after this move, so a drag that ends in
        // onDraggableViewMoved(false) puts the game view back where this method last placed it.
        initialGameViewLayoutParams = gameViewLayout?.layoutParams as RelativeLayout.LayoutParams
    }

    override fun onResume() {
        super.onResume()
        if (sliderGameFragmentViewModel.sliderGameMessagesRepository.getShowSingleGameInstanceEvent().value == true)
            showSingleGameInstanceDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeGameServerMessages()
        observeLMTFeed()
        initLiveDataObservers()
    }

    fun reloadGame() {
        sliderGameFragmentViewModel.reloadGame()
    }

    override fun removeTouchEvents(flag: Boolean) {
        disableTouch = flag
        if (disableTouch) {
            // Raising the header keeps it above the game view while touch is disabled.
            gameHeaderLayout?.view?.bringToFront()
        }
    }

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden view takes no space.
     */
    fun setVisibility(visibility: Boolean): Int {
        return if (visibility)
            View.VISIBLE
        else
            View.GONE
    }
}
