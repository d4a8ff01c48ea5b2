/*
 * Holds the device country and the enabled-country list for a geo-restriction event.
 * GeoRestrictionBuilder collects both strings, and build copies them in once; the class has no
 * setters.
 */
package com.dalmenia.kibana.model;

public class KibanaGeoRestriction {

    private String deviceCountry;
    private String enableCountryList;

    private KibanaGeoRestriction(GeoRestrictionBuilder geoRestrictionBuilder) {
        // Reads the builder's values through its static getters, passing the builder in as the
        // argument.
        this.deviceCountry = geoRestrictionBuilder.getDeviceCountry(geoRestrictionBuilder);
        this.enableCountryList = geoRestrictionBuilder.getEnableCountryList(geoRestrictionBuilder);
    }

    public static class GeoRestrictionBuilder {
        private String deviceCountry;
        private String enableCountryList;

        public KibanaGeoRestriction build() {
            return new KibanaGeoRestriction(this);
        }

        /**
         * These static accessors read the field of the builder passed in, not of any instance they
         * might be called on.
         */
        public static String getDeviceCountry(GeoRestrictionBuilder builder) {
            return builder.deviceCountry;
        }

        public static String getEnableCountryList(GeoRestrictionBuilder builder) {
            return builder.enableCountryList;
        }

        public GeoRestrictionBuilder deviceCountry(String country) {
            this.deviceCountry = country;
            return this;
        }

        public GeoRestrictionBuilder enableCountryList(String countryList) {
            this.enableCountryList = countryList;
            return this;
        }
    }
}
