/*
 * Builds a JSON login body and a header map, posts them through the shared HttpHelper, and maps
 * each outcome to a LoginResponse through PosImpl's factory methods. The call blocks until the
 * reply comes and never throws. A missing reply, a non-200 status and any exception all become an
 * error response, and only a 200 body reaches makeLoginResponse.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.network.http.HttpHelper;
import com.dalmenia.betdroid_lib.network.http.HttpResponse;
import com.dalmenia.betdroid_lib.util.BwinLanguage;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The POS login call: posts the credentials to Authentication.svc/Login and turns the reply, or
 * the failure, into a LoginResponse.
 */
final class PosImplLogin {
    private static final String LOGIN_PATH = "Authentication.svc/Login";
    private static final String CONTENT_TYPE_JSON = "application/json";

    private PosImplLogin() {
    }

    /**
     * @param dateOfBirth sent only when given, for markets that ask for it at login
     */
    static LoginResponse login(String username, String password, URI apiURIAccount, String partnerID, String userAgent, Date dateOfBirth) {
        try {
            JSONObject body = new JSONObject();
            body.put("username", username);
            body.put("password", password);
            // The same language prefix also goes into the Accept-Language header below.
            body.put("language", BwinLanguage.getLanguagePrefix());
            if (dateOfBirth != null) {
                // Locale.US keeps the digits ASCII on any device locale; for example, 5 March 1990
                // in the default time zone becomes "1990-03-05".
                body.put("dateOfBirth", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateOfBirth));
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Accept", CONTENT_TYPE_JSON);
            headers.put("x-bwin-accessId", partnerID);
            headers.put("Accept-Language", BwinLanguage.getLanguagePrefix());
            headers.put("User-Agent", userAgent);
            headers.put("Content-Type", CONTENT_TYPE_JSON);

            // The path is appended to the base URI's string as is, so the base must end with '/':
            // a base ending in "/api/" gives ".../api/Authentication.svc/Login". The body is the
            // JSON text encoded as UTF-8.
            HttpResponse response = HttpHelper.instance().performPost(apiURIAccount.toString() + LOGIN_PATH, CONTENT_TYPE_JSON,
                    body.toString().getBytes(StandardCharsets.UTF_8), headers, null);
            // A null reply and a status of 0 are both reported as a connection failure, before any
            // status check.
            if (response == null || response.getStatus() == 0) {
                return PosImpl.makeErrorLoginResponse(new Exception("could not connect to backend."));
            }
            // Any status other than 200, other 2xx codes included, is wrapped in a ResponseError
            // that keeps the status and the error body.
            if (response.getStatus() != HttpURLConnection.HTTP_OK) {
                return PosImpl.makeErrorLoginResponse(new ResponseError(response));
            }
            return PosImpl.makeLoginResponse(response.getBodyAsString());
        } catch (JSONException e) {
            return PosImpl.makeErrorLoginResponse(e);
        } catch (Exception e) {
            return PosImpl.makeErrorLoginResponse(e);
        }
    }
}
