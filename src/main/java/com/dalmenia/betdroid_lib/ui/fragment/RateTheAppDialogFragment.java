/*
 * Shows a rate-the-app dialog that opens on a thumbs up/down choice and can switch the same view
 * to a free-text feedback form. onCreateView inflates the layout and applies optional Epcot
 * theming and configured fonts. It then fills the texts from site-core parameters or localized
 * resources and wires the click, focus and text listeners. A thumbs down switches to the form
 * directly, while a thumbs up is handed to the view model, whose LiveData signals come back
 * through addObservers to dismiss, open feedback, or start in-app review. The listeners share
 * state through mSubmitButton, mEditField, mText, mRating and isInFeedbackOptions. A submit passes
 * the trimmed text and rating to the view model and then shows a thank-you alert on the
 * HomeActivity.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.AlertPopupStyleGuide;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedAppStyles;
import com.dalmenia.betdroid_lib.pos.UpdatePopUpContent;
import com.dalmenia.betdroid_lib.tracking.GTMTracker;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.betdroid_lib.util.ThemeHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.viewModel.RateTheAppViewModel;
import com.dalmenia.kibana.model.KibanaEventTracker;

import java.util.HashMap;

public class RateTheAppDialogFragment extends AbstractDialogFragment {
    /**
     * getInstance hands out this one object each time. onCreateView does not reset
     * isInFeedbackOptions or mRating, so a later display of the same instance starts with their
     * earlier values.
     */
    private static RateTheAppDialogFragment mRateTheAppDialogFragment;

    /**
     * These are keys into the site-core Android strings map. A key with a non-empty value replaces
     * the matching localized resource text.
     */
    public static final String RATE_APP_DIALOG_TITLE = "rate_app_dialog_title";
    public static final String RATE_APP_DIALOG_DESC = "rate_app_dialog_desc";
    public static final String RATE_APP_FEEDBACK_DIALOG_HINT = "rate_app_feedback_dialog_hint";
    public static final String RATE_APP_FEEDBACK_DIALOG_SUBMIT = "rate_app_feedback_dialog_submit";
    public static final String RATE_APP_FEEDBACK_DIALOG_TITLE = "rate_app_feedback_dialog_title";
    public static final String RATE_APP_FEEDBACK_DIALOG_DESC = "rate_app_feedback_dialog_desc";
    /**
     * submitFeedback reads this key from the touch/face-id popup parameters and THANKYOU_FEEDBACK
     * from the Android strings map.
     */
    public static final String OK = "okay";
    public static final String THANKYOU_FEEDBACK = "thankyou_feedback";

    private Button mSubmitButton;
    private EditText mEditField;
    /**
     * Holds the trimmed edit-field text, updated on every change. It decides whether submit is
     * enabled and is the text that gets submitted.
     */
    private String mText = "";
    /**
     * Starts at 1 and is set to 5 only by the showFeedBack observer. The thumbs-down path leaves
     * it unchanged, so that feedback goes out with whatever value it already holds.
     */
    private int mRating = 1;
    private TextView dialogInfoTV;
    private TextView dialogDescTV;
    private AppCompatTextView epcotDialogInfoTitleTV;

    /**
     * Becomes true in showFeedbackOptions. The close button uses it to pick its logging and
     * whether to touch the cancel preferences.
     */
    private boolean isInFeedbackOptions;
    /**
     * Both fields are defaulted from resources and may be overridden from site-core in
     * onCreateView. setupThumbsDown captures their values at wiring time, so later changes do not
     * reach that listener.
     */
    private String feedBackDlgTitle;
    private String thumbDownDesc;

    public RateTheAppViewModel rateTheAppViewModel;
    /**
     * Holds the description after the app name has been formatted into it.
     */
    private String howWasExp;

    /**
     * Creates the shared instance lazily. Because the method is synchronized, simultaneous first
     * calls still produce one object.
     */
    public static synchronized RateTheAppDialogFragment getInstance() {
        if(mRateTheAppDialogFragment == null) {
            mRateTheAppDialogFragment = new RateTheAppDialogFragment();
        }

        return mRateTheAppDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // request a window without the title
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before content is added, which is why
        // this runs here in onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // make dialog itself transparent
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims whatever is behind the dialog to 80 percent.
        dialog.getWindow().setDimAmount(0.8f);
        // Both the Dialog and the DialogFragment are made non-cancelable, so back presses and
        // outside taps do nothing. Only the close button, a submit or the view model's dismiss
        // signal close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        setCancelable(false);

        // In Epcot mode the window is anchored to the top and pushed 400 pixels down, with no
        // horizontal offset.
        if (isEpcotEnabled()) {
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.TOP; // top
            wmlp.x = 0;
            wmlp.y = 400;
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rateTheAppView = inflater.inflate(R.layout.frag_dialog_rate_the_app, container, false);
        // The view model is scoped to this fragment. addObservers dereferences it, so it has to be
        // obtained before that call, and each onCreateView registers the observers again.
        rateTheAppViewModel = new ViewModelProvider(this).get(RateTheAppViewModel.class);
        addObservers();
        // These locals shadow the fields of the same names. The fields are only assigned later in
        // setupSubmitButton and setupEditField, so all the styling and text code before that works
        // on the locals.
        final EditText mEditField = rateTheAppView.findViewById(R.id.rate_app_dialog_edit_text);
        final Button mSubmitButton = rateTheAppView.findViewById(R.id.rate_app_dialog_button_ok);
        // Sets the localized defaults first so that the site-core block below can overwrite them.
        feedBackDlgTitle = LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_title);
        thumbDownDesc = LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_desc);
        epcotDialogInfoTitleTV = rateTheAppView.findViewById(R.id.epcot_dialog_info_title);
        dialogDescTV = rateTheAppView.findViewById(R.id.dialog_info_subtitle_1);
        dialogInfoTV = rateTheAppView.findViewById(R.id.dialog_info_title);
        UnifiedAppStyles unifiedAppStyles = AppConfig.instance().getPlayMarketConfig().getNewRateMyAppStyleGuideConfig().getUnifiedAppStyles();
        // Epcot theming hides the plain title, shows the Epcot title and tints the header,
        // backgrounds, submit button and close icon from ThemeHelper.
        if(isEpcotEnabled()) {
            ThemeHelper.initialize();
            RelativeLayout dialogHeader = rateTheAppView.findViewById(R.id.dialog_header_layout);

            LinearLayout dialogBackground = rateTheAppView.findViewById(R.id.rta_desc_background_color);
            dialogBackground.setBackgroundColor(ThemeHelper.getEpcotBackgroundColor());

            VectorDrawable backgroundDrawable = (VectorDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.epcot_card_header);
            if (backgroundDrawable != null) {
                backgroundDrawable.setTint(ThemeHelper.getHeaderBgColor());
            }
            dialogHeader.setBackground(backgroundDrawable);

            FrameLayout frameLayout = rateTheAppView.findViewById(R.id.rta_root_layout);
            GradientDrawable positiveBtnBg = (GradientDrawable) ContextCompat.getDrawable(getActivity(),R.drawable.epcot_positive_button_bg);
            if(positiveBtnBg!=null) {
                positiveBtnBg.setTint(ThemeHelper.getPositiveBtnBg());
            }
            // When the feedback config has an AlertPopupStyleGuide, setButtonBackground replaces
            // this background during setupSubmitButton.
            mSubmitButton.setBackground(positiveBtnBg);
            mSubmitButton.setTextColor(ThemeHelper.getPositiveBtnTxtColor());

            ImageViewCompat.setImageTintList((AppCompatImageView) rateTheAppView.findViewById(R.id.rate_app_close), 
                    ColorStateList.valueOf(ThemeHelper.getCancelIconColor()));

            frameLayout.setBackgroundColor(ThemeHelper.getEpcotBackgroundColor());

            dialogInfoTV.setVisibility(View.GONE);
            epcotDialogInfoTitleTV.setVisibility(View.VISIBLE);
            epcotDialogInfoTitleTV.setTextColor(ThemeHelper.getTitleColor());
            dialogDescTV.setTextColor(ThemeHelper.getDescColor());
        }else{
            // Outside Epcot only the Epcot title is hidden, and dialogInfoTV keeps its layout
            // visibility.
            epcotDialogInfoTitleTV.setVisibility(View.GONE);
        }
        // A font is applied only when its name is non-null and non-empty. The title font also goes
        // to the submit button and the subtitle font to the edit field.
        if(unifiedAppStyles!=null) {
            if(unifiedAppStyles.getFeedbackFirstScreenTitleFont()!=null && !unifiedAppStyles.getFeedbackFirstScreenTitleFont().isEmpty()) {
                Typeface titleTypeFace = ResourcesCompat.getFont(getActivity(), Utility.getFontIdBasedOnFont(unifiedAppStyles.getFeedbackFirstScreenTitleFont()));
                dialogInfoTV.setTypeface(titleTypeFace);
                mSubmitButton.setTypeface(titleTypeFace);
            }

            if(unifiedAppStyles.getFeedbackFirstScreenSubTitleFont()!=null && !unifiedAppStyles.getFeedbackFirstScreenSubTitleFont().isEmpty()) {
                Typeface subTitleTypeFace = ResourcesCompat.getFont(getActivity(),Utility.getFontIdBasedOnFont(unifiedAppStyles.getFeedbackFirstScreenSubTitleFont()));
                dialogDescTV.setTypeface(subTitleTypeFace);
                mEditField.setTypeface(subTitleTypeFace);
            }
        }
        // Any exception here is only logged. Texts set before the failure stay, and the fallback
        // setRateTheDialogText does not run.
        try {
            if (BetdroidApplication.instance().getSiteCoreData() != null) {
                UpdatePopUpContent strings = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
                if (strings != null) {
                    HashMap<String, String> hashMap = strings.getParameters();

                    // When the strings map exists, a key that is missing or empty keeps the
                    // layout's own text rather than falling back to the localized resource.
                    if (hashMap.containsKey(RATE_APP_DIALOG_TITLE) && !hashMap.get(RATE_APP_DIALOG_TITLE).isEmpty()) {
                        dialogInfoTV.setText(hashMap.get(RATE_APP_DIALOG_TITLE));
                        epcotDialogInfoTitleTV.setText(hashMap.get(RATE_APP_DIALOG_TITLE));
                    }

                    if (hashMap.containsKey(RATE_APP_DIALOG_DESC) && !hashMap.get(RATE_APP_DIALOG_DESC).isEmpty()) {
                        // Formats the app name into the description pattern, so a pattern "How was
                        // %s?" with app name "X" gives "How was X?".
                        howWasExp = String.format(hashMap.get(RATE_APP_DIALOG_DESC),getString(R.string._app_name));
                        dialogDescTV.setText(howWasExp);
                    }

                    if (hashMap.containsKey(RATE_APP_FEEDBACK_DIALOG_HINT) && !hashMap.get(RATE_APP_FEEDBACK_DIALOG_HINT).isEmpty()) {
                        mEditField.setHint(hashMap.get(RATE_APP_FEEDBACK_DIALOG_HINT));
                    }

                    if (hashMap.containsKey(RATE_APP_FEEDBACK_DIALOG_SUBMIT) && !hashMap.get(RATE_APP_FEEDBACK_DIALOG_SUBMIT).isEmpty()) {
                        mSubmitButton.setText(hashMap.get(RATE_APP_FEEDBACK_DIALOG_SUBMIT));
                    }

                    // These two only update the fields that are handed to the thumbs handlers
                    // below.
                    if (hashMap.containsKey(RATE_APP_FEEDBACK_DIALOG_TITLE) && !hashMap.get(RATE_APP_FEEDBACK_DIALOG_TITLE).isEmpty()) {
                        feedBackDlgTitle = hashMap.get(RATE_APP_FEEDBACK_DIALOG_TITLE);
                    }

                    if (hashMap.containsKey(RATE_APP_FEEDBACK_DIALOG_DESC) && !hashMap.get(RATE_APP_FEEDBACK_DIALOG_DESC).isEmpty()) {
                        thumbDownDesc = hashMap.get(RATE_APP_FEEDBACK_DIALOG_DESC);
                    }

                } else {
                    // Without site-core strings, every visible text comes from localized
                    // resources.
                    setRateTheDialogText(rateTheAppView,mEditField,mSubmitButton);
                }
            } else {
                setRateTheDialogText(rateTheAppView,mEditField,mSubmitButton);
            }
        } catch (Exception e) {
            Logger.e(Logger.Type.other, "RateTheApp dlg " + e.getMessage());
        }

        // The feedback title and description are passed by value here. The thumbs-up setup ignores
        // its title because the view model decides the outcome.
        setupThumbsUp(rateTheAppView.findViewById(R.id.thumb_up),feedBackDlgTitle);
        setupThumbsDown(rateTheAppView.findViewById(R.id.thumb_down),feedBackDlgTitle,thumbDownDesc);
        // These two calls assign the mSubmitButton and mEditField fields. Text-change handling
        // calls onEnteredDataChanged, which uses mSubmitButton, so submit must be set up first.
        setupSubmitButton(mSubmitButton);
        setupEditField(mEditField);
        setupCloseButton(rateTheAppView.findViewById(R.id.rate_app_close));

        setVisibility(R.id.thumbs_options, View.VISIBLE);
        setVisibility(R.id.feedback_options, View.GONE);
        // Button text is shown in capitals only outside Epcot.
        mSubmitButton.setAllCaps(!isEpcotEnabled());
        return rateTheAppView;
    }

    private void addObservers() {
        // A dismiss signal logs the like event and closes the dialog.
        rateTheAppViewModel.getDialogDismiss().observe(this,dismiss-> {
            GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppLike);
            dismiss();
        });

        // Opens the feedback form with rating 5 and an empty description. The description view is
        // then hidden entirely instead of showing blank text.
        rateTheAppViewModel.getShowFeedBack().observe(this,showFeedBack-> {
            mRating = 5;
            showFeedbackOptions(feedBackDlgTitle,"");
            dialogDescTV.setVisibility(View.GONE);
        });

        // Acts only on a true value. It makes the dialog view invisible without dismissing it and
        // starts in-app review from the host activity.
        rateTheAppViewModel.getShowInAppRating().observe(this,showInApp-> {
            if(showInApp) {
                KibanaEventTracker.getInstance().logInAppRTA();
                requireView().setVisibility(View.INVISIBLE);
                rateTheAppViewModel.inAppRating(requireActivity());
            }
        });

        // Requests the rating through the view model and logs a like. The emitted value itself is
        // not used.
        rateTheAppViewModel.getShowRTAFromPS().observe(this,showFromPS-> {
            rateTheAppViewModel.getRatingFromPS();
            KibanaEventTracker.getInstance().logRTADialogLikeEvent();
        });
    }

    /**
     * Fallback for the title, description, hint and submit text. The feedback title and
     * description already received their resource defaults in onCreateView.
     */
    private void setRateTheDialogText(View view,EditText mEditField,Button mSubmitButton){

        dialogInfoTV.setText(LocaleHelper.getString(getActivity(), R.string.rate_app_dialog_title));
        epcotDialogInfoTitleTV.setText(LocaleHelper.getString(getActivity(), R.string.rate_app_dialog_title));
        howWasExp = String.format(LocaleHelper.getString(getActivity(), R.string.rate_app_dialog_desc),getString(R.string._app_name));
        dialogDescTV.setText(howWasExp);
        mEditField.setHint(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_hint));
        mSubmitButton.setText(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_submit));
    }

    /**
     * Looks the id up under the fragment's root view and does nothing while getView() is null.
     */
    private void setVisibility(int resId, int visibility) {
        if (getView() != null) {
            getView().findViewById(resId).setVisibility(visibility);
        }
    }

    /**
     * Dismisses before logging. On the first screen a close clears the pending flag and increments
     * the cancel count, while on the feedback screen it only logs the feedback-close events.
     */
    private void setupCloseButton(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(!isInFeedbackOptions){
                    KibanaEventTracker.getInstance().logRTADialogCloseEvent();
                    Prefs.setRateAppPending(getActivity(), false);
                    Prefs.incrementCancelCount(getContext(), false);
                    GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppClose);
                }else{
                    KibanaEventTracker.getInstance().logRTAFeedBackDialogCloseEvent();
                    GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppFbClose);
                }
            }
        });
    }

    /**
     * Delegates to the view model, whose decision returns through the observers. The title
     * parameter is not used.
     */
    private void setupThumbsUp(View button,String title) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateTheAppViewModel.handleRTAPositiveButtonClick();
            }
        });
    }

    /**
     * Clears the pending-rating flag before switching, so a dislike counts as a handled prompt. It
     * uses the title and description captured when the listener was set up.
     */
    private void setupThumbsDown(View button, String title, String desc) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.setRateAppPending(getActivity(), false);
                KibanaEventTracker.getInstance().logRTADialogDisLikeEvent();
                showFeedbackOptions(title,desc);
                GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppDisLike);
            }
        });
    }

    /**
     * Swaps the thumbs row for the feedback form and writes the title into both title views. It
     * then marks the feedback state and records that a rating was given.
     */
    private void showFeedbackOptions(String title, String desc) {
        setVisibility(R.id.thumbs_options, View.GONE);
        setVisibility(R.id.feedback_options, View.VISIBLE);
        dialogInfoTV.setText(title);
        epcotDialogInfoTitleTV.setText(title);
        dialogDescTV.setText(desc);
        isInFeedbackOptions = true;
        Prefs.setRatingGiven(getActivity(), true);
    }

    /**
     * Reloads the drawable on every call, which replaces any earlier background, including the
     * Epcot one. It then colors the drawable according to the button's current enabled state, and
     * a color that fails validation leaves the drawable's own color.
     */
    private void setButtonBackground() {
        AlertPopupStyleGuide alertPopupStyleGuide = AppConfig.instance().getFeedbackConfig().getAlertPopupStyleGuide();
        if (alertPopupStyleGuide != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.soft_upgrade_get_the_app);
            mSubmitButton.setBackground(drawable);
            GradientDrawable background = (GradientDrawable) mSubmitButton.getBackground();
            if (mSubmitButton.isEnabled()) {
                if (Utility.isValidColor(alertPopupStyleGuide.getBtnBGColor())) {
                    background.setColor(Color.parseColor(alertPopupStyleGuide.getBtnBGColor()));
                }
            } else {
                if (Utility.isValidColor(alertPopupStyleGuide.getBtnBGDisableColor())) {
                    background.setColor(Color.parseColor(alertPopupStyleGuide.getBtnBGDisableColor()));
                }
            }
            // A radius such as "8" becomes 8 dp converted to pixels, while no rounding gives 0. A
            // non-numeric radius makes Float.parseFloat throw NumberFormatException.
            if (alertPopupStyleGuide.isRoundCorne() && !alertPopupStyleGuide.getCornerRadius().isEmpty()) {
                background.setCornerRadius(Utility.convertPixelForDp(getContext(), Float.parseFloat(alertPopupStyleGuide.getCornerRadius())));
            } else {
                background.setCornerRadius(Utility.convertPixelForDp(getContext(), 0f));
            }
            if(Utility.isValidColor(alertPopupStyleGuide.getBtnTextColor()))
                mSubmitButton.setTextColor(Color.parseColor(alertPopupStyleGuide.getBtnTextColor()));
        }
    }

    private void setupSubmitButton(Button button) {
        // Keeps the button in the field and starts it disabled until at least three characters are
        // typed.
        mSubmitButton = button;
        mSubmitButton.setEnabled(false);
        setButtonBackground();

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prefs.setRateAppPending(getActivity(), false);
                // Clearing focus triggers the focus listener, which hides the keyboard. The
                // submission is posted so it runs after the current event has been processed.
                if (mEditField.hasFocus()) {
                    mEditField.clearFocus();
                }
                mSubmitButton.post(new Runnable() {
                    @Override
                    public void run() {
                        KibanaEventTracker.getInstance().logRTADialogFeedbackSubmittedEvent();
                        // mText and mRating are read when the runnable runs. The host activity is
                        // cast to HomeActivity.
                        submitFeedback((HomeActivity) getActivity(), mText, mRating);
                        GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppSubmit);
                        dismiss();
                    }
                });
            }
        });
    }

    private void setupEditField(EditText editField) {

        mEditField = editField;

        // Limits input to 250 characters.
        editField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        editField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // While the field has focus the soft keyboard is requested to stay visible,
                    // and losing focus hides it.
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    UiHelper.hideVirtualKeyboard(mEditField, 0);
                }
            }
        });


        mEditField.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before counting, so "  ab  " becomes "ab", whose length of 2
                // keeps submit disabled, while "abc" enables it.
                mText = s.toString().trim();
                onEnteredDataChanged();
            }

            public void afterTextChanged(Editable s) {

            }

        });


    }

    private void onEnteredDataChanged() {
        // Refreshes the background after every change so that the enabled or disabled color
        // follows the new state.
        mSubmitButton.setEnabled(mText.length() >= 3);
        setButtonBackground();
    }

    private void submitFeedback(@NonNull HomeActivity activity, @NonNull String text,
                                int rating) {
        // Returns only when both conditions hold. With a rating of 1 or 5 the guard never
        // triggers, so for example "ab" with rating 1 still gets submitted.
        if (text.length() < 3 && rating < 1) {
            return;
        }
        // The feedback is submitted before any alert text is resolved.
        rateTheAppViewModel.submitFeedback(text, rating);
        String successMsg = LocaleHelper.getString(activity, R.string.feedback_submitted);
        // The OK label and the alert's context come from the activity parameter.
        String ok = LocaleHelper.getString(activity, R.string.ok);
        // The message and the OK label each come from a different site-core map, and each falls
        // back to its localized string when its key is missing or empty.
        if (BetdroidApplication.instance().getSiteCoreData() != null) {
            UpdatePopUpContent strings = BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings();
            if (strings != null) {
                HashMap<String, String> hashMap = strings.getParameters();
                if (hashMap.containsKey(THANKYOU_FEEDBACK) && !hashMap.get(THANKYOU_FEEDBACK).isEmpty()) {
                    successMsg = hashMap.get(THANKYOU_FEEDBACK);
                }
            }
            UpdatePopUpContent touchFaceIdPopUpContent = BetdroidApplication.instance().getSiteCoreData().getTouchFaceIdPopUpContent();
            if (touchFaceIdPopUpContent != null) {
                HashMap<String, String> map = touchFaceIdPopUpContent.getParameters();
                if (map.containsKey(OK) && !map.get(OK).isEmpty()) {
                    ok = map.get(OK);
                }
            }
        }

        // The alert is built on the activity, so it can still show after the submit runnable
        // dismisses this fragment right after this call.
        new EpcotAlertDialog.Builder(activity)
                .message(successMsg)
                .positiveButton(ok)
                .build()
                .show();
    }

    /**
     * Any exception while reading the feature config is printed and treated as Epcot disabled.
     */
    private static boolean isEpcotEnabled() {
        try {
            return AppConfig.instance().getFeaturesConfig().isEnableEpcotFeature();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
