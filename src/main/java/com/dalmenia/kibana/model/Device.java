/*
 * Describes a device as five strings that Gson serializes under the keys UUID, model, platform,
 * type and version. The fields have no setters, so values are fixed at construction, either
 * directly or through the nested Builder, which passes them to the constructor in the same order.
 * toString lists each field and prints "<null>" for any value that was not set.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device {


    /**
     * The JSON key is the uppercase "UUID", while the field is named uuid.
     */
    @SerializedName("UUID")
    @Expose
    private String uuid;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("version")
    @Expose
    private String version;


    /**
     * All five parameters are Strings, so a swapped argument here or in Builder.build() would
     * still compile. Keep the order uuid, model, platform, type, version.
     */
    public Device(String uuid,
                   String model,
                   String platform,
                   String type,
                   String version) {
        this.uuid = uuid;
        this.model = model;
        this.platform = platform;
        this.type = type;
        this.version = version;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getModel() {
        return this.model;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * A field whose setter is never called stays null. The builder can be reused, and each build()
     * makes a new Device from its current values.
     */
    public static class Builder {

        private String uuid;
        private String model;
        private String platform;
        private String type;
        private String version;

        public Device.Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Device.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Device.Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Device.Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Device.Builder setVersion(String version) {
            this.version = version;
            return this;
        }


        public Device build() {
            return new Device(
                    uuid,
                    model,
                    platform,
                    type,
                    version
            );
        }
    }

    /**
     * Example output:
     * "com.dalmenia.kibana.model.Device@1b2c3d[uuid=abc,model=<null>,platform=Android,type=<null>,version=11]".
     * The identity hash differs per instance, so two Devices with equal fields print differently.
     */
    @Override
    public String toString() {
        return new StringBuilder(Device.class.getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append('[')
                .append("uuid")
                .append('=')
                .append(((this.uuid == null) ? "<null>" : this.uuid))
                .append(',')
                .append("model")
                .append('=')
                .append(((this.model == null) ? "<null>" : this.model))
                .append(',')
                .append("platform")
                .append('=')
                .append(((this.platform == null) ? "<null>" : this.platform))
                .append(',')
                .append("type")
                .append('=')
                .append(((this.type == null) ? "<null>" : this.type))
                .append(',')
                .append("version")
                .append('=')
                .append(((this.version == null) ? "<null>" : this.version))
                .append(']')
                .toString();
    }
}
