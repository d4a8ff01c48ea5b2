/*
 * Wraps a JSONNotifyErrorRequest carrying the error code and message, with this object as its
 * listener so the answer reaches GeoRequest and then the callback.
 */
package georequest;

import callback.LocationCallback;
import geolocation.posapi.detection.JSONNotifyErrorRequest;
import posapi.GeoApi;

/** Reports a location SDK error to the POS API. */
public class ErrorNotifyRequest extends GeoApi.GeoRequest {
    public ErrorNotifyRequest(String sessionToken, String userToken, int errorCode, String errorMessage, String tokenId, LocationCallback callback) {
        super(callback);
        setPosRequest(new JSONNotifyErrorRequest(sessionToken, userToken, errorCode, errorMessage, tokenId, this));
    }
}
