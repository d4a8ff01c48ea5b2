/*
 * Static URL helpers for portal pages: normalizing schemes, spotting "nosso" and login-page URLs,
 * and comparing the scheme, host and path of two URIs. sessionExpired combines the two URL tests
 * and posts a logout to the application's handler when either one fires. The list of login paths
 * is fixed when the class first loads.
 */
package com.dalmenia.betdroid_lib.portal;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.util.BwinLanguage;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.logging.AppLogger;

public class Portal {
    private static final List<String> PATH_PATTERNS_SESSION_EXPIRED;

    public static final String NO_SSO = "nosso";

    static {
        List<String> l = new ArrayList<>();
        // Read once in the static initializer, so a language change after the class has loaded
        // does not change these paths.
        String languagePrefix = BwinLanguage.getLanguagePrefix();
        l.add(String.format("/%s/portal/login/index", languagePrefix));
        l.add(String.format("/%s/portal/login", languagePrefix));
        l.add(String.format("/%s/portal", languagePrefix));
        l.add(String.format("/%s/mobilelogin", languagePrefix));
        l.add(String.format("/%s/mobilelogin/login", languagePrefix));
        PATH_PATTERNS_SESSION_EXPIRED = Collections.unmodifiableList(l);
    }

    public static Uri buildNormalizedSchemeUri(@NonNull String uri) {
        return Uri.parse(uri).normalizeScheme();
    }

    public static boolean noSsoURL(String urlString) {
        String[] scheme = urlString.split("://");
        return (scheme.length > 1) && scheme[1].equalsIgnoreCase(NO_SSO);
    }

    public static boolean requireLoginURL(String urlString) {
        boolean result;
        try {
            URI uri = new URI(urlString);
            String path = uri.getPath();
            // Opaque URIs such as "mailto:x" have a null path and count as not being login pages.
            if (path == null) {
                return false;
            }

            // One trailing slash is dropped, so "/p/portal/" and "/p/portal" both match; query and
            // fragment are never compared because only the path is read.
            if (path.length() > 0 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }

            result = false;
            // Each listed path is compared exactly, ignoring case, stopping at the first hit; with
            // prefix p, "/P/Portal/Login" matches but "/p/portal/home" does not.
            for (String pathSessionExpired : PATH_PATTERNS_SESSION_EXPIRED) {
                result = path.equalsIgnoreCase(pathSessionExpired);
                if (result) {
                    break;
                }
            }
            return result;
        } catch (URISyntaxException ex) {
            // Unparseable input is logged and treated as not being a login page.
            AppLogger.logException(ex);
        }

        return false;
    }

    public static boolean sessionExpired(@NonNull final Context context, @NonNull String urlString) {
        if (noSsoURL(urlString) || requireLoginURL(urlString)) {
            // Log out on the main handler if the user is still logged in
            BetdroidApplication.instance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Login state is checked inside the posted task, so the logout runs on the
                    // handler's thread and only if the user is still logged in by then.
                    if (Authorize.instance().isLoggedIn()) {
                        Authorize.instance().logout(context);
                    }
                }
            });
        }
        // Returns false on every path; the posted logout is the method's only effect.
        return false;
    }

    public static boolean staticPartsEquals(@NonNull Uri thisOne, @NonNull Uri otherOne) {
        try {
            // A null scheme, host or path throws inside this chain; the catch logs it and the
            // method returns false, as it does for any mismatch.
            return thisOne.getScheme().equals(otherOne.getScheme())
                    && thisOne.getHost().equals(otherOne.getHost())
                    && thisOne.getPath().equals(otherOne.getPath());
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return false;
    }

}
