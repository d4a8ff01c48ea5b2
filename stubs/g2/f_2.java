// Stand-in for the Optimobile SDK's configuration class, minified as g2.f_2 (SDK not served);
// not the real thing. Built as f_2.b_2(region, tenant).b(id).a(); credentials set later by e_2.C.
package g2;

import com.dortatix.android.optimobile.UrlBuilder;

import java.util.Map;

public final class f_2 {

    /** Data regions. */
    public enum f_3 {
        EU
    }

    /** Tenant settings, built by f_2.c().c().d(). */
    public static final class d_2 {
        final boolean inAppEnabled;

        d_2(boolean inAppEnabled) {
            this.inAppEnabled = inAppEnabled;
        }
    }

    /** Builder of the tenant settings. */
    public static final class c_2 {
        private boolean inAppEnabled;

        /** Turns in-app messaging on. */
        public c_2 c() {
            inAppEnabled = true;
            return this;
        }

        public d_2 d() {
            return new d_2(inAppEnabled);
        }
    }

    /** Builder of the configuration. */
    public static final class b_2 {
        private final f_3 region;
        private final d_2 tenant;
        private int id;

        public b_2(f_3 region, d_2 tenant) {
            this.region = region;
            this.tenant = tenant;
        }

        public b_2 b(int optimobileId) {
            this.id = optimobileId;
            return this;
        }

        public f_2 a() {
            return new f_2(region, tenant, id);
        }
    }

    final f_3 region;
    final d_2 tenant;
    final int id;
    private final Map<UrlBuilder.Service, String> urls;
    String apiKey;
    String secretKey;
    String optimobileApiKey;
    String optimobileSecretKey;

    private f_2(f_3 region, d_2 tenant, int id) {
        this.region = region;
        this.tenant = tenant;
        this.id = id;
        this.urls = UrlBuilder.defaultMapping(region.toString());
    }

    public static c_2 c() {
        return new c_2();
    }

    /** The service URLs of this configuration. */
    public Map<UrlBuilder.Service, String> o() {
        return urls;
    }

    public String A() {
        return apiKey;
    }

    public String n() {
        return secretKey;
    }

    public String w() {
        return optimobileApiKey;
    }

    public String p() {
        return optimobileSecretKey;
    }
}
