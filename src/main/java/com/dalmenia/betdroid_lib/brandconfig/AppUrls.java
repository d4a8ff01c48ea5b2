/*
 * Builds absolute web addresses for cashier, portal and casino pages. Each address joins a base
 * URL and a page path, and both are read from AppConfig on every call. Paths hold brace-wrapped
 * placeholders: fixPath fills the shared ones (app id, language, SSO token), and the page methods
 * of the three inner classes then fill their own, such as game, folder or stake. One lazily
 * created AppUrls owns one object of each inner class, reached through the static cashier(),
 * portal() and casino() accessors. Nothing is cached, so config, language or login changes show on
 * the next call.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.common_lib.Logger;

import java.util.List;

public class AppUrls {
    /**
     * Each token is a regular expression with escaped braces because every replacement here goes
     * through String.replaceAll. The same constant is also a switch label in fixPath, so both uses
     * depend on this exact text.
     */
    private final static String TOKEN_BRANDID = "\\{BRANDID\\}";
    private final static String TOKEN_CATEGORYID = "\\{CATEGORYID\\}";
    private final static String TOKEN_CHANNELID = "\\{CHANNELID\\}";
    private final static String TOKEN_EXTAPPID = "\\{EXTAPPID\\}";
    private final static String TOKEN_FOLDERID = "\\{FOLDERID\\}";
    private final static String TOKEN_GAMEID = "\\{GAMEID\\}";
    private final static String TOKEN_LANG = "\\{LANG\\}";
    private final static String TOKEN_PRODUCTID = "\\{PRODUCTID\\}";
    private final static String TOKEN_SESSIONTOKEN = "\\{SESSIONTOKEN\\}";
    private final static String TOKEN_SHOWCATEGORIES = "\\{SHOWCATEGORIES\\}";
    private final static String TOKEN_SSO = "\\{SSO\\}";

    private final static String TOKEN_STAKE = "\\{STAKE\\}";
    private final static String TOKEN_USERID = "\\{USERID\\}";
    private final static String TOKEN_USERTOKEN = "\\{USERTOKEN\\}";
    private final static String TOKEN_WMID = "\\{WMID\\}";
    private final static String TOKEN_WORKFLOWTYPE = "\\{WORKFLOWTYPE\\}";

    /**
     * Created lazily under mLock by getInstance and never reset, so every accessor in this class
     * works on the same object.
     */
    private static AppUrls mInstance;

    /**
     * These are the tokens fixPath resolves for portal and casino paths. Cashier paths use
     * CASHIER_TOKENS, which has no app id, so an app id token in a cashier path stays in the URL
     * as written.
     */
    private final static String[] PORTAL_TOKENS = {TOKEN_EXTAPPID, TOKEN_LANG, TOKEN_SSO};
    private final static String[] CASHIER_TOKENS = {TOKEN_LANG, TOKEN_SSO};
    private final static Object mLock = new Object();

    /**
     * Built once per AppUrls. As inner-class instances they are bound to this object, which lets
     * their page methods call its private URL helpers.
     */
    private final CashierUrls mCashierUrls = new CashierUrls();
    private final CasinoUrls mCasinoUrls = new CasinoUrls();
    private final PortalUrls mPortalUrls = new PortalUrls();

    private AppUrls() {
    }

    // Replaces the given placeholder tokens (regex patterns) in the path; null or empty paths yield "".
    @NonNull
    private String fixPath(@Nullable String path, @NonNull String[] tokens) {
        // A null or empty path returns "" rather than null, so callers can append it to a base URL
        // and get just the base.
        String result = "";
        if (path != null && !path.isEmpty()) {
            result = path;
            // Tokens are applied in array order, and each one replaces every match in the path,
            // not just the first.
            for (String token : tokens) {
                // Switching on the token string compiles because every token is a compile-time
                // constant. A token with no case, such as TOKEN_USERID, is skipped here and left
                // for the caller to replace.
                switch (token) {
                    case TOKEN_EXTAPPID:
                        // The app id is a fixed value written into every path given
                        // TOKEN_EXTAPPID; it is not read from config.
                        result = result.replaceAll(token, "3004");
                        break;

                    case TOKEN_LANG:
                        // The language prefix is fetched on each call, so a language change
                        // affects the next URL built.
                        result = result.replaceAll(token, BwinLanguage.getLanguagePrefix());
                        break;

                    case TOKEN_SSO:
                        // Logged-in users get the current SSO token in the URL. When logged out
                        // the token is removed, so a path like "?sso={SSO}" becomes "?sso=".
                        if (needAddSessionKeyToPortalLinks()) {
                            result = result.replaceAll(token, Session.instance().getSsoTokenString());
                        } else {
                            result = result.replaceAll(token, "");
                        }
                        break;
                }
            }
        }
        return result;
    }

    @NonNull
    private String getCashierUrl(@Nullable String path) {
        // Only language and SSO are resolved, then the cashier base from config is prefixed; an
        // empty path gives just the base.
        String fixedPath = fixPath(path, CASHIER_TOKENS);
        return getCashierBaseUrl() + fixedPath;
    }

    @NonNull
    private String getCasinoUrl(@Nullable String path) {
        // Casino URLs use the portal token set but the casino base URL.
        String fixedPath = fixPath(path, PORTAL_TOKENS);
        return getCasinoBaseUrl() + fixedPath;
    }

    @NonNull
    public static AppUrls getInstance() {
        // Locking on the static mLock means concurrent first calls create only one instance. Every
        // later call still takes the lock before returning it.
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new AppUrls();
            }
            return mInstance;
        }
    }

    @NonNull
    private String getPortalUrl(@Nullable String path) {
        // Resolves app id, language and SSO, then prefixes the portal base URL.
        String fixedPath = fixPath(path, PORTAL_TOKENS);
        return getPortalBaseUrl() + fixedPath;
    }

    private boolean needAddSessionKeyToPortalLinks() {
        // Login state is read during each fixPath call, so the same path can produce a URL with or
        // without the SSO token depending on when it is built.
        return Authorize.instance().isLoggedIn();
    }

    @NonNull
    public static PortalUrls portal() {
        // Calling portal() creates the singleton if needed, so no separate setup call is required.
        return getInstance().mPortalUrls;
    }

    @NonNull
    public String getCashierBaseUrl() {
        // Read from config on every call. A null or empty value is logged and turned into "", so
        // the joined URL becomes a bare path instead of starting with the text "null".
        String cashierBaseUrl = AppConfig.instance().getCashierConfig().getCashierUrl();
        if (cashierBaseUrl == null || cashierBaseUrl.isEmpty()) {
            Logger.e(Logger.Type.Web, "Error: cashier base url is empty.");
            return "";
        }
        return cashierBaseUrl;
    }

    @NonNull
    public String getCasinoBaseUrl() {
        // Same rule as the cashier base: a missing or empty config value gives "" plus an error
        // log.
        String casinoBaseUrl = AppConfig.instance().getCasinoConfig().getBaseUrl();
        if (casinoBaseUrl == null || casinoBaseUrl.isEmpty()) {
            Logger.e(Logger.Type.Web, "Error: casino base url is empty.");
            return "";
        }
        return casinoBaseUrl;
    }

    @NonNull
    public String getPortalBaseUrl() {
        // Same rule as the other bases. The portal base also backs PortalUrls.baseUrl().
        String portalBaseUrl = AppConfig.instance().getPortalConfig().getPortalUrl();
        if (portalBaseUrl == null || portalBaseUrl.isEmpty()) {
            Logger.e(Logger.Type.Web, "Error: portal base url is empty.");
            return "";
        }
        return portalBaseUrl;
    }

    @NonNull
    public String getQuickDepositBaseUrl() {
        // Quick deposit has its own base URL in the cashier config, separate from
        // getCashierBaseUrl. getQuickDeposit joins its path to this base, not to the cashier base.
        String quickDepositUrl = AppConfig.instance().getCashierConfig().getQuickDepositUrl();

        if (quickDepositUrl == null || quickDepositUrl.isEmpty()) {
            Logger.e(Logger.Type.Web, "Error: quickDeposit base url is empty.");
            return "";
        }
        return quickDepositUrl;
    }

    /**
     * Each method reads one path from the cashier config, resolves language and SSO through
     * getCashierUrl, and logs the full URL.
     */
    public class CashierUrls {
        @NonNull
        public String getCashier() {
            String path = AppConfig.instance().getCashierConfig().getCashierPath();
            String url = getCashierUrl(path);
            // The logged URL includes the SSO token whenever the user was logged in at build time.
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of cashier=" + url);

            return url;
        }

        @NonNull
        public String getDeposit() {
            String path = AppConfig.instance().getCashierConfig().getDepositPath();
            String url = getCashierUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of deposit=" + url);

            return url;
        }

        @NonNull
        public String getPaymentHistory() {
            String path = AppConfig.instance().getCashierConfig().getPaymentHistoryPath();
            String url = getCashierUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of paymentHistory=" + url);

            return url;
        }

        @NonNull
        public String getQuickDeposit(String userId, String brandId, double stake) {
            String fullUrl;
            String path = AppConfig.instance().getCashierConfig().getQuickDepositPath();

            // Shared tokens are resolved first. The replacements below target tokens fixPath
            // skips, so an empty or missing path leaves nothing to replace and the result is only
            // the quick-deposit base.
            String fixedPath = fixPath(path, getCashierTokens());
            fixedPath = fixedPath.replaceAll(TOKEN_USERID, userId);
            fixedPath = fixedPath.replaceAll(TOKEN_BRANDID, brandId);
            // Product and channel are fixed strings, not taken from config or the arguments.
            fixedPath = fixedPath.replaceAll(TOKEN_PRODUCTID, "SPORTSBOOK");
            fixedPath = fixedPath.replaceAll(TOKEN_CHANNELID, "AN");
            // The stake is sent in hundredths, rounded to the nearest hundredth. For example, 10.5
            // becomes "1050" and 1.15 becomes "115". Stakes above about 21 million overflow the
            // int cast and clamp at Integer.MAX_VALUE.
            fixedPath = fixedPath.replaceAll(TOKEN_STAKE, String.valueOf((int) Math.rint(stake * 100)));

            // The base comes from getQuickDepositBaseUrl, so an empty quick-deposit base leaves a
            // bare path.
            fullUrl = getQuickDepositBaseUrl() + fixedPath;
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of quickDeposit=" + fullUrl);

            return fullUrl;
        }
    }

    /**
     * Returns the shared array itself, not a copy, so changing its entries changes every later
     * cashier URL built by fixPath.
     */
    public static String[] getCashierTokens() {
        return CASHIER_TOKENS;
    }

    /**
     * Most methods read one path from the portal config, run it through getPortalUrl and log the
     * full URL. A few fill extra tokens or add a suffix afterwards, on the already joined URL.
     */
    public class PortalUrls {
        @NonNull
        public String getAccountLimits() {
            String path = AppConfig.instance().getPortalConfig().getAccountLimitsPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of accountLimits=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getAccountVerification() {
            String path = AppConfig.instance().getPortalConfig().getAccountVerificationPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of accountVerification=" + fullUrl);

            return fullUrl;
        }


        @NonNull
        public String getAccountVerification(String value) {
            String path = AppConfig.instance().getPortalConfig().getAccountVerificationPath();
            // The SSO token is filled with the caller's value before fixPath runs, so fixPath's
            // own SSO step finds nothing left to replace. Because replaceAll is called on the path
            // directly, it must not be null here.
            String pageBuilder = path;
            pageBuilder = pageBuilder.replaceAll(TOKEN_SSO, value);
            // The suffix is added even when the path is empty, giving the portal base followed by
            // "&source=result".
            String fullUrl = getPortalUrl(pageBuilder) + "&source=result";
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of accountVerification =" + fullUrl);
            return fullUrl;
        }
        @NonNull
        public String baseUrl() {
            // Delegates to the outer portal base getter, with the same "" result on missing
            // config.
            return getPortalBaseUrl();
        }

        @NonNull
        public String getContact() {
            String path = AppConfig.instance().getPortalConfig().getContactPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of contact=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getDepositLimits() {
            String path = AppConfig.instance().getPortalConfig().getDepositLimitsPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of depositLimits=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getForgotPassword() {
            String path = AppConfig.instance().getPortalConfig().getForgotPasswordPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of forgotPassword=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getForgotUsername() {
            String path = AppConfig.instance().getPortalConfig().getForgotUsernamePath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of forgotUsername=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getGeoBlockUrl() {
            String geoBlockUrl = AppConfig.instance().getPortalConfig().getGeoBlockUrl();
            if (null != geoBlockUrl && !geoBlockUrl.isEmpty()) {
                // The configured address is returned as is: no base URL is prefixed and no tokens
                // are replaced.
                return "" + geoBlockUrl;
            }
            Logger.e(Logger.Type.Web, "Error: portal GeoBlock url is empty.");
            return "";
        }

        @NonNull
        public String getHelpEarlyPayout() {
            String path = AppConfig.instance().getPortalConfig().getHelpEarlyPayoutPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpEarlyPayout=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpEarlyPayoutTac() {
            String path = AppConfig.instance().getPortalConfig().getHelpEarlyPayoutTacPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpEarlyPayoutTac=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpExtendedOffer() {
            String path = AppConfig.instance().getPortalConfig().getHelpExtendedOfferPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpExtendedOffer=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpFreeBetFaq() {
            String path = AppConfig.instance().getPortalConfig().getHelpFreeBetFaqPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpFreeBetFaq=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpFreeBetTac() {
            String path = AppConfig.instance().getPortalConfig().getHelpFreeBetTacPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpFreeBetTac=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpGermanTaxation() {
            String path = AppConfig.instance().getPortalConfig().getHelpGermanTaxationPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpGermanTaxation=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpGtac() {
            String path = AppConfig.instance().getPortalConfig().getHelpGtacPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpGtac=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpImprint() {
            String path = AppConfig.instance().getPortalConfig().getHelpImprintPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpImprint=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpProtector() {
            String path = AppConfig.instance().getPortalConfig().getHelpProtectorPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpProtector=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpResponsible18plus() {
            String path = AppConfig.instance().getPortalConfig().getHelpResponsible18plusPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpResponsible18plus=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpResponsible21plus() {
            String path = AppConfig.instance().getPortalConfig().getHelpResponsible21plusPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpResponsible21plus=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpResponsibleGaming() {
            String path = AppConfig.instance().getPortalConfig().getHelpResponsibleGamingPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpResponsibleGaming=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpSliderBlackjack() {
            String path = AppConfig.instance().getPortalConfig().getHelpSliderBlackjackPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpSliderBlackjack=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpSliderEuroRoulette() {
            String path = AppConfig.instance().getPortalConfig().getHelpSliderEuroRoulettePath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpSliderEuroRoulette=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpSliderPerfectBlackJackPro() {
            String path = AppConfig.instance().getPortalConfig().getHelpSliderPerfectBlackJackProPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpSliderPerfectBlackJackPro=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpSliderRoulette() {
            String path = AppConfig.instance().getPortalConfig().getHelpSliderRoulettePath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpSliderRoulette=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpSportsBettingGeneralRemarks() {
            String path = AppConfig.instance().getPortalConfig().getHelpSportsBettingGeneralRemarksPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpSportsBettingGeneralRemarks=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getHelpSportsBettingSpecialRules() {
            String path = AppConfig.instance().getPortalConfig().getHelpSportsBettingSpecialRulesPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of helpSportsBettingSpecialRules=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getKyc() {
            String path = AppConfig.instance().getPortalConfig().getKycPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of kyc=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getMyBonusHistory() {
            String path = AppConfig.instance().getPortalConfig().getMyBonusHistoryPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of myBonusHistory=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getMyBonuses() {
            String path = AppConfig.instance().getPortalConfig().getMyBonusesPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of myBonuses=" + fullUrl);

            return fullUrl;
        }

        public List<String> getNotificationSensitivePages() {
            // The config list is returned unchanged and not copied; only its text form is logged.
            List<String> as = AppConfig.instance().getPortalConfig().getNotificationSensitivePages();
            Logger.i(Logger.Type.Web, "AppUrls Urls of Notification sensitivePages=" + as);

            return as;
        }

        @NonNull
        public String getPostLogin() {
            String path = AppConfig.instance().getPortalConfig().getPostLoginPath();

            String pageBuilder = path;
            // Unlike fixPath, this inserts the session's SSO token whether or not the user is
            // logged in, because it is replaced before getPortalUrl sees the path. The path must
            // be non-null since replaceAll is called on it directly.
            pageBuilder = pageBuilder.replaceAll(TOKEN_SSO, Session.instance().getSsoTokenString());
            String fullUrl = getPortalUrl(pageBuilder);
            // Logs the raw configured path, not the finished URL.
            Logger.i(Logger.Type.Web, "AppUrls path of postLogin=" + path);

            return fullUrl;
        }

        @NonNull
        public String getPromotionDetail(String folderId) {
            String path = AppConfig.instance().getPortalConfig().getPromotionDetailPath();
            // The folder id is replaced after the base URL is joined, so a {FOLDERID} token in
            // either part is filled. With an empty path the result is just the portal base.
            String fullUrl = getPortalUrl(path).replaceAll(TOKEN_FOLDERID, folderId);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of promotionDetail=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getPromotions() {
            String path = AppConfig.instance().getPortalConfig().getPromotionsPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of promotions=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getRegistration() {
            String path = AppConfig.instance().getPortalConfig().getRegistrationPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of registration=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getRegistrationBonus(String wmid) {
            String path = AppConfig.instance().getPortalConfig().getRegistrationBonusPath();
            // As with the folder id, the wmid is filled after joining, in both base and path.
            String fullUrl = getPortalUrl(path).replaceAll(TOKEN_WMID, wmid);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of registrationBonus=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getSelfExclusion() {
            String path = AppConfig.instance().getPortalConfig().getSelfExclusionPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of selfExclusion=" + fullUrl);

            return fullUrl;
        }

        public List<String> getSliderGameSensitivePages() {
            // Returned straight from config with no token handling, the same as the notification
            // list.
            List<String> as = AppConfig.instance().getPortalConfig().getSliderGameSensitivePages();
            Logger.i(Logger.Type.Web, "AppUrls Urls of SliderGame sensitivePages=" + as);

            return as;
        }

        @NonNull
        public String getTransactionHistory() {
            String path = AppConfig.instance().getPortalConfig().getTransactionHistoryPath();
            String fullUrl = getPortalUrl(path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of transactionHistory=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getWorkflow(int workflowType, String sessionToken, String userToken) {
            String path = AppConfig.instance().getPortalConfig().getWorkflowPath();

            // The workflow type is written as a decimal string, so 3 becomes "3". The session and
            // user tokens are filled in the joined URL after the shared tokens, so a logged-out
            // user's SSO token is already stripped by then.
            String fullUrl = getPortalUrl(path)
                    .replaceAll(TOKEN_WORKFLOWTYPE, String.valueOf(workflowType))
                    .replaceAll(TOKEN_SESSIONTOKEN, sessionToken)
                    .replaceAll(TOKEN_USERTOKEN, userToken);
            // Logs only the unresolved path; the session and user token values do not appear in
            // this log line.
            Logger.i(Logger.Type.Web, "AppUrls path of workflow=" + path);

            return fullUrl;
        }

        @NonNull
        public String getmWrapperBaseUrl() {
            // Taken from the mWeb entry of the portal config with no path or token handling. On
            // success it also logs through Android's Log, and on failure the error text refers to
            // the portal base url.
            String poralBaseUrl = AppConfig.instance().getPortalConfig().getmWebUrl();

            if (null != poralBaseUrl && !poralBaseUrl.isEmpty()) {
                Log.e("NewWebUrl-result", poralBaseUrl);
                return poralBaseUrl;
            }
            Logger.e(Logger.Type.Web, "Error: portal base url is empty.");
            return "";
        }
    }

    public static String fixPathOf(AppUrls armUrls, String urlString, String[] tokens) {
        // These static bridges let outside code reach the private fixPath and URL joiners of a
        // given instance, usually the one returned by getInstance.
        return armUrls.fixPath(urlString, tokens);
    }

    @NonNull
    public static String cashierUrlOf(AppUrls armUrls, String path) {
        return armUrls.getCashierUrl(path);
    }

    @NonNull
    public static String casinoUrlOf(AppUrls armUrls, String path) {
        return armUrls.getCasinoUrl(path);
    }

    @NonNull
    public static CashierUrls cashier() {
        // Like portal(), creates the singleton on first use and returns its single cashier helper.
        return getInstance().mCashierUrls;
    }

    @NonNull
    public static CasinoUrls casino() {
        // Returns the casino helper of the same singleton instance.
        return getInstance().mCasinoUrls;
    }

    public static String portalUrlOf(AppUrls armUrls, String path) {
        // Same as getPortalUrl on the given instance: portal base plus the path with app id,
        // language and SSO resolved.
        return armUrls.getPortalUrl(path);
    }

    /**
     * Paths come from the portal config, but they are joined to the casino base URL and resolved
     * with the portal token set.
     */
    public class CasinoUrls {
        @NonNull
        public String baseUrl() {
            return getCasinoBaseUrl();
        }

        @NonNull
        public String getCasinoGame(String gameId) {
            String path = AppConfig.instance().getPortalConfig().getCasinoGamePath();
            // The static casinoUrlOf called with the enclosing instance gives the same result as
            // calling getCasinoUrl directly.
            String unformattedFullUrl = AppUrls.casinoUrlOf(AppUrls.this, path);

            // The game id is filled after joining, so an empty path leaves only the casino base
            // and nothing to replace.
            String fullUrl = unformattedFullUrl.replaceAll(TOKEN_GAMEID, gameId);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of casinoGame=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getCasinoLobby(String categoryId, boolean hideCategories) {
            String path = AppConfig.instance().getPortalConfig().getCasinoLobbyPath();
            // SHOWCATEGORIES gets the inverse of hideCategories: passing true writes "false", and
            // passing false writes "true".
            String fullUrl = casinoUrlOf(AppUrls.this, path)
                    .replaceAll(TOKEN_CATEGORYID, categoryId)
                    .replaceAll(TOKEN_SHOWCATEGORIES, String.valueOf(!hideCategories));

            Logger.i(Logger.Type.Web, "AppUrls fullUrl of casinoLobby=" + fullUrl);

            return fullUrl;
        }

        @NonNull
        public String getMyFreeSpins() {
            String path = AppConfig.instance().getPortalConfig().getMyFreeSpinsPath();
            // No page-specific tokens: the URL is the casino base plus the path with app id,
            // language and SSO resolved.
            String fullUrl = AppUrls.casinoUrlOf(AppUrls.this, path);
            Logger.i(Logger.Type.Web, "AppUrls fullUrl of myFreeSpins=" + fullUrl);

            return fullUrl;
        }
    }
}
