/*
 * Receives a request's outcome: the parsed JSON response on success, or a status code on failure.
 */
package geolocation.auth;

import org.json.JSONException;
import org.json.JSONObject;

public interface GeoLocationResponseListener {
    void onRequestSuccess(JSONObject responseJson) throws JSONException;
    void onRequestFaild(int statusCode);
}
