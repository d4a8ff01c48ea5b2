/*
 * Shows a non-cancelable dialog with one button whose title and message come from string
 * resources, or from non-empty texts on PGConnectionUtils.sGRegulatoryPopupContent, and that logs
 * the player out through the hosting UnitySliderGameActivity. The layout is inflated in
 * onCreateView, filled and styled in onViewCreated, and widened to full screen width in onStart.
 * The Epcot flag on PGConnectionUtils.sliderAuthorize picks one of two styling paths. Logout runs
 * on a button tap and also whenever the dialog pauses.
 */
package com.ralvetro.slidergame.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.databinding.DialogRcpuBinding
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.dalmenia.betdroid_lib.util.LocaleHelper

class SingleGameInstanceRestrictionDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog does not keep its view tree
     * after that tree is destroyed.
     */
    private var _binding: DialogRcpuBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Each access returns the same dialog object, created once when the companion is first used.
     */
    companion object {
        @JvmStatic
        val instance = SingleGameInstanceRestrictionDialog()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do not close it, so it only closes through its button or
        // the pause handler.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        _binding = DialogRcpuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Any pause, such as the app going to the background, closes the dialog and logs out. If the
     * host is not a UnitySliderGameActivity, the cast throws and the catch drops the exception.
     */
    override fun onPause() {
        try {
            super.onPause()
            dismiss()
            (activity as UnitySliderGameActivity).onLogOut()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // Full width and content height. This runs after super.onStart, once the dialog window
            // exists.
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Only the single positive button is used here.
            binding.closeBtn.visibility = View.GONE
            // The listener logs out first and then dismisses.
            binding.keepPlayingBtn.setOnClickListener {
                (activity as UnitySliderGameActivity).onLogOut()
                dismiss()
            }
            binding.keepPlayingBtn.text = LocaleHelper.getString(activity, R.string.alert_dialog_button_ok)

            binding.rcpuTitleTv.text = getString(R.string.single_game_instance_restriction_title)
            binding.rcpuMessageTv.text = getString(R.string.single_game_instance_restriction_desc)

            // Server texts replace the resource texts only when non-empty. A blank title with a
            // filled description changes only the message.
            val sgRegulatoryPopupContent = PGConnectionUtils.sGRegulatoryPopupContent
            sgRegulatoryPopupContent?.let {
                if (it.singleGameInstanceDesc.isNotEmpty()) {
                    binding.rcpuMessageTv.text = it.singleGameInstanceDesc
                }
                if (it.singleGameInstanceTitle.isNotEmpty()) {
                    binding.rcpuTitleTv.text = it.singleGameInstanceTitle
                }
            }

            // Change margin for keepPlayingBtn programmatically
            val setParams = binding.keepPlayingBtn.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes raw pixels, so the 25-pixel top gap is not scaled by screen
            // density.
            setParams.setMargins(0, 25, 0, 0)
            binding.keepPlayingBtn.layoutParams = setParams



            val rcpuDialogBrandColors = PGConnectionUtils.rCPUDialogBrandColors

            val sliderAuthorize = PGConnectionUtils.sliderAuthorize
            // The cast runs before the branch split, so a non-gradient background throws, and the
            // catch skips all styling below.
            val bg_drawable = binding.keepPlayingBtn.background as GradientDrawable
            // A null sliderAuthorize makes this test false and also fails the else-if test, so no
            // brand styling is applied.
            if (sliderAuthorize?.isEnableEpcotFeature == true) {

                rcpuDialogBrandColors?.let {
                    binding.bgLayout.setBackgroundColor(it.epcotBgColor)
                }



                // Replaces the gradient background, so bg_drawable goes unused on this path.
                binding.keepPlayingBtn.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.epcot_positive_button_bg) }
                binding.keepPlayingBtn.typeface = SliderGameUtils.getEpcotPoppinsMediumFont(activity)

                binding.rcpuTitleTv.typeface = SliderGameUtils.getEpcotSemiBoldFont(activity)
                binding.rcpuMessageTv.typeface = SliderGameUtils.getEpcotPoppinsRegFont(activity)

                rcpuDialogBrandColors?.let { binding.rcpuTitleTv.setTextColor(it.epcotHeaderTextColor) }
                rcpuDialogBrandColors?.let { binding.rcpuMessageTv.setTextColor(it.epcotDescTextColor) }
                binding.headerTitleLayout.background =
                    activity?.let { ContextCompat.getDrawable(it, R.drawable.epcot_card_header) }

                val topPadding =
                    resources.getDimensionPixelOffset(R.dimen.rcpu_title_tv_padding)
                // The title is left-aligned, and the dimension is applied as left padding.
                binding.rcpuTitleTv.gravity = Gravity.LEFT
                binding.rcpuTitleTv.setPadding(topPadding, 0, 0, 0)


                // The window attributes are changed in place before DialogFragment shows the
                // dialog in onStart. The dialog then sits at the top of the screen, pushed 400
                // pixels down.
                val params =
                    dialog?.window?.attributes
                params?.gravity = Gravity.TOP
                params?.x = 0
                params?.y = 400




            } else if (sliderAuthorize != null) {

                // Recolors the existing gradient drawable. A stroke width of 0 removes the border.
                rcpuDialogBrandColors?.let {
                    bg_drawable.setColor(it.positiveButtonBGColor)
                    bg_drawable.setStroke(0, it.positiveButtonBGColor)
                }

                rcpuDialogBrandColors?.let {
                    binding.rcpuTitleTv.setTextColor(it.textColor)
                    binding.rcpuMessageTv.setTextColor(it.textColor)
                }

                rcpuDialogBrandColors?.let {
                    binding.keepPlayingBtn.setTextColor(it.positiveButtonTextColor)
                }
                rcpuDialogBrandColors?.let {
                    binding.bgLayout.setBackgroundColor(it.backGroundColor)
                }
            }


        } catch (e: Exception) {
        }
    }

}
