/*
 * Shows a popup dialog with one of three informational messages about session time, session loss
 * or safer gaming, chosen by the string stored under POPUP_TYPE in the arguments. onCreateView
 * inflates the binding and gets the view model scoped to the host activity. onViewCreated then
 * fills the texts from PGConnectionUtils.sessionSettingMessages, falling back to string resources,
 * and wires the two buttons. After that it applies the colors and sizes from the style guide. The
 * binding exists only between onCreateView and onDestroyView. The dialog's cancel flags are set
 * again in onCreateDialog, onStart and onConfigurationChanged.
 */
package com.ralvetro.slidergame.fragments

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.databinding.SpanishPopupBinding
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

/**
 * The host activity must be a UnitySliderGameActivity, because the OK button handler casts
 * activity to that type before it logs an event.
 */
class SpanishDecreePopupFragment : DialogFragment() {

    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel
    /**
     * Non-null only from onCreateView until onDestroyView, the span in which the views exist.
     */
    private var _binding: SpanishPopupBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, for example after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    companion object {
        val TAG = "SpanishDecreePopupFragment"
        // Built once, when the companion object is first accessed, so every read of instance
        // returns the same fragment object.
        @JvmStatic
        val instance = SpanishDecreePopupFragment()
        // Key of the argument whose value is compared with "sessionTime", "sessionLoss" and
        // "saferGaming" in onViewCreated and in the OK click handler.
        var POPUP_TYPE = "POPUP_TYPE"
    }

    /**
     * The names match the argument strings, but the when branches compare against literal strings,
     * not these constants.
     */
    enum class popUpType {
        sessionTime,
        sessionLoss,
        saferGaming
    }

