/*
 * Holds the server's key-to-text strings in one static map that setStringResourcesMapFromServer
 * replaces wholesale and getString reads, so every caller of the lazily created single instance
 * sees the latest map.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import java.util.HashMap;
import java.util.Map;

/** The server's string resources (key to text), loaded once per session by ResponseHanlderService. */
public class StringResourcesService {
    public static Map<String, String> stringResourcesMap = new HashMap<>();
    private static StringResourcesService instance;

    public static StringResourcesService getInstance() {
        if (instance == null) instance = new StringResourcesService();
        return instance;
    }

    public void setStringResourcesMapFromServer(Map<String, String> map) {
        // A null map becomes an empty one, so getString never meets a null map.
        stringResourcesMap = map != null ? map : new HashMap<String, String>();
    }

    /** The text for a key, or "" when the server sent none. */
    public String getString(String key) {
        String value = stringResourcesMap.get(key);
        return value != null ? value : "";
    }
}
