// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf is not served); not the real thing:
// it passes the call through without measuring it.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
