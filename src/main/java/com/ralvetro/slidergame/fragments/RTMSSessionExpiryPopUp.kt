/*
 * The dialog inflates its view binding and takes the activity-scoped SliderGameFragmentViewModel
 * in onCreateView. onViewCreated fills the texts from PGConnectionUtils' popup content and the
 * session-expiry value held by that ViewModel. The close button reaches the host only through the
 * ViewModel's closeSliderGameWindow LiveData.
 */
package com.ralvetro.slidergame.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.DialogRcpuBinding
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel

/**
 * Reality check sent by the real-time messaging server when the configured play time is over: it
 * shows the time played with the amounts wagered and won; leaving closes the slider window,
 * continuing only closes the popup.
 */
class RTMSSessionExpiryPopUp : DialogFragment() {

    private var _binding: DialogRcpuBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private lateinit var sliderGameFragmentViewModel: SliderGameFragmentViewModel

    companion object {
        const val TAG = "RTMSSessionExpiryPopUp"

        @JvmStatic
        val instance = RTMSSessionExpiryPopUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back and outside touches cannot dismiss the dialog, so only the two buttons close it.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        _binding = DialogRcpuBinding.inflate(inflater, container, false)
        sliderGameFragmentViewModel =
            ViewModelProvider(requireActivity())[SliderGameFragmentViewModel::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it makes the popup full
        // width.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = PGConnectionUtils.sGRCPUPopupContent
        // A null content object, or a null or empty server text, falls back to the bundled string
        // resource.
        binding.rcpuTitleTv.text = content?.headsupText.takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.rcpu_title)
        binding.keepPlayingBtn.text = content?.continuePlayingText.takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.continue_button)
        binding.closeBtn.text = content?.quitText.takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.leave_button)

        // Read once, when the view is created; later changes to the LiveData do not update the
        // text.
        val expiry = sliderGameFragmentViewModel.rtmsMessageRepository.rcpuSessionExpiryData.value
        val message = getString(R.string.rcpu_message)
        // With no expiry data only the bundled message shows. Otherwise, for example, 120000 ms
        // with a wager of 1050 and a win of 200 gives "2 min · 10.50 / 2.00" plus the currency.
        // String.format uses the default locale, so the decimal separator may be a comma.
        binding.rcpuMessageTv.text = if (expiry == null) message else {
            // Amounts come in minor units of the account currency, times in milliseconds.
            val minutes = expiry.elapsedTime / 60000
            "$message\n${minutes} ${getString(R.string.min_short_text)} · " +
                String.format("%.2f", expiry.totalWagerAmt / 100.0) + " / " +
                String.format("%.2f", expiry.totalWinAmt / 100.0) + " " + expiry.currency
        }

        binding.keepPlayingBtn.setOnClickListener { dismiss() }
        binding.closeBtn.setOnClickListener {
            // The close request is posted to the shared ViewModel before the dialog goes away.
            // postValue delivers it on the main thread.
            sliderGameFragmentViewModel.closeSliderGameWindow.postValue(true)
            dismiss()
        }
    }
}
