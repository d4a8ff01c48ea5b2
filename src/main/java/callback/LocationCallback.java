package callback;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives the POS API's answers to the geolocation requests (GeoLocationManager). */
public interface LocationCallback {
    /** requestUrl is the request's endpoint, e.g. "detection/location?tokenId=..". */
    void onRequestSuccess(String requestUrl, JSONObject response) throws JSONException;

    /** logoutRequested: the server no longer accepts the session (HTTP 401). */
    void onRequestFailure(String message, int statusCode, boolean logoutRequested);
}
