/*
 * Blocking screen for a geo restriction: it logs the current and allowed countries, shows a
 * message with an action button, and ignores the back key. The button opens the portal's geo-block
 * URL, with any {LANG} placeholder filled in, through a VIEW intent. An intent with
 * finishCountryAlertScreen set to true closes the screen, whether it arrives at creation or later
 * through onNewIntent. ActivityHelper.noMobileSiteButton decides whether the button is shown at
 * all.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.ui.ActivityHelper;
import com.dalmenia.betdroid_lib.util.EnvironmentSwitcherPageHelper;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.kibana.model.KibanaEventTracker;

import java.util.Arrays;

public class CountryChangeAlertActivity extends Activity implements View.OnClickListener {

    /**
     * Filled from the extras in onCreate; it stays null without extras, which leaves the button
     * with empty text.
     */
    private String buttonText;

    /**
     * Either value stays null when its config or geo data is missing; the country list goes
     * through Arrays.toString, so countries AT and DE log as "[AT, DE]".
     */
    private void logKibanaGeoRestriction() {
        String allowedCountries = null;
        PlayMarketConfig config = AppConfig.instance().getPlayMarketConfig();
        if (config != null){
            allowedCountries = Arrays.toString(config.getCountryList());
        }

        String currentCountry = null;
        if (AppConfig.instance().getGeoLocationData() != null){
            currentCountry = AppConfig.instance().getGeoLocationData()
                    .getCountryCode();
        }

        KibanaEventTracker.getInstance().logGeoRestriction(currentCountry, allowedCountries);
        KibanaEventTracker.getInstance().logGeoRestrictionScreenEvent();
    }

    @Override
    public void onBackPressed() {
        //Block back button
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.alert_country_error_new);

        // Logging runs before the extras are read, so it also happens for an instance that
        // finishes straight away.
        logKibanaGeoRestriction();
        final Bundle extras = getIntent().getExtras();
        if (extras != null){
            // finish() only schedules the close; the rest of onCreate still runs and fills the
            // views.
            if (extras.getBoolean("finishCountryAlertScreen")) {
                finish();
            }
            String message = LocaleHelper.getString(this, extras.getInt("error_message"));
            buttonText = LocaleHelper.getString(this, extras.getInt("error_button_text"));
            TextView messageTextView = (TextView) findViewById(R.id.alert_activity_message);
            messageTextView.setText(message);

            TextView titleTextView = (TextView)findViewById(R.id.alert_activity_title);
            titleTextView.setText(LocaleHelper.getString(this, R.string.error_screen_message_heading));
        }

        Button actionButton = (Button)findViewById(R.id.alert_activity_button);
        // When the helper reports no mobile site button, the button is hidden and gets no click
        // listener.
        if (ActivityHelper.noMobileSiteButton(this, AppConfig.instance())){
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText(buttonText);
            actionButton.setOnClickListener(this);
        }
        FeaturesConfig config = AppConfig.instance().getFeaturesConfig();
        // Unlike AlertActivity, the flag comes from FeaturesConfig and the font from assets; a
        // null config skips the styling, and a failed font load only keeps the default typeface.
        if (config != null && config.isEnableEpcotFeature()){
            try {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/poppins_medium.ttf");
                actionButton.setTypeface(typeface);
            } catch (Exception e){}
            actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.epcot_positive_button_bg));
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.rtc_retry_text_size));
            actionButton.setTextColor(ContextCompat.getColor(this, R.color.epcot_header_text_color));
        }
        setEnvironmentSettingsIcon();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Bundle extras = intent.getExtras();
        if (extras != null){
        if (extras.getBoolean("finishCountryAlertScreen")) {
            finish();
        }
    }
    }

    /**
     * Hands the switcher icon and its layout to EnvironmentSwitcherPageHelper for setup.
     */
    private void setEnvironmentSettingsIcon() {
        ImageView environmentSwitcherImg = findViewById(R.id.btn_envs);
        LinearLayout envSwitcherLayout = findViewById(R.id.env_settings_layout);
        EnvironmentSwitcherPageHelper.getInstance(this).setEnvironmentSettingsIcon(environmentSwitcherImg, envSwitcherLayout);
    }


    @Override
    public void onClick(View v) {
        // Uri.Builder.toString returns the built URI string, so the check and the replacement see
        // the same text; with language "de", ".../{LANG}/geo" becomes ".../de/geo".
        Uri.Builder builder = Uri.parse(AppUrls.portal().getGeoBlockUrl()).buildUpon();
        String handlerUrl = builder.toString();
        if (handlerUrl.contains("{LANG}")){
            handlerUrl = builder.build().toString().replace("{LANG}",
                    LocaleHelper.getCurrentLanguage());
        } else {
            handlerUrl = builder.build().toString();
        }
        // An empty URL launches nothing, and any exception from startActivity, such as when no app
        // handles the intent, is swallowed so the click has no effect.
        try {
            if (!handlerUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(handlerUrl));
                startActivity(intent);
            }
        } catch (Exception e){}
    }
}
