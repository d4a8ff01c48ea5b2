// Stand-in for play-services-wallet's IsReadyToPayRequest (not served); not the real thing.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    /**
     * Kept but never read; this stub client ignores the request.
     */
    final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("isReadyToPayRequestJson cannot be null!");
        }
        return new IsReadyToPayRequest(json);
    }
}
