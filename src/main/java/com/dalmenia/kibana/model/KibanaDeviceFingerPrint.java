/*
 * Joins the app, device and network parts under the JSON keys "app", "device" and "network". The
 * Builder collects parts in any order and passes them to the constructor; any part left unset is
 * null.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device fingerprint sent with every Kibana record: the app, device and network parts.
 */
public class KibanaDeviceFingerPrint {

    @SerializedName("app")
    @Expose
    private KibanaApp app;

    @SerializedName("device")
    @Expose
    private KibanaDevice device;

    @SerializedName("network")
    @Expose
    private KibanaNetwork network;

    public KibanaDeviceFingerPrint(KibanaApp app, KibanaDevice device, KibanaNetwork network) {
        this.app = app;
        this.device = device;
        this.network = network;
    }

    public KibanaApp getApp() {
        return app;
    }

    public void setApp(KibanaApp app) {
        this.app = app;
    }

    /**
     * The device has no setter, so it stays fixed after construction, while app and network can be
     * replaced.
     */
    public KibanaDevice getDevice() {
        return device;
    }

    public KibanaNetwork getNetwork() {
        return network;
    }

    public void setNetwork(KibanaNetwork network) {
        this.network = network;
    }

    public static class Builder {
        private KibanaApp app;
        private KibanaDevice device;
        private KibanaNetwork network;

        public Builder setApp(KibanaApp app) {
            this.app = app;
            return this;
        }

        public Builder setDevice(KibanaDevice device) {
            this.device = device;
            return this;
        }

        public Builder setNetwork(KibanaNetwork network) {
            this.network = network;
            return this;
        }

        /**
         * Each call creates a new fingerprint from the current values, so one builder can produce
         * several.
         */
        public KibanaDeviceFingerPrint build() {
            return new KibanaDeviceFingerPrint(app, device, network);
        }
    }
}
