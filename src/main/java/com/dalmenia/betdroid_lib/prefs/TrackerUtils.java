/*
 * Static helpers that keep tracker state in the default shared preferences obtained through Prefs
 * and restart the tracker. The get and update pairs read a value or write it with apply.
 * intialBwinOtherLevelEvent loads the stored endpoint and sends an init event only when one is
 * present. startOtherLevelStateTransition moves onto the main thread, optionally unregisters the
 * tracker, and after the configured delay sends the init, open, country and state events in that
 * order.
 */
package com.dalmenia.betdroid_lib.prefs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.tracking.BwinOtherLevelsTracker;
import com.dalmenia.betdroid_lib.tracking.TrackerHandler;

public class TrackerUtils {
    public static final String PREF_KEY_OTHER_LEVELS = "com_dalmenia_betdroid_lib_key_other_levels";

    public static final String PREF_KEY_BWIN_OTHER_LEVELS = "com_dalmenia_betdroid_lib_key_bwin_other_levels";

    /**
     * Key under which the endpoint read by intialBwinOtherLevelEvent is stored.
     */
    public static final String PREF_KEY_BWIN_OTHER_LEVELS_END_POINT = "com_dalmenia_betdroid_lib_key_bwin_other_levels_end_point";

    public static void intialBwinOtherLevelEvent() {
        String endPoint = getBwinOtherLevelsEndPoint(BetdroidApplication.instance(), PREF_KEY_BWIN_OTHER_LEVELS_END_POINT, null);
        // isEmpty covers both the null default used when nothing is stored and an empty string, so
        // no init event is sent until an endpoint has been saved.
        if (!TextUtils.isEmpty(endPoint)) {
            // The endpoint is assigned before sendInitEvent so that it is already in place when
            // the event goes out.
            BwinOtherLevelsTracker.internalOlEndPoint = endPoint;
            TrackerHandler.getInstance().sendInitEvent();
        }
    }

    public static void updateBwinOtherLevelsEndPoint(Context context, String key, String endPoint) {
        // apply writes to disk asynchronously, but a read made right afterwards already sees the
        // new value.
        Prefs.getDefaultSharedPreferences(context).edit().putString(key, endPoint).apply();
    }

    public static String getBwinOtherLevelsEndPoint(Context context, String key, String def) {
        return Prefs.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static void updateTrackerStatus(Context context, String key, int status) {
        Prefs.getDefaultSharedPreferences(context).edit().putInt(key, status).apply();
    }

    public static int getTrackerStatus(Context context, String key, int def) {
        return Prefs.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public static void startOtherLevelStateTransition(boolean saveCurrentState) {
        // A main-looper Handler makes both steps run on the main thread, whichever thread calls
        // this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // The tracker is unregistered only when the caller asks for it and the brand is not a
            // stand-alone app.
            if (saveCurrentState && !BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                TrackerHandler.getInstance().unRegister();
            }

            TrackerConfig trackerConfig = AppConfig.instance().getTrackerConfig();
            // Without a tracker config the delay is 0, so the events are posted to run as soon as
            // the main thread is free.
            int initDelay = trackerConfig != null ? trackerConfig.getIndigoInitDelay() : 0;

            // Delayed for Indigo event initialized
            handler.postDelayed(() -> {
                // The endpoint and init event come first, then the open event and country, and the
                // state code is added only for non-stand-alone brands.
                intialBwinOtherLevelEvent();
                TrackerHandler.getInstance().sendOpenEvent();
                TrackerHandler.getInstance().trackUpdateCountry(BetdroidApplication.instance().getCountryID());
                if (!BetdroidApplication.instance().getBrandConfig().isStandAloneApp()) {
                    TrackerHandler.getInstance().trackUpdateState(com.dalmenia.betdroid_lib.Prefs.getLastStateCode(BetdroidApplication.instance()));
                }
            }, initDelay);

        });
    }
}
