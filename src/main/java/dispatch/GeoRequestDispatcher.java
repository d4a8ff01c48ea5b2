/*
 * The dispatcher builds its client once from the AppConfig. For each GeoApi.GeoRequest, it passes
 * the wrapped POS request to that client.
 */
package dispatch;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import geolocation.posapi.JSONPosApiGeoLocationClient;
import posapi.GeoApi;

/** Sends GeoLocationManager's requests to the POS API's GeoLocation service of the configured environment. */
public class GeoRequestDispatcher {
    private final JSONPosApiGeoLocationClient client;

    public GeoRequestDispatcher(AppConfig appConfig) {
        // The client is created once and reused for every request this dispatcher sends.
        client = new JSONPosApiGeoLocationClient(appConfig);
    }

    public void dispatch(GeoApi.GeoRequest request) {
        // Only request.getPosRequest() is passed on; the client handles sending and the result.
        client.execute(request.getPosRequest());
    }
}
