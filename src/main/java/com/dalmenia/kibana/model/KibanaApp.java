/*
 * Carries the app's build and brand metadata as sixteen strings, each serialized by Gson under the
 * key in its annotation. Instances come from the nested Builder, whose build() passes every value
 * by position to the public constructor. setFlavour renames two flavour values as they come in.
 * After construction only frontEndID, releaseType and webViewInfo can change, and
 * indigoFrontEndID, cnsSublabel and unityBrandName have no getters.
 */
package com.dalmenia.kibana.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KibanaApp {

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("bundleId")
    @Expose
    private String bundleId;

    @SerializedName("channel")
    @Expose
    private String channel;

    //DB information, string
    @SerializedName("dbInfo")
    @Expose
    private String dbInfo;

    @SerializedName("flavour")
    @Expose
    private String flavour;

    @SerializedName("frontEndID")
    @Expose
    private String frontEndID;

    @SerializedName("indigoFrontEndID")
    @Expose
    private String indigoFrontEndID;

    @SerializedName("cnsSublabel")
    @Expose
    private String cnsSublabel;

    @SerializedName("unityBrandName")
    @Expose
    private String unityBrandName;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("versionCode")
    @Expose
    private String versionCode;

    @SerializedName("environment")
    @Expose
    private String environment;

    /**
     * The Builder has no setter for this field, so build() always passes null here; it can only be
     * filled afterwards with setReleaseType.
     */
    @SerializedName("releaseType")
    @Expose
    private String releaseType;

    //WebView version, data type string
    @SerializedName("webViewInfo")
    @Expose
    private String webViewInfo;

    /**
     * Every field starts null and stays null unless its setter is called. Setters return the
     * builder for chaining, and each call to build() makes a new KibanaApp.
     */
    public static class Builder {

        private String brand;
        private String bundleId;
        private String channel;
        private String dbInfo;
        private String flavour;
        private String frontEndID;
        /**
         * Spelled indigoFrontEndId here and indigoFrontEndID in the model; build() connects the
         * two.
         */
        private String indigoFrontEndId;
        private String label;
        private String cnsSublabel;
        private String unityBrandName;
        private String product;
        private String version;
        private String versionCode;
        private String environment;
        private String releaseType;
        private String webViewInfo;

        /**
         * The arguments are positional and all Strings, so swapping two still compiles.
         * cnsSublabel and unityBrandName come before label here, unlike the builder's field order.
         */
        public KibanaApp build() {
            return new KibanaApp(brand, bundleId, channel, dbInfo, flavour, frontEndID, indigoFrontEndId, cnsSublabel, unityBrandName, label, product, version, versionCode, environment, releaseType, webViewInfo);
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setBundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        public Builder setCNSSublabel(String cnsSublabel) {
            this.cnsSublabel = cnsSublabel;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDbInfo(String dbInfo) {
            this.dbInfo = dbInfo;
            return this;
        }

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setFlavour(String flavour) {
            // Maps prodMarket to PlayStore and prod to MIF, and keeps any other value. A null
            // flavour throws NullPointerException, because a switch on a null String throws.
            switch (flavour){
                case "prodMarket":
                    flavour="PlayStore";
                    break;
                case "prod":
                    flavour="MIF";
                    break;
            }
            this.flavour = flavour;
            return this;
        }

        public Builder setFrontEndID(String frontEndID) {
            this.frontEndID = frontEndID;
            return this;
        }

        public Builder setIndigoFrontEndID(String indigoFrontEndId) {
            this.indigoFrontEndId = indigoFrontEndId;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        public Builder setUnityBrandName(String unityBrandName) {
            this.unityBrandName = unityBrandName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setWebViewInfo(String webViewInfo) {
            this.webViewInfo = webViewInfo;
            return this;
        }
    }

    /**
     * build() relies on this parameter order, so reordering the parameters means changing the call
     * in build() as well.
     */
    public KibanaApp(String brand, String bundleId, String channel, String dbInfo, String flavour, String frontEndID, String indigoFrontEndID, String cnsSublabel, String unityBrandName, String label, String product, String version, String versionCode, String environment, String releaseType, String webViewInfo) {
        this.brand = brand;
        this.bundleId = bundleId;
        this.channel = channel;
        this.dbInfo = dbInfo;
        this.flavour = flavour;
        this.frontEndID = frontEndID;
        this.indigoFrontEndID = indigoFrontEndID;
        this.cnsSublabel = cnsSublabel;
        this.unityBrandName = unityBrandName;
        this.label = label;
        this.product = product;
        this.version = version;
        this.environment = environment;
        this.versionCode = versionCode;
        this.releaseType = releaseType;
        this.webViewInfo = webViewInfo;
    }

    public String getBrand() {
        return brand;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDbInfo() {
        return dbInfo;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getFlavour() {
        return flavour;
    }

    public String getFrontEndID() {
        return frontEndID;
    }

    public String getLabel() {
        return label;
    }

    public String getProduct() {
        return product;
    }

    public String getReleaseType() {
        return releaseType;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getWebViewInfo() {
        return webViewInfo;
    }

    /**
     * Only three fields have setters, so the others are fixed once the object is built.
     */
    public void setFrontEndID(String frontEndID) {
        this.frontEndID = frontEndID;
    }

    public void setReleaseType(String releaseType) {
        this.releaseType = releaseType;
    }

    public void setWebViewInfo(String webViewInfo) {
        this.webViewInfo = webViewInfo;
    }
}
