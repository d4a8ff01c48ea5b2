/*
 * Lazily created singleton that wraps the system KeyguardManager. It reports whether the device
 * has a secure lock screen and, when it does not, opens the credential unlock screen. initialize,
 * called from CryptUtil.initialize, must run before isUnlocked or unlock.
 */
package com.dalmenia.betdroid_lib.crypt;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.crypt.android.security.KeyStoreJb43;

import app.logging.AppLogger;

public class KeySafe {

    /**
     * Android API level number of Marshmallow.
     */
    public static final int VERSION_CODES_MARSHMALLOW = 23;
    private static final Object mLock = new Object();

    private KeyStoreJb43 keyStore;
    private KeyguardManager keyguardManager;

    private static KeySafe mInstance;

    public static KeySafe getInstance() {
        // Creation is guarded by mLock, so concurrent first calls share one instance.
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new KeySafe();
            }
        }
        return mInstance;
    }


    private KeySafe() {
    }

    public synchronized void initialize() {
        keyguardManager = (KeyguardManager) BetdroidApplication.instance().getSystemService(Context.KEYGUARD_SERVICE);
    }

    public synchronized boolean isUnlocked() {
        // True when the keyguard is secured, for example by a PIN, pattern or password, whether or
        // not the screen is locked right now.
        boolean result = keyguardManager.isKeyguardSecure();
        AppLogger.a(KeySafe.class.getName(), "way01v KeySafe.isUnlocked " + result);
        return result;
    }

    /**
     * Opens the system credential unlock screen unless the keyguard is already secure.
     */
    public synchronized void unlock(Activity activity) {
        if (isUnlocked()) {
            return;
        }
        try {
            String CREDENTIALS_UNLOCK_ACTION = "com.android.credentials.UNLOCK";
            Intent unlockIntent = new Intent(CREDENTIALS_UNLOCK_ACTION);
            // NO_HISTORY keeps the unlock screen out of the back stack once the user leaves it; if
            // no activity handles the action, nothing happens.
            unlockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(unlockIntent);
        } catch (ActivityNotFoundException e) {
            // silent
        }
    }
}
