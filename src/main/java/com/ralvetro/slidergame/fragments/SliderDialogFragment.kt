/*
 * Shows a non-cancelable dialog with up to two buttons, built through getInstance. Texts travel in
 * the arguments Bundle and the click listeners in instance fields. In onViewCreated,
 * setUpDialogColors first styles the layout from PGConnectionUtils.rCPUDialogBrandColors.
 * setUIData then fills in the texts and hides every view whose text is null or empty. If
 * sliderAuthorize has the Epcot flag set, the buttons sit in a horizontal row with Epcot fonts and
 * drawables. Otherwise the existing gradient button backgrounds are recolored. Width is widened to
 * full screen in onStart.
 */
package com.ralvetro.slidergame.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.DialogRcpuBinding
import com.ralvetro.slidergame.utils.SliderGameUtils

class SliderDialogFragment : DialogFragment() {

    private var _binding: DialogRcpuBinding? = null

    /**
     * Throws if read outside the view lifetime, because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Listeners are kept on each instance, not the Bundle, so every dialog keeps its own. After
     * process recreation they come back null, so the buttons do nothing.
     */
    private var positiveClickListener: View.OnClickListener? = null
    private var negativClickListener: View.OnClickListener? = null

    /**
     * Bundle keys for the four texts. Each text is read back in setUIData.
     */
    companion object {
        val TAG: String = "SliderDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_POSITIVE_BTN = "KEY_POSITIVE_BTN"
        private const val KEY_NEGATIVE_BTN = "KEY_NEGATIVE_BTN"

        /**
         * The title, description and both button texts go into the Bundle. The two listeners are
         * set directly on the new instance. A null negativeBtnText gives a single-button dialog.
         */
        fun getInstance(
            title: String, desc: String, positiveBtnText: String, negativeBtnText: String?,
            postiveClickListener: View.OnClickListener, negativeClickListener: View.OnClickListener?
        ): SliderDialogFragment {
            val bundle: Bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_SUBTITLE, desc)
            bundle.putString(KEY_POSITIVE_BTN, positiveBtnText)
            bundle.putString(KEY_NEGATIVE_BTN, negativeBtnText)
            val dialog = SliderDialogFragment()
            dialog.positiveClickListener = postiveClickListener
            dialog.negativClickListener = negativeClickListener
            dialog.arguments = bundle
            // Logs both button texts run together, with no separator.
            Log.d("##SG", "getInstance: $positiveBtnText$negativeBtnText")
            return dialog
        }

    }

    /**
     * Each text decides on its own whether its view shows. For example, title "Limit", an empty
     * description and a null negative text leave only the title and the positive button visible.
     */
    private fun setUIData() {
        if(arguments?.getString(KEY_TITLE).isNullOrEmpty()) {
            binding.rcpuTitleTv.visibility = View.GONE
        } else {
            binding.rcpuTitleTv.text = arguments?.getString(KEY_TITLE)
        }
        if(arguments?.getString(KEY_SUBTITLE).isNullOrEmpty()) {
            binding.rcpuMessageTv.visibility = View.GONE
        } else {
            binding.rcpuMessageTv.text = arguments?.getString(KEY_SUBTITLE)
        }
        if(arguments?.getString(KEY_POSITIVE_BTN).isNullOrEmpty()) {
            binding.keepPlayingBtn.visibility = View.GONE
        } else {
            binding.keepPlayingBtn.text = arguments?.getString(KEY_POSITIVE_BTN)
            // The listener is attached only when the button is shown. The listener does not
            // dismiss the dialog by itself.
            binding.keepPlayingBtn.setOnClickListener(positiveClickListener)
        }
        if(arguments?.getString(KEY_NEGATIVE_BTN).isNullOrEmpty()) {
            binding.closeBtn.visibility = View.GONE
        } else {
            binding.closeBtn.text = arguments?.getString(KEY_NEGATIVE_BTN)
            // negativClickListener may be null, which leaves a visible close button that does
            // nothing on tap.
            binding.closeBtn.setOnClickListener(negativClickListener)
        }
    }

    /**
     * Only colors, fonts, backgrounds, margins and window placement change here. Texts and
     * visibility are left to setUIData.
     */
    private fun setUpDialogColors() {
        val rcpuDialogBrandColors = PGConnectionUtils.rCPUDialogBrandColors
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        // Without brand colors, the layout keeps its own colors, orientation and margins, and no
        // branch runs.
        if (rcpuDialogBrandColors == null) {
            return
        }

        // Unlike SingleGameInstanceRestrictionDialog, a null sliderAuthorize still gets the
        // non-Epcot styling below.
        if (sliderAuthorize != null && sliderAuthorize.isEnableEpcotFeature) {

            binding.keepPlayingBtn.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.epcot_positive_button_bg)
            binding.keepPlayingBtn.setTextColor(rcpuDialogBrandColors.epcotBgColor)


            binding.closeBtn.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.epcot_negitive_button_bg)
            binding.closeBtn.setTextColor(rcpuDialogBrandColors.epcotDescTextColor)

            binding.closeBtn.typeface = SliderGameUtils.getEpcotPoppinsMediumFont(activity)
            binding.keepPlayingBtn.typeface = SliderGameUtils.getEpcotPoppinsMediumFont(activity)
            binding.rcpuTitleTv.typeface = SliderGameUtils.getEpcotSemiBoldFont(activity)
            binding.rcpuMessageTv.typeface = SliderGameUtils.getEpcotPoppinsRegFont(activity)

            binding.rcpuTitleTv.setTextColor(rcpuDialogBrandColors.epcotHeaderTextColor)
            binding.rcpuMessageTv.setTextColor(rcpuDialogBrandColors.epcotDescTextColor)

            binding.bgLayout.setBackgroundColor(rcpuDialogBrandColors.epcotBgColor)

            // Retrieve the ViewGroup's LayoutParams
            binding.rcpuButtonLayout.orientation = LinearLayout.HORIZONTAL
            // setMargins edits these objects in place. Assigning them back afterwards makes each
            // view request a new layout.
            val reBtnGroupLayoutParams = binding.rcpuButtonLayout.layoutParams
            val closeBtnLayoutParams = binding.closeBtn.layoutParams
            val positiveBtnLayoutParams = binding.keepPlayingBtn.layoutParams


            // Retrieve the ViewGroup's MarginLayoutParams
            val reBtnGrpMarginLayoutParams = reBtnGroupLayoutParams as ViewGroup.MarginLayoutParams
            val closeBtnMarginLayoutParams = closeBtnLayoutParams as ViewGroup.MarginLayoutParams
            val positiveBtnMarginLayoutParams = positiveBtnLayoutParams as ViewGroup.MarginLayoutParams

            // These are raw pixels, not density-scaled.
            val leftMargin: Int = 20
            val rightMargin: Int = 20
            val topMargin: Int = 32
            val bottomMargin: Int = 20






            // Change margins for the ViewGroup
            reBtnGrpMarginLayoutParams.setMargins(0, 0, 0, bottomMargin)
            // The close button gets a 20-pixel left margin and the positive button a 20-pixel
            // right margin. Both get a 32-pixel top gap, and the row gets 20 pixels at the bottom.
            closeBtnMarginLayoutParams.setMargins(leftMargin, topMargin, 0, 0)
            positiveBtnMarginLayoutParams.setMargins(0, topMargin, rightMargin, 0)

