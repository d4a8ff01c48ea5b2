/*
 * Posts an encrypted response and a token id to detection/location. It reuses the initialize
 * request's constructor, headers and POST method but replaces its endpoint.
 */
package geolocation.posapi.detection;

import geolocation.auth.GeoLocationResponseListener;

import org.json.JSONException;

public class JSONUpdateLocationRequest extends JSONInitializeRequest {
    private final String ENDPOINT = "detection/location";

    public JSONUpdateLocationRequest(String sessionToken, String userToken, GeoLocationResponseListener responseListener, String encryptedVelveTecResponse, String tokenId) {
        super(sessionToken, userToken, responseListener);
        try {
            this.request.put("encryptedVelveTecResponse", encryptedVelveTecResponse);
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
