/*
 * Pairs a default language string with a set of supported language strings. Nothing here checks
 * that the default is in the set; both are null until set, and the set is shared rather than
 * copied.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import java.util.Set;

/** Holds the values the dynacon parsers read into it. */
public class UnifiedSupportedLang {

    private String defaultLang;
    private Set<String> supportedLanguages;

    public String getDefaultLang() {
        return defaultLang;
    }

    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    public Set<String> getSupportedLanguages() {
        return supportedLanguages;
    }

    public void setSupportedLanguages(Set<String> supportedLanguages) {
        this.supportedLanguages = supportedLanguages;
    }
}
