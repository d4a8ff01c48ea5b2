/*
 * Shows a session-limits screen where the player must pick a maximum session loss and a maximum
 * session time, and may switch on a session break, before play starts. onViewCreated reads texts,
 * limits and the style guide from the shared PGConnectionUtils state, turns configured minute and
 * percentage values into display entries for three RecyclerView adapters, wires every click and
 * toggle listener, and applies the style guide last through configUIFromDynacon. When Play Now is
 * pressed, performErrorValidations must pass first; the adapters' selected positions are then
 * mapped back onto the configuration lists to fill a SlotSessionRequest that is sent through the
 * activity-scoped view model. Interactions are also reported as analytics events through the host
 * UnitySliderGameActivity.
 */
package com.ralvetro.slidergame.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.activities.UnitySliderGameActivity
import com.ralvetro.slidergame.adapter.BreakSessionTimeAdapter
import com.ralvetro.slidergame.adapter.SliderSessionSettingsAdapter
import com.ralvetro.slidergame.adapter.SpanningLinearLayoutManager
import com.ralvetro.slidergame.databinding.FragmentSessionSettingsSpainBinding
import com.ralvetro.slidergame.model.sliderGoogleAnalytics.QuickGamesEvent
import com.ralvetro.slidergame.model.spainSession.SliderSessionSettingsData
import com.ralvetro.slidergame.utils.SliderGameUtils
import com.ralvetro.slidergame.viewmodel.SliderGameFragmentViewModel
import kotlin.jvm.internal.Ref
import messages.SlotSessionRequest

/**
 * The host activity must be a UnitySliderGameActivity, because the analytics trackers and the
 * responsible-gaming button cast activity to it.
 */
class SliderSessionSettingsOverlay : Fragment() {

    /**
     * Backing field for binding: set in onCreateView and cleared in onDestroyView, so the fragment
     * keeps no reference to views once its view is gone.
     */
    private var _binding: FragmentSessionSettingsSpainBinding? = null
    /**
     * Fetched from the activity's ViewModelProvider, so it is the same instance, with the same
     * repository, that other code in this activity sees; it stays null if there is no activity at
     * onCreateView.
     */
    private var sliderGameFragmentViewModel: SliderGameFragmentViewModel? = null
    /**
     * The three adapters are created in onViewCreated; validation and the Play Now listener read
     * their selectedItemPosition, where -1 means nothing is chosen.
     */
    private lateinit var maxSessionTimeAdapter: SliderSessionSettingsAdapter
    private lateinit var maxSessionLossAdapter: SliderSessionSettingsAdapter
    private lateinit var breakTimeSessionAdapter: BreakSessionTimeAdapter
    /**
     * Rebuilt in onViewCreated with one entry per configured value in config order, which is what
     * lets an adapter position index maxSessionTimeConfig or breakTimeConfig directly.
     */
    private var maxSessionTime: ArrayList<SliderSessionSettingsData> = ArrayList()
    private var breakSessionTime: ArrayList<SliderSessionSettingsData> = ArrayList()
    /**
     * May hold the full percentage list or a single 100% entry, so its positions are mapped
     * through maxSessionLossAdapterView rather than maxSessionLossConfig.
     */
    private var maxSessionLoss: ArrayList<SliderSessionSettingsData> = ArrayList()

    companion object {
        val TAG = "SliderSessionSettingsOverlay"
    }

