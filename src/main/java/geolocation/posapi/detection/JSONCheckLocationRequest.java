/*
 * Builds a GET request that looks up the location result for a token, with the token id in the
 * query string and an optional flag in the body.
 */
package geolocation.posapi.detection;

import com.dalmenia.common_lib.Logger;

import geolocation.auth.GeoLocationResponseListener;
import geolocation.posapi.JSONGeoLocationBaseRequest;

import org.json.JSONException;

public class JSONCheckLocationRequest extends JSONGeoLocationBaseRequest {
    private static final String TAG = JSONCheckLocationRequest.class.getSimpleName();

    private final String ENDPOINT = "detection/location?tokenId=";
    private String tokenId;

    public JSONCheckLocationRequest(String sessionToken, String userToken, GeoLocationResponseListener responseListener, String tokenId, String micLocFlag) {
        super(sessionToken, userToken, responseListener);
        this.tokenId = tokenId;

        // A null or empty flag is left out and the body stays {}; a failed put is only logged, so
        // construction still succeeds.
        if (micLocFlag != null && !micLocFlag.equalsIgnoreCase("")) {
            try {
                this.request.put("micLocFlag", micLocFlag);
            } catch (JSONException e) {
                Logger.d(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getEndpoint() {
        // Appends the id as given, so tokenId "abc" yields detection/location?tokenId=abc, and a
        // null id yields tokenId=null.
        return ENDPOINT + tokenId;
    }

    @Override
    public String httpMethod() {
        return "GET";
    }
}
