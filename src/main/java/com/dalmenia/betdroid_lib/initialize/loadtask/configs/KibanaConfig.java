/*
 * Holds two flags, a headers value of any type, a long maxSessionCount, an int minSyncCount and a
 * url; every field keeps its Java default until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class KibanaConfig {

    private boolean enable_session_tracking;
    private boolean enabled;
    /**
     * Typed as Object, so callers must check the runtime type before using it; it is null when
     * unset.
     */
    private Object headers;
    private long maxSessionCount;
    private int minSyncCount;
    private String url;

    public boolean isEnable_session_tracking() {
        return enable_session_tracking;
    }

    public void setEnable_session_tracking(boolean enable_session_tracking) {
        this.enable_session_tracking = enable_session_tracking;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Object getHeaders() {
        return headers;
    }

    public void setHeaders(Object headers) {
        this.headers = headers;
    }

    /**
     * Returns maxSessionCount under the snake_case name getMax_session_count, while the matching
     * setter is named setMaxSessionCount.
     */
    public long getMax_session_count() {
        return maxSessionCount;
    }

    public void setMaxSessionCount(long maxSessionCount) {
        this.maxSessionCount = maxSessionCount;
    }

    public void setMinSyncCount(int minSyncCount) {
        this.minSyncCount = minSyncCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
