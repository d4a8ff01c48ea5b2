/*
 * Exception for a failed POS reply. It is built from raw parts or straight from an HttpResponse,
 * whose body is parsed leniently into a code and a message. The message also goes to Exception, so
 * getMessage equals errorMessage.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import org.json.JSONObject;

/**
 * An error reply of the POS API: HTTP status, POS error code and message.
 */
public class ResponseError extends Exception {

    /** HTTP status of an expired or unknown session/user token. */
    private static final int STATUS_UNAUTHORIZED = 401;

    public final int statusCode;
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetails;

    /**
     * Empty error: status and code 0, message and details "".
     */
    public ResponseError() {
        this(0, 0, "", "");
    }

    public ResponseError(int statusCode, int errorCode, String errorMessage, String errorDetails) {
        super(errorMessage);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
    }

    /**
     * Reads the POS error body {"code": .., "message": ..}; a body that is not such JSON keeps only
     * the HTTP status and the raw body as details.
     */
    public ResponseError(HttpResponse response) {
        // Each part is parsed on its own. For example, status 401 with
        // {"code":12,"message":"Expired"} gives errorCode 12, errorMessage "Expired" and
        // isCausedByInvalidSecurityToken() true.
        this(response.getStatus(), codeOf(response.getBodyAsString()), messageOf(response.getBodyAsString()),
                response.getBodyAsString() == null ? "" : response.getBodyAsString());
    }

    private static int codeOf(String body) {
        try {
            // Any exception, for example from a null or non-object body, falls back to 0, and a
            // missing or non-numeric "code" also gives 0.
            return new JSONObject(body).optInt("code", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String messageOf(String body) {
        try {
            // A missing "message" gives "", as does any exception while parsing.
            return new JSONObject(body).optString("message", "");
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isCausedByInvalidSecurityToken() {
        return statusCode == STATUS_UNAUTHORIZED;
    }
}
