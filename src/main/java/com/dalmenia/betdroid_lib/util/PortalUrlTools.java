package com.dalmenia.betdroid_lib.util;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.login.Session;

public class PortalUrlTools {

    @NonNull
    public static String ensureLangId(@NonNull String portalUrl) {
        // Every "XX" in the URL is replaced with the language prefix. The argument is a regex, but
        // "XX" has no special characters.
        return portalUrl.replaceAll("XX", BwinLanguage.getLanguagePrefix());
    }

    @NonNull
    public static String ensureRequestUrl(final @NonNull String url, final boolean ssoEnabled) {
        return ensureSessionKey(ensureLangId(url), ssoEnabled);
    }

    @NonNull
    public static String ensureSessionKey(@NonNull String portalUrl, boolean ssoEnabled) {
        // The URL must already contain a query string, because "&" is appended. Any "%" in
        // portalUrl is kept as it is.
        return ssoEnabled
                ? portalUrl + "&sessionKey=" + Session.instance().getSsoTokenString()
                : portalUrl;
    }

}
