/*
 * Wraps a JSONCheckLocationRequest built from the tokens and the minimum-location flag, with this
 * object as its listener so the answer reaches GeoRequest and then the callback.
 */
package georequest;

import callback.LocationCallback;
import geolocation.posapi.detection.JSONCheckLocationRequest;
import posapi.GeoApi;

/** Asks the POS API what to do next about the player's location (detection/location). */
public class CheckLocationRequest extends GeoApi.GeoRequest {
    public CheckLocationRequest(String sessionToken, String userToken, LocationCallback callback, String tokenId, String minLocFlag) {
        super(callback);
        setPosRequest(new JSONCheckLocationRequest(sessionToken, userToken, this, tokenId, minLocFlag));
    }
}
