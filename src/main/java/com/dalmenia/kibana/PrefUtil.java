/*
 * Opens the app-private preferences file named after the package plus _preferences_session.
 * KinesisLogger reads the session counter from it under KIBANA_EVENT_TRACK_UNIQUEID.
 */
package com.dalmenia.kibana;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    static final String KIBANA_EVENT_TRACK_UNIQUEID = "KIBANA_EVENT_TRACK_UNIQUEID";

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(
                context.getPackageName() + "_preferences_session",
                Context.MODE_PRIVATE);
    }
}
