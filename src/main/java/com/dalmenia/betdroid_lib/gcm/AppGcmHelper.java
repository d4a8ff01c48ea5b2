/*
 * Keeps the Firebase Cloud Messaging registration token for the app and hands new tokens to the
 * POS backend. registerOnGCM posts a sticky start event and asks FirebaseMessaging for the token.
 * On success the token passes through onRegistrationTokenReceived to registerForFCM, which
 * registers it with PosManager only for a logged-in user, then stores it and posts a sticky finish
 * event. The token is kept both in a static field and in a private preferences file, and readers
 * prefer the field over the file.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.logging.AppLogger;
import app.logging.AsyncTask2;

public class AppGcmHelper {
    /**
     * In-memory copy of the token, checked before the preferences file. It is null until a token
     * is set and again after clearRegistrationId.
     */
    private static String gcmRegistrationID = null;

    private static final int BROADCAST_NOTIFICATION_DELAY_MS = 500;
    public static final String REG_ID = "regId";

    public static void onRegistrationTokenReceived(Context context, String registrationToken) {
        registerForFCM(context, registrationToken);
    }

    @MainThread
    public static void clearRegistrationId(Context context) {
        // Clears memory and preferences together, so getRegistrationId then returns "" and
        // isRegistered gives false.
        gcmRegistrationID = null;
        getGCMPreferences(context).edit().remove(REG_ID).apply();
    }

    private static SharedPreferences getGCMPreferences(Context context) {
        return context.getSharedPreferences("app_gcm_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Gets the current registration id for application on GCM service. If result is empty, the registration has to be
     * performed.
     *
     * @return registration id
     */
    @MainThread
    public static String getRegistrationId(Context context) {
        // A non-empty cached value wins. An empty cached string falls through to the stored value.
        if (gcmRegistrationID != null && !TextUtils.isEmpty(gcmRegistrationID)) {
            AppLogger.i("fcm@@", "gcmRegistrationID!=null-" + gcmRegistrationID);
            return gcmRegistrationID;
        }
        final SharedPreferences prefs = getGCMPreferences(context);
        Log.i("fcm@@", "shared-pref-" + prefs.getString(REG_ID, ""));
        // A missing key yields "", which isRegistered treats as not registered.
        return prefs.getString(REG_ID, "");
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    /**
     * Returns <code>true</code> if application is registered on GCM service.
     *
     * @return is application registered on GCM
     */
    @MainThread
    public static boolean isRegistered(Context context) {
        String registrationId = getRegistrationId(context);
        // True only for a non-null, non-empty id from getRegistrationId.
        return (registrationId != null) && !registrationId.isEmpty();
    }

    private static void registerForFCM(Context context, String registrationToken) {
        new AsyncTask2<String, Void, String>() {

            @Override
            public String doInBackground(String... ids) {
                String newRegistrationId = ids[0];
                // Without a logged-in user the token is not sent to the POS backend, but
                // onPostExecute still stores it and reports success. isRegistered therefore
                // becomes true either way.
                if (Authorize.instance().isLoggedIn()) {
                    PosManager.instance().registerForPushNotifications(
                            Session.instance().getPosSession(), newRegistrationId);
                }

                return newRegistrationId;
            }

            @Override
            public void onPostExecute(String registrationId) {
                setRegistrationId(context, registrationId);

                // The success flag only says whether the id is non-null. It does not reflect
                // whether the POS registration ran.
                final GcmEvent gcmEvent = new GcmEvent(GcmEvent.EventType.REGISTRATION_FINISHED,
                        registrationId != null, registrationId);
                BetdroidApplication.instance().getEventBus().sendEventSticky(gcmEvent);
            }
        }.execute(registrationToken);
    }

    /**
     * Registers application on GCM service.
     *
     * @param context application's context
     */
    @MainThread
    public static void registerOnGCM(final Context context) {
        AppLogger.d("FCM-regiId", "intial");
        if (BetdroidApplication.instance().getEventBus() != null) {
            // Posted sticky so that subscribers registering later still see that registration
            // began.
            final GcmEvent gcmEvent = new GcmEvent(GcmEvent.EventType.REGISTRATION_STARTED, true);
            BetdroidApplication.instance().getEventBus().sendEventSticky(gcmEvent);
        }

        if (FirebaseMessaging.getInstance().getToken() != null) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // A failed token request returns silently. No REGISTRATION_FINISHED
                            // event follows the STARTED one, and the stored id stays unchanged.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();
                            Log.e("FCM-regiId", token);
                            onRegistrationTokenReceived(context, token);
                        }
                    });
        }
    }

    @MainThread
    public static void setRegistrationId(Context context, String registrationId) {
        // Updates memory and preferences together, so both lookup paths in getRegistrationId
        // agree. apply() writes the file asynchronously.
        gcmRegistrationID = registrationId;
        getGCMPreferences(context).edit().putString(REG_ID, registrationId).apply();
    }

    public static void updateKeys() {
        AppLogger.log("state ", "in update key " + gcmRegistrationID + " " + BetdroidApplication.instance().isValidSate());
        // Only a non-null but empty cached id is rewritten to preferences. A real token or null is
        // left alone.
        if (gcmRegistrationID != null && TextUtils.isEmpty(gcmRegistrationID)) {
            setRegistrationId(BetdroidApplication.instance(), gcmRegistrationID);
        }
    }
}