// Set the updated LayoutParams back to the ViewGroup
            binding.rcpuButtonLayout.layoutParams = reBtnGroupLayoutParams
            // Written back after all three margin edits, so they are laid out together.
            binding.closeBtn.layoutParams = closeBtnLayoutParams
            binding.keepPlayingBtn.layoutParams = positiveBtnLayoutParams

            binding.headerTitleLayout.background = ContextCompat.getDrawable(requireActivity(), R.drawable.epcot_card_header)

            // The title is left-aligned, and this dimension is applied as left padding.
            val topPadding = resources.getDimensionPixelOffset(R.dimen.rcpu_title_tv_padding)
            binding.rcpuTitleTv.gravity = Gravity.LEFT
            binding.rcpuTitleTv.setPadding(topPadding, 0, 0, 0)

            // Changed in place before DialogFragment shows the dialog in onStart. The dialog then
            // sits at the top, pushed 400 pixels down.
            val params = dialog?.window?.attributes
            params?.gravity = Gravity.TOP
            params?.x = 0
            params?.y = 400

        } else {
            // Retrieve the ViewGroup's LayoutParams
            val buttonLayoutParams = binding.rcpuButtonLayout.layoutParams

// Retrieve the ViewGroup's MarginLayoutParams
            val marginLayoutParams = buttonLayoutParams as ViewGroup.MarginLayoutParams

            val leftMargin: Int = 0 // Set your desired left margin
            val rightMargin: Int = 0 // Set your desired right margin
            val topMargin: Int = 32 // Set your desired top margin
            val bottomMargin: Int = 20 // Set your desired bottom margin

// Change margins for the ViewGroup
            marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

// Set the updated LayoutParams back to the ViewGroup
            binding.rcpuButtonLayout.layoutParams = buttonLayoutParams

            // Both casts need the layout's button backgrounds to be GradientDrawable. Otherwise
            // they throw, because this method has no catch.
            val bg_drawable_positive = binding.keepPlayingBtn.background as GradientDrawable
            bg_drawable_positive.setColor(rcpuDialogBrandColors.positiveButtonBGColor)
            bg_drawable_positive.setStroke(0, rcpuDialogBrandColors.positiveButtonBGColor)

            val bg_drawable_negative = binding.closeBtn.background as GradientDrawable
            bg_drawable_negative.setColor(rcpuDialogBrandColors.negativeButtonBGColor)
            // The negative button keeps a 2-pixel border in its own border color. The positive
            // button's border is set to width 0.
            bg_drawable_negative.setStroke(2, rcpuDialogBrandColors.negativeButtonBorderColor)

            binding.rcpuMessageTv.setTextColor(rcpuDialogBrandColors.textColor)
            binding.rcpuTitleTv.setTextColor(rcpuDialogBrandColors.textColor)

            binding.bgLayout.setBackgroundColor(rcpuDialogBrandColors.backGroundColor)

            binding.keepPlayingBtn.setTextColor(rcpuDialogBrandColors.positiveButtonTextColor)
            binding.closeBtn.setTextColor(rcpuDialogBrandColors.negativeButtonTextColor)
            // Links in the message, if any, use the same color as the body text.
            binding.rcpuMessageTv.setLinkTextColor(rcpuDialogBrandColors.textColor)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do not close it. It closes only if a supplied listener
        // does so.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        _binding = DialogRcpuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Full width and content height, set after super.onStart has created and shown the
            // window.
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs before setUIData. Neither step touches what the other sets, so views hidden
        // later still get styled.
        setUpDialogColors()
        setUIData()
    }
}
