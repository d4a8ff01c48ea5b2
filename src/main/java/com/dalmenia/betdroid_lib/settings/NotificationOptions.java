/*
 * Holds three independent channel flags. The no-argument constructor leaves all of them false,
 * while the Context constructor copies the saved choices once. Setters change only this object,
 * not the stored preferences.
 */
package com.dalmenia.betdroid_lib.settings;

import android.content.Context;

import com.dalmenia.betdroid_lib.Prefs;

/**
 * Channels (push, e-mail, SMS) on which the user wants to hear about placed bets.
 */
public class NotificationOptions {
    private boolean pushEnabled;
    private boolean emailEnabled;
    private boolean SMSEnabled;

    public NotificationOptions() {
    }

    /**
     * The choices saved on this device.
     */
    public NotificationOptions(Context context) {
        pushEnabled = Prefs.isPushNotificationChecked(context);
        emailEnabled = Prefs.isEmailNotificationChecked(context);
        SMSEnabled = Prefs.isSMSNotificationChecked(context);
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public boolean isSMSEnabled() {
        return SMSEnabled;
    }

    public void setSMSEnabled(boolean SMSEnabled) {
        this.SMSEnabled = SMSEnabled;
    }

    /**
     * True when at least one channel is on. With all three false, as after the empty constructor,
     * it returns false.
     */
    public boolean isEnabledAnyOption() {
        return pushEnabled || emailEnabled || SMSEnabled;
    }
}
