/*
 * Alert screen that waits for network connectivity and closes itself once a connection exists.
 * onResume finishes at once if NetworkManager already reports a connection and otherwise registers
 * this activity as a listener, which onPause removes again, so the listener is registered only
 * between resume and pause. Message and button text come from string resource ids in the intent
 * extras, with region-not-allowed defaults when there are no extras.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.NetworkManager;
import com.dalmenia.kibana.model.KibanaEventTracker;

public class AlertActivity extends Activity implements NetworkManager.ConnectionListener
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.alert_activity_new);
        Intent intent = getIntent();
        final Bundle extras =  intent.getExtras();
        // Extras are expected to hold string resource ids under error_message and
        // error_button_text; Bundle.getInt yields 0 for a missing key.
        String message = "";
        String buttonText= "";
        if (extras != null){
            message = LocaleHelper.getString(this, extras.getInt("error_message"));
            buttonText = LocaleHelper.getString(this, extras.getInt("error_button_text"));

        }else{
            // Without any extras the screen falls back to the region-not-allowed message and the
            // site redirection button text.
            message = LocaleHelper.getString(this, R.string.error_region_not_allowed_ps);
            buttonText = LocaleHelper.getString(this,R.string.site_re_direction_text);

        }
        TextView messageTextView = (TextView)findViewById(R.id.alert_activity_message);
        messageTextView.setText(message);

        TextView titleTextView = (TextView)findViewById(R.id.alert_activity_title);
        titleTextView.setText(LocaleHelper.getString(this, R.string.error_screen_message_heading));
        Button actionButton = (Button)findViewById(R.id.alert_activity_button);
        actionButton.setText(buttonText);

        // Logged on every creation, including re-creation after a configuration change.
        KibanaEventTracker.getInstance().logNoNetworkScreenEvent();
        if (Prefs.isEpcotEnabled(this)){
            // A failed font load is ignored; the button and message keep their default typeface
            // while the background, size and colour below are still applied.
            try {
                Typeface typeface = ResourcesCompat.getFont(this, R.font.poppins_medium);
                actionButton.setTypeface(typeface);
                messageTextView.setTypeface(typeface);
            } catch (Exception e){}
            actionButton.setBackground(ContextCompat.getDrawable(this, R.drawable.epcot_positive_button_bg));
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.rtc_retry_text_size));
            actionButton.setTextColor(ContextCompat.getColor(this, R.color.epcot_header_text_color));
        }
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the listener is not kept while the activity
        // is paused.
        super.onPause();
        AppHelper.getInstance().onPauseConnectionFailedActivity();
        BetdroidApplication app = (BetdroidApplication) getApplication();
        NetworkManager networkManager = app.getNetworkManager();
        networkManager.unregisterConnectionListener(this);
    }

    @Override
    public void onResume() {
        // AppHelper is told before super.onResume; the connection check then closes a screen that
        // was opened or resumed while already connected.
        AppHelper.getInstance().onResumeConnectionFailedActivity(this);
        super.onResume();

        BetdroidApplication app = (BetdroidApplication) getApplication();
        NetworkManager networkManager = app.getNetworkManager();

        if (networkManager.isConnected()) {
            finish();
        }
        else {
            networkManager.registerConnectionListener(this);
        }


    }

    /**
     * Called by NetworkManager while this activity is registered.
     */
    @Override
    public void onConnected() {
        finish();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onStart() {
        super.onStart();
        AppHelper.getInstance().onStartConnectionFailedActivity(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        AppHelper.getInstance().onStopConnectionFailedActivity();
    }

    /**
     * Closes the screen without checking the connection first.
     */
    public void onRetry(View view) {
        finish();
    }
}
