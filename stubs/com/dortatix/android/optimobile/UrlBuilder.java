// Stand-in for the Optimobile SDK's UrlBuilder (SDK not served); not the real thing.
// The default hosts are built from the region name under the reserved .invalid domain.
package com.dortatix.android.optimobile;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public final class UrlBuilder {

    public enum Service {
        EVENTS, MEDIA, PUSH
    }

    private UrlBuilder() {
    }

    public static Map<Service, String> defaultMapping(String region) {
        Map<Service, String> map = new EnumMap<>(Service.class);
        String r = region.toLowerCase(Locale.ROOT);
        for (Service s : Service.values()) {
            map.put(s, "https://" + s.name().toLowerCase(Locale.ROOT) + "-" + r + ".optimobile.invalid");
        }
        return map;
    }
}