    /**
     * Non-null view accessor; it throws if used before onCreateView or after onDestroyView, so any
     * listener or observer that touches it must only run while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, not to this fragment, so the view model outlives this overlay.
        sliderGameFragmentViewModel =
            activity?.let { ViewModelProvider(it).get(SliderGameFragmentViewModel::class.java) }
        _binding = FragmentSessionSettingsSpainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either source may be null; each text below then falls back to its string resource.
        val sessionSettingMessage = PGConnectionUtils.sessionSettingMessages
        val authorizeData = PGConnectionUtils.sliderAuthorize

        val sessionLossOverlayHeaderText =
            sessionSettingMessage?.sessionLossOverlayHeader ?: getString(
                R.string.session_loss_overlay_header
            )

        val slotSessionOverlayQuestion1Text =
            sessionSettingMessage?.slotSessionOverlayQuestion1 ?: getString(
                R.string.slot_session_overlay_question1
            )

        val maxSessionLossTitle = sessionSettingMessage?.maxSessionLossText ?: getString(
            R.string.max_session_loss_title
        )

        val accountBalanceText = sessionSettingMessage?.accountBalanceText ?: getString(
            R.string.account_balance_text
        )

        val userBalance = authorizeData?.userBalance.toString()

        val balanceBonusText = sessionSettingMessage?.balanceBonusText ?: getString(
            R.string.balance_bonus_text
        )

        val maxSessionTimeTitle = sessionSettingMessage?.maxSessionTimeText ?: getString(
            R.string.max_session_time_title
        )

        val sessionBreakHeaderText = sessionSettingMessage?.sessionBreakHeaderText ?: getString(
            R.string.session_break_header_text
        )

        val sessionBreakText1Text = sessionSettingMessage?.sessionBreakText1 ?: getString(
            R.string.session_break_text1
        )

        val sessionBreakMessage = sessionSettingMessage?.sessionBreakMessageText ?: getString(
            R.string.session_break_message_text
        )

        val responsibleGamingText = sessionSettingMessage?.responsibleGamingText ?: getString(
            R.string.responsible_gaming
        )

        val playNowText = sessionSettingMessage?.playNow ?: getString(R.string.play_now)

        val sessionLossErrorText = sessionSettingMessage?.sessionLossErrorText ?: getString(
            R.string.session_loss_error_text
        )

        val sessionTimeErrorText = sessionSettingMessage?.sessionTimeErrorText ?: getString(
            R.string.session_time_error_text
        )

        val sessionBreakTimeErrorText = sessionSettingMessage?.sessionBreakTimeErrorText ?: getString(
            R.string.session_break_time_error_text
        )

        // Unit abbreviations come from a separate message source, also with string-resource
        // fallbacks.
        val sliderAppSideMessage = PGConnectionUtils.sliderAppSideMessages

        val minuteShort = sliderAppSideMessage?.minShortText ?: getString(R.string.min_short_text)
        val hourShort = sliderAppSideMessage?.hourShortText ?: getString(R.string.hr_short_text)

        binding.sessionSettingsTitle.setText(sessionLossOverlayHeaderText)
        binding.slotSessionOverlayQuestionOne.setText(slotSessionOverlayQuestion1Text)
        binding.maxSessionLossTv.setText(maxSessionLossTitle)
        binding.tvAccBal.setText(accountBalanceText)
        // Shown with two decimals: a balance of 1234.5 displays as "1234.50"; a value that isn't
        // numeric leaves the text unset.
        userBalance.toDoubleOrNull()?.let { binding.tvBalance.setText("%.2f".format(it)) }

        // Must be assigned before configUIFromDynacon runs, because that method casts rlBalance's
        // background to GradientDrawable and restyles it.
        val background = resources.getDrawable(R.drawable.account_balance_spain_session_background)
        binding.rlBalance.background = background
        binding.bonusInfoTv.setText(balanceBonusText)

        binding.maxTimeTitle.setText(maxSessionTimeTitle)
        binding.setSessionBreaksTitle.setText(sessionBreakHeaderText)
        binding.breakTimeSessionTitle.setText(sessionBreakText1Text)
        binding.breakTimeSessionLayoutDesc.setText(sessionBreakMessage)
        binding.rgBtn.setText(responsibleGamingText)
        binding.playNowBtn.setText(playNowText)

        binding.tvErrorSessionLoss.setText(sessionLossErrorText)
        binding.tvErrorSessionTime.setText(sessionTimeErrorText)
        binding.tvErrorSessionBreak.setText(sessionBreakTimeErrorText)

        //Adding data into maxSessionTime arrayList from authorize response
        maxSessionTime = ArrayList()
        // Values are minutes; the Play Now listener multiplies the selected one by 60 for
        // sessionTimeLimitSec.
        val maxSessionTimeList = PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionTimeConfig
        maxSessionTimeList?.forEach { sessionTime ->
            if (sessionTime >= 60 && (sessionTime % 60).toInt() == 0) {
                maxSessionTime.add(SliderSessionSettingsData("${sessionTime / 60}$hourShort"))
            } else {
                maxSessionTime.add(SliderSessionSettingsData("${sessionTime} $minuteShort"))
            }
        }

        //Adding data into maxSessionLoss arrayList from authorize response
        val currencySymbol = Ref.ObjectRef<String>()
        // Default symbol unless the repository's LiveData supplies one; Ref.ObjectRef gives the
        // anonymous observer below a mutable holder that it can write into.
        currencySymbol.element = "\u20ac"

        //Adding currency call
        sliderGameFragmentViewModel?.sliderGameMessagesRepository?.currencySymbol
            ?.observeForever(object : Observer<String> {
                // observeForever delivers the LiveData's current value at registration when it has
                // one, so the tvCurSym line after it can already see that value; later changes
                // only update the holder.
                override fun onChanged(value: String) {
                    currencySymbol.element = value
                }
            })
        // Set once from the holder; the loss entries built below also copy the holder's value at
        // the moment each is created.
        binding.tvCurSym.setText(currencySymbol.element)

        maxSessionLoss = ArrayList()
        // Cleared before rebuilding so this index list, shared through PGConnectionUtils, stays
        // parallel to maxSessionLoss when the view is created again.
        PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossAdapterView?.clear()
        try {
            // The !! operators throw NullPointerException when authorizeData, userBalance or
            // slotSessionMinimumValue is null; the catch below then builds the full percentage
            // list instead.
            if (authorizeData?.userBalance!! > authorizeData.slotSessionMinimumValue!!) {
                //Max Session loss
                PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossConfig?.forEach { persentage ->
                    val lossAmount = PGConnectionUtils.sliderAuthorize?.userBalance?.let {
                        (it * persentage / 100).toFloat()
                    }
                    // The display amount is the configured percentage of the balance: balance 80.0
                    // with 25 gives 20.0, shown with the label "25%" and the current currency
                    // symbol.
                    maxSessionLoss.add(
                        SliderSessionSettingsData(
                            "${lossAmount}",
                            "${persentage}%",
                            currencySymbol.element
                        )
                    )
                    // Records the percentage at the same index as the entry just added, so adapter
                    // position n maps to element n here when the request is built.
                    PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossAdapterView?.add(persentage)
                }
            } else {
                // When the balance does not exceed the minimum, only one option is offered, the
                // whole balance at 100%. Example: balance 5.0 and minimum 10.0 give a single "5.0"
                // / "100%" entry and an index list of [100].
                val lossAmount = PGConnectionUtils.sliderAuthorize?.userBalance?.let {
                    (it * 100 / 100).toFloat()
                }
                maxSessionLoss.add(
                    SliderSessionSettingsData(
                        "${lossAmount}",
                        "100%",
                        currencySymbol.element
                    )
                )
                PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossAdapterView?.add(100)
            }
        } catch (e: Exception) {
            //Max Session loss
            e.printStackTrace()
            // Same percentage options as the main branch; reached only when the comparison above
            // throws.
            PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossConfig?.forEach { persentage ->
                val lossAmount = PGConnectionUtils.sliderAuthorize?.userBalance?.let {
                    (it * persentage / 100).toFloat()
                }
                maxSessionLoss.add(
                    SliderSessionSettingsData(
                        "${lossAmount}",
                        "${persentage}%",
                        currencySymbol.element
                    )
                )
                PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossAdapterView?.add(persentage)
            }
        }

        //Session break time response
        breakSessionTime = ArrayList()
        // Break values are minutes too; the selected one is converted to seconds with *60 when the
        // request is built.
        val breakSessionTimeList = PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.breakTimeConfig
        // Break entries follow the same rule as session time: whole hours are shown in hours,
        // anything else in minutes.
        breakSessionTimeList?.forEach {
            // Same hour/minute display rule as session time: 60 gives "1hr", 45 gives "45 min".
            if (it >= 60 && (it % 60).toInt() == 0) {
                breakSessionTime.add(SliderSessionSettingsData("${it / 60}$hourShort"))
            } else {
                breakSessionTime.add(SliderSessionSettingsData("$it $minuteShort"))
            }
        }

        //Max session time recycler view adaptor setup.
        binding.recyclerViewMaxSpainSessionTime.layoutManager =
            SpanningLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        maxSessionTimeAdapter =
            SliderSessionSettingsAdapter(requireContext(), maxSessionTime, "maxSessionTime")
        binding.recyclerViewMaxSpainSessionTime.adapter = maxSessionTimeAdapter

        //Break time session recycler view adaptor setup.
        binding.recyclerViewBreakTimeSession.layoutManager =
            SpanningLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        breakTimeSessionAdapter =
            BreakSessionTimeAdapter(requireContext(), breakSessionTime, "breakSessionTime")
        binding.recyclerViewBreakTimeSession.adapter = breakTimeSessionAdapter

        //Max session loss recycler view adaptor setup.
        if (maxSessionLoss.size > 1) {
            binding.recyclerViewMaxSpainSessionLoss.layoutManager =
                SpanningLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            binding.recyclerViewMaxSpainSessionLoss.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }


        maxSessionLossAdapter =
            SliderSessionSettingsAdapter(requireContext(), maxSessionLoss, "maxSessionLoss")
        binding.recyclerViewMaxSpainSessionLoss.adapter = maxSessionLossAdapter

        // Expands or collapses the break section; see toggleBreakTimeSessionLayoutVisibility for
        // how that affects validation.
        binding.setSessionBreaksClose.setOnClickListener {
            toggleBreakTimeSessionLayoutVisibility()
        }

        // Logs the dismiss click, pops this overlay from the activity back stack and posts true to
        // closeSliderGameWindow; imgClose below does exactly the same.
        binding.imgLeftArrow.setOnClickListener {

            trackSpainSessionToolTipEvents(
                "click",
                "session settings dismiss",
                "session settings"
            )
            activity?.supportFragmentManager?.popBackStack()
            sliderGameFragmentViewModel?.closeSliderGameWindow?.postValue(true)
        }

        binding.imgClose.setOnClickListener {
            trackSpainSessionToolTipEvents(
                "click",
                "session settings dismiss",
                "session settings"
            )
            activity?.supportFragmentManager?.popBackStack()
            sliderGameFragmentViewModel?.closeSliderGameWindow?.postValue(true)
        }

        // Each info control logs its click, then opens the popup, which logs a separate load event
        // when it is actually shown.
        binding.infoLayout.setOnClickListener {
            trackSpainSessionToolTipEvents(
                "click",
                "why do i need to set these limits",
                "session settings"
            )
            showSpanishDecreePopup("saferGaming")
        }

        binding.infoIcon1.setOnClickListener {
            trackSpainSessionToolTipEvents(
                "click",
                "max session loss",
                "session settings"
            )
            showSpanishDecreePopup("sessionLoss")
        }

        // This button opens the "sessionTime" popup and logs the "max session time" click.
        binding.spainSaferGamingCloseButton.setOnClickListener {
            trackSpainSessionToolTipEvents(
                "click",
                "max session time",
                "session settings"
            )
            showSpanishDecreePopup("sessionTime")
        }

        // Read once here and captured by the toggle listener, which uses its on/off colours.
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        val guide = sliderAuthorize?.sessionSettingsStyleGuide

        // Switching either way clears the chosen break (position -1) and redraws the list, so a
        // break has to be picked again after each switch-on; toggleEnabled tells the adapter
        // whether entries are active.
        binding.breakTimeSessionToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                trackSpainSessionToolTipEvents(
                    "click",
                    "switch toggle on",
                    "session settings"
                )
                breakTimeSessionAdapter.toggleEnabled = true
                breakTimeSessionAdapter.selectedItemPosition = -1
                breakTimeSessionAdapter.notifyDataSetChanged()
                val drawable: Drawable? = binding.breakTimeSessionToggle.trackDrawable

                // The track is tinted only when the guide has a colour; Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                guide?.switchOnColor?.let { drawable?.setTint(Color.parseColor(it)) }
            } else {
                trackSpainSessionToolTipEvents(
                    "click",
                    "switch toggle off",
                    "session settings"
                )
                breakTimeSessionAdapter.toggleEnabled = false
                breakTimeSessionAdapter.selectedItemPosition = -1
                breakTimeSessionAdapter.notifyDataSetChanged()
                val drawable: Drawable? = binding.breakTimeSessionToggle.trackDrawable

                guide?.switchOffColor?.let { drawable?.setTint(Color.parseColor(it)) }
            }
        }

        binding.playNowBtn.setOnClickListener {
            // True when a required choice is missing; error views are already shown by then and
            // nothing is sent.
            val isError = performErrorValidations()
            if (isError) {
                return@setOnClickListener
            }
            // Past validation the time and loss positions are never -1; the break position still
            // may be.
            val selectedPositionSessionBreaksTime = breakTimeSessionAdapter.selectedItemPosition
            val selectedPositionMaxSessionTime = maxSessionTimeAdapter.selectedItemPosition
            val selectedPositionMaxSessionLoss = maxSessionLossAdapter.selectedItemPosition
            //Analytics Data Creation
            var sessionBreaksTime = ""
            // These locals shadow the fields of the same name, so inside this listener
            // maxSessionTime and maxSessionLoss are strings, not the option lists.
            var maxSessionTime = ""
            var maxSessionLoss = ""
            // getOrNull returns null for -1, which turns an unchosen break into an empty string.
            if (selectedPositionSessionBreaksTime != -1 || selectedPositionMaxSessionTime != -1 || selectedPositionMaxSessionLoss != -1) {
                sessionBreaksTime =
                    breakTimeSessionAdapter.sessionSettingsData.getOrNull(selectedPositionSessionBreaksTime)?.time
                        ?: ""
                maxSessionTime =
                    maxSessionTimeAdapter.sessionSettingsData.getOrNull(selectedPositionMaxSessionTime)?.time
                        ?: ""
                maxSessionLoss =
                    maxSessionLossAdapter.sessionSettingsData.getOrNull(selectedPositionMaxSessionLoss)?.time
                        ?: ""
            }
            // Analytics value in loss|time|break order, built from each selected entry's time
            // text; with no break chosen it ends in "|".
            val selectedValues = "$maxSessionLoss|$maxSessionTime|$sessionBreaksTime"
            //Message Creation for Session Settings
            val request = SlotSessionRequest()
            // Balance times the percentage at the selected index: balance 50.0 with 20% gives
            // 1000, which is the displayed 10.0 amount times 100; the single-option case uses 100
            // and gives the whole balance times 100.
            PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionLossAdapterView?.let {
                PGConnectionUtils.sliderAuthorize?.userBalance?.let { balance ->
                    request.lossLimitCents =
                        (balance * it[maxSessionLossAdapter.selectedItemPosition]).toLong()
                }
            }
            PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.maxSessionTimeConfig?.let {
                // Configured minutes become seconds: a selected 90 sends 5400.
                request.sessionTimeLimitSec = (it[maxSessionTimeAdapter.selectedItemPosition] * 60)
            }
            // A break is sent only when the section is expanded, the switch is on and an entry is
            // chosen, the same conditions performErrorValidations checks; otherwise breakTimeSec
            // keeps the SlotSessionRequest default.
            if (binding.breakTimeSessionLayout.visibility == View.VISIBLE && binding.breakTimeSessionToggle.isChecked) {
                if (breakTimeSessionAdapter.selectedItemPosition != -1)
                    PGConnectionUtils.sliderAuthorize?.sessionSettingsConfig?.breakTimeConfig?.let {
                        request.breakTimeSec = (it[breakTimeSessionAdapter.selectedItemPosition] * 60)
                    }
            }
            // The reminder interval is always 60 seconds, whatever the player picked.
            request.remainderTimeSec = 60L

            // Logged before the request is sent, with the loss|time|break summary as the
            // deposit-limit field.
            trackSpainPlayNowEvents(
                "click",
                "play now",
                "session settings",
                selectedValues
            )

            //Message sending to game server.
            sliderGameFragmentViewModel?.sliderGameMessagesRepository?.sendMessageToGameServer(
                request
            )
        }

        // Logs a "success" event whenever the repository reports true; it neither closes nor
        // changes this overlay.
        sliderGameFragmentViewModel?.sliderGameMessagesRepository?.updateCasinoSuccessResponse?.observeForever {
            if (it) {
                trackSpainSessionToolTipEvents(
                    "click",
                    "success",
                    "session settings"
                )
            }
        }

        // Logs the click, then asks the host activity to open its responsible-gaming URL.
        binding.rgBtn.setOnClickListener {
            trackSpainSessionToolTipEvents(
                "click",
                "safer gambling",
                "session settings"
            )
            (activity as UnitySliderGameActivity).openRGURL()
        }

        // Called last so the style guide overrides the texts and backgrounds set above, including
        // the rlBalance drawable assigned earlier.
        configUIFromDynacon()
    }

    /**
     * Applies colours, text sizes, strokes and corner radii from the style guide, and does nothing
     * without a guide, leaving layout defaults. Each background cast requires the layout's
     * drawable to be a GradientDrawable or it throws ClassCastException; parseColor throws on an
     * invalid colour, and the !! on widths and radii throw when one is missing, none of which is
     * caught here.
     */
    private fun configUIFromDynacon() {
        //Slot session overlay congiguration
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        val guide = sliderAuthorize?.sessionSettingsStyleGuide
        if (guide != null) {
            binding.sessionOverlay.setBackgroundColor(Color.parseColor(guide.containerBGColor))
            binding.toolBar.setBackgroundColor(Color.parseColor(guide.headerBGColour))
            binding.imgLeftArrow.setColorFilter(Color.parseColor(guide.headerIconColour))
            binding.imgClose.setColorFilter(Color.parseColor(guide.headerIconColour))
            binding.sessionSettingsTitle.setTextColor(Color.parseColor(guide.headerTextColour))
            setSizeForText(binding.sessionSettingsTitle, guide.headerTextSize)

            binding.infoIcon.setColorFilter(Color.parseColor(guide.limitsQuestionIconColor))
            binding.slotSessionOverlayQuestionOne.setTextColor(Color.parseColor(guide.limitsQuestionTextColor))
            setSizeForText(binding.slotSessionOverlayQuestionOne, guide.limitsQuestionTextSize)

            // Stroke widths go to setStroke as given, while corner radii pass through
            // SliderGameUtils.getPixelForDp first; maxSessionLoss and spainSaferGamingLayout share
            // the subView* values.
            val  capsuleLossBackground = binding.maxSessionLoss.background as GradientDrawable
            capsuleLossBackground.setColor(Color.parseColor(guide.subViewBGColor))
            capsuleLossBackground.setStroke(guide.subViewBorderWidth!!,Color.parseColor(guide.subViewBorderColor))
            capsuleLossBackground.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(),guide.subViewCornerRadius!!).toFloat()

            binding.infoIcon1.setColorFilter(Color.parseColor(guide.maxSessionIconColor))
            binding.maxSessionLossTv.setTextColor(Color.parseColor(guide.maxSessionHeaderColor))
            setSizeForText(binding.maxSessionLossTv, guide.maxSessionHeaderSize)



            // llSession and llBreakSession share the maxSession* background, border and radius
            // values.
            val maxSessionLossBackground = binding.llSession.background as GradientDrawable
            maxSessionLossBackground.setColor(Color.parseColor(guide.maxSessionBGColor))
            maxSessionLossBackground.setStroke(guide.maxSessionBorderWidth!!,Color.parseColor(guide.maxSessionBorderColor))
            maxSessionLossBackground.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(),guide.maxSessionCornerRadius!!).toFloat()


