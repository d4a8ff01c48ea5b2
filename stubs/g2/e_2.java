// Stand-in for the Optimobile SDK entry point, minified as g2.e_2 (SDK not served); not the real
// thing. It keeps the configuration, and its client records what the app reports (events with
// their properties, push token, push opens/dismissals, location, user id) in memory instead of
// sending it to Optimobile.
package g2;

import android.app.Application;
import android.location.Location;

import com.dortatix.android.optimobile.PushTokenType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class e_2 {

    private static f_2 config;
    private static e_2 instance;

    /** One recorded report: a name and its properties. */
    static final class Record {
        final String name;
        final Map<String, Object> properties;

        Record(String name, Map<String, ?> properties) {
            this.name = name;
            this.properties = properties == null ? Collections.emptyMap() : new LinkedHashMap<>(properties);
        }
    }

    private final List<Record> records = new ArrayList<>();
    private String userId;

    private e_2() {
    }

    /** Initialises the SDK with its configuration. */
    public static synchronized void j(Application application, f_2 configuration) {
        config = configuration;
        instance = new e_2();
    }

    /** The configuration given to j, or null before it. */
    public static synchronized f_2 h() {
        return config;
    }

    /** Stores the two credential pairs (api key:secret) in the configuration. */
    public static synchronized void C(String credential, String optimobileCredential) {
        if (config == null) {
            throw new IllegalStateException("Optimobile is not initialised");
        }
        String[] a = credential.split(":", 2);
        String[] b = optimobileCredential.split(":", 2);
        config.apiKey = a[0];
        config.secretKey = a.length > 1 ? a[1] : "";
        config.optimobileApiKey = b[0];
        config.optimobileSecretKey = b.length > 1 ? b[1] : "";
    }

    /** The client; j must have run first. */
    public static synchronized e_2 i() {
        if (instance == null) {
            throw new IllegalStateException("Optimobile is not initialised");
        }
        return instance;
    }

    /** Tracks an event. */
    public synchronized void u(String event, Map<String, ?> properties) {
        records.add(new Record(event, properties));
    }

    /** Stores the push token. */
    public synchronized void r(PushTokenType type, String token) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", type.name());
        p.put("token", token);
        records.add(new Record("push_token", p));
    }

    /** Push dismissed. */
    public synchronized void s(int id) {
        records.add(new Record("push_dismissed", Collections.singletonMap("id", id)));
    }

    /** Push opened. */
    public synchronized void t(int id) {
        records.add(new Record("push_opened", Collections.singletonMap("id", id)));
    }

    /** Location update. */
    public synchronized void z(Location location) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("lat", location.getLatitude());
        p.put("lng", location.getLongitude());
        records.add(new Record("location", p));
    }

    /** Registers the installation under the stored credentials. */
    public synchronized void q() {
        records.add(new Record("install", Collections.singletonMap("apiKey", config.A())));
    }

    /** Associates the user id; null clears it. */
    public synchronized void D(String id) {
        userId = id;
        records.add(new Record("user", Collections.singletonMap("id", id)));
    }
}
