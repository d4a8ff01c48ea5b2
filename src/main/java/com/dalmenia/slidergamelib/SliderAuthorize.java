/*
 * An authorization value object that can only be made through its Builder, because the constructor
 * is private. The Builder gathers account, locale, network and game-type values in setters that
 * return the Builder, so calls can be chained. build() copies the values it has into a new
 * SliderAuthorize, which has getters only. The Builder can keep being used after build(), and each
 * later build() gives a separate object with the values current at that moment.
 */
package com.dalmenia.slidergamelib;

public class SliderAuthorize {
    private String accountName;
    private String screenName;
    private String currencyCode;
    private String countryCode;
    private String ipCountryCode;
    private String authToken;
    private String nameIdentifier;
    private String brand;
    /**
     * The caller's array itself, not a copy, so later changes to that array show through
     * getGameTypes().
     */
    private int[] gameTypes;
    /**
     * 0 when the Builder never set it.
     */
    private int defaultGameType;
    private String language;
    private String ipAddress;
    private String baseUrl;

    /**
     * Private, so build() is the only way to get an instance.
     */
    private SliderAuthorize() {
    }

    public String getAccountName() {
        return accountName;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getIpCountryCode() {
        return ipCountryCode;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getNameIdentifier() {
        return nameIdentifier;
    }

    public String getBrand() {
        return brand;
    }

    public int[] getGameTypes() {
        return gameTypes;
    }

    public int getDefaultGameType() {
        return defaultGameType;
    }

    public String getLanguage() {
        return language;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static class Builder {
        private String accountName;
        private String screenName;
        private String currencyCode;
        private String countryCode;
        private String ipCountryCode;
        private String authToken;
        private String nameIdentifier;
        private String brand;
        private int[] gameTypes;
        private int defaultGameType;
        private String language;
        private String ipAddress;
        private String baseUrl;

        /**
         * Fields never set stay null, or 0 for defaultGameType, since build() checks none of them.
         */
        public SliderAuthorize build() {
            SliderAuthorize authorize = new SliderAuthorize();
            authorize.accountName = accountName;
            authorize.screenName = screenName;
            authorize.currencyCode = currencyCode;
            authorize.countryCode = countryCode;
            authorize.ipCountryCode = ipCountryCode;
            authorize.authToken = authToken;
            authorize.nameIdentifier = nameIdentifier;
            authorize.brand = brand;
            // Assigns the array reference, so the built object, the Builder and the caller all
            // share one array.
            authorize.gameTypes = gameTypes;
            authorize.language = language;
            authorize.ipAddress = ipAddress;
            authorize.baseUrl = baseUrl;
            authorize.defaultGameType = defaultGameType;
            return authorize;
        }

        public Builder accountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public Builder currencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder ipCountryCode(String ipCountryCode) {
            this.ipCountryCode = ipCountryCode;
            return this;
        }

        public Builder authToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        public Builder nameIdentifier(String nameIdentifier) {
            this.nameIdentifier = nameIdentifier;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Keeps the reference it is given, with no copy and no null check.
         */
        public Builder gameTypes(int[] gameTypes) {
            this.gameTypes = gameTypes;
            return this;
        }

        public Builder defaultGameType(int defaultGameType) {
            this.defaultGameType = defaultGameType;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
    }
}
