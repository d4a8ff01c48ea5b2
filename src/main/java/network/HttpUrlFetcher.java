/*
 * Sends a GET request to the URL through a connection wrapped by Firebase Performance
 * instrumentation. It connects straight away and returns the connection inside an HttpUrlResponse,
 * which the caller must close.
 */
package network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Concrete implementation of {@link Fetcher} for http urls using HttpUrlConnection
 */
public class HttpUrlFetcher implements Fetcher {
    @Override
    public Response2 open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpUrlResponse(connection);
    }
}
