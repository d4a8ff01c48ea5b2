/*
 * Shows a dialog that offers three quick games and records whether the user turns them on. The
 * dialog window is sized in onStart and on configuration changes, capped at 370dp wide.
 * onViewCreated builds the game list and button labels from string resources, overriding them with
 * server-side messages from PGConnectionUtils when present. Each button writes ENABLE_QUICK_GAME
 * to SliderGamePref, posts the same choice to the activity-scoped SliderGameFragmentViewModel,
 * sends an analytics event and dismisses the dialog.
 */
package com.ralvetro.slidergame.fragments

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.adapter.QuickGameListAdapter
import com.ralvetro.slidergame.databinding.FragmentQuickGamesPopupBinding
import com.ralvetro.slidergame.model.quickgamelist.QuickGameMetaData
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

class QuickGamesPopupFragment : DialogFragment() {
    private var _binding: FragmentQuickGamesPopupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is used only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Read fresh on each access, so after a rotation it reports the new screen width in pixels.
     */
    private val deviceWidth get() = resources.displayMetrics.widthPixels.toFloat()

    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel
    private lateinit var quickgamerecyclerview: RecyclerView
    private lateinit var quickgamesList: ArrayList<QuickGameMetaData>
    private lateinit var quickGameListAdapter: QuickGameListAdapter

