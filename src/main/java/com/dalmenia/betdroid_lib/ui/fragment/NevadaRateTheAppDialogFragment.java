/*
 * Shows a non-cancellable rate-the-app dialog that starts with a thumbs up/down choice and then
 * switches to a free-text feedback step. A thumb press records Like or Dislike, clears the
 * pending-rating preference and reveals the feedback panel. Submit sends that action with the
 * trimmed text through NetWorkService, while Close either reports Cancel from the first step or
 * simply dismisses from the feedback step. Both network callbacks dismiss the dialog, and a
 * success with non-empty comments also shows a confirmation through the HomeActivity given to the
 * constructor. Each button press also sends a GTMTracker event.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.tracking.GTMTracker;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.EmailFeedbackSender;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

public class NevadaRateTheAppDialogFragment extends AbstractDialogFragment {

    private EditText mEditField;
    private Button mSubmitButton;
    /**
     * Trimmed current text of the feedback field, updated on every keystroke; it starts empty, so
     * Submit starts disabled.
     */
    private String mText = "";
    private int mRating = 1;
    /**
     * Set by the thumb handlers or by Close in the first step, and read when Submit sends the
     * rating.
     */
    private PlayerRatingAction action;
    /**
     * Set only by the one-argument constructor; if the framework re-creates the fragment through
     * the no-argument constructor, it stays null and the success confirmation is skipped.
     */
    private HomeActivity homeActivity;

    public NevadaRateTheAppDialogFragment() {
    }

    public NevadaRateTheAppDialogFragment(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * False while the thumbs step shows; showFeedbackOptions sets it to true, which changes what
     * Close does.
     */
    private boolean isInFeedbackOptions;

    public enum PlayerRatingAction {
        Like, Dislike, Cancel
    }

    private void onEnteredDataChanged() {
        // Submit is enabled only for at least 3 characters after trimming: "ab " gives length 2
        // and stays disabled, while " abc" gives 3 and enables it.
        mSubmitButton.setEnabled(mText.length() >= 3);
    }

    /**
     * Builds a JSON body from the action name and the comments (null from Close) and posts it; the
     * dialog stays open until the request returns, since success and failure both dismiss it.
     */
    private void sendPlayerAppRating(PlayerRatingAction action, String comments) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", action.name());
        jsonObject.addProperty("comments", comments);

        NetWorkService.getInstance(getActivity()).PlayerAppRating(jsonObject, new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response data) {
                // The confirmation appears only for non-empty comments, so the Close path, which
                // passes null, ends without one.
                if (comments != null && comments.length() > 0) {
                    String notificationMessage = LocaleHelper.getString(NevadaRateTheAppDialogFragment.this.getActivity(), R.string.feedback_submitted);
                    if (homeActivity != null) {
                        UiHelper.showDialog(homeActivity, notificationMessage);
                    }
                }
                NevadaRateTheAppDialogFragment.this.dismiss();
            }

            @Override
            public void onFailure(Object handleApiError) {
                NevadaRateTheAppDialogFragment.this.dismiss();
            }
        });
    }

    private void setVisibility(int id, int visibility) {
        // Does nothing when the fragment has no view yet.
        if (getView() != null) {
            getView().findViewById(id).setVisibility(visibility);
        }
    }

    private void setupCloseButton(View closeButton) {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In the first step Close counts as a Cancel: it clears the pending flag, bumps
                // the cancel count and reports Cancel with no comments, and the dialog closes once
                // the request completes.
                if (!isInFeedbackOptions) {
                    action = PlayerRatingAction.Cancel;
                    Prefs.setRateAppPending(getActivity(), false);
                    Prefs.incrementCancelCount(getContext(), false);
                    GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppClose);
                    sendPlayerAppRating(action, null);
                } else {
                    // In the feedback step Close sends nothing to the server; it only logs the
                    // event and dismisses at once.
                    GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppFbClose);
                    dismiss();
                }
            }
        });
    }

    private void setupEditField(EditText editField) {
        mEditField = editField;
        // The length filter stops input past 250 characters, so submitted comments never exceed
        // that length.
        mEditField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(250) });

        mEditField.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Forces the soft keyboard open while the field has focus; losing focus, for
                // example when Submit clears it, hides the keyboard.
                if (hasFocus && getDialog() != null) {
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    UiHelper.hideVirtualKeyboard(mEditField, 0L);
                }
            }
        });

        mEditField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed here, so leading and trailing spaces count neither toward the
                // 3-character minimum nor in the submitted text.
                mText = s.toString().trim();
                onEnteredDataChanged();
            }
        });
    }

    private void setupSubmitButton(Button submit) {
        mSubmitButton = submit;
        mSubmitButton.setEnabled(false);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Prefs.setRateAppPending(getActivity(), false);
                // Clearing focus fires the focus listener, which hides the keyboard before the
                // request goes out.
                if (mEditField.hasFocus()) {
                    mEditField.clearFocus();
                }
                GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppSubmit);
                // Sends the action chosen by a thumb together with the trimmed text.
                sendPlayerAppRating(action, mText);
            }
        });
    }

    private void setupThumbsDown(View thumbs_down) {
        thumbs_down.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Prefs.setRateAppPending(getActivity(), false);
                action = PlayerRatingAction.Dislike;
                // Dislike fills the subtitle with a description prompting for feedback.
                showFeedbackOptions(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_desc));
                GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppDisLike);
            }
        });
    }

    private void setupThumbsUp(View thumbsUp) {
        thumbsUp.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Prefs.setRateAppPending(getActivity(), false);
                action = PlayerRatingAction.Like;
                // Like passes an empty string, which blanks the subtitle in the feedback step.
                showFeedbackOptions("");
                GTMTracker.getInstance(getActivity()).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppLike);
            }
        });
    }

    /**
     * Swaps the thumbs panel for the feedback panel, retitles the dialog, uses dialogTitle as the
     * subtitle and marks a rating as given in preferences; it expects the view to exist, as it
     * does once a thumb is clicked.
     */
    private void showFeedbackOptions(String dialogTitle) {
        setVisibility(R.id.thumbs_options, View.GONE);
        setVisibility(R.id.feedback_options, View.VISIBLE);

        ((TextView)getView().findViewById(R.id.dialog_info_title)).setText(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_title));
        ((TextView)getView().findViewById(R.id.dialog_info_subtitle_1)).setText(dialogTitle);
        isInFeedbackOptions = true;
        Prefs.setRatingGiven(getActivity(), true);
    }

    private static void submitFeedback(@NonNull HomeActivity activity, @NonNull final String text, int rating) {
        if (text.length() < 3 && rating < 1) return;

        BetdroidApplication application = (BetdroidApplication) activity.getApplication();
        final String version = ActivityHelper.agentString(application);
        Prefs.getAppInstanceId(application);
        final String manufacturer = Build.MANUFACTURER;
        final String device = Build.MODEL;
        final String osVersion = Build.VERSION.RELEASE;
        final String osOS = Build.FINGERPRINT;

        final String countryID = application.getCountryID();
        final String time = AppHelper.formatTime(Calendar.getInstance().getTime());
        final String userName = (application.getUserData() == null) ? "-" : application.getUserData().getUserName();

        final boolean hasFeedback = !StringHelper.isEmptyString(text);
        String feedbackEmail = AppConfig.instance().getFeedbackConfig().getFeedbackEmail();
        ArrayList<String> ccEmails = AppConfig.instance().getFeedbackConfig().getFeedbackCCEmails();
        if(hasFeedback) {
            final Map<String, String> data = new LinkedHashMap<>();
            data.put("Rating", String.valueOf(rating));
            data.put("Label", application.getString(R.string.label_url));
            data.put("LastUsedUsername", (userName == null) ? "-" : userName);
            data.put("Version", version);
            data.put("Time", time);
            data.put("Region", (countryID == null) ? "-" : countryID);
            data.put("IPAddress", (application.getIpAddressFromPos() == null) ? "-" : application.getIpAddressFromPos());
            data.put("Device", device);
            data.put("Manufacturer", manufacturer);
            data.put("OSVersion", osVersion);
            data.put("OperatingSystem", osOS);

            if(rating == 5) {
                feedbackEmail = AppConfig.instance().getFeedbackConfig().getFeedbackEmailPositive();
                ccEmails = AppConfig.instance().getFeedbackConfig().getFeedbackCCEmailsPositive();
            }

            new EmailFeedbackSender().send(text, data, feedbackEmail, ccEmails);
        }
        String notificationMessage = LocaleHelper.getString(activity, R.string.feedback_submitted);
        UiHelper.showDialog(activity, notificationMessage);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is added, so this happens while the
        // dialog is created and before the layout is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.8f);
        // Back presses and outside touches are ignored, so the dialog closes only through its own
        // buttons and network callbacks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Also set on the fragment, since DialogFragment applies its own cancelable flag to the
        // dialog and would otherwise override the setting above.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dialog_rate_the_app, container, false);

        setupThumbsUp(view.findViewById(R.id.thumb_up));
        setupThumbsDown(view.findViewById(R.id.thumb_down));

        // Puts the app name into the localized description format string.
        String desc = String.format(LocaleHelper.getString(getActivity(), R.string.rate_app_dialog_desc), getString(R.string._app_name));
        ((TextView)view.findViewById(R.id.dialog_info_subtitle_1)).setText(desc);
        ((TextView)view.findViewById(R.id.dialog_info_title)).setText(LocaleHelper.getString(getActivity(), R.string.rate_app_dialog_title));

        EditText editField = view.findViewById(R.id.rate_app_dialog_edit_text);
        Button submit = view.findViewById(R.id.rate_app_dialog_button_ok);
        // Submit is set up before the edit field so mSubmitButton already exists when the text
        // listener calls onEnteredDataChanged.
        setupSubmitButton(submit);
        setupEditField(editField);
        editField.setHint(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_hint));
        submit.setText(LocaleHelper.getString(getActivity(), R.string.rate_app_feedback_dialog_submit));
        setupCloseButton(view.findViewById(R.id.rate_app_close));

        setVisibility(R.id.thumbs_options, View.VISIBLE);
        setVisibility(R.id.feedback_options, View.GONE);
        return view;
    }
}
