/*
 * Builds the form in code as a multi-line field above a send button. A tap on send passes the text
 * to submit. submit gathers the user, app version, time, region and device details into an ordered
 * map. It hands the text and the map to EmailFeedbackSender with the configured address and
 * copies, then shows a confirmation. The dialog closes after a tap on send whether or not anything
 * was sent, unless the activity is already gone.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.ui.dialog.AbstractDialogFragment;
import com.dalmenia.betdroid_lib.util.EmailFeedbackSender;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app menu's feedback form: the typed text is mailed with the app and device details to the
 * configured feedback address (and copies); empty text sends nothing.
 */
public class FeedbackDialogFragment extends AbstractDialogFragment {

    private EditText mFeedbackText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp of padding converted to pixels; at density 2 that is 32px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        mFeedbackText = new EditText(inflater.getContext());
        // At least three lines high, so the field reads as a text area even when empty.
        mFeedbackText.setMinLines(3);
        root.addView(mFeedbackText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button send = new Button(inflater.getContext());
        send.setText(R.string.feedback_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(mFeedbackText.getText().toString());
            }
        });
        root.addView(send);
        return root;
    }

    private void submit(String text) {
        Activity activity = getActivity();
        // Without an activity, submit returns before sending or dismissing, so the dialog stays as
        // it is.
        if (activity == null) {
            return;
        }
        if (!StringHelper.isEmptyString(text)) {
            BetdroidApplication application = BetdroidApplication.instance();
            // User data is absent when no one is signed in; both the username and the region fall
            // back to "-".
            String userName = application.getUserData() == null ? null : application.getUserData().getUserName();
            String countryID = application.getCountryID();
            // LinkedHashMap keeps insertion order, so the fields reach the sender in exactly this
            // order.
            Map<String, String> data = new LinkedHashMap<>();
            data.put("Label", application.getString(R.string.label_url));
            data.put("LastUsedUsername", userName == null ? "-" : userName);
            data.put("Version", ActivityHelper.agentString(application));
            data.put("Time", AppHelper.formatTime(Calendar.getInstance().getTime()));
            data.put("Region", countryID == null ? "-" : countryID);
            data.put("Device", Build.MODEL);
            data.put("Manufacturer", Build.MANUFACTURER);
            data.put("OSVersion", Build.VERSION.RELEASE);
            new EmailFeedbackSender().send(text, data, AppConfig.instance().getFeedbackConfig().getFeedbackEmail(),
                    AppConfig.instance().getFeedbackConfig().getFeedbackCCEmails());
            UiHelper.showDialog(activity, LocaleHelper.getString(activity, R.string.feedback_submitted));
        }
        // The allowing-state-loss variant avoids an exception when the activity has already saved
        // its state.
        dismissAllowingStateLoss();
    }
}
