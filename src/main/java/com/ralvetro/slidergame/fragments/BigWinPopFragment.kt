/*
 * Shows a non-cancellable big win dialog whose button labels, title and message start from string
 * resources and are replaced by any non-empty server popup content. The message template's amount
 * token is filled with the balance and currency from the big win event held in the activity-scoped
 * SliderGameFragmentViewModel, so the host activity must own that view model. Configured brand
 * colours then restyle the buttons, texts and background. Each button logs an analytics event
 * through the hosting UnitySliderGameActivity and dismisses the dialog; the withdraw button also
 * posts 6 to the view model's ezNavClickEvent.
 */
package com.ralvetro.slidergame.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.databinding.DialogBigwinBinding
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

class BigWinPopFragment : DialogFragment() {

    private var _binding: DialogBigwinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    companion object {
        const val TAG = "BigWinDialogFragment"

        /**
         * Created once with the companion, so every access returns the same fragment object.
         */
        @JvmStatic
        val instance: BigWinPopFragment = BigWinPopFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Back press and outside taps do not close the dialog, so only the two buttons dismiss it.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
        // Scoped to the activity, so the big win data and navigation event are shared with the
        // host; the assertion throws if the fragment is not attached.
        sliderGameFragmentViewModel = activity?.let { ViewModelProvider(it)[SliderGameFragmentViewModel::class.java] }!!
        _binding = DialogBigwinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialog = dialog
            // Runs in onStart because the dialog window exists by then; it stretches the dialog to
            // full screen width with height fitting its content.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var bigWinDialogContinueText = getString(R.string.big_win_keep_playing)
        var bigWinDialogExitWithDrawText = getString(R.string.big_win_cashier)
        var bigWinDialogTitleText = getString(R.string.big_win_title)
        var bigWinDialogMessageText: String? = getString(R.string.big_win_desc)
        //If popup message configs are present, take the texts from them
        PGConnectionUtils.bigWinPopupContent?.let {
            // Null or empty server values keep the resource text, so each field falls back on its
            // own.
            if(!it.bigThingContinueBtn.isNullOrEmpty())
                bigWinDialogContinueText = it.bigThingContinueBtn

            if(!it.bigThingExitWidthdrawBtn.isNullOrEmpty())
                bigWinDialogExitWithDrawText = it.bigThingExitWidthdrawBtn

            if(!it.bigThingsHeadingText.isNullOrEmpty())
                bigWinDialogTitleText = it.bigThingsHeadingText

            if(!it.bigThingsText.isNullOrEmpty())
                bigWinDialogMessageText = it.bigThingsText
        }

        // The $PLAYER_CURRENCY_AMOUNT$ token is swapped for "%@ %.2f"; "%@" is later replaced with
        // the currency, and "%.2f" with the balance, so these literal markers must match what the
        // message template contains.
        val dollarKeyText = bigWinDialogMessageText?.replace(Regex("\\\$PLAYER_CURRENCY_AMOUNT\\\$"), "%@ %.2f")
        bigWinDialogMessageText = dollarKeyText

        //Fill in balance and currency from the big win event data
        val bigWinModalData = sliderGameFragmentViewModel.rtmsMessageRepository.bigWinEventData.value

        bigWinModalData?.let { bigWinModal ->
            bigWinDialogMessageText = bigWinModal.currentBalance?.let { dollarKeyText?.replace("%.2f",it) } ?: dollarKeyText
            // Currency replaces "%@" only when the language contains "en", ignoring case; with
            // "USD" the example becomes "Won USD 125.50", otherwise "%@" stays in the text.
            if(null != PGConnectionUtils.sliderAuthorize && PGConnectionUtils.sliderAuthorize?.language?.contains("en",true) == true){
                bigWinDialogMessageText = bigWinModal.currency?.let { bigWinDialogMessageText?.replace("%@",it) } ?: bigWinDialogMessageText
            }
        }

        // The message is shown as plain text, so each "<br/>" tag is turned into a line break.
        val bigWinMessageWithBR = bigWinDialogMessageText?.replace("<br/>","\n")
        binding.keepPlayingBtn.text = bigWinDialogContinueText
        binding.withdrawButton.text = bigWinDialogExitWithDrawText
        binding.titleTv.text = bigWinDialogTitleText
        binding.messageTv.text = bigWinMessageWithBR

        //Brand colour for big win dialog
        PGConnectionUtils.rCPUDialogBrandColors?.let { rcpuBrandColor ->
            //Positive Btn Color
            val sd = binding.keepPlayingBtn.background as GradientDrawable
            sd.setColor(rcpuBrandColor.positiveButtonBGColor)
            // A zero-width stroke leaves the positive button with no visible border, while the
            // negative button gets a 2 px border in its own colour.
            sd.setStroke(0,rcpuBrandColor.positiveButtonBGColor)
            sd.cornerRadius = resources.getDimensionPixelSize(R.dimen.rcpu_session_expiry_btn_radius).toFloat()

            //negative Btn Color
            val sdNeg = binding.withdrawButton.background as GradientDrawable
            sdNeg.setColor(rcpuBrandColor.negativeButtonBGColor)
            sdNeg.setStroke(2,rcpuBrandColor.negativeButtonBorderColor)
            sdNeg.cornerRadius = resources.getDimensionPixelSize(R.dimen.rcpu_session_expiry_btn_radius).toFloat()

            //Text Color
            binding.messageTv.setTextColor(rcpuBrandColor.textColor)
            binding.titleTv.setTextColor(rcpuBrandColor.textColor)

            //Dialog back ground Color
            binding.bgLayout.setBackgroundColor(rcpuBrandColor.backGroundColor)

            //Positive btn label Color
            binding.keepPlayingBtn.setTextColor(rcpuBrandColor.positiveButtonTextColor)

            //Negative btn label Color
            binding.withdrawButton.setTextColor(rcpuBrandColor.negativeButtonTextColor)

        }

        binding.keepPlayingBtn.setOnClickListener {
            trackBigWinEvents("click","keep playing")
            dismiss()
        }

        binding.withdrawButton.setOnClickListener {
            trackBigWinEvents("click","cashier")
            dismiss()
            // Posted after dismiss; postValue hands the value to observers on the main thread
            // later, so navigation happens after the dialog closes.
            sliderGameFragmentViewModel.ezNavClickEvent.postValue(6)
        }
    }

    private fun trackBigWinEvents(actionEvent: String, eventDetails: String) {
        // Reads the event again at click time, so the tracking id is null when no big win event is
        // stored.
        val bigWinModalData = sliderGameFragmentViewModel.rtmsMessageRepository.bigWinEventData.value

        val bigWinTrackingId: String? = bigWinModalData?.bigWinTrackingId
        // The cast throws if the hosting activity is not a UnitySliderGameActivity.
        val unitySliderGameActivity = activity as UnitySliderGameActivity

        // Only actionEvent and eventDetails vary per button, and productTypeEvent is always the
        // literal "product_type".
        val quickGameData = QuickGamesEvent(
            categoryEvent = "deposit_prompt",
            actionEvent = actionEvent,
            labelEvent = "big balance prompt",
            locationEvent = "unity quick games", eventDetails = //this is the product_type
            eventDetails,
            positionEvent = "post high bet settlement",
            bigWinIdEvent = bigWinTrackingId,
            userId = PGConnectionUtils.sliderAuthorize?.userId,
            appInfo = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
            productTypeEvent = "product_type"
        )
        unitySliderGameActivity.trackQuickGamesEvents("bigwin_interceptor_click",quickGameData)
    }
}
