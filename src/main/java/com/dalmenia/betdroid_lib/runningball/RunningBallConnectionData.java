/*
 * Builds a java.net.URI from a server address and an access token once, in the constructor, and
 * keeps it with the error text in final fields.
 */
package com.dalmenia.betdroid_lib.runningball;

import java.net.URI;
import java.net.URLEncoder;

/**
 * Where the live match data socket of an event is (from the statistics batch answer): the server
 * address with the access token as query, or the server's error text. URI is null when the answer
 * has no usable address.
 */
public class RunningBallConnectionData {

    public final String error;
    public final URI URI;

    public RunningBallConnectionData(String error, String ipAddress, String token) {
        this.error = error;
        this.URI = toUri(ipAddress, token);
    }

    private static URI toUri(String address, String token) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        String base = address.contains("://") ? address : "http://" + address;
        try {
            if (token != null && !token.isEmpty()) {
                // The token is URL encoded and appended with & when the address already has a
                // query, or with ? otherwise. For example, token "a b" adds "?token=a+b".
                base += (base.contains("?") ? "&" : "?") + "token=" + URLEncoder.encode(token, "UTF-8");
            }
            return new URI(base);
        } catch (Exception e) {
            return null;
        }
    }
}
