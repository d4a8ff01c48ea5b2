/*
 * A preference that opens a portal help page in the in-app web view activity when tapped. The key
 * picks both the tracking event and the URL, and prepareIntent wraps that URL into an intent under
 * the extra the web view reads. Keys outside the five handled cases start nothing and reach only
 * the base click handling.
 */
package com.dalmenia.betdroid_lib.ui.prefence;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.util.UiHelper;

public class HelpPreferenceInAppBrowser extends Preference {

    public HelpPreferenceInAppBrowser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HelpPreferenceInAppBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpPreferenceInAppBrowser(Context context) {
        super(context);
    }

    @Override
    public void onClick() {
        String url = null;

        // A switch on a String throws NullPointerException if the preference has no key.
        switch (getKey()) {
            case "preferencescreen_help_imprint":
                Tracker.handleHelpImprintPage();
                url = AppUrls.portal().getHelpImprint();
                getContext().startActivity(prepareIntent(url));
                break;

            case "preferencescreen_help_contact":
                Tracker.handleHelpContactPage();
                url = AppUrls.portal().getContact();
                getContext().startActivity(prepareIntent(url));
                break;

            case "preferencescreen_help_protektor":
                Tracker.handleHelpProtectorPage();
                url = AppUrls.portal().getHelpProtector();
                getContext().startActivity(prepareIntent(url));
                break;

            case "preferencescreen_help_special_sports_rules":
                Tracker.handleHelpSpecialSportsRulesPage();
                url = AppUrls.portal().getHelpSportsBettingSpecialRules();
                getContext().startActivity(prepareIntent(url));
                break;

            case "preferencescreen_help_betting_general_remarks":
               Tracker.handleHelpSportsBettingGeneralRemarksPage();
               url = AppUrls.portal().getHelpSportsBettingGeneralRemarks();
               getContext().startActivity(prepareIntent(url));
               break;
        }
        // Runs for every key, after any activity has been started.
        super.onClick();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        // Uses the same two-line title styling as the help dialog preferences.
        UiHelper.makePreferenceTitleTwoLine(view);
    }


    @NonNull
    private Intent prepareIntent(@NonNull String url) {
        // The URL goes under the same extra name that HelpPreferenceGeneral uses when it opens
        // CommonWebViewActivity.
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("intent.extra.transferred.url", url);

        return intent;
    }
}
