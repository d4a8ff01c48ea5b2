/*
 * Shows a help text in a dialog preference. The XML dialog message is cleaned and its placeholders
 * are substituted, then it is placed in an inflated text view. Email, map and phone links are
 * added unless this is the responsible-gaming entry, and the preference key picks a tracking
 * event. Subclasses reuse formatText, phoneMatcher and the two-line title styling.
 */
package com.dalmenia.betdroid_lib.ui.prefence;

import android.content.Context;
import android.preference.DialogPreference;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.regex.Pattern;

public class HelpPreference extends DialogPreference {

    /**
     * Compiled once into phoneMatcher, which Linkify uses to turn matching text into tel: links;
     * subclasses share it.
     */
    protected final static String phoneRegex = "00000-000 000 00";
    protected final static Pattern phoneMatcher = Pattern.compile(phoneRegex);

    public HelpPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HelpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Links are added for every key except the responsible-gaming one; the key must be non-null,
     * since equals is called on it.
     */
    private boolean isLinkShouldBeAdded(String key) {
        if (key.equals("preferencescreen_help_responsable")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Trims the text, then drops the spaces after each newline so indented XML text loses its
     * indentation, e.g. "a\n   b" becomes "a\nb". UiHelper then substitutes the label, brand and
     * age-restriction placeholders in that order.
     */
    public String formatText(String text) {
        text = text.trim();
        text = text.replaceAll("\n +", "\n");
        text = UiHelper.replaceLabel(getContext(), text);
        text = UiHelper.replaceBrandName(getContext(), text);
        text = UiHelper.replaceAgeRestriction(getContext(), text);

        return text;
    }

    @Override
    public View onCreateDialogView() {
        final LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dialog_preference, null);
        final CharSequence message = getDialogMessage();

        final TextView textView = (TextView) view.findViewById(R.id.dialog_preference_text);
        // The text is set before Linkify runs, because Linkify scans the view's current text.
        textView.setText(formatText(message.toString()));
        String key = getKey();
        if (isLinkShouldBeAdded(key)) {
            Linkify.addLinks(textView, Linkify.EMAIL_ADDRESSES | Linkify.MAP_ADDRESSES);
            Linkify.addLinks(textView, phoneMatcher, "tel:");
        }

        // Each known key fires its own tracking call; any other key fires none.
        if (key.equals("preferencescreen_help_registration")) {
            Tracker.handleHelpRegistrationPage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_oddschange")) {
            Tracker.handleHelpOddsChangePage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_account")) {
            Tracker.handleHelpAccountPage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_mybets")) {
            Tracker.handleHelpMyBetsPage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_payment")) {
            Tracker.handleHelpDepositPage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_responsable")) {
            Tracker.handleHelpRGPage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_live")) {
            Tracker.handleHelpBetsPage(AppHelper.getInstance().getCurrentActivity());
        } else if (key.equals("preferencescreen_help_settings")) {
            Tracker.handleHelpAccountSettingsPage(AppHelper.getInstance().getCurrentActivity());
        }

        return view;
    }

    @Override
    public void onBindView(View view) {
        // The two-line title styling runs after the base binding has filled the row.
        super.onBindView(view);

        UiHelper.makePreferenceTitleTwoLine(view);
    }
}
