// Stand-in for com.turbomanage.httpclient.RequestLogger of the basic-http-client library (not served); not the real
// thing. The logger the client asks before and after each request (the app's LiveRequestLogger implements it).
package com.turbomanage.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface RequestLogger {

    boolean isLoggingEnabled();

    void log(String msg);

    void logRequest(HttpURLConnection urlConnection, Object content) throws IOException;

    void logResponse(HttpResponse httpResponse);
}
