// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served here); not the real
// thing. It records nothing and hands the connection back unwrapped.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
