/*
 * Tracks the content language in static state. setLanguages replaces the supported set and the
 * default from Prefs. updateLocale then picks a prefix, passes it to LocaleHelper and pushes a
 * matching Locale into the app's resources. The code and prefix getters read the volatile current
 * prefix without locking. While the supported set is empty, any prefix in the Language table
 * counts as supported.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.Prefs;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The app's content language: the languages the config allows, the one in use (its prefix, such
 * as "en" or "de", and its numeric code in the betting API) and the locale update that applies it.
 */
public final class BwinLanguage {

    /** Languages the betting API knows, with their numeric API codes. */
    enum Language {
        EN(1, "en"), DE(2, "de"), ES(3, "es"), FR(4, "fr"), IT(5, "it"), EL(6, "el"), PT(7, "pt"),
        PL(8, "pl"), TR(9, "tr"), RU(10, "ru"), DA(11, "da"), SV(12, "sv"), NB(13, "nb"), FI(14, "fi"),
        NL(15, "nl"), HU(16, "hu"), CS(17, "cs"), BG(18, "bg"), RO(19, "ro"), JA(20, "ja"), ZH(21, "zh");

        final int code;
        final String prefix;

        Language(int code, String prefix) {
            this.code = code;
            this.prefix = prefix;
        }

        static Language byPrefix(String prefix) {
            if (prefix != null) {
                // Only the part before the first hyphen or underscore is matched, so "pt-BR" and
                // "pt_BR" both find PT.
                String lang = prefix.split("[-_]")[0];
                for (Language language : values()) {
                    if (language.prefix.equalsIgnoreCase(lang)) {
                        return language;
                    }
                }
            }
            // Null for a null or unknown prefix, so callers choose their own fallback.
            return null;
        }
    }

    private static final String FALLBACK = "en";

    private static final Set<String> supportedLanguages = new LinkedHashSet<>();
    private static String defaultLanguage = FALLBACK;
    /**
     * Volatile because the getters read it without the class lock.
     */
    private static volatile String currentPrefix = FALLBACK;

    private BwinLanguage() {
    }

    /** Prefix of the language in use, e.g. "en". */
    public static String getLanguagePrefix() {
        return currentPrefix;
    }

    /** API code of the language in use. */
    public static int getBwinLanguageCode() {
        Language language = Language.byPrefix(currentPrefix);
        // A prefix missing from the table, such as a config language the enum does not list, maps
        // to EN's code 1.
        return language == null ? Language.EN.code : language.code;
    }

    /** Prefix of the language with the given API code; the prefix in use for an unknown code. */
    public static String getPrefixByCode(int code) {
        for (Language language : Language.values()) {
            if (language.code == code) {
                return language.prefix;
            }
        }
        // Example: code 21 gives "zh", while code 99 returns the prefix already in use.
        return currentPrefix;
    }

    /** Takes over the supported and default languages of the config, as stored in Prefs. */
    public static synchronized void updateLanguageList(Context context) {
        setLanguages(Prefs.getSupportedLangList(context), Prefs.getDefaultLang(context));
    }

    /** As updateLanguageList, for the unified (multi-state) app's language lists. */
    public static synchronized void updateUnifiedLanguageList(Context context) {
        setLanguages(Prefs.getUnifiedSupportedLangList(context), Prefs.getUnifiedDefaultLang(context));
    }

    private static void setLanguages(Set<String> languages, String defaultLang) {
        // Clears first, so languages dropped from the config stop being supported.
        supportedLanguages.clear();
        for (String language : languages) {
            // Lower-cased with Locale.US, so matching does not depend on the device locale's case
            // rules.
            supportedLanguages.add(language.toLowerCase(Locale.US));
        }
        // A null or empty default falls back to "en".
        defaultLanguage = TextUtils.isEmpty(defaultLang) ? FALLBACK : defaultLang.toLowerCase(Locale.US);
    }

    /**
     * Chooses the language (the one the user picked on the web site, else the device's, else the
     * config's default, each only when supported) and applies it to the app's resources.
     */
    public static synchronized void updateLocale(Context context) {
        String chosen = null;
        String webLanguage = Prefs.getWebLangPref(context);
        // Example: a supported web language "de" wins even when the device is set to French.
        if (isSupported(webLanguage)) {
            chosen = webLanguage;
        } else if (isSupported(Locale.getDefault().getLanguage())) {
            chosen = Locale.getDefault().getLanguage();
        }
        if (chosen == null) {
            chosen = defaultLanguage;
        }
        currentPrefix = chosen.toLowerCase(Locale.US);
        LocaleHelper.setCurrentLanguage(currentPrefix);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // A prefix like "pt-br" becomes language "pt" with country "br"; one without a hyphen
        // becomes a language-only Locale.
        configuration.setLocale(currentPrefix.contains("-")
                ? new Locale(currentPrefix.split("-")[0], currentPrefix.split("-")[1])
                : new Locale(currentPrefix));
        // Updates the resources of the given context in place, so strings loaded afterwards use
        // the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static boolean isSupported(String language) {
        if (TextUtils.isEmpty(language)) {
            return false;
        }
        String lower = language.toLowerCase(Locale.US);
        // With no config languages, every prefix in the Language table is accepted. Otherwise only
        // exact lower-cased matches count, so "pt" does not match "pt-br".
        return supportedLanguages.isEmpty() ? Language.byPrefix(lower) != null : supportedLanguages.contains(lower);
    }
}
