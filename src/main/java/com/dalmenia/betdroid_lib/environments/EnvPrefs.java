/*
 * Stores environment choices in the private "env_prefs" SharedPreferences file: a global
 * environment name, the current environment name with its boolean config keys, an edited-data
 * string and a mock settings-icon flag. Every accessor opens the file through prefs(context), and
 * every write uses commit(), so writes are synchronous. While BetdroidApplication reports
 * isValidSate false, the global name is held in a static field instead, and updateEnvKeys later
 * passes it back through saveGlobalEnvName. Reads catch any exception and fall back to null or the
 * given default.
 */
package com.dalmenia.betdroid_lib.environments;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.logging.AppLogger;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.environments.config.ConfigTemplates;
import com.dalmenia.betdroid_lib.util.Tuple;

import java.util.List;

public class EnvPrefs {
    /**
     * Keys inside the preferences file; GLOBAL_ENV_NAME also serves as the log tag in
     * saveGlobalEnvName.
     */
    private static final String GLOBAL_ENV_NAME = "envName";
    private static final String MOCK_ENV_SETTINGS_ICON = "mockEnvSettingsIcon";

    private static final String ENV_NAME = "environment_name";
    private static final String ENV_EDITED_DATA = "environment_edited_data_v2";

    /**
     * Pending global name set while the application was not in a valid state; it is static, so it
     * is shared process-wide until updateEnvKeys clears it.
     */
    private static String environmentName;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("env_prefs", Context.MODE_PRIVATE);
    }

    private static String getPackageName(Context context) {
        try {
            return context.getApplicationInfo().packageName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveGlobalEnvName(Context context, String envName) {
        // In a valid state a null name is ignored and never erases the stored one; otherwise the
        // name, null included, overwrites any pending value.
        if (BetdroidApplication.instance().isValidSate()) {
            AppLogger.d(GLOBAL_ENV_NAME, "EnvPrefs.setEnvGlobaleNAme " + envName);
            SharedPreferences.Editor prefs = prefs(context).edit();
            if (envName != null) {
                prefs.putString(GLOBAL_ENV_NAME, envName);
                prefs.commit();
            }
        } else {
            environmentName = envName;
        }
    }

    public static void updateEnvKeys() {
        // Takes the same path, so the pending value reaches storage only if isValidSate now
        // passes; the field is cleared either way.
        saveGlobalEnvName(BetdroidApplication.instance(), environmentName);
        environmentName = null;
    }

    public static boolean getMockEnvSettingsIcon(Context context) {
        return prefs(context).getBoolean(MOCK_ENV_SETTINGS_ICON, false);
    }

    public static void setMockEnvSettingsIcon(Context context, boolean b) {
        prefs(context).edit().putBoolean(MOCK_ENV_SETTINGS_ICON, b).commit();
    }

    public static boolean isConfigItemEnabled(Context context, ConfigTemplates.StringItemOptional item, boolean defaultValue) {
        try {
            // Each optional item is a boolean under its full name; a missing key, or a value of
            // another type that makes getBoolean throw, yields defaultValue.
            return prefs(context).getBoolean(item.getFullName(), defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getCurrentEnvName(Context context) {
        try {
            String currentEnv = prefs(context).getString(ENV_NAME, null);
            AppLogger.d("way01", "EnvPrefs.getCurrentEnvName " + currentEnv);
            return currentEnv;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets or, for null, removes the current name, and writes each pair as a boolean named by a,
     * all in one commit so the name and flags are saved together.
     */
    public static void setCurrentEnv(Context context, String name, List<Tuple.AB<String, Boolean>> keys) {
        AppLogger.d("way01", "EnvPrefs.setCurrentEnv " + name);
        final SharedPreferences.Editor editor = prefs(context).edit();
        if (name != null) {
            editor.putString(ENV_NAME, name);
        } else {
            editor.remove(ENV_NAME);
            AppLogger.d("way01", "EnvPrefs.setCurrentEnv null");
        }
        for (Tuple.AB<String, Boolean> key : keys) {
            editor.putBoolean(key.a, key.b);
        }
        editor.commit();
    }

    @Nullable
    public static String getEditedData(Context context) {
        try {
            // Null when nothing has been stored or the read throws.
            String data = prefs(context).getString(ENV_EDITED_DATA, null);
            AppLogger.d("way01", "EnvPrefs.getEditedData " + data);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setEditedData(Context context, String data) {
        AppLogger.d("way01", "EnvPrefs.setEditedData " + data);
        // A null value removes the entry, so getEditedData returns null afterwards.
        if (data != null) {
            prefs(context).edit().putString(ENV_EDITED_DATA, data).commit();
        } else {
            prefs(context).edit().remove(ENV_EDITED_DATA).commit();
            AppLogger.d("way01", "EnvPrefs.setEditedData null");
        }
    }
}
