/*
 * Holds three strings, baseUrlAccount, partnerId and regionCode, stored and returned unchanged;
 * each is null until its setter runs, and no value is checked or normalised here.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class MgmDataConfig {

    private String baseUrlAccount;
    private String partnerId;
    private String regionCode;

    public String getBaseUrlAccount() {
        return baseUrlAccount;
    }

    public void setBaseUrlAccount(String baseUrlAccount) {
        this.baseUrlAccount = baseUrlAccount;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
