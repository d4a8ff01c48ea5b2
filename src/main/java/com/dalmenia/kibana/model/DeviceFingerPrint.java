/*
 * The top-level record that combines a timestamp, app, device, network, SDK version and user name.
 * Gson serializes it under the keys "@timestamp", "app", "device", "network", "sdk_version" and
 * "userName". The nested Builder collects the values and passes them to the constructor. Setters
 * exist afterwards only for timestamp, userName, network and app, so device and sdkVersion are
 * fixed once the object is built. toString embeds the string forms of the nested app, device and
 * network objects.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceFingerPrint {


    @SerializedName("@timestamp")
    @Expose
    private long timestamp;
    @SerializedName("app")
    @Expose
    private KibanaApp app;
    @SerializedName("device")
    @Expose
    private Device device;

    @SerializedName("sdk_version")
    @Expose
    private String sdkVersion;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("network")
    @Expose
    private Network network;

    /**
     * The parameter order (network before sdkVersion, userName last) differs from the order the
     * fields are declared in. Builder.build() follows the parameter order, and any new field must
     * keep the two in step.
     */
    public DeviceFingerPrint(long timestamp,
                              KibanaApp app,
                              Device device,
                              Network network,
                              String sdkVersion,
                              String userName) {
        this.timestamp = timestamp;
        this.app = app;
        this.device = device;
        this.network = network;
        this.sdkVersion =sdkVersion;
        this.userName=userName;
    }
    /**
     * Changes the timestamp of an object that is already built. Only this field, userName, network
     * and app can be changed after construction.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public Network getNetwork() {
        return network;
    }
    public long getTimestamp() {
        return this.timestamp;
    }

    public KibanaApp getApp() {
        return this.app;
    }

    public Device getDevice() {
        return this.device;
    }
    public String getSdkVersion() {
        return sdkVersion;
    }
    /**
     * Nested objects are appended through StringBuilder.append(Object). Device and Network
     * therefore print their bracketed field lists, while a null prints "<null>". timestamp prints
     * as a plain number, which is 0 when it was never set.
     */
    @Override
    public String toString() {
        return new StringBuilder(DeviceFingerPrint.class.getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append('[')
                .append("timestamp")
                .append('=')
                .append(this.timestamp)
                .append(',')
                .append("app")
                .append('=')
                .append(((this.app == null) ? "<null>" : this.app))
                .append(',')
                .append("device")
                .append('=')
                .append(((this.device == null) ? "<null>" : this.device))
                .append(',')
                .append("network")
                .append('=')
                .append(((this.network == null) ? "<null>" : this.network))
                .append(',')
                .append("sdkVersion")
                .append('=')
                .append(((this.sdkVersion == null) ? "<null>" : this.sdkVersion))
                .append(',')
                .append("userName")
                .append('=')
                .append(((this.userName == null) ? "<null>" : this.userName))
                .append(']')
                .toString();
    }
    public void setNetwork(Network network) {
        this.network = network;
    }
    public void setApp(KibanaApp app) {
        this.app = app;
    }
    /**
     * Unset reference fields stay null and timestamp stays 0. Each build() creates a separate
     * DeviceFingerPrint from the builder's current values.
     */
    public static class Builder {

        private long timestamp;
        private KibanaApp app;
        private Device device;
        private Network network;
        private String sdkVersion;

        private String userName;

        public DeviceFingerPrint.Builder setUserName(String userName ) {
            this.userName = userName;
            return this;
        }
        /**
         * The method is named setTimeStamp with a capital S, unlike setTimestamp on the model
         * itself.
         */
        public DeviceFingerPrint.Builder setTimeStamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public DeviceFingerPrint.Builder setApp(KibanaApp app) {
            this.app = app;
            return this;
        }

        public DeviceFingerPrint.Builder setDevice(Device device) {
            this.device = device;
            return this;
        }

        public DeviceFingerPrint.Builder setNetwork(Network network) {
            this.network = network;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }


        /**
         * The arguments must follow the constructor's order: timestamp, app, device, network,
         * sdkVersion, userName.
         */
        public DeviceFingerPrint build() {
            return new DeviceFingerPrint(
                    timestamp,
                    app,
                    device,
                    network,
                    sdkVersion,
                    userName
            );
        }
    }
}
