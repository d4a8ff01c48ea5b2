/*
 * Wraps a JSONInitializeRequest built from the two tokens, with this object as its listener so the
 * answer goes through GeoRequest.
 */
package georequest;

import callback.LocationCallback;
import geolocation.posapi.detection.JSONInitializeRequest;
import posapi.GeoApi;

/** Starts location detection for a session at the POS API. */
public class InitializeLocationRequest extends GeoApi.GeoRequest {
    public InitializeLocationRequest(String sessionToken, String userToken, LocationCallback callback) {
        super(callback);
        setPosRequest(new JSONInitializeRequest(sessionToken, userToken, this));
    }
}
