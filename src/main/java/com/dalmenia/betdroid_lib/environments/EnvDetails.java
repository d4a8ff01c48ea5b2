/*
 * Static helper that stores the chosen environment name through EnvPrefs; the private constructor
 * prevents instances.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;

/**
 * Records which environment (Prod, a QA stage, ...) the app runs against.
 */
public final class EnvDetails {

    private EnvDetails() {
    }

    public static void setEnvName(Context context, String envName) {
        EnvPrefs.saveGlobalEnvName(context, envName);
    }
}
