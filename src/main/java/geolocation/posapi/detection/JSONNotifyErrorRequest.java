/*
 * Reports a client-side error to detection/error as a POST whose body carries the error code, the
 * message and the token id.
 */
package geolocation.posapi.detection;

import geolocation.auth.GeoLocationResponseListener;
import geolocation.posapi.JSONGeoLocationBaseRequest;

import org.json.JSONException;

public class JSONNotifyErrorRequest extends JSONGeoLocationBaseRequest {
    private final String ENDPOINT = "detection/error";

    public JSONNotifyErrorRequest(String sessionToken, String userToken, int errorCode, String errorMessage, String tokenId, GeoLocationResponseListener responseListener) {
        super(sessionToken, userToken, responseListener);
        try {
            this.request.put("errorCode", errorCode);
            this.request.put("errorMessage", errorMessage);
            this.request.put("tokenId", tokenId);
        } catch (JSONException je) {
            throw new IllegalArgumentException(je);
        }
    }

    @Override
    public String getEndpoint() {
        return ENDPOINT;
    }
}
