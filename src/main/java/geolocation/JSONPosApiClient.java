/*
 * Builds the URL for a POS API request, sends it over HttpURLConnection with headers gathered on
 * an Apache request object, reads the whole answer and hands the outcome back through the
 * request's own callbacks. execute only queues the work and send does it on the client's single
 * worker thread. Calls therefore run in submit order and never overlap, and callbacks arrive off
 * the caller's thread.
 */
package geolocation;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.common_lib.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends JSON requests to a service of the POS API (base URL from the app configuration, "/V3/",
 * then the service, e.g. "GeoLocation.svc", and the request's endpoint). Requests run one after
 * the other on a background thread; the request is called back there with the parsed JSON body of
 * a 2xx answer, or with the status code otherwise (0 when no answer came).
 */
public class JSONPosApiClient {
    private static final String tag = JSONPosApiClient.class.getSimpleName();

    /**
     * Implemented by each request: it supplies endpoint, method, body and headers, and it receives
     * the outcome on the worker thread.
     */
    public interface JSONPosRequest {
        String getEndpoint();

        String httpMethod();

        String requestAsJSONString();

        /**
         * Called on the Apache request before sending; every header set there is later copied onto
         * the connection.
         */
        void setCustomHeaders(HttpRequestBase request);

        void onRequestSuccess(JSONObject response) throws JSONException;

        void onRequestFailed(int responseCode);
    }

    private final AppConfig appConfig;
    /**
     * One thread per client, so two send calls of the same client never run at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public JSONPosApiClient(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Returns at once; the callback comes later from the worker thread.
     */
    public void execute(final String service, final JSONPosRequest posRequest) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                send(service, posRequest);
            }
        });
    }

    private void send(String service, JSONPosRequest posRequest) {
        String base = appConfig.getPosApiUrl();
        // Only one trailing slash is cut, so the join gives one slash: a base ending in "api/"
        // yields "api/V3/<service>/<endpoint>".
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String url = base + "/V3/" + service + "/" + posRequest.getEndpoint();
        // Any method other than GET, case ignored, is sent as POST with a body.
        boolean get = "GET".equalsIgnoreCase(posRequest.httpMethod());
        // The request's headers are collected on an Apache request (the requests' API) and sent
        // over HttpURLConnection: Android's legacy org.apache.http has no HttpClients.
        HttpRequestBase request = get ? new HttpGet(url) : new HttpPost(url);
        // Apache addHeader appends, so if the request adds its own Accept both values are copied
        // and sent.
        request.addHeader("Accept", "application/json");
        posRequest.setCustomHeaders(request);

        // status stays 0 when the connection fails before an answer; body stays null on any
        // IOException, which the check below reports as a failure.
        int status = 0;
        String body = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(get ? "GET" : "POST");
            for (Header header : request.getAllHeaders()) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
            if (!get) {
                connection.setDoOutput(true);
                // Set after the copied headers, so it replaces any Content-Type the request added.
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(posRequest.requestAsJSONString().getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            // Below 400 the normal stream is read, otherwise the error stream, which can be null
            // when the server sent no body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // With no stream the body becomes the empty string, not null.
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    // Reads 4096-byte chunks until read returns -1 at the end of the stream.
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            // Decoded as UTF-8 whatever charset the answer declares.
            body = bytes.toString("UTF-8");
        } catch (IOException e) {
            Logger.d(tag, "POS API request failed: " + url + " " + e);
        }
        // Only a 2xx with a fully read body is a success: a 404 with an error body calls
        // onRequestFailed(404), a dropped connection onRequestFailed(0), and a read error after a
        // 200 onRequestFailed(200).
        if (body == null || status < 200 || status >= 300) {
            posRequest.onRequestFailed(status);
            return;
        }
        try {
            // An empty 2xx body, such as a 204 answer, is passed on as an empty JSON object.
            posRequest.onRequestSuccess(new JSONObject(body.isEmpty() ? "{}" : body));
        } catch (JSONException e) {
            Logger.d(tag, "POS API answer is no JSON object: " + url + " " + e);
            posRequest.onRequestFailed(status);
        }
    }
}