            val accountCapsuleLossBackground = binding.rlBalance.background as GradientDrawable
            accountCapsuleLossBackground.setColor(Color.parseColor(guide.balanceBGColor))
            accountCapsuleLossBackground.setStroke(guide.balanceBorderWidth!!,Color.parseColor(guide.balanceBorderColor))
            accountCapsuleLossBackground.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(),guide.balanceCornerRadius!!).toFloat()


            // performErrorValidations later re-strokes this drawable and the maxSessionLoss one in
            // errorTextColor to flag a missing choice.
            val warningCapsuleLossBackground = binding.spainSaferGamingLayout.background as GradientDrawable
            warningCapsuleLossBackground.setColor(Color.parseColor(guide.subViewBGColor))
            warningCapsuleLossBackground.setStroke(guide.subViewBorderWidth!!,Color.parseColor(guide.subViewBorderColor))
            warningCapsuleLossBackground.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(),guide.subViewCornerRadius!!).toFloat()

            binding.maxTimeTitle.setTextColor(Color.parseColor(guide.maxSessionHeaderColor))
            setSizeForText(binding.maxTimeTitle, guide.maxSessionHeaderSize)
            binding.spainSaferGamingCloseButton.setColorFilter(Color.parseColor(guide.maxSessionIconColor))


            val breakTimeCapsuleLossBackground = binding.llBreakSession.background as GradientDrawable
            breakTimeCapsuleLossBackground.setColor(Color.parseColor(guide.maxSessionBGColor))
            breakTimeCapsuleLossBackground.setStroke(guide.maxSessionBorderWidth!!,Color.parseColor(guide.maxSessionBorderColor))
            breakTimeCapsuleLossBackground.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(),guide.maxSessionCornerRadius!!).toFloat()

            setSizeForText(binding.setSessionBreaksTitle, guide.sessionBreakTextSize)
            binding.setSessionBreaksClose.setColorFilter(Color.parseColor(guide.breakTimeHeaderColor))

            binding.breakTimeSessionTitle.setTextColor(Color.parseColor(guide.breakTimeHeaderColor))
            setSizeForText(binding.breakTimeSessionTitle, guide.breakTimeHeaderSize)
            // Only the thumb is tinted here; the track is tinted by the toggle listener when the
            // switch changes.
            val drawable: Drawable? = binding.breakTimeSessionToggle.thumbDrawable
            drawable?.setTint(Color.parseColor(guide.switchColor))

            binding.breakTimeSessionLayoutDesc.setTextColor(Color.parseColor(guide.breakTimeDescriptionColor))
            setSizeForText(binding.breakTimeSessionLayoutDesc, guide.breakTimeDescriptionSize)

            // The Play Now background is tinted through a ColorStateList rather than replacing its
            // drawable.
            ViewCompat.setBackgroundTintList(
                binding.playNowBtn,
                ColorStateList.valueOf(Color.parseColor(guide.playNowBtnBGColor))
            )
            binding.playNowBtn.setTextColor(Color.parseColor(guide.playNowBtnTextColor))
            setSizeForText(binding.playNowBtn, guide.playNowBtnTextSize)

            binding.rgBtn.setTextColor(Color.parseColor(guide.rgBtnTextColor))
            // The responsible-gaming button uses the Play Now text size from the guide.
            setSizeForText(binding.rgBtn, guide.playNowBtnTextSize)

            val borderLayoutDrawable : GradientDrawable = binding.rg.background as GradientDrawable
            borderLayoutDrawable.setStroke(guide.rgBtnBorderWidth!!, Color.parseColor(guide.rgBtnBorderColor))
            borderLayoutDrawable.cornerRadius = SliderGameUtils.getPixelForDp(requireContext(), guide.buttonCornerRadius!!).toFloat()
            binding.rgIcon.setColorFilter(Color.parseColor(guide.rgBtnIconTintColor))

            binding.tvAccBal.setTextColor(Color.parseColor(guide.balanceHeaderColor))
            setSizeForText(binding.tvAccBal, guide.balanceHeaderSize)

            binding.tvCurSym.setTextColor(Color.parseColor(guide.balanceValueColor))
            setSizeForText(binding.tvCurSym, guide.balanceValueSize)

            binding.tvBalance.setTextColor(Color.parseColor(guide.balanceValueColor))
            setSizeForText(binding.tvBalance, guide.balanceValueSize)

            binding.ivEye.setColorFilter(Color.parseColor(guide.balanceValueColor))

            binding.bonusInfoTv.setTextColor(Color.parseColor(guide.bonusFreeSpinsTextColor))
            setSizeForText(binding.bonusInfoTv, guide.bonusFreeSpinsTextSize)


            binding.tvErrorSessionLoss.setTextColor(Color.parseColor(guide.errorTextColor))
            setSizeForText(binding.tvErrorSessionLoss, guide.errorTextSize)
            binding.ivErrorSessionLoss.setColorFilter(Color.parseColor(guide.errorTextColor))


            binding.tvErrorSessionTime.setTextColor(Color.parseColor(guide.errorTextColor))
            setSizeForText(binding.tvErrorSessionTime, guide.errorTextSize)
            binding.ivErrorSessionTime.setColorFilter(Color.parseColor(guide.errorTextColor))

            binding.tvErrorSessionBreak.setTextColor(Color.parseColor(guide.errorTextColor))
            setSizeForText(binding.tvErrorSessionBreak, guide.errorTextSize)
            binding.ivErrorSessionBreak.setColorFilter(Color.parseColor(guide.errorTextColor))
        }

    }

    /**
     * Sizes are in sp; a null size makes !! throw inside the try, which is printed and ignored, so
     * the view keeps its layout size.
     */
    private fun setSizeForText(tv: TextView, size: Int?) {
        try {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size!!.toFloat())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks all three selections without stopping at the first, so every missing one shows its
     * error view at once; returns true if any is missing and then logs a single error event.
     */
    private fun performErrorValidations(): Boolean {
        var isError = false
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        val guide = sliderAuthorize?.sessionSettingsStyleGuide

        var sessionTimeErrorMessage = ""
        var lossErrorMessage = ""
        var breakErrorMessage = ""

        if (maxSessionTimeAdapter.selectedItemPosition == -1) {
            binding.errorSessionTime.visibility = View.VISIBLE
            sessionTimeErrorMessage = "you must set up a time limit"
            // The frame is re-stroked in the error colour only when the guide supplies
            // subViewBorderWidth.
            val drawable: GradientDrawable  = binding.spainSaferGamingLayout.background as GradientDrawable
            if (guide?.subViewBorderWidth != null) drawable.setStroke(guide.subViewBorderWidth!!,Color.parseColor(guide.errorTextColor))
            isError = true
        } else {
            binding.errorSessionTime.visibility = View.GONE
        }
        if (maxSessionLossAdapter.selectedItemPosition == -1) {
            binding.errorSessionLoss.visibility = View.VISIBLE
            lossErrorMessage = "you must set up a loss limit"

            val drawable: GradientDrawable  = binding.maxSessionLoss.background as GradientDrawable
            if (guide?.subViewBorderWidth != null) drawable.setStroke(guide.subViewBorderWidth!!,Color.parseColor(guide.errorTextColor))
            isError = true
        } else {
            binding.errorSessionLoss.visibility = View.GONE
        }

        // A break is required only while the section is expanded and the switch is on; otherwise
        // its error is hidden and the break is ignored.
        if (binding.breakTimeSessionLayout.visibility == View.VISIBLE && binding.breakTimeSessionToggle.isChecked) {        //Session Break check
            if (breakTimeSessionAdapter.selectedItemPosition == -1) {
                binding.errorSessionBreaks.visibility = View.VISIBLE
                breakErrorMessage = "if session break is set to on, you must select a time period"
                isError = true
                val drawable: GradientDrawable  = binding.spainSaferGamingLayout.background as GradientDrawable
                if (guide?.subViewBorderWidth != null) drawable.setStroke(guide.subViewBorderWidth!!,Color.parseColor(guide.errorTextColor))
            } else {
                binding.errorSessionBreaks.visibility = View.GONE
            }
        } else {
            binding.errorSessionBreaks.visibility = View.GONE
        }


        // Messages in loss|time|break order with empty slots kept: only a missing time limit gives
        // "|you must set up a time limit|".
        val spainSessionErrorDetails = "$lossErrorMessage|$sessionTimeErrorMessage|$breakErrorMessage"
        if (isError) {
            trackSpainSessionErrorEvents(
                "error",
                spainSessionErrorDetails,
                "session settings"
            )
        }
        return isError
    }

    /**
     * Reuses the shared SpanishDecreePopupFragment.instance, replacing its arguments with the
     * dialog type under POPUP_TYPE; when the popup is already visible nothing is shown or logged.
     * Types other than the three listed here still show but log no load event.
     */
    private fun showSpanishDecreePopup(dialogType: String) {
        val spanishDecreePopup = SpanishDecreePopupFragment.instance
        val bundle = Bundle()
        bundle.putString(SpanishDecreePopupFragment.POPUP_TYPE, dialogType)
        spanishDecreePopup.arguments = bundle
        if (!spanishDecreePopup.isVisible) {
            spanishDecreePopup.show(
                childFragmentManager,
                SpanishDecreePopupFragment.TAG
            )
            when (dialogType) {
                "saferGaming" -> trackSpainSessionToolTipEvents(
                    "load",
                    "safer gaming tool tip",
                    "safer gaming tool tip"
                )

                "sessionTime" -> trackSpainSessionToolTipEvents(
                    "load",
                    "maximum session loss time tip",
                    "maximum session loss time tip"
                )

                "sessionLoss" -> trackSpainSessionToolTipEvents(
                    "load",
                    "maximum session loss tool tip",
                    "maximum session loss tool tip"
                )
            }
        }
    }

    /**
     * Collapsing also hides the break error and, since validation and the request only consider
     * breaks while the section is visible, means no break is required or sent; the switch state is
     * kept. The title takes the guide's selected or unselected colour.
     */
    private fun toggleBreakTimeSessionLayoutVisibility() {
        val sliderAuthorize = PGConnectionUtils.sliderAuthorize
        val guide = sliderAuthorize?.sessionSettingsStyleGuide
        if (binding.breakTimeSessionLayout.visibility == View.VISIBLE) {
            trackSpainSessionToolTipEvents(
                "click",
                "drop down disabled",
                "session settings"
            )
            binding.breakTimeSessionLayout.visibility = View.GONE
            binding.errorSessionBreaks.visibility = View.GONE
            binding.setSessionBreaksClose.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_session_break_expand
                )
            )
            // Color.parseColor throws if the guide or its colour is missing or unparseable.
            binding.setSessionBreaksTitle.setTextColor(Color.parseColor(guide?.sessionBreakUnselectedColor))
        } else {
            trackSpainSessionToolTipEvents(
                "click",
                "drop down enabled",
                "session settings"
            )
            binding.breakTimeSessionLayout.visibility = View.VISIBLE
            binding.setSessionBreaksClose.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.set_session_breaks_icon
                )
            )
            binding.setSessionBreaksTitle.setTextColor(Color.parseColor(guide?.sessionBreakSelectedColor))
        }
    }

    /**
     * Reports validation failures under "gambling_control_errors"; like the tool-tip tracker, it
     * does nothing when the fragment has no activity.
     */
    fun trackSpainSessionErrorEvents(actionEvent: String, eventDetails: String, positionEvent: String) {
        if (activity != null) {
            (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                "gambling_control_errors",
                QuickGamesEvent(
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
            )
        }
    }

    /**
     * Reports clicks and popup loads under "gambling_control_events" with fixed category, label,
     * location and product values.
     */
    fun trackSpainSessionToolTipEvents(actionEvent: String, eventDetails: String, positionEvent: String) {
        if (activity != null) {
            (activity as UnitySliderGameActivity).trackQuickGamesEvents(
                "gambling_control_events",
                QuickGamesEvent(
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
            )
        }
    }

    /**
     * Adds depositEvent as depositLimitEvent; it has no activity null check, so it must only be
     * called while attached, as from the Play Now listener.
     */
    private fun trackSpainPlayNowEvents(
        actionEvent: String,
        eventDetails: String,
        positionEvent: String,
        depositEvent: String
    ) {
        (activity as UnitySliderGameActivity).trackQuickGamesEvents(
            "gambling_control_events",
            QuickGamesEvent(
                categoryEvent = "gambling controls",
                actionEvent = actionEvent,
                labelEvent = "max session limits",
                locationEvent = "sports",
                eventDetails = eventDetails,
                positionEvent = positionEvent,
                userId = PGConnectionUtils.sliderAuthorize?.userId,
                appInfo = PGConnectionUtils.sliderAuthorize?.appInfoAnalytics,
                productTypeEvent = "sports",
                depositLimitEvent = depositEvent
            )
        )
    }
}
