package com.dalmenia.betdroid_lib.prefs.view;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;
import com.dalmenia.betdroid_lib.util.UiHelper;

/**
 * The checkbox preference that registers or unregisters the device for push notifications.
 */
public class MarketingNotificationCheckBoxPreference extends CheckBoxPreference {

    public MarketingNotificationCheckBoxPreference(Context context) {
        super(context);
    }

    public MarketingNotificationCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketingNotificationCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        UiHelper.makePreferenceTitleMultiline(view);
    }

    @Override
    public void onClick() {
        super.onClick();
        BetdroidApplication mApp = (BetdroidApplication) getContext().getApplicationContext();
        if (isChecked()) {
            // Checking the box registers with GCM if the device has no registration yet. Otherwise
            // it registers the existing token with the tracker. Unchecking unregisters that token.
            if (!mApp.isRegisteredOnGCM()) {
                mApp.registerOnGCM(true);
            } else {
                TrackerHandler.getInstance().registerDeviceWithToken(mApp.getGcmDeviceToken());
            }
        } else {
            TrackerHandler.getInstance().unRegisterDeviceWithToken(mApp.getGcmDeviceToken());
        }
    }
}
