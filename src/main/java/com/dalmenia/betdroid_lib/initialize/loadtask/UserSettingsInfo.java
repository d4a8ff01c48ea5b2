/*
 * An immutable Info result wrapping one UserSettings object.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

import com.dalmenia.betdroid_lib.data.info.Info;
import com.dalmenia.betdroid_lib.settings.UserSettings;

/**
 * Result of a user settings load from the POS: the logged-in user's settings.
 */
public class UserSettingsInfo extends Info {

    private final UserSettings userSettings;

    public UserSettingsInfo(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    /**
     * False when null was passed to the constructor. Check it before calling getUserSettings(),
     * which would otherwise return null.
     */
    public boolean hasData() {
        return userSettings != null;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }
}
