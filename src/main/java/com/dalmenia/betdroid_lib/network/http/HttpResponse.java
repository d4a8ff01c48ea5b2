package com.dalmenia.betdroid_lib.network.http;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * An HTTP answer: status (0 when no answer arrived), response headers (each name with the list of
 * its values) and body.
 */
public class HttpResponse {

    private final int status;
    private final Map<String, Object> headers;
    private final byte[] body;

    public HttpResponse(int status, Map<String, Object> headers, byte[] body) {
        this.status = status;
        this.headers = headers == null ? Collections.<String, Object>emptyMap() : headers;
        this.body = body == null ? new byte[0] : body;
    }

    public int getStatus() {
        return status;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public String getBodyAsString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
