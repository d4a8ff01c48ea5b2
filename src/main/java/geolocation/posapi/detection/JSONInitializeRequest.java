/*
 * Posts the base request's empty body to detection/initialize with both token headers, adding
 * nothing else; JSONUpdateLocationRequest extends it.
 */
package geolocation.posapi.detection;

import geolocation.auth.GeoLocationResponseListener;
import geolocation.posapi.JSONGeoLocationBaseRequest;

public class JSONInitializeRequest extends JSONGeoLocationBaseRequest {
    private final String ENDPOINT = "detection/initialize";

    public JSONInitializeRequest(String sessionToken, String userToken, GeoLocationResponseListener responseListener) {
        super(sessionToken, userToken, responseListener);
    }

    @Override
    public String getEndpoint() {
        return ENDPOINT;
    }
}
