/*
 * Wraps a JSONUpdateLocationRequest carrying the encrypted answer and token id, with this object
 * as its listener so the answer goes through GeoRequest.
 */
package georequest;

import callback.LocationCallback;
import geolocation.posapi.detection.JSONUpdateLocationRequest;
import posapi.GeoApi;

/** Sends the location SDK's encrypted answer to the POS API. */
public class UpdateLocationRequest extends GeoApi.GeoRequest {
    public UpdateLocationRequest(String sessionToken, String userToken, LocationCallback callback, String encryptedResponse, String tokenId) {
        super(callback);
        setPosRequest(new JSONUpdateLocationRequest(sessionToken, userToken, this, encryptedResponse, tokenId));
    }
}
