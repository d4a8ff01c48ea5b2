/*
 * Maps a deep-link Uri to a DeepLinkAction. A "slider" authority gives a SliderAction, a
 * "navigation" host gives a WrapperAction holding a URL rebuilt from the query parameters, and
 * anything else gives an UnknownAction. A null Uri or one with no authority yields null, which the
 * activity treats as nothing to do.
 */
package com.dalmenia.betdroid_lib.deeplinking.actions;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public final class DeepLinkActionFactory {

    private DeepLinkActionFactory() {
        // no instance
    }

    public static DeepLinkAction getInstance(Uri uri) {
        if (uri == null || uri.getAuthority() == null) {
            return null;
        }
        // Trims surrounding whitespace from the whole Uri string before matching.
        uri = Uri.parse(uri.toString().trim());

        DeepLinkAction action = mapUriToDeepLinkAction(uri);
        return action == null ? new UnknownAction() : action;
    }

    private static DeepLinkAction mapUriToDeepLinkAction(Uri uri) {
        if ("slider".equalsIgnoreCase(uri.getAuthority())) {
            return new SliderAction(uri);
        }

        // The authority check above ignores case, but this host comparison is case-sensitive.
        if (uri.getHost().equals("navigation")) {
            try {
                String url = getAppsFlyerOnelinkUrl(uri);
                return new WrapperAction(url);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning null here turns into an UnknownAction in getInstance.
                return null;
            }
        }
        return null;
    }

    public static String getAppsFlyerOnelinkUrl(Uri uri) throws UnsupportedEncodingException {
        String urlScheme = uri.getQueryParameter("scheme");
        String urlValue = uri.getQueryParameter("url");
        return URLDecoder.decode(urlScheme + "://" + urlValue, "UTF-8");
    }

    public static String getAttrAppsFlyerOnelinkUrl(Uri uri, Map<String, String> conversionData) throws UnsupportedEncodingException {
        String urlScheme = uri.getQueryParameter("scheme");
        String urlValue = conversionData.get("url");
        return URLDecoder.decode(urlScheme + "://" + urlValue, "UTF-8");
    }

    public static DeepLinkAction invalidActionMock() {
        return new UnknownAction();
    }
}
