/*
 * Parses user profile JSON with Gson into the private JsonVo, then copies every field into public
 * final fields, so the returned object cannot be changed after build. No field is renamed or
 * transformed, so each public field has the same name and value as its JSON key.
 */
package com.pos.gvc.gvclibrary.model;

import com.google.gson.Gson;

public class PosApiUserDataResponse {

    /**
     * A missing JSON key leaves a String field null and a boolean field false, so false cannot be
     * told apart from an absent key.
     */
    public final boolean isCustomerRegistered;
    public final String wlipStatus;
    public final boolean isGeoRestrictionOverriden;
    public final String email;
    public final String mobileCountryCode;
    public final String mobileNumberStatus;
    public final boolean isSmartLocationEnabled;
    /**
     * Capitalised, unlike its neighbours, because Gson binds each field to a JSON key spelled
     * exactly like it, so this reads the key "MobileNumber".
     */
    public final String MobileNumber;
    public final String ssn;
    public final boolean isFullSsnInferred;
    public final String title;
    public final String taxDomicile;
    public final String screenName;
    public final String secondLastName;
    public final String phoneCountryCode;
    public final String phoneNumber;
    public final String firstname;
    public final String lastname;
    public final String passportNumber;
    public final String dateOfBirth;
    public final String nationality;
    public final String city;
    public final String zip;
    public final String address;
    public final String birthCity;
    public final String address2;
    public final String profession;
    public final String country;
    public final String state;
    public final String birthCountry;
    public final String birthState;

    /**
     * Gson binds by field name with no naming policy. Boolean fields such as isCustomerRegistered
     * therefore read keys that keep the "is" prefix.
     */
    private static class JsonVo {
        private boolean isCustomerRegistered;
        private String wlipStatus;
        private boolean isGeoRestrictionOverriden;
        private String email;
        private String mobileCountryCode;
        private String mobileNumberStatus;
        private boolean isSmartLocationEnabled;
        private String MobileNumber;
        private String ssn;
        private boolean isFullSsnInferred;
        private String title;
        private String taxDomicile;
        private String screenName;
        private String secondLastName;
        private String phoneCountryCode;
        private String phoneNumber;
        private String firstname;
        private String lastname;
        private String passportNumber;
        private String dateOfBirth;
        private String nationality;
        private String city;
        private String zip;
        private String address;
        private String birthCity;
        private String address2;
        private String profession;
        private String country;
        private String state;
        private String birthCountry;
        private String birthState;
    }

    /**
     * Private so instances come only from build. Any field added to JsonVo must also be copied
     * here, or it stays hidden.
     */
    private PosApiUserDataResponse(JsonVo jsonVo) {
        this.isCustomerRegistered = jsonVo.isCustomerRegistered;
        this.wlipStatus = jsonVo.wlipStatus;
        this.isGeoRestrictionOverriden = jsonVo.isGeoRestrictionOverriden;
        this.email = jsonVo.email;
        this.mobileCountryCode = jsonVo.mobileCountryCode;
        this.mobileNumberStatus = jsonVo.mobileNumberStatus;
        this.isSmartLocationEnabled = jsonVo.isSmartLocationEnabled;
        this.MobileNumber = jsonVo.MobileNumber;
        this.ssn = jsonVo.ssn;
        this.isFullSsnInferred = jsonVo.isFullSsnInferred;
        this.title = jsonVo.title;
        this.taxDomicile = jsonVo.taxDomicile;
        this.screenName = jsonVo.screenName;
        this.secondLastName = jsonVo.secondLastName;
        this.phoneCountryCode = jsonVo.phoneCountryCode;
        this.phoneNumber = jsonVo.phoneNumber;
        this.firstname = jsonVo.firstname;
        this.lastname = jsonVo.lastname;
        this.passportNumber = jsonVo.passportNumber;
        this.dateOfBirth = jsonVo.dateOfBirth;
        this.nationality = jsonVo.nationality;
        this.city = jsonVo.city;
        this.zip = jsonVo.zip;
        this.address = jsonVo.address;
        this.birthCity = jsonVo.birthCity;
        this.address2 = jsonVo.address2;
        this.profession = jsonVo.profession;
        this.country = jsonVo.country;
        this.state = jsonVo.state;
        this.birthCountry = jsonVo.birthCountry;
        this.birthState = jsonVo.birthState;
    }


    /**
     * Expects data to hold a JSON object whose keys match the JsonVo field names. Keys it does not
     * recognise are ignored.
     */
    public static PosApiUserDataResponse build(String data) {
        JsonVo jsonVO = new Gson().fromJson(data, JsonVo.class);
        return new PosApiUserDataResponse(jsonVO);
    }
}
