package appkeys;

/**
 * App keys of each brand's API config (BrandConfig.getAPIConfigKey, upper-cased): AppsFlyer dev keys
 * and Google Analytics tracking ids. The real keys are not in the tree; these are placeholders.
 */
public enum NextPageConstructorMarker {
    DEFAULT("YOUR_APPSFLYER_DEV_KEY", "YOUR_APPSFLYER_DEV_KEY_TEST", "YOUR_APPSFLYER_DEV_KEY_PLAY_MARKET",
            "YOUR_GA_TRACKING_ID", "YOUR_GA_TRACKING_ID_TEST");

    private final String appsFlyerDevKey;
    private final String appsFlyerDevKeyTest;
    private final String appsFlyerDevKeyPlayMarket;
    private final String googleAnalyticsTrackingId;
    private final String googleAnalyticsTrackingIdTest;

    NextPageConstructorMarker(String appsFlyerDevKey, String appsFlyerDevKeyTest, String appsFlyerDevKeyPlayMarket,
                              String googleAnalyticsTrackingId, String googleAnalyticsTrackingIdTest) {
        this.appsFlyerDevKey = appsFlyerDevKey;
        this.appsFlyerDevKeyTest = appsFlyerDevKeyTest;
        this.appsFlyerDevKeyPlayMarket = appsFlyerDevKeyPlayMarket;
        this.googleAnalyticsTrackingId = googleAnalyticsTrackingId;
        this.googleAnalyticsTrackingIdTest = googleAnalyticsTrackingIdTest;
    }

    /** The keys of the config named by input; DEFAULT for a name with no keys of its own. */
    public static NextPageConstructorMarker getConfigByInput(String input) {
        for (NextPageConstructorMarker config : values()) {
            if (config.name().equals(input)) {
                return config;
            }
        }
        return DEFAULT;
    }

    public String getAppsFlyerDevKey() {
        return appsFlyerDevKey;
    }

    public String getAppsFlyerDevKeyTest() {
        return appsFlyerDevKeyTest;
    }

    public String getAppsFlyerDevKeyPlayMarket() {
        return appsFlyerDevKeyPlayMarket;
    }

    public String getGoogleAnalyticsTrackingId() {
        return googleAnalyticsTrackingId;
    }

    public String getGoogleAnalyticsTrackingIdTest() {
        return googleAnalyticsTrackingIdTest;
    }
}
