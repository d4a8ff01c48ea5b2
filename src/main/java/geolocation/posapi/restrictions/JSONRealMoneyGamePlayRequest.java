/*
 * Posts an empty body to restrictions/realmoneygameplay with the session and user token headers,
 * and hands the result to the listener through the inherited callbacks.
 */
package geolocation.posapi.restrictions;

import geolocation.auth.GeoLocationResponseListener;
import geolocation.posapi.JSONGeoLocationBaseRequest;

public class JSONRealMoneyGamePlayRequest extends JSONGeoLocationBaseRequest {
    private final String ENDPOINT = "restrictions/realmoneygameplay";
    public JSONRealMoneyGamePlayRequest(String sessionToken, String userToken, GeoLocationResponseListener responseListener) {
        super(sessionToken, userToken, responseListener);
    }

    @Override
    public String getEndpoint() {
        return ENDPOINT;
    }

}
