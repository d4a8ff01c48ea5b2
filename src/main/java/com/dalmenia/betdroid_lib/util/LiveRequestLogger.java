/*
 * Implements the HTTP client's RequestLogger so that nothing is recorded. It reports logging as
 * disabled, and every request, response and message hook is an empty method, so calls to them have
 * no effect.
 */
package com.dalmenia.betdroid_lib.util;

import com.turbomanage.httpclient.HttpResponse;
import com.turbomanage.httpclient.RequestLogger;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Request logger that logs nothing.
 */
class LiveRequestLogger implements RequestLogger {
    /* (non-Javadoc)
      * @see com.turbomanage.httpclient.RequestLogger#isLoggingEnabled()
      */
    @Override
    public boolean isLoggingEnabled() {
        // Callers that check this flag before logging see logging as off.
        return false;
    }

    /* (non-Javadoc)
      * @see com.turbomanage.httpclient.RequestLogger#log(java.lang.String)
      */
    @Override
    public void log(String msg) {
    }

    /* (non-Javadoc)
      * @see com.turbomanage.httpclient.RequestLogger#logRequest(java.net.HttpURLConnection, java.lang.Object)
      */
    @Override
    public void logRequest(HttpURLConnection uc, Object content) throws IOException {
    }

    /* (non-Javadoc)
      * @see com.turbomanage.httpclient.RequestLogger#logResponse(com.turbomanage.httpclient.HttpResponse)
      */
    @Override
    public void logResponse(HttpResponse httpResponse) {
    }
}
