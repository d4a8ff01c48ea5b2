package com.dalmenia.betdroid_lib.pos;

/**
 * Location of the device's IP address as resolved by the geolocation service.
 */
public class GeoLocationData {
    private String areaCode;
    private String city;
    private String countryCode;
    private String countryName;
    private String domain;
    private String isp;
    private float latitude;
    private float longitude;
    private String metroCode;
    private String region;
    private String regionCode;
    private String resolvedIP;
    private String zip;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMetroCode(String metroCode) {
        this.metroCode = metroCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getResolvedIP() {
        return resolvedIP;
    }

    public void setResolvedIP(String resolvedIP) {
        this.resolvedIP = resolvedIP;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
