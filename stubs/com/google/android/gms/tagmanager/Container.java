// Stand-in for com.google.android.gms.tagmanager.Container of Google Tag Manager (not served); not the real thing.
// A container's id and its JSON definition.
package com.google.android.gms.tagmanager;

public final class Container {
    private final String containerId;
    private final String json;

    Container(String containerId, String json) {
        this.containerId = containerId;
        this.json = json;
    }

    public String getContainerId() {
        return containerId;
    }

    /** The container definition as loaded (null when it could not be read). */
    String getJson() {
        return json;
    }
}
