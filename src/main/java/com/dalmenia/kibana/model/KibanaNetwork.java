/*
 * Records a device's network context (channel, IP, ISP, state, country, coordinates and a VPN
 * flag) for an event payload. Gson serialises it under the SerializedName keys, and Expose marks
 * each field for Gson setups that only serialise exposed fields. Values come either from the
 * public constructor or from Builder, whose build passes them on in the constructor's parameter
 * order. After construction, setters change coordinates, country, deviceIP and state.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KibanaNetwork {

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("coordinates")
    @Expose
    private String coordinates;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("deviceIP")
    @Expose
    private String deviceIP;

    @SerializedName("isp")
    @Expose
    private String isp;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * A primitive, so it is false whenever the builder's setVPNConnected is never called.
     */
    @SerializedName("isVPNConnected")
    @Expose
    private boolean isVPNConnected;

    /**
     * The parameter order differs from the field order, and six of the seven are Strings. Swapping
     * two String arguments here or in Builder.build would compile and silently misfile values.
     */
    public KibanaNetwork(String channel, String deviceIP, boolean isVPNConnected,
                         String isp, String state, String country, String coordinates) {
        this.channel = channel;
        this.deviceIP = deviceIP;
        this.isVPNConnected = isVPNConnected;
        this.isp = isp;
        this.state = state;
        this.country = country;
        this.coordinates = coordinates;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output looks like "com.dalmenia.kibana.model.KibanaNetwork@<hex identity
        // hash>[channel=wifi,deviceIP=<null>,...]". A null field prints as "<null>", and the hash
        // is the identity hash, not hashCode.
        sb.append(KibanaNetwork.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
        sb.append("channel");
        sb.append('=');
        sb.append(((this.channel == null)?"<null>":this.channel));
        sb.append(',');
        sb.append("deviceIP");
        sb.append('=');
        sb.append(((this.deviceIP == null)?"<null>":this.deviceIP));
        sb.append(',');
        sb.append("isVPNConnected");
        sb.append('=');
        sb.append(this.isVPNConnected);
        sb.append(',');
        sb.append("isp");
        sb.append('=');
        sb.append(((this.isp == null)?"<null>":this.isp));
        sb.append(',');
        sb.append("state");
        sb.append('=');
        sb.append(((this.state == null)?"<null>":this.state));
        sb.append(',');
        sb.append("country");
        sb.append('=');
        sb.append(((this.country == null)?"<null>":this.country));
        sb.append(',');
        sb.append("coordinates");
        sb.append('=');
        sb.append(((this.coordinates == null)?"<null>":this.coordinates));
        sb.append(',');
        // The last field is followed by a comma, which this branch overwrites with the closing
        // bracket.
        if (sb.charAt((sb.length()- 1)) == ',') {
            sb.setCharAt((sb.length()- 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Holds values until build. A field left unset reaches the constructor as null, or as false
     * for the VPN flag.
     */
    public static class Builder {
        private String channel;
        private String deviceIP;
        private boolean isVPNConnected;
        private String isp;
        private String state;
        private String country;
        private String coordinates;

        public KibanaNetwork build() {
            return new KibanaNetwork(channel, deviceIP, isVPNConnected, isp, state, country, coordinates);
        }

        public Builder setChannel(String ch) {
            this.channel = ch;
            return this;
        }

        /**
         * The coordinate string is stored unchanged, with no parsing or format check.
         */
        public Builder setCoordinates(String lonLat) {
            this.coordinates = lonLat;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setDeviceIP(String deviceIP) {
            this.deviceIP = deviceIP;
            return this;
        }

        public Builder setISP(String isp) {
            this.isp = isp;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setVPNConnected(boolean vpnConnected) {
            this.isVPNConnected = vpnConnected;
            return this;
        }
    }
}
