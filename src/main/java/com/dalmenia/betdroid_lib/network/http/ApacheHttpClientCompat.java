package com.dalmenia.betdroid_lib.network.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * The query-string helper of the old Apache HTTP client (URLEncodedUtils.format), kept for code
 * that built URL parameters with it.
 */
public final class ApacheHttpClientCompat {

    private ApacheHttpClientCompat() {
    }

    /** "name=value" pairs joined with "&", names and values URL-encoded; "" for no pairs. */
    public static String formatParams(List<Map.Entry<String, String>> params, String encoding) {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(param.getKey(), encoding));
                if (param.getValue() != null) {
                    result.append('=').append(URLEncoder.encode(param.getValue(), encoding));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return result.toString();
    }
}