    /**
     * Runs only when sliderAuthorize, sessionSettingsStyleGuide and SessionSettingPopup are all
     * non-null; otherwise the layout keeps its own styling. Each color field must be a string that
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    private fun configUIFromDynacon() {
        PGConnectionUtils.sliderAuthorize?.sessionSettingsStyleGuide?.SessionSettingPopup?.let {
            // Assumes the popup's background drawable is a GradientDrawable, so its fill and
            // corner radius can be changed in place.
            val bgDrawable: GradientDrawable = binding.sessionPopup.background as GradientDrawable
            bgDrawable.setColor(Color.parseColor(it.containerBGColor))
            // The style guide gives the radius in dp, and SliderGameUtils converts it to pixels
            // for this device.
            bgDrawable.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(), it.cornerRadius!!).toFloat() // Rounded corners radius

            binding.spainSaferGamingTitle.setTextColor(Color.parseColor(it.headerTextColor))
            setSizeForText(binding.spainSaferGamingTitle, it.headerTextSize)

            binding.spainDecreeDescTv.setTextColor(Color.parseColor(it.descriptionColor))
            setSizeForText(binding.spainDecreeDescTv, it.descriptionSize)
            binding.spainSaferGamblingText2.setTextColor(Color.parseColor(it.descriptionColor))
            setSizeForText(binding.spainSaferGamblingText2, it.descriptionSize)
            binding.saferGamingBelowDescTv.setTextColor(Color.parseColor(it.descriptionColor))
            setSizeForText(binding.saferGamingBelowDescTv, it.descriptionSize)
            // A single-color ColorStateList gives the button the same tint in every state, whether
            // pressed, disabled or normal.
            ViewCompat.setBackgroundTintList(binding.spainSaferGamingOkayButton, ColorStateList.valueOf(Color.parseColor(it.okayBtnBGColor)))
            binding.spainSaferGamingOkayButton.setTextColor(Color.parseColor(it.okayBtnTextColor))
            setSizeForText(binding.spainSaferGamingOkayButton, it.okayBtnTextSize)
            (binding.spainSaferGamingOkayButton.background as GradientDrawable).cornerRadius = SliderGameUtils.getPixelForDp(requireContext(), it.buttonCornerRadius!!).toFloat() // Rounded corners radius


            // 1st layout
            binding.setlimitspain.setBackgroundColor(Color.parseColor(it.subViewBGColor))
            // All three section cards below read the same subView fields, so they always look
            // alike.
            binding.setlimitspainimageview.setColorFilter(Color.parseColor(it.subViewIconColor))
            binding.setlimitspainTitle.setTextColor(Color.parseColor(it.subViewHeaderColor))
            setSizeForText(binding.setlimitspainTitle, it.subViewHeaderSize)
            binding.setlimitspainDesc.setTextColor(Color.parseColor(it.subViewDescriptionColor))
            setSizeForText(binding.setlimitspainDesc, it.subViewDescriptionSize)
            (binding.flLimits.background as GradientDrawable).setColor(Color.parseColor(it.subViewIconBGColor))

            // 2nd layout
            binding.allinonelimit.setBackgroundColor(Color.parseColor(it.subViewBGColor))
            binding.allinonelimitimageView.setColorFilter(Color.parseColor(it.subViewIconColor))
            binding.allinonelimitTitle.setTextColor(Color.parseColor(it.subViewHeaderColor))
            setSizeForText(binding.allinonelimitTitle, it.subViewHeaderSize)
            binding.allinonelimitDesc.setTextColor(Color.parseColor(it.subViewDescriptionColor))
            setSizeForText(binding.allinonelimitDesc, it.subViewDescriptionSize)
            (binding.flAll.background as GradientDrawable).setColor(Color.parseColor(it.subViewIconBGColor))

            // 3rd layout
            binding.sessionBasedPlayLayout.setBackgroundColor(Color.parseColor(it.subViewBGColor))
            binding.sessionBasedPlayImage.setColorFilter(Color.parseColor(it.subViewIconColor))
            binding.sessionBasedPlayTitle.setTextColor(Color.parseColor(it.subViewHeaderColor))
            setSizeForText(binding.sessionBasedPlayTitle, it.subViewHeaderSize)
            binding.sessionBasedPlayDesc.setTextColor(Color.parseColor(it.subViewDescriptionColor))
            setSizeForText(binding.sessionBasedPlayDesc, it.subViewDescriptionSize)
            (binding.flPlay.background as GradientDrawable).setColor(Color.parseColor(it.subViewIconBGColor))
        }
    }

    /**
     * A null size makes the !! throw. The catch prints the exception and leaves the size set in
     * the layout. A size of 14 becomes 14sp, which scales with the user's font setting.
     */
    private fun setSizeForText(view: TextView, size: Int?) {
        try {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size!!.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Category, label, location and product type are fixed. Only the action, details and position
     * vary between calls.
     */
    private fun trackSpainSessionToolTipButtonClickEvents(actionEvent: String, eventDetails: String, positionEvent: String) {
        // userId and appInfo are null when sliderAuthorize is null, and the event is still built
        // and sent.
        val event = QuickGamesEvent(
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
        (activity as UnitySliderGameActivity).trackQuickGamesEvents("gambling_control_events", event)
    }

    /**
     * Sets the dialog's flags again after a configuration change: taps outside do not close it,
     * while the back key may.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
    }

    /**
     * The window feature must be requested here, before any content is added to the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // request a window without the title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window lets the rounded background of sessionPopup show its corners
        // instead of a rectangle.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dims whatever is behind the dialog to 80 percent.
        dialog.window?.setDimAmount(0.8f)

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets the fragment-level flag. onStart runs later and sets the dialog's own cancelable
        // flag to true.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
        // Scoping to the activity returns the view model shared by that activity. The !! throws if
        // the fragment has no activity.
        sliderGameFragmentViewModel = activity?.let { ViewModelProvider(it).get(SliderGameFragmentViewModel::class.java) }!!
        _binding = SpanishPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the views can be collected once they are destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Messages from dynacon
        val sessionSettingMessages = PGConnectionUtils.sessionSettingMessages
        // Each message is null when sessionSettingMessages is null, so the string resource beside
        // it is used. If the argument is missing or not one of the three names, no branch runs and
        // the layout's own texts stay.
        val sessionLossInfoHeader = sessionSettingMessages?.sessionLossInfoHeader
        val sessionLossInfoContent = sessionSettingMessages?.sessionLossInfoContent
        val sessionTimeInfoHeader = sessionSettingMessages?.sessionTimeInfoHeader
        val sessionTimeInfoContent = sessionSettingMessages?.sessionTimeInfoContent
        val sessionInfoHeader = sessionSettingMessages?.sessionInfoHeader
        val sessionInfoMessageText1 = sessionSettingMessages?.sessionInfoMessageText1
        val sessionInfoMessageText2 = sessionSettingMessages?.sessionInfoMessageText2
        val sessionInfoMessageText3 = sessionSettingMessages?.sessionInfoMessageText3
        val sessionInfoSectionATitle = sessionSettingMessages?.sessionInfoSectionATitle
        val sessionInfoSectionADescription = sessionSettingMessages?.sessionInfoSectionADescription
        val sessionInfoSectionBTitle = sessionSettingMessages?.sessionInfoSectionBTitle
        val sessionInfoSectionBDescription = sessionSettingMessages?.sessionInfoSectionBDescription
        val sessionInfoSectionCTitle = sessionSettingMessages?.sessionInfoSectionCTitle
        val sessionInfoSectionCDescription = sessionSettingMessages?.sessionInfoSectionCDescription
        val sessionTimeInfoOkButton = sessionSettingMessages?.sessionTimeInfoOkButton
        val sessionLossInfoOkButton = sessionSettingMessages?.sessionLossInfoOkButton

        // Popup type from the arguments
        when(arguments?.getString(POPUP_TYPE)){
            "sessionTime" -> {
                // Show text based on the popup type
                binding.spainSaferGamingTitle.text = sessionTimeInfoHeader ?: getString(R.string.maximum_session_time_info_header)
                // Only the title, the description and the button text change. The safer gaming
                // parts keep the visibility set in the layout.
                binding.spainDecreeDescTv.text = sessionTimeInfoContent ?: getString(R.string.maximum_session_time_info_content)
                binding.spainSaferGamingOkayButton.text = sessionTimeInfoOkButton ?: getString(R.string.session_time_info_ok_button)
            }
            "sessionLoss" -> {
                binding.spainSaferGamingTitle.text = sessionLossInfoHeader ?: getString(R.string.maximum_session_loss_info_header)
                binding.spainDecreeDescTv.text = sessionLossInfoContent ?: getString(R.string.maximum_session_loss_info_content)
                // The fallback for the button reuses the session-time OK resource.
                binding.spainSaferGamingOkayButton.text = sessionLossInfoOkButton ?: getString(R.string.session_time_info_ok_button)
            }
            "saferGaming" -> {
                binding.spainSaferGamingTitle.text = sessionInfoHeader ?: getString(R.string.session_info_header)
                // The saferGaming branch fills more views than the others: the description, three
                // section cards, two extra texts and the button.
                binding.spainDecreeDescTv.text = sessionInfoMessageText1 ?: getString(R.string.session_info_message_text1)

                // Section A card
                binding.setlimitspainTitle.text = sessionInfoSectionATitle ?: getString(R.string.session_info_secA_title)
                binding.setlimitspainDesc.text = sessionInfoSectionADescription ?: getString(R.string.session_info_secA_desc)

                // Section B card
                binding.allinonelimitTitle.text = sessionInfoSectionBTitle ?: getString(R.string.session_info_secB_title)
                binding.allinonelimitDesc.text = sessionInfoSectionBDescription ?: getString(R.string.session_info_secB_desc)

                // Section C card
                binding.sessionBasedPlayTitle.text = sessionInfoSectionCTitle ?: getString(R.string.session_info_secC_title)
                binding.sessionBasedPlayDesc.text = sessionInfoSectionCDescription ?: getString(R.string.session_info_secC_desc)

                binding.saferGamingBelowDescTv.text = sessionInfoMessageText3 ?: getString(R.string.session_info_message_text3)
                binding.spainSaferGamblingText2.text = sessionInfoMessageText2 ?: getString(R.string.session_info_message_text2)
                // Uses the session-time OK text from the messages, and its resource as the
                // fallback.
                binding.spainSaferGamingOkayButton.text = sessionTimeInfoOkButton ?: getString(R.string.session_time_info_ok_button)
                // Only the saferGaming branch makes these views visible, so the other two types
                // keep their default visibility.
                binding.spainSaferGamblingText2.visibility = View.VISIBLE
                binding.spainsaferGamblingruleslayout.visibility = View.VISIBLE
            }
        }

        binding.spainSaferGamingOkayButton.setOnClickListener {
            // Reads the argument again at click time, so the event position matches the message on
            // screen. For "sessionTime" the position string is "maximum session loss time tip".
            when (arguments?.getString(POPUP_TYPE)) {
                "saferGaming" ->  trackSpainSessionToolTipButtonClickEvents("click", "ok", "safer gaming tool tip")
                "sessionLoss" ->  trackSpainSessionToolTipButtonClickEvents("click", "ok", "maximum session loss tool tip")
                "sessionTime" ->  trackSpainSessionToolTipButtonClickEvents("click", "ok", "maximum session loss time tip")
            }
            // Runs after the event is tracked, so the activity is still attached while the event
            // is sent.
            dismiss()
        }

        //Safer Gaming Closing
        binding.spainSaferGamingCloseButton.setOnClickListener {
            // Closes the dialog without logging an analytics event.
            dismiss() // closing the tooltip with this icon
        }

        // Runs after the texts are set. It changes only colors, sizes and corner radii, and it
        // styles the section cards even when they are hidden.
        configUIFromDynacon()
    }

}
