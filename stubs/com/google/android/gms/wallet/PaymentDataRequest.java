// Stand-in for play-services-wallet's PaymentDataRequest (not served); not the real thing.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    /**
     * Kept but never read; loadPaymentData here fails for any request.
     */
    final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentDataRequestJson cannot be null!");
        }
        return new PaymentDataRequest(json);
    }
}