    /**
     * Converts density-independent pixels to pixels and truncates; for example 370dp at density
     * 2.0 gives 740 px.
     */
    fun getPixelForDp(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()

    /**
     * Caps the dialog at 370dp wide on wide screens and lets narrower screens wrap the content;
     * height always wraps.
     */
    private fun handleDialogWidth() {
        val layoutParams = WindowManager.LayoutParams().apply {
            // Starts from the window's current attributes so that other settings, such as the dim
            // amount, are kept.
            copyFrom(dialog?.window?.attributes)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = when {
                // For example, a screen 1080 px wide at density 2.75 gives 370dp = 1017 px; since
                // 1080 > 1017, the width is 1017 px.
                deviceWidth > getPixelForDp(370f) -> getPixelForDp(370f)
                else -> WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // The params are a copy, so they only take effect once assigned back to the window.
        dialog?.window?.attributes = layoutParams
    }

    /**
     * Assumes the host activity is a UnitySliderGameActivity; the cast throws for any other host,
     * and nothing is sent when the fragment is detached.
     */
    private fun trackQuickGamesGAEvents(actionEvent: String,eventDetails:String) {
        activity?.let { activity ->
            (activity as UnitySliderGameActivity).apply {
                val authorizeData = PGConnectionUtils.sliderAuthorize
                val quickGamesEvent = QuickGamesEvent(categoryEvent = "unity quick games",
                    actionEvent = actionEvent,labelEvent = "quick games",locationEvent = "sports",eventDetails = eventDetails,
                    positionEvent = "quick games popup",bigWinIdEvent = authorizeData?.userId,
                    userId = authorizeData?.appInfoAnalytics)
                // The event name is the same for every button; only actionEvent and eventDetails
                // tell the buttons apart.
                trackQuickGamesEvents("quick_games_popup_click", quickGamesEvent)
            }
        }

    }

    /**
     * A rotation can change the screen width, so the width cap is worked out again and the cancel
     * settings are applied again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleDialogWidth()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature must be requested before the dialog gets its content, which is why
            // this is done here rather than in onCreateView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own background show, while a 0.8
            // dim darkens the screen behind the dialog.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.8f)
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
        // Scoped to the activity, so other screens of the same activity share this instance and
        // see enableQuickGameOnAddBtn; the !! throws if there is no activity.
        sliderGameFragmentViewModel = activity?.run {
            ViewModelProvider(this).get(SliderGameFragmentViewModel::class.java)
        }!!
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = FragmentQuickGamesPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed; the binding getter throws after
        // this point.
        _binding = null
    }


    companion object{
        private const val TAG = "QuickGamesPopupFragment"

        /**
         * getInstance returns a new fragment per call rather than one shared object.
         */
        @JvmStatic
        fun getInstance() = QuickGamesPopupFragment()

        /**
         * Gives callers the tag to use when showing the fragment or looking it up in a
         * FragmentManager.
         */
        fun getTAG(): String = TAG

    }

    override fun onStart() {
        super.onStart()
        handleDialogWidth()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // May be null; each text then keeps its string resource default.
        val sliderAppSideMessages = PGConnectionUtils.sliderAppSideMessages

        var blackjackgame_desc = getString(R.string.blackjack_game_text)
        var roulettegame_desc = getString(R.string.roulette_game_text)
        var slotgame_desc = getString(R.string.slot_game_text)

        // The game descriptions replace the default whenever the server value is non-null, even if
        // it is empty, unlike the popup labels below.
        if(sliderAppSideMessages!=null){
            val blackjackdesc = sliderAppSideMessages.blackJackGameText?:null
            if(blackjackdesc!=null ) blackjackgame_desc = blackjackdesc
        }

        if(sliderAppSideMessages!=null){
            val roulettegamedesc = sliderAppSideMessages.rouletteGameText?:null
            if(roulettegamedesc!=null ) roulettegame_desc = roulettegamedesc
        }

        if(sliderAppSideMessages!=null){
            val slotgasmedesc = sliderAppSideMessages.slotsGameText?:null
            if(slotgasmedesc!=null ) slotgame_desc = slotgasmedesc
        }

        // The list is fixed in the order blackjack, roulette, slots, and the adapter shows the
        // items in that order.
        quickgamesList = ArrayList<QuickGameMetaData>()
        quickgamesList.add(QuickGameMetaData(blackjackgame_desc,R.drawable.ic_black_jack_selected))
        quickgamesList.add(QuickGameMetaData(roulettegame_desc,R.drawable.ic_roulette_selected))
        quickgamesList.add(QuickGameMetaData(slotgame_desc,R.drawable.ic_slot_game_selected))

        super.onViewCreated(view, savedInstanceState)

        quickgamerecyclerview = view.findViewById<RecyclerView>(R.id.recycler_view_quickgames)!!
        // The list scrolls horizontally, from left to right.
        quickgamerecyclerview.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL, false)

        quickGameListAdapter = QuickGameListAdapter(requireContext(),quickgamesList)
        quickgamerecyclerview.adapter = quickGameListAdapter

        Log.d("##SG","quickpopupfrag "+sliderAppSideMessages?.quickGamesPopupAddQuickGamesBtn)

        //Setting default values
        binding.quickGamesTitleTv.setText(getString(R.string.quick_games_popup_title))
        binding.quickGameCloseButton.setText(getString(R.string.quick_game_close_button))
        binding.quickGamesDescTv.setText(getString(R.string.quick_games_desc))
        binding.addQuickgamesBtnId.setText(getString(R.string.add_quickgames_btn))
        binding.quickgamesMaybelaterBtnId.setText(getString(R.string.quickgames_maybelater_btn))

        //Setting Appside messages
        if(sliderAppSideMessages!=null){
            val quickgametitleappside = sliderAppSideMessages.quickGamesPopupTitle?:null
            // A server label is used only when it is non-null and non-empty; otherwise the
            // resource default set above stays.
            if(quickgametitleappside!=null && quickgametitleappside.isNotEmpty()) binding.quickGamesTitleTv.setText(quickgametitleappside)
        }

        if(sliderAppSideMessages!=null){
            val closebtnappside = sliderAppSideMessages.quickGamesPopupCloseButton?:null
            if(closebtnappside!=null && closebtnappside.isNotEmpty()) binding.quickGameCloseButton.setText(closebtnappside)
        }

        if(sliderAppSideMessages!=null){
            val quickgamedescappside = sliderAppSideMessages.quickGamesPopupDescription?:null
            if(quickgamedescappside!=null && quickgamedescappside.isNotEmpty()) binding.quickGamesDescTv.setText(quickgamedescappside)
        }

        if(sliderAppSideMessages!=null){
            val addquickgamesappside = sliderAppSideMessages.quickGamesPopupAddQuickGamesBtn?:null
            if(addquickgamesappside!=null && addquickgamesappside.isNotEmpty()) binding.addQuickgamesBtnId.setText(addquickgamesappside)
        }

        if(sliderAppSideMessages!=null){
            val maybelaterappside = sliderAppSideMessages.quickGamesPopupMaybeLater?:null
            if(maybelaterappside!=null && maybelaterappside.isNotEmpty()) binding.quickgamesMaybelaterBtnId.setText(maybelaterappside)
        }

        // Accepting stores "true" as a string rather than a boolean, so readers of
        // ENABLE_QUICK_GAME must compare strings; apply() writes in the background.
        binding.addQuickgamesBtnId.setOnClickListener {
            //Saving quick game pref
            SliderGamePref.preferences?.edit()?.putString(
                "ENABLE_QUICK_GAME", "true")?.apply()

            // postValue can be called from any thread and delivers the value to observers on the
            // main thread later, possibly after the dialog has closed.
            sliderGameFragmentViewModel.enableQuickGameOnAddBtn.postValue(true)

            //Track Google Analytics Event --->>>
            trackQuickGamesGAEvents("click","add quick games")
            //<<--- Track Google Analytics Event

            dismiss()
        }
        // Closing the dialog stores and posts false, so it turns quick games off in the same way
        // as the "maybe later" button.
        binding.quickGameCloseButton.setOnClickListener {
            //Saving quick game pref
            SliderGamePref.preferences?.edit()?.putString(
                "ENABLE_QUICK_GAME", "false")?.apply()

            sliderGameFragmentViewModel.enableQuickGameOnAddBtn.postValue(false)

            //Track Google Analytics Event --->>>
            trackQuickGamesGAEvents("close","close")
            //<<--- Track Google Analytics Event

            dismiss()
        }
        // Differs from the close button only in the analytics action and details it sends.
        binding.quickgamesMaybelaterBtnId.setOnClickListener {
            //Saving quick game pref
            SliderGamePref.preferences?.edit()?.putString(
                "ENABLE_QUICK_GAME", "false")?.apply()

            sliderGameFragmentViewModel.enableQuickGameOnAddBtn.postValue(false)

            //Track Google Analytics Event --->>>
            trackQuickGamesGAEvents("click","maybe later")
            //<<--- Track Google Analytics Event

            dismiss()
        }


    }

}
