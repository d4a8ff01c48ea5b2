/*
 * Shows a non-cancelable dialog with a title, a message, up to two buttons and a close icon.
 * getInstance puts the texts in the arguments Bundle and keeps the click listeners in companion
 * fields. onCreateView inflates the binding and fetches the activity-scoped view model.
 * onViewCreated then runs setUIData, which fills texts and hides empty parts, followed by
 * setUpDialogColors, which applies the session settings style guide. As its last step,
 * setUpDialogColors rewrites links in the message so that tapping one posts to the view model
 * instead of opening a URL.
 */
package com.ralvetro.slidergame.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.databinding.DialogSpainRegulatoryBinding
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

class SpainRegulatoryFragment: DialogFragment() {

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_POSITIVE_BTN = "KEY_POSITIVE_BTN"
        private const val KEY_NEGATIVE_BTN = "KEY_NEGATIVE_BTN"
        /**
         * The listeners are not stored in the Bundle but in companion fields shared by every
         * instance, so each call to getInstance replaces the ones an earlier dialog would use.
         */
        private var positiveClickListener: View.OnClickListener? = null
        private var negativClickListener: View.OnClickListener? = null
        private var closeButtonListener: View.OnClickListener? = null

        /**
         * A null or empty title, description or negative text makes setUIData hide the matching
         * view, so callers can drop parts of the dialog by passing null.
         */
        fun getInstance(
            title: String?,
            desc: String?,
            positiveBtnText: String,
            negativeBtnText: String?,
            postiveClickListener: View.OnClickListener,
            negativeClickListener: View.OnClickListener?,
            closeButtonAction: View.OnClickListener?
        ): SpainRegulatoryFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, desc)
            args.putString(KEY_POSITIVE_BTN, positiveBtnText)
            args.putString(KEY_NEGATIVE_BTN, negativeBtnText)
            positiveClickListener = postiveClickListener
            negativClickListener = negativeClickListener
            closeButtonListener = closeButtonAction
            val fragment = SpainRegulatoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
    private var _binding: DialogSpainRegulatoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreateView from the host activity's ViewModelProvider, so link clicks reach whoever
     * observes the same activity-scoped instance.
     */
    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    /**
     * Puts a ClickableSpan over the same start, end and flags as the given URLSpan, then drops the
     * URLSpan, so a tap posts true to sessionClickableEvent instead of following the link; any
     * exception is printed and the text is left as it was.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        try {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    sliderGameFragmentViewModel.sessionClickableEvent.postValue(true)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link's colour but removes the default underline.
                    ds.isUnderlineText = false
                }
            }
            // Start, end and flags were read before this point because they can no longer be
            // queried once the URLSpan is removed.
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NewApi")
    private fun setClickableHyperLink(textview: TextView, txt: String, linkTextColor: String) {
        try {
            val htmlText: CharSequence =
                Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT)
            val strBuilder = SpannableStringBuilder(htmlText)
            val urls =
                strBuilder.getSpans(0, htmlText.length, URLSpan::class.java)
            if (urls != null && urls.isNotEmpty()) {
                for (span in urls) {
                    makeLinkClickable(strBuilder, span)
                }
                textview.movementMethod = LinkMovementMethod.getInstance()
                textview.setLinkTextColor(Color.parseColor(linkTextColor))
            }
            textview.text = strBuilder
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Applies size in sp units; a null size fails at the non-null assertion and is caught, leaving
     * the view's size unchanged.
     */
    private fun setSizeForText(view: TextView, size: Int?) {
        try {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size!!.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the four texts from the arguments; each null or empty one sets its view to GONE,
     * otherwise the text and its listener from the companion fields are applied.
     */
    private fun setUIData() {
        val title = arguments?.getString(KEY_TITLE)
        val message = arguments?.getString(KEY_SUBTITLE)
        val positiveBtn = arguments?.getString(KEY_POSITIVE_BTN)
        val negativeBtn = arguments?.getString(KEY_NEGATIVE_BTN)
        if(title.isNullOrEmpty())
            binding.title.visibility = View.GONE
        else
            binding.title.text = title
        if(message.isNullOrEmpty())
            binding.message.visibility = View.GONE
        else
            binding.message.text = message
        if (positiveBtn.isNullOrEmpty())
            binding.positiveBtn.visibility = View.GONE
        else {
            binding.positiveBtn.text = positiveBtn
            binding.positiveBtn.setOnClickListener(positiveClickListener)
        }
        if (negativeBtn.isNullOrEmpty())
            binding.negativeBtn.visibility = View.GONE
        else {
            binding.negativeBtn.text = negativeBtn
            binding.negativeBtn.setOnClickListener(negativClickListener)
        }
        // The close icon appears only when a close listener was supplied.
        if(closeButtonListener != null)
            binding.imgClose.setOnClickListener(closeButtonListener)
        else
            binding.imgClose.visibility = View.GONE
    }

    /**
     * Does nothing when the style guide has no SessionRemainderPopup block. Otherwise it colours
     * and sizes every part of the dialog from string colour values parsed with Color.parseColor.
     */
    private fun setUpDialogColors() {
        PGConnectionUtils.sliderAuthorize?.sessionSettingsStyleGuide?.SessionRemainderPopup?.let {
            binding.regLayout.setBackgroundColor(Color.parseColor(it.containerBGColor))
            binding.headerTitleLayout.setBackgroundColor(Color.parseColor(it.headerBGColor))
            binding.imgClose.setColorFilter(Color.parseColor(it.headerIconColor))
            binding.title.setTextColor(Color.parseColor(it.titleTextColor))
            setSizeForText(binding.title, it.titleTextSize)
            binding.message.setTextColor(Color.parseColor(it.descriptionColor))
            setSizeForText(binding.message, it.descriptionSize)
            // The button background is cast to GradientDrawable and recoloured in place; the
            // positive button's stroke uses its fill colour, so its border matches the background.
            val isBtnBGDrawable = binding.positiveBtn.background as GradientDrawable
            isBtnBGDrawable.setColor(Color.parseColor(it.okayBtnBGColor))
            isBtnBGDrawable.setStroke(it.buttonBorderWidth!!, Color.parseColor(it.okayBtnBGColor))
            // The style guide's corner radius is passed through getPixelForDp before being set,
            // since cornerRadius expects pixels.
            isBtnBGDrawable.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(), it.buttonCornerRadius!!).toFloat()
            binding.positiveBtn.setTextColor(Color.parseColor(it.okayBtnTextColor))
            setSizeForText(binding.positiveBtn, it.buttonTextSize)
            val cancelBtnBGDrawable = binding.negativeBtn.background as GradientDrawable
            cancelBtnBGDrawable.setColor(Color.parseColor(it.cancelBtnBGColor))
            cancelBtnBGDrawable.setStroke(it.buttonBorderWidth!!, Color.parseColor(it.cancelBtnBorderColor))
            cancelBtnBGDrawable.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(), it.buttonCornerRadius!!).toFloat()
            binding.negativeBtn.setTextColor(Color.parseColor(it.cancelBtnTextColor))
            setSizeForText(binding.negativeBtn, it.buttonTextSize)
            // This must run after setUIData, which set the message text; that plain text is
            // re-read and parsed as HTML here, so links are processed only when the style block
            // exists.
            setClickableHyperLink(binding.message,binding.message.text.toString(), it.linkTextColor!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps do not dismiss the dialog, so closing is left to the
        // supplied button and close listeners.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
        sliderGameFragmentViewModel = ViewModelProvider(activity!!)[SliderGameFragmentViewModel::class.java]
        _binding = DialogSpainRegulatoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so no view references are kept after the view is destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Called in onStart because the dialog window exists by then; it makes the dialog full
        // width with height fitted to content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setUIData fills the message before setUpDialogColors reads it back for
        // link handling.
        setUIData()
        setUpDialogColors()
    }
}
