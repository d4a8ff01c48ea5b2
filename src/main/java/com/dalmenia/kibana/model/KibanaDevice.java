/*
 * Describes the device (model, platform, UUID, type, version, battery state, display, base OS) for
 * JSON serialization with Gson. Its @SerializedName annotations fix each JSON key, and @Expose
 * marks the fields included when Gson is set to require it. An instance comes either from the
 * public constructor or from the nested Builder, whose build() passes the collected values to that
 * constructor in its parameter order. toString produces a readable text form that is separate from
 * the JSON form.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class KibanaDevice {

    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * The JSON key is UUID in capitals, while the field and its accessors use uuid.
     */
    @SerializedName("UUID")
    @Expose
    private String uuid;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * A primitive, so it defaults to false when the Builder never sets it, unlike the string
     * fields, which default to null.
     */
    @SerializedName("isLowBattery")
    @Expose
    private boolean isLowBattery;
    @SerializedName("display")
    @Expose
    private String display;
    @SerializedName("BASE_OS")
    @Expose
    private String BASE_OS;

    public KibanaDevice(final String uuid, final String model, final String platform,
                 final String type, final String version, final boolean isLowBattery,
                 final String display, final String BASE_OS) {
        this.uuid = uuid;
        this.model = model;
        this.platform = platform;
        this.type = type;
        this.version = version;
        this.isLowBattery = isLowBattery;
        this.display = display;
        this.BASE_OS = BASE_OS;
    }

    public String getBASE_OS() {
        return BASE_OS;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isLowBattery() {
        return isLowBattery;
    }

    public void setBASE_OS(String BASE_OS) {
        this.BASE_OS = BASE_OS;
    }

    public void setLowBattery(boolean lowBattery) {
        isLowBattery = lowBattery;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Writes the full class name, @, the identity hash in hex, then name=value pairs with <null>
     * for null fields, for example
     * com.dalmenia.kibana.model.KibanaDevice@<hash>[uuid=abc,model=<null>,...,BASE_OS=x];
     * isLowBattery is not included.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(KibanaDevice.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        buffer.append("uuid");
        buffer.append('=');
        buffer.append(((this.uuid == null) ? "<null>" : this.uuid));
        buffer.append(',');
        buffer.append("model");
        buffer.append('=');
        buffer.append(((this.model == null) ? "<null>" : this.model));
        buffer.append(',');
        buffer.append("platform");
        buffer.append('=');
        buffer.append(((this.platform == null) ? "<null>" : this.platform));
        buffer.append(',');
        buffer.append("type");
        buffer.append('=');
        buffer.append(((this.type == null) ? "<null>" : this.type));
        buffer.append(',');
        buffer.append("version");
        buffer.append('=');
        buffer.append(((this.version == null) ? "<null>" : this.version));
        buffer.append(',');
        buffer.append("display");
        buffer.append('=');
        buffer.append(((this.display == null) ? "<null>" : this.display));
        buffer.append(',');
        buffer.append("BASE_OS");
        buffer.append('=');
        buffer.append(((this.BASE_OS == null) ? "<null>" : this.BASE_OS));
        buffer.append(',');
        // Every pair above ends with a comma, so the last character is turned into the closing
        // bracket; the else branch only matters if the pairs are rearranged so that no trailing
        // comma is left.
        if (buffer.charAt((buffer.length() - 1)) == ',') {
            buffer.setCharAt((buffer.length() - 1), ']');
        } else {
            buffer.append(']');
        }
        return buffer.toString();
    }

    /**
     * Collects values through chained setters, each returning this, so a device can be built
     * without passing all eight constructor arguments in order.
     */
    public static class Builder {

        private String BASE_OS;
        private String uuid;
        private String model;
        private String platform;
        private String type;
        private String version;
        private boolean isLowBattery;
        private String display;

        /**
         * Arguments follow the constructor's order (uuid, model, platform, type, version,
         * isLowBattery, display, BASE_OS); swapping two string arguments would still compile but
         * would store the values in the wrong fields.
         */
        public KibanaDevice build() {
            return new KibanaDevice(this.uuid, this.model, this.platform, this.type, this.version, this.isLowBattery, this.display, this.BASE_OS);
        }

        public Builder setBASEOS(final String baseOS) {
            this.BASE_OS = baseOS;
            return this;
        }

        public Builder setDisplay(final String display) {
            this.display = display;
            return this;
        }

        public Builder setIsLowBattery(final boolean isLowBattery) {
            this.isLowBattery = isLowBattery;
            return this;
        }

        public Builder setModel(final String model) {
            this.model = model;
            return this;
        }

        public Builder setPlatform(final String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setType(final String type) {
            this.type = type;
            return this;
        }

        public Builder setUuid(final String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setVersion(final String version) {
            this.version = version;
            return this;
        }

    }

}
