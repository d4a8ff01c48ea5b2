/*
 * Shows a bottom-sheet rating dialog with three screens: an entry screen with a row of tappable
 * star images, a feedback screen with a comment field and submit button, and a thank-you screen.
 * The entry screen's positive button hands off to the view model, and its negative button opens
 * the feedback screen. onCreateView builds everything in a fixed order: config flags, then the
 * theme flag in binding.isEpcotEnabled, then localized strings, fonts and colors, and finally the
 * stars and their click listeners. Layout, strings and star drawables vary with
 * featuresConfig.rateMyAppVersion (2, 3 or 4), and the theme flag chooses ThemeHelper colors over
 * the style-guide config. currentRating is the shared state: star taps write it, a background
 * thread reads it while filling stars, and the delayed submit sends it.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.databinding.FragBottomsheetRateTheAppBinding
import com.dalmenia.betdroid_lib.tracking.GTMTracker
import com.dalmenia.betdroid_lib.ui.view.LoadingButton
import com.dalmenia.common_lib.Logger
import com.dalmenia.betdroid_lib.util.ThemeHelper
import com.dalmenia.betdroid_lib.util.UiHelper
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.betdroid_lib.viewModel.RateTheAppViewModel
import com.dalmenia.kibana.model.KibanaEventTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class RateTheAppBottomSheetDialogFragment : BottomSheetDialogFragment(), LoadingButton.LoadingButtonListener {

    // Site core localization keys
    val RTA_ENTRY_SCREEN_TITLE = "good_time_title"
    /**
     * These upper-case keys, with the title key above, are read only in the rateMyAppVersion 2
     * branch of setSiteCoreStringsForRateTheApp, where each string that is found replaces the
     * layout's default text on the entry, feedback or thank-you screen.
     */
    val RTA_ENTRY_SCREEN_PRIMARY_DESC = "good_time_primary_title"
    val RTA_ENTRY_SCREEN_SECONDARY_DESC = "good_time_secondary_title"
    val RTA_ENTRY_SCREEN_POSITIVE_BTN = "good_time_secondary_button_title"
    val RTA_ENTRY_SCREEN_NEGATIVE_BTN = "good_time_primary_button_title"
    val FEEDBACK_DIALOG_TITLE = "feedback_title"
    val FEEDBACK_DIALOG_DESC = "feedback_sub_title"
    val FEEDBACK_SUBMIT_BTN = "feedback_button_title"
    val THANKYOU_DIALOG_TITLE = "feedback_success_title"
    val THANKYOU_DIALOG_DESC = "feedback_success_sub_title"
    val FEEDBACK_PLACEHOLDER_TEXT = "feedback_comment_placeholder_title"
    /**
     * The feedback_first, second and third keys serve the rateMyAppVersion 3 branch: first fills
     * the entry screen views, second the feedback screen, third the thank-you screen.
     */
    val feedback_first_header_title = "feedback_first_header_title"
    val feedback_first_sub_header_title = "feedback_first_sub_header_title"
    val feedback_first_primary_button_title = "feedback_first_primary_button_title"
    val feedback_first_secondary_button_title = "feedback_first_secondary_button_title"
    val feedback_second_header_title = "feedback_second_header_title"
    val feedback_second_comment_placeholder_title = "feedback_second_comment_placeholder_title"
    val feedback_second_submit_button_title = "feedback_second_submit_button_title"
    val feedback_third_header_title = "feedback_third_header_title"
    val feedback_third_sub_header_title = "feedback_third_sub_header_title"
    val feedback_third_submit_button_title = "feedback_third_submit_button_title"
    /**
     * The feedbackV4 keys are read only when rateMyAppVersion is 4; besides the three screens they
     * also label the close button and fill the separate v4 thank-you views.
     */
    val feedbackV4_first_header_title = "feedbackV4_first_header_title"
    val feedbackV4_first_primary_button_title = "feedbackV4_first_primary_button_title"
    val feedbackV4_first_secondary_button_title = "feedbackV4_first_secondary_button_title"
    val feedbackV4_first_sub_header_title = "feedbackV4_first_sub_header_title"
    val feedbackV4_header_close_button_title = "feedbackV4_header_close_button_title"
    val feedbackV4_second_comment_placeholder_title = "feedbackV4_second_comment_placeholder_title"
    val feedbackV4_second_header_title = "feedbackV4_second_header_title"
    val feedbackV4_second_send_button_title = "feedbackV4_second_send_button_title"
    val feedbackV4_third_done_button_title = "feedbackV4_third_done_button_title"
    val feedbackV4_third_header_title = "feedbackV4_third_header_title"
    val feedbackV4_third_sub_header_title = "feedbackV4_third_sub_header_title"

    /**
     * Gives each star in the container a click listener. A star's tag must hold its 1-based
     * position as text: it is parsed with toInt, so a non-numeric tag throws, and it is later used
     * as container index pos - 1. Tapping above the current rating fills stars up to the tapped
     * one, and tapping at or below it empties the stars above it. Example: with rating 2, tapping
     * the star tagged 4 calls loadRatingWithAnim(4); with rating 4, tapping star 2 calls
     * clearselection(2, 4, container).
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addListeners(container: LinearLayout) {

        // Children are visited by index, but the listener reads the position from the tag, so tag
        // values must follow child order for the index-based fills to land on the tapped star.
        for (i in 0 until container.childCount) {
            container[i].setOnClickListener { view: View ->
                val pos: Int = view.tag.toString().toInt()

                // Tapping the star equal to the current rating goes to clearselection with equal
                // values, which empties nothing and only stores the rating again (with a pop
                // animation in version 3).
                if (pos > currentRating) loadRatingWithAnim(
                    pos,
                    container
                ) else clearselection(
                    pos,
                    currentRating,
                    container
                )
            }
        }
    }

    /**
     * Created in onCreateView before addObservers runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rateTheAppViewModel: RateTheAppViewModel

    /**
     * Wires the view model's LiveData to this fragment, using the fragment itself as lifecycle
     * owner, so each callback runs on the main thread and only while the fragment is at least
     * started.
     */
    private fun addObservers() {
        rateTheAppViewModel.dialogDismiss.observe(this) {
            dismiss()
        }

        rateTheAppViewModel.showFeedBack.observe(this) {
            // The entry screen's negative button also calls showFeedBack directly, so the feedback
            // screen can be reached either way.
            showFeedBack()
        }

        rateTheAppViewModel.showInAppRating.observe(this) {
            // Comparing with true makes a false or null emission do nothing.
            if (it == true) {
                KibanaEventTracker.getInstance().logNewRTAInAppRating()
                // INVISIBLE hides the sheet's content but keeps its layout space while the view
                // model runs in-app rating with the host activity; requireActivity throws if the
                // fragment is detached.
                requireView().visibility = View.INVISIBLE
                rateTheAppViewModel.inAppRating(requireActivity())
            }
        }
        // Each emission asks the view model to run getRatingFromPS and logs a like event on the
        // event tracker.
        rateTheAppViewModel.showRTAFromPS.observe(this) { message ->
            rateTheAppViewModel.getRatingFromPS()
            KibanaEventTracker.getInstance().logNewRTADialogLikeEvent()
        }
    }

    /**
     * Lowers the rating to pos by emptying the stars above it, then stores pos. The currentRating
     * parameter shadows the field of the same name; both callers pass the field, so while stars
     * are emptied the two hold the same old rating.
     */
    private fun clearselection(pos: Int, currentRating: Int, container: LinearLayout) {
        var temp = currentRating
        Log.e("RatingPos", (pos).toString())
        Log.e("RatingCurrent", this.currentRating.toString())

        // empty every star after the selected one, up to the previous rating
        if (pos < currentRating) {
            // Example with pos 2 and old rating 5: temp goes 5, 4, 3, emptying the children at
            // index 4, 3 and 2 (stars 5, 4, 3). It stops when temp reaches 2, leaving stars 1 and
            // 2 filled.
            while (temp != pos) {
                loadEmptyStar(container[temp - 1] as AppCompatImageView)
                temp--

            }

        }
        // In version 3 the chosen star pops even though its image stays filled.
        if (AppConfig.instance().featuresConfig.rateMyAppVersion == 3) {
            showAnimation(container[pos - 1] as AppCompatImageView)
        }
        // The field is written after the loop, which worked from the old value copied into temp.
        this.currentRating = pos
        Log.e("Rating", (pos).toString())


    }


    /**
     * Applies text colors, fonts and sizes to the entry, feedback and thank-you screens. With the
     * theme flag on, all colors come from ThemeHelper; otherwise they come from the
     * unifiedAppStyles style guide, and a null style guide changes nothing here. Some values are
     * overwritten later, because handleRTAEntryScreen and showFeedBack reapply button text colors.
     * This must therefore run before them, as it does in onCreateView.
     */
    private fun colorThemingForAll() {
        // epcot ui implementation
        if (binding.isEpcotEnabled == true) {
            // ThemeHelper.initialize() ran in isEpcotEnabled() before the flag was set true, so
            // these getters read initialized theme values.
            binding.rtaEntryScreenTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.rtaEntryScreenDesc.setTextColor(ThemeHelper.getDescColor())
            binding.rtaEntryScreenDesc2.setTextColor(ThemeHelper.getTitleColor())
            binding.rtaEntryScreenPositiveBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.rtaEntryScreenNegativeBtn.setTextColor(ThemeHelper.getNegativeBtnTxtColor())
            binding.feedbackTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.feedbackDesc.setTextColor(ThemeHelper.getTitleColor())
            binding.feedbackEditText.setTextColor(ThemeHelper.getTitleColor())
            binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.thankyouScreenTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.thankyouScreenDesc.setTextColor(ThemeHelper.getDescColor())
            binding.v4RtaFinalScrDoneBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.v4ThankyouScreenTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.v4ThankyouScreenDesc.setTextColor(ThemeHelper.getDescColor())
            // Tints the drag handle image, which handleRTAEntryScreen also makes dismiss the sheet
            // when tapped.
            ImageViewCompat.setImageTintList(
                binding.imgHandle,
                ColorStateList.valueOf(ThemeHelper.getCancelIconColor())
            )

        } else {
            // A null anywhere in this config chain leaves the layout's own fonts, sizes and colors
            // untouched.
            val styleGuideApp =
                AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles
            val ctx = context
            styleGuideApp?.let {
                // Each typeface is looked up by font name through Utility.getFontIdBasedOnFont;
                // when the fragment has no context, the typeface is set to null instead.
                binding.rtaEntryScreenTitle.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackFirstScreenTitleFont)
                    ) else null
                // Sizes apply only when positive, so 0 or a negative value keeps the layout size.
                // Assigning textSize uses scaled pixels, e.g. 20 gives 20sp.
                if (styleGuideApp.feedbackFirstScreenTitleSize > 0) {
                    binding.rtaEntryScreenTitle.textSize =
                        styleGuideApp.feedbackFirstScreenTitleSize.toFloat()
                }
                // Every color here is parsed only after Utility.isValidColor accepts it, so an
                // invalid string leaves the current color in place.
                if (Utility.isValidColor(it.feedbackFirstScreenTitleColor)) {
                    binding.rtaEntryScreenTitle.setTextColor(
                        Color.parseColor(
                            it.feedbackFirstScreenTitleColor
                        )
                    )
                }

                binding.rtaEntryScreenDesc.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackFirstScreenSubTitleFont)
                    ) else null
                // The second entry description shares the sub-title font, color and size with the
                // first.
                binding.rtaEntryScreenDesc2.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackFirstScreenSubTitleFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackFirstScreenSubTitleColor)) {
                    binding.rtaEntryScreenDesc.setTextColor(
                        Color.parseColor(
                            it.feedbackFirstScreenSubTitleColor
                        )
                    )
                    binding.rtaEntryScreenDesc2.setTextColor(
                        Color.parseColor(
                            it.feedbackFirstScreenSubTitleColor
                        )
                    )
                }
                if (styleGuideApp.feedbackFirstScreenSubTitleSize > 0) {
                    binding.rtaEntryScreenDesc.textSize =
                        styleGuideApp.feedbackFirstScreenSubTitleSize.toFloat()
                    binding.rtaEntryScreenDesc2.textSize =
                        styleGuideApp.feedbackFirstScreenSubTitleSize.toFloat()
                }


                // The negative button takes the secondary-button style and the positive button the
                // primary-button style.
                binding.rtaEntryScreenNegativeBtn.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackFirstScreenSecondaryBtnFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackFirstScreenSecondaryBtnTextColor)) {
                    binding.rtaEntryScreenNegativeBtn.setTextColor(
                        Color.parseColor(
                            it.feedbackFirstScreenSecondaryBtnTextColor
                        )
                    )
                }

                if (it.feedbackFirstScreenSecondaryBtnFontSize > 0) {
                    binding.rtaEntryScreenNegativeBtn.textSize =
                        styleGuideApp.feedbackFirstScreenSecondaryBtnFontSize.toFloat()
                }


                binding.rtaEntryScreenPositiveBtn.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackFirstScreenPrimaryBtnFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackFirstScreenPrimaryBtnTextColor)) {
                    binding.rtaEntryScreenPositiveBtn.setTextColor(
                        Color.parseColor(
                            it.feedbackFirstScreenPrimaryBtnTextColor
                        )
                    )
                }

                if (it.feedbackFirstScreenPrimaryBtnFontSize > 0) {
                    binding.rtaEntryScreenPositiveBtn.textSize =
                        styleGuideApp.feedbackFirstScreenPrimaryBtnFontSize.toFloat()
                }

                // The feedback description and the comment field both use the comment font, not a
                // separate description font.
                binding.feedbackTitle.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackSecondScreenTitleFont)
                    ) else null
                binding.feedbackDesc.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackSecondScreenCommentTextFont)
                    ) else null
                binding.feedbackEditText.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackSecondScreenCommentTextFont)
                    ) else null

                if (Utility.isValidColor(it.feedbackSecondScreenTitleColor)) {
                    binding.feedbackTitle.setTextColor(
                        Color.parseColor(
                            it.feedbackSecondScreenTitleColor
                        )
                    )
                }
                if (Utility.isValidColor(it.feedbackSecondScreenDescTextColor)) {
                    binding.feedbackDesc.setTextColor(
                        Color.parseColor(
                            it.feedbackSecondScreenDescTextColor
                        )
                    )
                }
                // Typed text and placeholder get separate colors, so the hint can stay lighter
                // than the comment.
                if (Utility.isValidColor(it.feedbackSecondScreenCommentTextColor)) {
                    binding.feedbackEditText.setTextColor(
                        Color.parseColor(
                            it.feedbackSecondScreenCommentTextColor
                        )
                    )
                }
                if (Utility.isValidColor(it.feedbackSecondScreenCommentHintTextColor)) {
                    binding.feedbackEditText.setHintTextColor(
                        Color.parseColor(
                            it.feedbackSecondScreenCommentHintTextColor
                        )
                    )
                }

                if (it.feedbackSecondScreenCommentTextFontSize > 0) {
                    binding.feedbackEditText.textSize =
                        styleGuideApp.feedbackSecondScreenCommentTextFontSize.toFloat()
                }


                // showFeedBack runs later and replaces this label color whenever
                // rtaPositiveButtonTextColor is valid.
                binding.feedbackSubmitBtn.buttonLabelTextView.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackSecondScreenSubmitBtnTextFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackSecondScreenSubmitBtnTextColor)) {
                    binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(
                        Color.parseColor(
                            it.feedbackSecondScreenSubmitBtnTextColor
                        )
                    )
                }

                if (it.feedbackSecondScreenSubmitBtnTextFontSize > 0) {
                    binding.feedbackSubmitBtn.buttonLabelTextView.textSize =
                        styleGuideApp.feedbackSecondScreenSubmitBtnTextFontSize.toFloat()
                }

                // Both done buttons reuse the submit button's font; the entry-flow done button
                // gets its colors from setRTAPositiveButtonDrawable instead.
                binding.rtaFinalScrDoneBtn.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackSecondScreenSubmitBtnTextFont)
                    ) else null

                binding.v4RtaFinalScrDoneBtn.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackSecondScreenSubmitBtnTextFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackSecondScreenSubmitBtnTextColor)) {
                    binding.v4RtaFinalScrDoneBtn.setTextColor(
                        Color.parseColor(
                            it.feedbackSecondScreenSubmitBtnTextColor
                        )
                    )
                }

                // Only the close button's font is styled in this block.
                binding.btnClose.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackCloseBtnFont)
                    ) else null
                binding.v4ThankyouScreenTitle.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackThirdScreenTitleFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackThirdScreenTitleColor)) {
                    binding.v4ThankyouScreenTitle.setTextColor(
                        Color.parseColor(
                            it.feedbackThirdScreenTitleColor
                        )
                    )
                }
                // The thank-you title takes its size from the first-screen title size, since no
                // third-screen title size is read.
                if (styleGuideApp.feedbackFirstScreenTitleSize > 0) {
                    binding.thankyouScreenTitle.textSize =
                        styleGuideApp.feedbackFirstScreenTitleSize.toFloat()
                }
                if (Utility.isValidColor(it.feedbackThirdScreenTitleColor)) {
                    binding.thankyouScreenTitle.setTextColor(
                        Color.parseColor(
                            it.feedbackThirdScreenTitleColor
                        )
                    )
                }

                // The older and v4 thank-you descriptions share feedbackThirdScreenSubTitleColor.
                // Only the older one gets the configured size below, and only the v4 one gets the
                // font.
                if (Utility.isValidColor(it.feedbackThirdScreenSubTitleColor)) {
                    binding.thankyouScreenDesc.setTextColor(
                        Color.parseColor(
                            it.feedbackThirdScreenSubTitleColor
                        )
                    )
                }
                binding.v4ThankyouScreenDesc.typeface =
                    if (ctx != null) ResourcesCompat.getFont(
                        ctx,
                        Utility.getFontIdBasedOnFont(it.feedbackThirdScreenSubTitleFont)
                    ) else null
                if (Utility.isValidColor(it.feedbackThirdScreenSubTitleColor)) {
                    binding.v4ThankyouScreenDesc.setTextColor(
                        Color.parseColor(
                            it.feedbackThirdScreenSubTitleColor
                        )
                    )
                }
                if (styleGuideApp.feedbackThirdScreenSubTitleFontSize > 0) {
                    binding.thankyouScreenDesc.textSize =
                        styleGuideApp.feedbackThirdScreenSubTitleFontSize.toFloat()

                }
            }
            // Runs only when the style guide exists and the theme flag is off; otherwise the done
            // button keeps its layout visibility.
            styleGuideApp?.also {
                if (styleGuideApp.isFeedbackThirdScreenDoneBtnShow) {
                    binding.rtaFinalScrDoneBtn.visibility = View.VISIBLE
                } else {
                    binding.rtaFinalScrDoneBtn.visibility = View.GONE
                }
            }

        }


    }

    /**
     * Display width in raw pixels, read fresh on each access, so after rotation it reports the new
     * width.
     */
    private val deviceWidth: Float
        get() {

            val displayMetrics = resources.displayMetrics
            return displayMetrics.widthPixels.toFloat()
        }
    /**
     * Uses the style-guide color when valid, else the feedback_positive_button resource;
     * requireContext throws if the fragment is detached when this is read.
     */
    private val positiveButtonColor: Int
        get() = if (Utility.isValidColor(AppConfig.instance()
                        .playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
                )
        ) {
            Color.parseColor(
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
            )
        } else {
            ContextCompat.getColor(
                requireContext(),
                com.dalmenia.betdroid_lib.R.color.feedback_positive_button
            )
        }

    /**
     * Same fallback pattern for filled stars, using the feedback_rating_fill_color resource when
     * no valid configured color exists.
     */
    private val ratingFillColor: Int
        get() = if (AppConfig.instance().playMarketConfig != null && AppConfig.instance()
                .playMarketConfig?.newRateMyAppStyleGuideConfig != null && Utility.isValidColor(
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.ratingFillColor
            )
        ) {
            Color.parseColor(
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.ratingFillColor
            )
        } else {
            ContextCompat.getColor(
                requireContext(),
                com.dalmenia.betdroid_lib.R.color.feedback_rating_fill_color
            )
        }


    /**
     * Set true by the back-key handler in onCreateDialog after it has logged the close; onCancel
     * reads it to skip a second handleDismiss, then resets it to false.
     */
    var isDismissHandled = false


    /**
     * Sizes the dialog window: height wraps the content, and width is the full display width in
     * portrait and 80 percent of it otherwise. Example: a display 2400 px wide in landscape gives
     * (2400 * 0.8).toInt() = 1920. Copying the current attributes first keeps every other window
     * setting. It runs from onStart and onConfigurationChanged, when the dialog window exists.
     */
    private fun handleBottomSheetWidth() {
        val orientation = resources.configuration.orientation
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        val portrait = Configuration.ORIENTATION_PORTRAIT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (orientation == portrait) {
            params.width = deviceWidth.toInt()
            // Also sets text gravity and the comment field's minimum lines to match the
            // orientation.
            setAlignment(true)
        } else {
            params.width = (deviceWidth * .8).toInt()
            setAlignment(false)
        }
        // Assigning the attributes back to the window is what applies the new size; editing params
        // alone changes nothing.
        dialog?.window?.attributes = params
    }



    /**
     * Styles the entry screen buttons and wires their taps. The positive button hands control to
     * the view model, and the negative button switches to the feedback screen without it. The
     * close button and the drag handle call dismiss() directly, without handleDismiss.
     */
    private fun handleRTAEntryScreen() {
        setRTAPositiveButtonDrawable()
        setRTANegativeButtonDrawable()

        binding.rtaEntryScreenPositiveBtn.setOnClickListener {
            rateTheAppViewModel.handleRTAPositiveButtonClick()
        }
        binding.rtaEntryScreenNegativeBtn.setOnClickListener {
            showFeedBack()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.imgHandle.setOnClickListener {
            dismiss()
        }


        // Runs after setRTAPositiveButtonDrawable, so a valid rtaPositiveButtonTextColor wins over
        // the ThemeHelper text color even with the theme flag on; the v4 done button is not
        // touched here.
        val appConfig = AppConfig.instance()
        if (Utility.isValidColor(
                appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
            )
        ) {
            binding.rtaEntryScreenPositiveBtn.setTextColor(
                Color.parseColor(
                    appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            )
            binding.rtaFinalScrDoneBtn.setTextColor(
                Color.parseColor(
                    appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            )
        }

    }

    /**
     * Sets binding.isEpcotEnabled from the feature flag, and when the flag is on also initializes
     * ThemeHelper and recolors the sheet's shape background. Any exception, including a failed
     * cast to GradientDrawable, is logged and leaves the flag false, so later styling falls back
     * to the config path. Every path sets the flag, and it must run before any method that reads
     * it.
     */
    private fun isEpcotEnabled() {
        try {
            if (AppConfig.instance().featuresConfig.isEnableEpcotFeature) {
                ThemeHelper.initialize()
                val background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dalmenia.betdroid_lib.R.drawable.bottomsheet_shape
                    ) as GradientDrawable?
                background?.setColor(ThemeHelper.getEpcotBackgroundColor())
                // The shape is recolored before it becomes the sheet background; a null drawable
                // simply clears the background.
                binding.bottomSheet.background = background
                binding.isEpcotEnabled = true
            } else {
                binding.isEpcotEnabled = false
            }
        } catch (e: Exception) {
            Logger.e("exception", "message" + e.message)
            binding.isEpcotEnabled = false
        }
    }

    /**
     * Versions 3 and 4 use the plain disabled star. Any other version uses the row variant and
     * tints it with the configured empty color when that color is valid; otherwise the star keeps
     * its current tint.
     */
    private fun loadEmptyStar(star: AppCompatImageView) {
        if (AppConfig.instance()
                .featuresConfig.rateMyAppVersion == 3 || AppConfig.instance()
                .featuresConfig.rateMyAppVersion == 4
        ) {
            star.setImageResource(com.dalmenia.betdroid_lib.R.drawable.rta_star_disabled)
        } else {
            star.setImageResource(com.dalmenia.betdroid_lib.R.drawable.rta_star_disabled_row)
            setEmptyStartColor(star)
        }
    }


    /**
     * Unlike loadEmptyStar, the drawable is chosen by the theme flag rather than by version: the
     * themed star pops, and the other is tinted with ratingFillColor.
     */
    private fun loadRatingStar(star: AppCompatImageView) {
        // epcot theme colors
        if (binding.isEpcotEnabled == true) {
            star.setImageResource(com.dalmenia.betdroid_lib.R.drawable.rta_star_enabled)
            showAnimation(star)
        } else {
            star.setImageResource(com.dalmenia.betdroid_lib.R.drawable.rta_star_enabled_row)
            ImageViewCompat.setImageTintList(star, ColorStateList.valueOf(ratingFillColor))
        }

    }

    /**
     * Raises the rating to pos and fills the new stars in order. currentRating is updated at once
     * on the main thread, while a new thread walks indices startRating until pos and posts each
     * fill back to the UI thread. It pauses 300 ms after each star in version 3 only. Example:
     * rating 1, tap star 4: indices 1, 2, 3 (stars 2 to 4) fill, 300 ms apart in version 3. With
     * no activity attached, nothing is posted.
     */
    private fun loadRatingWithAnim(pos: Int, container: LinearLayout) {
        if (pos < currentRating) {
            if (currentRating != 0)
                clearselection(pos, currentRating, container)

        }
        // startRating keeps the old value because the field is overwritten on the next line,
        // before the thread reads its range.
        val startRating = currentRating
        currentRating = pos
        thread {
            for (j in startRating until pos) {
                activity?.let {
                    it.runOnUiThread {
                        if (j < currentRating) {
                            loadRatingStar(container.getChildAt(j) as AppCompatImageView)
                        }
                    }
                }
                if (AppConfig.instance().featuresConfig.rateMyAppVersion == 3) {
                    Thread.sleep(300)
                }
            }
            // currentRating is written on the UI thread before the worker starts. A star is
            // filled only while it is still below the current rating, so a later tap wins.
        }

        // Any new rating makes the submit button usable and gives it the positive color, undoing
        // the disabled gray set in showFeedBack.
        val buttonColor = if (binding.isEpcotEnabled == true) {
            ThemeHelper.getPositiveBtnBg()
        } else {
            positiveButtonColor
        }
        binding.feedbackSubmitBtn.isLayoutEnabled = true
        setFeedBackSubmitButtonColor(buttonColor)

    }

    /**
     * Replaces every "%@" in the text with the brand name from feedbackConfig, or with the
     * brand_name string resource when that is missing, or with an empty string when the fragment
     * has no context. Example: "Rate %@ today" with brandName "Demo" gives "Rate Demo today".
     */
    private fun replaceString(it: String): String {
        if (AppConfig.instance().feedbackConfig != null && AppConfig.instance().feedbackConfig.brandName != null) {
            val brandName: String = AppConfig.instance().feedbackConfig.brandName
            return it.replace("%@", brandName)
        } else {
            return it.replace(
                "%@",
                context?.getString(com.dalmenia.betdroid_lib.R.string.brand_name) ?: ""
            )
        }
    }

    /**
     * Portrait left-aligns the text and ratingBar and gives the comment field 8 minimum lines;
     * landscape centers both and uses 4. Version 3 centers the text in both orientations, but its
     * ratingBar bias and minimum lines still follow the orientation.
     */
    private fun setAlignment(isPotrait: Boolean) {
        val params = binding.ratingBar.layoutParams as ConstraintLayout.LayoutParams

        val gravity: Int
        if (isPotrait) {
            gravity = Gravity.START
            // A horizontalBias of 0 pins the view to its start constraint, and 0.5 centers it
            // between its constraints.
            params.horizontalBias = 0f
            binding.feedbackEditText.minLines = potraitMinLines
        } else {
            gravity = Gravity.CENTER
            params.horizontalBias = 0.5f
            binding.feedbackEditText.minLines = landscapeMinLines
        }
        if (AppConfig.instance().featuresConfig.rateMyAppVersion == 3) {
            binding.rtaEntryScreenTitle.gravity = Gravity.CENTER
            binding.rtaEntryScreenDesc.gravity = Gravity.CENTER
            binding.rtaEntryScreenDesc2.gravity = Gravity.CENTER
            binding.feedbackTitle.gravity = Gravity.CENTER
            binding.feedbackDesc.gravity = Gravity.CENTER
            binding.thankyouScreenTitle.gravity = Gravity.CENTER
            binding.thankyouScreenDesc.gravity = Gravity.CENTER


        } else {
            binding.rtaEntryScreenTitle.gravity = gravity
            binding.rtaEntryScreenDesc.gravity = gravity
            binding.rtaEntryScreenDesc2.gravity = gravity
            binding.feedbackTitle.gravity = gravity
            binding.feedbackDesc.gravity = gravity
            binding.thankyouScreenTitle.gravity = gravity
            binding.thankyouScreenDesc.gravity = gravity
        }

    }

    /**
     * Leaves the tint unchanged when the config chain is null or the color fails validation.
     */
    private fun setEmptyStartColor(star: AppCompatImageView) {
        val appConfig = AppConfig.instance()
        if (appConfig != null && appConfig.playMarketConfig != null &&
            Utility.isValidColor(appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.emptyStarColor)
        ) {
            ImageViewCompat.setImageTintList(
                star,
                ColorStateList.valueOf(
                    Color.parseColor(
                        appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.emptyStarColor
                    )
                )
            )
        }
    }


    /**
     * The local named isEpcotEnabled holds the inverse of the binding flag, so the buttons are all
     * caps only when the theme is off. A null flag changes nothing, but isEpcotEnabled() always
     * sets the flag before this runs in onCreateView.
     */
    private fun setEpcotStyleButtonTexts() {
        if (binding.isEpcotEnabled != null) {
            val isEpcotEnabled: Boolean = !binding.isEpcotEnabled!!
            binding.feedbackSubmitBtn.isButtonAllCaps = isEpcotEnabled
            binding.btnClose.isAllCaps = isEpcotEnabled
            binding.rtaEntryScreenPositiveBtn.isAllCaps = isEpcotEnabled
            binding.rtaEntryScreenNegativeBtn.isAllCaps = isEpcotEnabled
            binding.rtaFinalScrDoneBtn.isAllCaps = isEpcotEnabled
            binding.v4RtaFinalScrDoneBtn.isAllCaps = isEpcotEnabled
        }

    }


    /**
     * 0 means no star chosen; otherwise it is the 1-based position of the highest filled star.
     * Taps write it on the main thread, the fill thread and the delayed submit read it, and
     * onCreateView resets it to 0.
     */
    private var currentRating: Int = 0
    /**
     * Builds a fresh submit drawable in the given color and hands it to the LoadingButton. The
     * radius comes from the config cornerRadius string through Utility.convertPixelForDp, but only
     * when roundedCorners is on and the string is non-empty; otherwise corners are square. A
     * non-numeric string makes toFloat throw NumberFormatException. Example: "12" gives
     * convertPixelForDp(context, 12f).
     */
    private fun setFeedBackSubmitButtonColor(color: Int) {
        val txtBtnSubmit = ContextCompat.getDrawable(
            requireContext(),
            com.dalmenia.betdroid_lib.R.drawable.epcot_feedback_submit_btn
        ) as GradientDrawable
        txtBtnSubmit.setColor(color)
        val radiusStr: String? =
            AppConfig.instance()
                .playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius
        if (roundedCorners && radiusStr != null && !radiusStr.isEmpty()) {
            txtBtnSubmit.cornerRadius = Utility.convertPixelForDp(
                requireContext(),
                radiusStr.toFloat()
            )
        } else {
            txtBtnSubmit.cornerRadius = 0f
        }
        binding.feedbackSubmitBtn.setButtonColor(color, txtBtnSubmit)
    }

    /**
     * Copied from isRoundedCornersForButtons in onCreateView; the button drawable methods read it,
     * so it must be set before handleRTAEntryScreen and setupRatingImageViews run.
     */
    private var roundedCorners: Boolean = false

    /**
     * Gives the negative button a transparent bordered shape; the resource must be a shape, since
     * the background is cast to GradientDrawable. The stroke width of 2 is in pixels. With the
     * theme on, stroke and text use ThemeHelper colors; otherwise both use the secondary-button
     * text color when it is valid. Unlike the positive button, corners are not reset to 0 when
     * rounding is off, so the resource's own radius stays.
     */
    private fun setRTANegativeButtonDrawable() {
        val txtBtnPositive = ContextCompat.getDrawable(
            requireContext(),
            com.dalmenia.betdroid_lib.R.drawable.transparent_bordered_btn
        )
        binding.rtaEntryScreenNegativeBtn.background = txtBtnPositive
        val background = binding.rtaEntryScreenNegativeBtn.background as GradientDrawable
        // epcot theme colors
        if (binding.isEpcotEnabled == true) {
            background.setStroke(2, ThemeHelper.getNegativeButtonStrokeColor())
            binding.rtaEntryScreenNegativeBtn.setTextColor(ThemeHelper.getNegativeBtnTxtColor())
            if (roundedCorners) {
                background.cornerRadius = ThemeHelper.getButtonCornerRadius()
            }
        } else {
            val styleGuideUnifiedApp =
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles

            if (Utility.isValidColor(styleGuideUnifiedApp?.feedbackFirstScreenSecondaryBtnTextColor)) {
                background.setStroke(
                    2,
                    Color.parseColor(styleGuideUnifiedApp?.feedbackFirstScreenSecondaryBtnTextColor)
                )
                binding.rtaEntryScreenNegativeBtn.setTextColor(
                    Color.parseColor(styleGuideUnifiedApp?.feedbackFirstScreenSecondaryBtnTextColor)
                )
            }

            val radiusStr: String? =
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius
            if (roundedCorners && radiusStr != null && radiusStr.isNotEmpty()) {
                background.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    radiusStr.toFloat()
                )
            }
        }
    }

    /**
     * The positive button and both done buttons get one shared drawable object, so the three
     * GradientDrawable variables point to the same instance. Every color or radius set below
     * therefore applies to all three buttons. With the theme on, ThemeHelper supplies colors and
     * radius; otherwise valid config colors are used, and the radius is the config value or 0.
     */
    private fun setRTAPositiveButtonDrawable() {
        val txtBtnPositive = ContextCompat.getDrawable(
            requireContext(),
            com.dalmenia.betdroid_lib.R.drawable.soft_upgrade_get_the_app
        )
        binding.rtaEntryScreenPositiveBtn.background = txtBtnPositive
        binding.rtaFinalScrDoneBtn.background = txtBtnPositive
        binding.v4RtaFinalScrDoneBtn.background = txtBtnPositive
        val background = binding.rtaEntryScreenPositiveBtn.background as GradientDrawable
        val rtaFinalScrDoneBtnBg = binding.rtaFinalScrDoneBtn.background as GradientDrawable
        val v4RtaFinalScrDoneBtnBg = binding.v4RtaFinalScrDoneBtn.background as GradientDrawable
        // epcot theme colors
        if (binding.isEpcotEnabled == true) {
            background.setColor(ThemeHelper.getPositiveBtnBg())
            rtaFinalScrDoneBtnBg.setColor(ThemeHelper.getPositiveBtnBg())
            v4RtaFinalScrDoneBtnBg.setColor(ThemeHelper.getPositiveBtnBg())
            binding.rtaEntryScreenPositiveBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.rtaFinalScrDoneBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.v4RtaFinalScrDoneBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            if (roundedCorners) {
                val cornerRadius = ThemeHelper.getButtonCornerRadius()
                background.cornerRadius = cornerRadius
                rtaFinalScrDoneBtnBg.cornerRadius = cornerRadius
                v4RtaFinalScrDoneBtnBg.cornerRadius = cornerRadius
            }
        } else {
            val appConfig = AppConfig.instance()
            if (Utility.isValidColor(
                    appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
                )
            ) {
                background.setColor(
                    Color.parseColor(
                        appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
                    )
                )
                rtaFinalScrDoneBtnBg.setColor(
                    Color.parseColor(
                        appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
                    )
                )
                v4RtaFinalScrDoneBtnBg.setColor(
                    Color.parseColor(
                        appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
                    )
                )

            }

            if (Utility.isValidColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            ) {
                binding.rtaEntryScreenPositiveBtn.setTextColor(
                    Color.parseColor(
                        appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                    )
                )
                binding.rtaFinalScrDoneBtn.setTextColor(
                    Color.parseColor(
                        appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                    )
                )
                binding.v4RtaFinalScrDoneBtn.setTextColor(
                    Color.parseColor(
                        appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                    )
                )
            }


            val radiusStr: String? =
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius
            if (roundedCorners && radiusStr != null && radiusStr.isNotEmpty()) {
                background.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    radiusStr.toFloat()
                )
                rtaFinalScrDoneBtnBg.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    radiusStr.toFloat()
                )
                v4RtaFinalScrDoneBtnBg.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    radiusStr.toFloat()
                )
            } else {
                background.cornerRadius = 0f
                rtaFinalScrDoneBtnBg.cornerRadius = 0f
                v4RtaFinalScrDoneBtnBg.cornerRadius = 0f
            }
        }
    }

    /**
     * Writes localized text from the application's localization data, picking the key set by
     * rateMyAppVersion. Each view changes only when the data and the looked-up string are both
     * non-null, so a missing key leaves the layout's text. A version other than 2, 3 or 4 changes
     * nothing.
     */
    private fun setSiteCoreStringsForRateTheApp() {
        val siteCoreData = BetdroidApplication.instance().siteCoreData
        val rateMyAppVersion: Int =
            AppConfig.instance().featuresConfig.rateMyAppVersion
        // Version 4 also centers several titles and fills the close button label and the v4
        // thank-you views.
        if (rateMyAppVersion == 4) {
            if (siteCoreData != null) {
                val entryTitle =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_first_header_title)
                if (entryTitle != null) {
                    binding.rtaEntryScreenTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.rtaEntryScreenTitle.text = entryTitle
                }
            }
            if (siteCoreData != null) {
                val desc = siteCoreData.getLocalizationStringsContent(feedbackV4_first_sub_header_title)
                if (desc != null) {
                    binding.rtaEntryScreenDesc.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // The description passes through replaceString, so each "%@" becomes the brand
                    // name.
                    binding.rtaEntryScreenDesc.text = replaceString(desc)
                }
            }

            if (siteCoreData != null) {
                val negBtn =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_first_secondary_button_title)
                if (negBtn != null) {
                    binding.rtaEntryScreenNegativeBtn.text = negBtn
                }
            }
            if (siteCoreData != null) {
                val posBtn =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_first_primary_button_title)
                if (posBtn != null) {
                    binding.rtaEntryScreenPositiveBtn.text = posBtn
                }
            }
            if (siteCoreData != null) {
                val feedbackTitle =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_second_header_title)
                if (feedbackTitle != null) {
                    binding.feedbackTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.feedbackTitle.text = feedbackTitle
                }
            }
            if (siteCoreData != null) {
                val commentPlaceholder =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_second_comment_placeholder_title)
                if (commentPlaceholder != null) {
                    binding.feedbackEditText.hint = commentPlaceholder
                }
            }
            if (siteCoreData != null) {
                val v4SubBtn =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_second_send_button_title)
                if (v4SubBtn != null) {
                    // The submit label is set through buttonLabel_2 in all three versions.
                    binding.feedbackSubmitBtn.buttonLabel_2 = v4SubBtn
                }
            }

            if (siteCoreData != null) {
                val v4ScrDoneBtn =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_third_done_button_title)
                if (v4ScrDoneBtn != null) {
                    binding.v4RtaFinalScrDoneBtn.text = v4ScrDoneBtn
                }
            }

            if (siteCoreData != null) {
                val v4HeaderCloseButton =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_header_close_button_title)
                if (v4HeaderCloseButton != null) {
                    binding.btnClose.text = v4HeaderCloseButton
                }
            }

            if (siteCoreData != null) {
                val v4ThankYouHeaderTitle =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_third_header_title)
                if (v4ThankYouHeaderTitle != null) {
                    binding.v4ThankyouScreenTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.v4ThankyouScreenTitle.text = v4ThankYouHeaderTitle
                }
            }
            if (siteCoreData != null) {
                val v4ThankYouHeaderSubTitle =
                    siteCoreData.getLocalizationStringsContent(feedbackV4_third_sub_header_title)
                if (v4ThankYouHeaderSubTitle != null) {
                    binding.v4ThankyouScreenTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.v4ThankyouScreenDesc.text = v4ThankYouHeaderSubTitle
                }
            }


        } else if (AppConfig.instance().featuresConfig.rateMyAppVersion == 3) {
            // Version 3 sets no alignment here; setAlignment centers this text later, in onStart.
            if (siteCoreData != null) {
                val entryTitle =
                    siteCoreData.getLocalizationStringsContent(feedback_first_header_title)
                if (entryTitle != null) {
                    binding.rtaEntryScreenTitle.text = entryTitle
                }
            }

            if (siteCoreData != null) {
                val desc = siteCoreData.getLocalizationStringsContent(feedback_first_sub_header_title)
                if (desc != null) {
                    binding.rtaEntryScreenDesc.text = desc
                }
            }

            if (siteCoreData != null) {
                val negBtn =
                    siteCoreData.getLocalizationStringsContent(feedback_first_secondary_button_title)
                if (negBtn != null) {
                    binding.rtaEntryScreenNegativeBtn.text = negBtn
                }
            }

            if (siteCoreData != null) {
                val posBtn =
                    siteCoreData.getLocalizationStringsContent(feedback_first_primary_button_title)
                if (posBtn != null) {
                    binding.rtaEntryScreenPositiveBtn.text = posBtn
                }
            }

            if (siteCoreData != null) {
                val feedbackTitle =
                    siteCoreData.getLocalizationStringsContent(feedback_second_header_title)
                if (feedbackTitle != null) {
                    // In this version only the feedback title goes through replaceString.
                    binding.feedbackTitle.text = replaceString(feedbackTitle)
                }
            }

            if (siteCoreData != null) {
                val commentPlaceholder =
                    siteCoreData.getLocalizationStringsContent(feedback_second_comment_placeholder_title)
                if (commentPlaceholder != null) {
                    binding.feedbackEditText.hint = commentPlaceholder
                }
            }

            if (siteCoreData != null) {
                val submitBtn =
                    siteCoreData.getLocalizationStringsContent(feedback_second_submit_button_title)
                if (submitBtn != null) {
                    binding.feedbackSubmitBtn.buttonLabel_2 = submitBtn
                }
            }
            if (siteCoreData != null) {
                val thanksTitle =
                    siteCoreData.getLocalizationStringsContent(feedback_third_header_title)
                if (thanksTitle != null) {
                    binding.thankyouScreenTitle.text = thanksTitle
                }
            }
            if (siteCoreData != null) {
                val thankyouSubHeaderTitle =
                    siteCoreData.getLocalizationStringsContent(feedback_third_sub_header_title)
                if (thankyouSubHeaderTitle != null) {
                    binding.thankyouScreenDesc.text = thankyouSubHeaderTitle
                }
            }
        } else if (AppConfig.instance().featuresConfig.rateMyAppVersion == 2) {
            // Only version 2 fills the second entry description and the feedback description, and
            // onCreateView shows those two views only for versions other than 3 and 4.
            if (siteCoreData != null) {
                val entryTitle =
                    siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_TITLE)
                if (entryTitle != null) {
                    binding.rtaEntryScreenTitle.text = entryTitle
                }
            }

            if (siteCoreData != null) {
                val desc =
                    siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_PRIMARY_DESC)
                if (desc != null) {
                    binding.rtaEntryScreenDesc.text = desc
                }
            }

            if (siteCoreData != null) {
                val desc2 =
                    siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_SECONDARY_DESC)
                if (desc2 != null) {
                    binding.rtaEntryScreenDesc2.text = desc2
                }
            }

            if (siteCoreData != null) {
                val negBtn =
                    siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_NEGATIVE_BTN)
                if (negBtn != null) {
                    binding.rtaEntryScreenNegativeBtn.text = negBtn
                }
            }

            if (siteCoreData != null) {
                val posBtn =
                    siteCoreData.getLocalizationStringsContent(RTA_ENTRY_SCREEN_POSITIVE_BTN)
                if (posBtn != null) {
                    binding.rtaEntryScreenPositiveBtn.text = posBtn
                }
            }

            if (siteCoreData != null) {
                val feedbackTitle =
                    siteCoreData.getLocalizationStringsContent(FEEDBACK_DIALOG_TITLE)
                if (feedbackTitle != null) {
                    binding.feedbackTitle.text = feedbackTitle
                }
            }

            if (siteCoreData != null) {
                val feedbackDesc = siteCoreData.getLocalizationStringsContent(FEEDBACK_DIALOG_DESC)
                if (feedbackDesc != null) {
                    binding.feedbackDesc.text = feedbackDesc
                }
            }

            if (siteCoreData != null) {
                val feedbackPlaceholderText =
                    siteCoreData.getLocalizationStringsContent(FEEDBACK_PLACEHOLDER_TEXT)
                if (feedbackPlaceholderText != null) {
                    binding.feedbackEditText.hint = feedbackPlaceholderText
                }
            }

            if (siteCoreData != null) {
                val submitBtn = siteCoreData.getLocalizationStringsContent(FEEDBACK_SUBMIT_BTN)
                if (submitBtn != null) {
                    binding.feedbackSubmitBtn.buttonLabel_2 = submitBtn
                }
            }

            if (siteCoreData != null) {
                val thanksTitle =
                    siteCoreData.getLocalizationStringsContent(THANKYOU_DIALOG_TITLE)
                if (thanksTitle != null) {
                    binding.thankyouScreenTitle.text = thanksTitle
                }
            }

            if (siteCoreData != null) {
                val thanksDesc = siteCoreData.getLocalizationStringsContent(THANKYOU_DIALOG_DESC)
                if (thanksDesc != null) {
                    binding.thankyouScreenDesc.text = thanksDesc
                }
            }
        }
    }

    /**
     * In milliseconds; stays 5000 unless setThankyouDismissTime finds a nonzero configured value.
     */
    var thankYouDismissTime: Long = 5000

    /**
     * Converts the configured seconds to milliseconds, e.g. 3 gives 3000; a 0 or a missing config
     * keeps the default.
     */
    private fun setThankyouDismissTime() {
        if (AppConfig.instance().playMarketConfig != null
            && AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig != null
            && AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.confirmationScreenDismissTime != 0
        ) {
            thankYouDismissTime = TimeUnit.SECONDS.toMillis(
                AppConfig.instance()
                    .playMarketConfig?.newRateMyAppStyleGuideConfig?.confirmationScreenDismissTime!!.toLong()
            )
        }
    }

    /**
     * Called from showFeedBack. A positive feedbackTextMaxLength replaces the field's input
     * filters with a single length filter, e.g. 250 caps the comment at 250 characters; 0 or less
     * leaves the filters unchanged. Losing focus hides the keyboard.
     */
    private fun setUpFeedBackEditText() {

        val maxLength: Int = AppConfig.instance().feedbackConfig.feedbackTextMaxLength
        if (maxLength > 0) {
            binding.feedbackEditText.filters = arrayOf(
                InputFilter.LengthFilter(
                    AppConfig.instance().feedbackConfig.feedbackTextMaxLength
                )
            )
        }
        binding.feedbackEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
                if (!isFocused) {
                    UiHelper.hideVirtualKeyboard(binding.feedbackEditText, 0)
                }
            }

    }

    /**
     * Resets the star row: it enables the submit button in the positive color and shows every star
     * empty. onCreateView calls it before the click listeners are added.
     */
    private fun setupRatingImageViews(container: LinearLayout) {
        val inactiveColor = if (binding.isEpcotEnabled == true) {
            ThemeHelper.getPositiveBtnBg()
        } else {
            positiveButtonColor
        }
        binding.feedbackSubmitBtn.isLayoutEnabled = true
        setFeedBackSubmitButtonColor(inactiveColor)

        for (i in 0 until container.childCount) {
            loadEmptyStar(container.getChildAt(i) as AppCompatImageView)
        }


    }

    /**
     * Minimum lines of the comment field, chosen per orientation by setAlignment.
     */
    private var potraitMinLines = 8
    private var landscapeMinLines = 4

    /**
     * Plays the pop_animation resource on a star; used for themed filled stars and, in version 3,
     * for the star chosen when lowering the rating.
     */
    private fun showAnimation(view: AppCompatImageView) {
        val animation = AnimationUtils.loadAnimation(
            context,
            com.dalmenia.betdroid_lib.R.anim.pop_animation
        )
        view.startAnimation(animation)
    }

    /**
     * Each fade lasts 750 ms and each fade-in waits 200 ms first, so a screen switch takes about
     * 750 + 200 + 750 = 1700 ms.
     */
    private var animDuration = 750L
    private var animDelay = 200L
    /**
     * Moves from the entry screen to the feedback screen. The prefs are updated and the dislike
     * event logged at once, before the user writes anything. When the entry fade-out ends, the
     * entry and thumbs-up views are removed and the feedback screen fades in. Meanwhile the
     * comment field is set up and the submit button is shown disabled in button_disabled_color.
     */
    private fun showFeedBack() {
        Prefs.setRateAppPending(activity, false)
        Prefs.setRatingGiven(activity, true)
        KibanaEventTracker.getInstance().logNewRTADialogDisLikeEvent()
        binding.rtaEntryScreen.animate().alpha(0f).setDuration(animDuration)
            .setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.rtaEntryScreen.visibility = View.GONE
                    binding.rtsThumbsup.visibility = View.GONE
                    binding.feedbackScreen.visibility = View.VISIBLE
                    // Alpha is reset to 0 so the fade starts from transparent rather than from the
                    // view's previous alpha.
                    binding.feedbackScreen.alpha = 0F
                    binding.feedbackScreen.animate().alpha(1f).setDuration(animDuration)
                        .setInterpolator(LinearInterpolator()).setStartDelay(animDelay).start()
                }
            }).start()
        setUpFeedBackEditText()
        // The submit button stays unusable until a star tap reaches loadRatingWithAnim, which
        // turns it back on.
        binding.feedbackSubmitBtn.isLayoutEnabled = false
        setFeedBackSubmitButtonColor(
            ContextCompat.getColor(
                requireContext(),
                com.dalmenia.betdroid_lib.R.color.button_disabled_color
            )
        )
        // Registers this fragment so that a submit tap reaches LoadingButtonClicked.
        binding.feedbackSubmitBtn.setListener(this)
        val appConfig = AppConfig.instance()
        // The configured text color also becomes the loader color, and it replaces the label color
        // set in colorThemingForAll.
        if (Utility.isValidColor(
                appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
            )
        ) {
            binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(
                Color.parseColor(
                    appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            )
            binding.feedbackSubmitBtn.setDEFAULT_LOADER_COLOR(
                Color.parseColor(
                    appConfig?.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )

            )

        }

    }

    /**
     * Delay in milliseconds between the submit tap and the actual submission.
     */
    private var submitBtnAnimTime: Long = 2000



    /**
     * Fades the submit button out, then hides the feedback screen and shows the thank-you view for
     * the version. Version 2 shows a static image, version 3 an animation view, and version 4 a
     * separate screen with its own done button and no fade.
     */
    private fun showThankYouPage() {
        binding.feedbackSubmitBtn.animate().alpha(0f).setDuration(animDuration)
            .setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.feedbackScreen.visibility = View.GONE
                    if (AppConfig.instance()
                            .featuresConfig.rateMyAppVersion == 2
                    ) {
                        binding.thankYouScreen.visibility = View.VISIBLE
                        binding.rtaFinalDoneLottie.visibility = View.GONE
                        binding.imgSuccess.visibility = View.VISIBLE
                        binding.v4ThankYouScreen.visibility = View.GONE
                    }
                    if (AppConfig.instance()
                            .featuresConfig.rateMyAppVersion == 3
                    ) {
                        binding.thankYouScreen.visibility = View.VISIBLE
                        binding.imgSuccess.visibility = View.GONE
                        binding.rtaFinalDoneLottie.visibility = View.VISIBLE
                        binding.v4ThankYouScreen.visibility = View.GONE
                    }
                    if (AppConfig.instance()
                            .featuresConfig.rateMyAppVersion == 4
                    ) {
                        binding.v4ThankYouScreen.visibility = View.VISIBLE
                        // The done button's listener is attached only once its screen is shown.
                        binding.v4RtaFinalScrDoneBtn.setOnClickListener {
                            dismiss()
                        }

                    } else {
                        // Versions other than 4 fade the thank-you screen in.
                        // ThankYouAnimationEndListener receives this fragment once that fade runs.
                        binding.thankYouScreen.alpha = 0F
                        binding.thankYouScreen.animate().alpha(1f).setDuration(animDuration)
                            .setInterpolator(LinearInterpolator()).setStartDelay(animDelay)
                            .setListener(ThankYouAnimationEndListener(this@RateTheAppBottomSheetDialogFragment))
                            .start()
                        binding.rtaFinalScrDoneBtn.setOnClickListener {
                            dismiss()
                        }


                    }

                }
            }).start()
    }

    /**
     * Handles the submit tap from LoadingButton. The button is recolored for its progress state
     * with brand_color, or with feedbackProgessBGColor when valid, and given a 50 px corner
     * radius. After submitBtnAnimTime (2000 ms), it logs the rating as text, sends the submit
     * event, submits the comment and rating through the view model, shows the thank-you page and
     * clears the pending flag. Text and rating are read when the delay ends, not at the tap.
     */
    override fun LoadingButtonClicked() {

        var progColor: Int = ContextCompat.getColor(
            requireContext(),
            com.dalmenia.betdroid_lib.R.color.brand_color
        )
        val unifiedAppStyles =
            AppConfig.instance()?.playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles
        if (unifiedAppStyles?.feedbackProgessBGColor != null && Utility.isValidColor(
                unifiedAppStyles.feedbackProgessBGColor
            )
        ) {

            progColor = Color.parseColor(
                unifiedAppStyles.feedbackProgessBGColor
            )
        }
        val txtBtnSubmit = ContextCompat.getDrawable(
            requireContext(),
            com.dalmenia.betdroid_lib.R.drawable.epcot_feedback_submit_btn
        ) as GradientDrawable
        txtBtnSubmit.cornerRadius = 50f
        binding.feedbackSubmitBtn.setButtonColor(progColor, txtBtnSubmit)
        // The handler uses the main looper, so the delayed block touches views on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            KibanaEventTracker.getInstance()
                .logNewRTAFeedBackSubmittedEvent(currentRating.toString())
            GTMTracker.getInstance(activity)
                .onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppSubmit)
            rateTheAppViewModel.submitFeedback(
                binding.feedbackEditText.text.toString(),
                currentRating
            )
            showThankYouPage()
            Prefs.setRateAppPending(BetdroidApplication.instance(), false)

        }, submitBtnAnimTime)
    }

    /**
     * Assigned in onCreateView; every helper reads it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: FragBottomsheetRateTheAppBinding

    /**
     * Used to convert simple string to Italic Text
     */
    fun getItalicText(text: String): Spanned {

        // Wraps the text in italic tags and parses it as HTML, so any markup already in the text
        // is parsed too; FROM_HTML_MODE_COMPACT requires API 24.
        return Html.fromHtml("<i>$text</i>", Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Records a close according to the visible screen, using the given action label. On the entry
     * screen it also clears the pending flag and increments the cancel count. On the feedback
     * screen it only logs to both trackers, and with neither screen visible it does nothing.
     */
    fun handleDismiss(kibanaClickAction: String) {

        if (binding.rtaEntryScreen.visibility == View.VISIBLE) {
            Prefs.setRateAppPending(activity, false)
            Prefs.incrementCancelCount(context, false)
            KibanaEventTracker.getInstance()
                .logNewRTACloseEvent(kibanaClickAction, "newRTAEntryScreen")
            GTMTracker.getInstance(activity)
                .onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppClose)
        } else if (binding.feedbackScreen.visibility == View.VISIBLE) {
            KibanaEventTracker.getInstance()
                .logNewRTACloseEvent(kibanaClickAction, "newRTAFeedbackScreen")
            GTMTracker.getInstance(activity)
                .onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppFbClose)
        }
    }

    /**
     * Handles cancellations such as an outside tap; it skips logging when the back-key handler has
     * already done it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isDismissHandled) {
            handleDismiss("OutSideCancel")
        } else {
            isDismissHandled = false
        }
    }

    /**
     * Re-sizes the window for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleBottomSheetWidth()
    }

    /**
     * Builds the sheet dialog with the BottomSheetDialog style. In version 4, outside taps cancel
     * the sheet unless the config sets isEnableOutsideClick to false, and a null config counts as
     * true. On show, the design_bottom_sheet frame is expanded and given a
     * RateTheAppBottomSheetCallback that receives this fragment. With no context the dialog is
     * null and the final !! throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }
        if (AppConfig.instance().featuresConfig.rateMyAppVersion == 4
            && dialog != null
            ) {
            dialog.setCanceledOnTouchOutside(
                AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.isEnableOutsideClick ?: true)
        }

        dialog?.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val layout: FrameLayout =
                d.findViewById(R.id.design_bottom_sheet)!!
            val sheetBehavior = BottomSheetBehavior.from(layout)
            // Expanding on show opens the sheet at full height rather than a collapsed peek.
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(layout)
                .addBottomSheetCallback(RateTheAppBottomSheetCallback(this@RateTheAppBottomSheetDialogFragment))

        }
        dialog?.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key release is handled; the press falls through to false. The close is
                // logged first, then the flag is set so onCancel does not log it again, then the
                // sheet is dismissed. Returning true consumes the key.
                if (event.action == KeyEvent.ACTION_UP) {
                    handleDismiss("BackButtonCancel")
                    isDismissHandled = true
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return dialog!!
    }


    /**
     * Inflates the layout and sets up the sheet in a fixed order: config flags, theme flag, button
     * caps, observers, strings, theming, dismiss time, entry screen, version layout, then stars.
     * Steps that read binding.isEpcotEnabled or roundedCorners must stay after the lines that set
     * them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.frag_bottomsheet_rate_the_app,
            container,
            false
        )
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        rateTheAppViewModel = ViewModelProvider(this)[RateTheAppViewModel::class.java]

        // isRoundedCornersForButtons is unwrapped with !!, so a style-guide config with a null
        // value throws here.
        if (AppConfig.instance().playMarketConfig != null && AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig != null) {
            roundedCorners =
                AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.isRoundedCornersForButtons!!
        }
        isEpcotEnabled()
        setEpcotStyleButtonTexts()

        addObservers()
        setSiteCoreStringsForRateTheApp()
        colorThemingForAll()
        setThankyouDismissTime()

        // Reset so a re-created view starts with no stars and the first fill range starts at index
        // 0.
        currentRating = 0
        handleRTAEntryScreen()
        // The star image row replaces ratingBar in every version.
        binding.ratingBarImages.visibility = View.VISIBLE
        binding.ratingBar.visibility = View.GONE
        // Versions 3 and 4 show the thumbs-up, hide both second descriptions and stretch the
        // submit button to fill its parent, and version 4 also shows the close row. Other versions
        // show the static success image and both descriptions.
        if (AppConfig.instance()
               .featuresConfig.rateMyAppVersion == 4) {
            binding.llClose.visibility = View.VISIBLE
            binding.rtsThumbsup.visibility = View.VISIBLE
            binding.rtaFinalDoneLottie.visibility = View.GONE
            binding.v4ImgSuccess.visibility = View.VISIBLE
            binding.rtaEntryScreenDesc2.visibility = View.GONE
            binding.feedbackDesc.visibility = View.GONE
            val param = binding.feedbackSubmitBtn.layoutParams
            param?.width = ViewGroup.LayoutParams.MATCH_PARENT
            param?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.feedbackSubmitBtn.layoutParams = param
        } else if (AppConfig.instance()
                .featuresConfig.rateMyAppVersion == 3
        ) {
            binding.rtsThumbsup.visibility = View.VISIBLE
            binding.rtaFinalDoneLottie.visibility = View.VISIBLE
            binding.imgSuccess.visibility = View.GONE
            binding.v4ImgSuccess.visibility = View.GONE
            binding.rtaEntryScreenDesc2.visibility = View.GONE
            binding.feedbackDesc.visibility = View.GONE
            val param = binding.feedbackSubmitBtn.layoutParams
            param?.width = ViewGroup.LayoutParams.MATCH_PARENT
            param?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.feedbackSubmitBtn.layoutParams = param
        } else {
            binding.rtsThumbsup.visibility = View.GONE
            binding.rtaFinalDoneLottie.visibility = View.GONE
            binding.imgSuccess.visibility = View.VISIBLE
            binding.v4ImgSuccess.visibility = View.GONE
            binding.rtaEntryScreenDesc2.visibility = View.VISIBLE
            binding.feedbackDesc.visibility = View.VISIBLE
        }

        // Stars are emptied before listeners are attached, so the first tap starts from rating 0.
        setupRatingImageViews(binding.ratingBarImages)
        addListeners(binding.ratingBarImages)

        return binding.root
    }

    /**
     * The dialog window exists by the time the fragment starts, so its attributes can be applied
     * here.
     */
    override fun onStart() {
        super.onStart()
        handleBottomSheetWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The view's parent is the sheet's frame inside a CoordinatorLayout, so its params cast to
        // CoordinatorLayout params; the 20 px top margin leaves a gap above the sheet.
        val parentView = view.parent as View
        val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(0, 20, 0, 0)
        parentView.layoutParams = params


    }

    /**
     * Holds one shared fragment instance for callers that use getInstance.
     */
    companion object {
        private var instance: RateTheAppBottomSheetDialogFragment? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RateTheAppBottomSheetDialogFragment? {
            if (instance == null) {
                setInstance(RateTheAppBottomSheetDialogFragment())
            }
            return instance
        }

        fun setInstance(fragment: RateTheAppBottomSheetDialogFragment?) {
            instance = fragment
        }
    }
}
