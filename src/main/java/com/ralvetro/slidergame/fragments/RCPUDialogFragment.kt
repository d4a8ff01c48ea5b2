/*
 * Shows a non-cancelable dialog whose message comes from a string resource or from server popup
 * content, with session time and win placeholders filled in from the activity-scoped view model's
 * response data. onCreateView gets the view model and inflates the binding, and onViewCreated then
 * builds the text, picks one of three styling branches and wires the two buttons. Links in the
 * message do not open their URL; they dismiss the dialog and post a navigation event. Both buttons
 * report a state string to the view model and dismiss, and the close button also asks for the game
 * window to be closed.
 */
package com.ralvetro.slidergame.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.DialogRcpuBinding
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

class RCPUDialogFragment : DialogFragment() {
    companion object {
        val TAG: String = "RCPUDialogFragment"
        /**
         * Created once when the companion loads, so every read returns the same fragment object.
         */
        @JvmStatic
        val instance = RCPUDialogFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is used outside
     * that span.
     */
    private var _binding: DialogRcpuBinding? = null

    private val binding get() = _binding!!

    /**
     * Assigned in onCreateView from the activity's ViewModelProvider, so other fragments of the
     * same activity share it; reading it earlier throws.
     */
    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range with the same flags, dropping the
     * link target.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        try {
            // The positions and flags must be read while the URLSpan is still attached, so
            // removeSpan comes last.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dismiss()
                    // postValue queues the value for the main thread, so observers receive 5 after
                    // dismissal has started.
                    sliderGameFragmentViewModel.ezNavClickEvent.postValue(5)
                }
            }
            strBuilder.setSpan(clickableSpan, start, end, flags)
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the HTML, converts every URL span, then shows the result; if anything throws, the
     * stack trace is printed and the TextView keeps its previous text.
     */
    private fun setClickableHyperLink(text: AppCompatTextView, htmlText: String?, textColor: Int) {
        try {
            val sequence = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(strBuilder, span)
            }
            text.text = strBuilder
            // Without LinkMovementMethod, taps would never reach ClickableSpan.onClick.
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setLinkTextColor(textColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps are ignored, so the dialog closes only through a button or
        // a link.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // activity!! throws if the fragment is not attached.
        sliderGameFragmentViewModel = ViewModelProvider(activity!!).get(SliderGameFragmentViewModel::class.java)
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
            val window = dialog!!.window
            // Runs in onStart because the dialog window exists by then; the dialog spans the full
            // width and wraps its height.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val SGRCPUPopupContent = PGConnectionUtils.sGRCPUPopupContent
        // All text and styling work runs only when response data is present; the button listeners
        // below are wired either way.
        sliderGameFragmentViewModel.rcpuResponseData.value?.also {
            var rcpuContent: String? = getString(R.string.rcpu_message)
            binding.keepPlayingBtn.text = getString(R.string.continue_button)
            binding.closeBtn.text = getString(R.string.leave_button)
            binding.rcpuTitleTv.text = getString(R.string.rcpu_title)
            // The regex matches literal backslash-n pairs, so resource text "A\n\nB" written with
            // backslashes becomes A, a blank line, then B; server text assigned below skips this
            // step.
            rcpuContent = rcpuContent?.replace(Regex("\\\\n\\\\n"), "\n\n")
            // Each server field replaces its default only when it is non-empty.
            SGRCPUPopupContent?.apply {
                if (!continuePlayingText.isNullOrEmpty()) {
                    binding.keepPlayingBtn.text = continuePlayingText
                }
                if (!quitText.isNullOrEmpty()) {
                    binding.closeBtn.text = quitText
                }
                if (!headsupText.isNullOrEmpty()) {
                    binding.rcpuTitleTv.text = headsupText
                }
                if (!rcpContent.isNullOrEmpty()) {
                    rcpuContent = rcpContent
                }
            }
            if (sliderGameFragmentViewModel.isUKUser()) {
                // Only the second paragraph is checked: "X<br><br>Won {{winValue}}<br><br>Y"
                // becomes "X<br><br>Y".
                val parts = rcpuContent?.split("<br><br>")?.toTypedArray()
                if (parts != null && parts.size > 1 && parts[1].contains("{{winValue}}")) {
                    // Removes the paragraph together with its preceding separator so no empty gap
                    // remains; if the same text occurs twice, every copy is removed.
                    rcpuContent = rcpuContent?.replace(("<br><br>") + (parts[1]), "");
                }
            }
            // Turns a literal backslash-r backslash-n followed by a space into a line break tag,
            // then trims every leading and trailing character at or below a space.
            rcpuContent = rcpuContent?.replace(Regex("\\\\r\\\\n "), "<br/>\n")?.trim { c -> c <= ' ' }
            // Replaces every occurrence with sessionTime, e.g. 30 gives "30".
            rcpuContent = rcpuContent?.replace("{{minutesValue}}", it.sessionTime.toString())
            if (!sliderGameFragmentViewModel.isUKUser()) {
                // For example, totalSessionWin 12.5 and currency "EUR" give "12.5 EUR".
                rcpuContent = rcpuContent?.replace("{{winValue}}", "" + it.totalSessionWin + " " + it.currency)
            }
            val rcpuDialogBrandColors = PGConnectionUtils.rCPUDialogBrandColors;
            val sliderAuthorize = PGConnectionUtils.sliderAuthorize
            // The first branch needs brand colors, authorize data and the feature flag; the second
            // needs only brand colors; otherwise the layout's own colors stay.
            if (rcpuDialogBrandColors != null && sliderAuthorize!=null && sliderAuthorize.isEnableEpcotFeature) {
                binding.keepPlayingBtn.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.epcot_positive_button_bg)
                binding.keepPlayingBtn.setTextColor(rcpuDialogBrandColors.epcotBgColor);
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
                // The buttons sit side by side; the margins are in pixels and put a 40-pixel gap
                // between them.
                binding.rcpuButtonLayout.orientation = LinearLayout.HORIZONTAL
                val rcpuButtonLayoutparams = binding.rcpuButtonLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                val closeBtnParams = binding.closeBtn.getLayoutParams() as ViewGroup.MarginLayoutParams
                val keeppunjabParams =
                    binding.keepPlayingBtn.getLayoutParams() as ViewGroup.MarginLayoutParams
                rcpuButtonLayoutparams.setMargins(0, 0, 0, 20)
                closeBtnParams.setMargins(20, 0, 0, 0)
                keeppunjabParams.setMargins(0, 0, 20, 0)
                // The edited params are set back on each view so each view requests a new layout.
                binding.rcpuButtonLayout.setLayoutParams(rcpuButtonLayoutparams)
                binding.closeBtn.setLayoutParams(closeBtnParams)
                binding.keepPlayingBtn.setLayoutParams(keeppunjabParams)
                var rcpuMsgTv = binding.rcpuMessageTv
                setClickableHyperLink(
                    rcpuMsgTv,
                    rcpuContent,
                    rcpuDialogBrandColors.epcotDescTextColor
                )
                binding.headerTitleLayout.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.epcot_card_header)
                val padding = resources.getDimensionPixelOffset(R.dimen.rcpu_title_tv_padding)
                binding.rcpuTitleTv.gravity = Gravity.LEFT
                binding.rcpuTitleTv.setPadding(padding, 0, 0, 0)
                // Sets top gravity with a 400-pixel vertical offset on the window attributes.
                var lp = dialog?.window?.attributes
                lp?.gravity = Gravity.TOP
                lp?.x = 0
                lp?.y = 400
            } else if (rcpuDialogBrandColors != null) {
                // The cast throws ClassCastException if the button background in the layout is not
                // a GradientDrawable; a zero stroke width hides the border.
                val positiveButtonDrawable = binding.keepPlayingBtn.background as GradientDrawable
                positiveButtonDrawable.setColor(rcpuDialogBrandColors.positiveButtonBGColor)
                positiveButtonDrawable.setStroke(
                    0,
                    rcpuDialogBrandColors.positiveButtonBGColor
                )
                val negativeButtonDrawable = binding.closeBtn.background as GradientDrawable
                negativeButtonDrawable.setColor(rcpuDialogBrandColors.negativeButtonBGColor)
                negativeButtonDrawable.setStroke(2, rcpuDialogBrandColors.negativeButtonBorderColor)
                binding.rcpuMessageTv.setTextColor(rcpuDialogBrandColors.textColor)
                binding.rcpuTitleTv.setTextColor(rcpuDialogBrandColors.textColor)
                binding.bgLayout.setBackgroundColor(rcpuDialogBrandColors.backGroundColor)
                binding.keepPlayingBtn.setTextColor(rcpuDialogBrandColors.positiveButtonTextColor)
                binding.closeBtn.setTextColor(rcpuDialogBrandColors.negativeButtonTextColor)
                binding.rcpuMessageTv.setLinkTextColor(rcpuDialogBrandColors.textColor)
                setClickableHyperLink(
                    binding.rcpuMessageTv,
                    rcpuContent,
                    rcpuDialogBrandColors.textColor
                )
            } else {
                // Without brand colors, links take the message's current text color.
                setClickableHyperLink(
                    binding.rcpuMessageTv,
                    rcpuContent,
                    binding.rcpuMessageTv.currentTextColor
                )
            }
        }
        binding.keepPlayingBtn.setOnClickListener {
            // The state is reported before dismiss so the view model gets it while the fragment is
            // still attached.
            sliderGameFragmentViewModel.getRCPUState("keepPlaying")
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            sliderGameFragmentViewModel.getRCPUState("closeGame")
            // Unlike keep playing, leaving also posts true to closeSliderGameWindow for observers
            // to close the game.
            sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
            dismiss()
        }
    }
}
