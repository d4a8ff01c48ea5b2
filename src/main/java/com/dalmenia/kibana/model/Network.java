/*
 * Network details for a device: channel, device IP, VPN state and ISP, serialized by Gson under
 * the keys channel, deviceIP, isVPNConnected and isp. Values come from the constructor or from the
 * nested Builder, which passes them in the same order. After construction only deviceIP can be
 * changed, through its setter. toString prints "<null>" for any unset string and true or false for
 * the VPN flag.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Network {



    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("deviceIP")
    @Expose
    private String deviceIP;
    /**
     * A primitive boolean, so it is false when the builder's setVPNConnected is never called. It
     * is written as a JSON boolean, not a string.
     */
    @SerializedName("isVPNConnected")
    @Expose
    private boolean isVPNConnected;
    @SerializedName("isp")
    @Expose
    private String isp;

    /**
     * Three String parameters surround the boolean, so swapping channel, deviceIP or isp would
     * still compile. Builder.build() must keep this order.
     */
    public Network(String channel,
                    String deviceIP,
                    boolean isVPNConnected,
                    String isp) {
        this.channel = channel;
        this.deviceIP=deviceIP;
        this.isVPNConnected=isVPNConnected;
        this.isp=isp;
    }


    /**
     * Example output:
     * "com.dalmenia.kibana.model.Network@4e5f6a[channel=wifi,deviceIP=<null>,isVPNConnected=false,isp=<null>]".
     */
    @Override
    public String toString() {
        return new StringBuilder(Network.class.getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append('[')
                .append("channel")
                .append('=')
                .append(((this.channel == null) ? "<null>" : this.channel))
                .append(',')
                .append("deviceIP")
                .append('=')
                .append(((this.deviceIP == null) ? "<null>" : this.deviceIP))
                .append(',')
                .append("isVPNConnected")
                .append('=')
                .append(this.isVPNConnected)
                .append(',')
                .append("isp")
                .append('=')
                .append(((this.isp == null) ? "<null>" : this.isp))
                .append(']')
                .toString();
    }
    /**
     * The only field that can be changed after construction. The other three stay as the
     * constructor set them.
     */
    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }
    public static class Builder {

        private String channel;
        private String deviceIP;
        private boolean isVPNConnected;
        private String isp;


        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }
        public  Builder setDeviceIP(String deviceIP) {
            this.deviceIP = deviceIP;
            return this;
        }

        /**
         * The method is named setVPNConnected, while the field and JSON key are isVPNConnected.
         */
        public  Builder setVPNConnected(boolean isVPNConnected) {
            this.isVPNConnected = isVPNConnected;
            return this;
        }

        /**
         * Spelled setISP in capitals, while the field and JSON key are the lowercase isp.
         */
        public  Builder setISP(String isp) {
            this.isp = isp;
            return this;
        }



        public Network build() {
            return new Network(
                    channel,
                    deviceIP,
                    isVPNConnected,
                    isp
            );
        }
    }
}
