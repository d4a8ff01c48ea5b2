/*
 * Shows a non-cancelable reminder dialog whose text comes from the shared ViewModel's
 * sliderAuthorize data, with non-empty server-supplied wording from PGConnectionUtils replacing
 * the built-in strings. The user can continue, which starts the one-hour timer, or leave, which
 * posts a close request. If neither button is tapped within 10 seconds, a main-thread handler
 * starts the timer and dismisses the dialog. The pending timeout is cancelled in onStop.
 */
package com.ralvetro.slidergame.fragments

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.DialogRcpuNoTimeLimitBinding
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel
import kotlin.jvm.JvmStatic

class RCPUOneHourDialogFragment : DialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: DialogRcpuNoTimeLimitBinding? = null

    private lateinit var handler: Handler

    /**
     * [sliderGameFragmentViewModel] - for load data
     */
    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    companion object {

        val TAG = "RCPUOneHourDialogFragment"

        /**
         * Singleton RCPUOneHourDialogFragment Instance
         */
        @JvmStatic
        val instance = RCPUOneHourDialogFragment()
    }

    /**
     * Method use for underline textview text
     *
     * @param textView which textview select
     */
    private fun setUnderLineTextView(textView: AppCompatTextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Start handler of 10 seconds to start timer for rcpuOneHr.
     * The timer automatically gets started
     */
    private fun start10SecHandler() {
        // Uses the main looper so the callback can touch the ViewModel and dismiss the dialog on
        // the UI thread.
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                sliderGameFragmentViewModel.startRCPUOneHourTimer()
                dismiss()
            },
            10000L
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The 10-second countdown begins when the view is created, so the timeout races the two
        // buttons.
        start10SecHandler()
        // Back presses and outside touches do not close the dialog, leaving only the buttons or
        // the timeout.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
        // Scoped to the activity, so this dialog shares the ViewModel instance with the other
        // fragments of that activity.
        sliderGameFragmentViewModel =
            activity?.let { ViewModelProvider(it).get(SliderGameFragmentViewModel::class.java) }!!
        _binding = DialogRcpuNoTimeLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so they are not held after the view is destroyed.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The dialog spans the full width, and its height follows the content.
            dialog!!.window!!.let {
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (::handler.isInitialized) {
            // Cancels the pending timeout. The handler is only posted again when onCreateView
            // runs.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no authorization data is present, the description keeps the layout's text, but both
        // buttons are still wired.
        val sliderAuthorize = sliderGameFragmentViewModel.sliderAuthorize.value
        if (sliderAuthorize != null) {
            val sessionTimeForOneHourPopup =
                sliderAuthorize.sessionTimeForOneHourPopup
            var rcpuToaster = getString(R.string.rcpu_toaster_description)
            val sgRegulatoryPopupContent = PGConnectionUtils.sGRegulatoryPopupContent
            // Each server-supplied text replaces the built-in one only when it is non-empty, so a
            // blank description, title or button text keeps the built-in wording.
            sgRegulatoryPopupContent?.let { sgRegulatoryPopupContent ->
                if (sgRegulatoryPopupContent.rcpuToasterDesc.isNotEmpty()) {
                    rcpuToaster = sgRegulatoryPopupContent.rcpuToasterDesc
                }
                if (sgRegulatoryPopupContent.rcpuToasterTitle.isNotEmpty()) {
                    binding.rcpuTitleTv.text = sgRegulatoryPopupContent.rcpuToasterTitle
                }
                if (sgRegulatoryPopupContent.rcpuToasterContinueButton.isNotEmpty()) {
                    binding.continueTv.text = sgRegulatoryPopupContent.rcpuToasterContinueButton
                }
                if (sgRegulatoryPopupContent.rcpuToasterLeaveButton.isNotEmpty()) {
                    binding.leaveTv.text = sgRegulatoryPopupContent.rcpuToasterLeaveButton
                }
            }
            // Turns each escaped blank-line pair in the text into a <br/> break, because fromHtml
            // collapses plain newlines. Then {mins} is filled in, so "after {mins} minutes" with
            // 60 becomes "after 60 minutes".
            val text = rcpuToaster.replace("\\\\n\\\\n".toRegex(), "<br/>\n\n")
                .replace("{mins}", "" + sessionTimeForOneHourPopup)
            binding.descTv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }

        setUnderLineTextView(binding.continueTv)
        setUnderLineTextView(binding.leaveTv)

        //Leave button click event
        binding.leaveTv.setOnClickListener {
            // Observers of this LiveData are expected to close the game window. postValue delivers
            // the value asynchronously on the main thread.
            sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
            dismiss()
        }

        //Continue button click event
        binding.continueTv.setOnClickListener {
            // Performs the same action as the timeout, starting the timer immediately instead of
            // after the delay.
            sliderGameFragmentViewModel.startRCPUOneHourTimer()
            dismiss()
        }
    }
}
