package geolocation;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.common_lib.Logger;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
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

    public interface JSONPosRequest {
        String getEndpoint();

        String httpMethod();

        String requestAsJSONString();

        void setCustomHeaders(HttpRequestBase request);

        void onRequestSuccess(JSONObject response) throws JSONException;

        void onRequestFailed(int responseCode);
    }

    private final AppConfig appConfig;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public JSONPosApiClient(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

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
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String url = base + "/V3/" + service + "/" + posRequest.getEndpoint();
        HttpRequestBase request;
        if ("GET".equalsIgnoreCase(posRequest.httpMethod())) {
            request = new HttpGet(url);
        } else {
            HttpEntityEnclosingRequestBase post = new HttpPost(url);
            post.setEntity(new StringEntity(posRequest.requestAsJSONString(), ContentType.APPLICATION_JSON));
            request = post;
        }
        request.addHeader("Accept", "application/json");
        posRequest.setCustomHeaders(request);

        int status = 0;
        String body = null;
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpResponse response = client.execute(request);
            status = response.getStatusLine().getStatusCode();
            body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            Logger.d(tag, "POS API request failed: " + url + " " + e);
        }
        if (status < 200 || status >= 300) {
            posRequest.onRequestFailed(status);
            return;
        }
        try {
            posRequest.onRequestSuccess(new JSONObject(body.isEmpty() ? "{}" : body));
        } catch (JSONException e) {
            Logger.d(tag, "POS API answer is no JSON object: " + url + " " + e);
            posRequest.onRequestFailed(status);
        }
    }
}
