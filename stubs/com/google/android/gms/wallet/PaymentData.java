// Stand-in for play-services-wallet's PaymentData (not served); not the real thing.
// Read back from a result intent; the stand-in PaymentsClient never produces one.
package com.google.android.gms.wallet;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentData {
    /**
     * This stub carries the JSON as a plain string extra, while the real PaymentData travels in
     * the intent as a parcelable.
     */
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    public String getGoogleTransactionId() {
        try {
            return new JSONObject(json).optString("googleTransactionId", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
