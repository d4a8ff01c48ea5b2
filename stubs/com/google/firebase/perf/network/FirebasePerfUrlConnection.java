// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served here); not the real
// thing. It records nothing and hands the connection back unwrapped.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
