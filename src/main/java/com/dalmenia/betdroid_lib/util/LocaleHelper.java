/*
 * Resolves string resources in a language chosen at runtime instead of the device's.
 * setCurrentLanguage stores a tag in a static field. getString uses the context's own resources
 * while that field is null or empty. Otherwise it builds a copied Configuration with the tag's
 * locale and reads the string through a configuration context.
 */
package com.dalmenia.betdroid_lib.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocaleHelper {

    private static String currentLanguage;

    @NonNull
    public static String getString(Context context, int resId) {
        return getString(context, resId, null);
    }

    @NonNull
    public static String getString(Context context, int resId, String[] args) {
        // A null context yields an empty string, which keeps the @NonNull promise.
        if (context == null) return "";
        String locale = getCurrentLanguage();
        String out;
        if (TextUtils.isEmpty(locale)) {
            out = args == null ? context.getString(resId) : context.getString(resId, args);
        } else {
            // The String[] is passed as the varargs array itself, so its elements become the
            // format arguments.
            out = getStringByLocalPlus17(context, resId, locale, args);
        }
        return out;
    }

    public static String getCurrentLanguage() {
        return currentLanguage;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @NonNull
    private static String getStringByLocalPlus17(Context context, int resId, String locale, Object... args) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // A tag with a hyphen splits into language and country, so "en-US" gives en and US; only
        // the first two parts are used.
        configuration.setLocale(locale.contains("-") ? new Locale(locale.split("-")[0], locale.split("-")[1]) : new Locale(locale));
        if (args == null) {
            return context.createConfigurationContext(configuration).getResources().getString(resId);
        } else {
            return context.createConfigurationContext(configuration).getResources().getString(resId, args);
        }
    }

    private static String getStringByLocalBefore17(Context context, int resId, String locale, Object... args) {
        Resources currentResources = context.getResources();
        AssetManager assets = currentResources.getAssets();
        DisplayMetrics metrics = currentResources.getDisplayMetrics();

        //重新创建配置
        Configuration config = new Configuration(currentResources.getConfiguration());
        Locale target;
        if (locale.contains("-")) {  //美国英语 en-US
            target = new Locale(locale.split("-")[0], locale.split("-")[1]);
        } else {
            target = new Locale(locale);
        }
        // Changes the process-wide default locale as a side effect, and that change persists after
        // this method returns.
        Locale.setDefault(target);
        config.locale = target;

        Resources res = new Resources(assets, metrics, config);
        String value;
        if (args == null) {
            value = res.getString(resId);
        } else {
            value = res.getString(resId, args);
        }
        new Resources(assets, metrics, currentResources.getConfiguration());
        return value;
    }


    /**
     * Takes effect on the next getString call; null or empty restores the device language.
     */
    public static void setCurrentLanguage(String language) {
        LocaleHelper.currentLanguage = language;
    }
}
