// Stand-in for com.google.android.gms.tagmanager.DataLayer of Google Tag Manager (not served); not the real thing.
// The data layer model: each push merges its keys into the model (a null value removes the key).
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public final class DataLayer {
    private final Map<String, Object> model = new HashMap<>();

    DataLayer() {
    }

    public synchronized void push(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            push(entry.getKey(), entry.getValue());
        }
    }

    public synchronized void push(String key, Object value) {
        if (value == null) {
            model.remove(key);
        } else {
            model.put(key, value);
        }
    }

    public synchronized Object get(String key) {
        return model.get(key);
    }

    /** A map from alternating keys and values: mapOf("event", "open", "page", "home"). */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
