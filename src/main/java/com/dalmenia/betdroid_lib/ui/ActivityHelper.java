/*
 * Static helpers that read the installed app's version and device facts. They use the version to
 * apply dynacon features listed per app version and app type, and to work out the update status.
 * Other helpers show and dismiss dialogs only while their activity is alive, lock clicks for a set
 * uptime span, and open system screens or map apps. The only shared state is the click lock pair,
 * written by setClickLocked and read by the lock checks.
 */
package com.dalmenia.betdroid_lib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.initialize.UpdateStatus;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.EnableWebViewDebugFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UnifiedDataConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.UpdateSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificFeatureConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.VersionSpecificUrlConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.WebViewRefreshConfig;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.CCBConstants;

import java.util.List;
import java.util.Locale;

import app.webview.WebContainer;

/**
 * Static helpers the screens share: app version and device facts, version-specific dynacon
 * features, dialogs shown only while their activity lives, the click/UI lock kept during
 * fragment animations, keyboard and maps intents.
 */
public final class ActivityHelper {

    /**
     * Values returned by getAppType; appTypeMatches compares them case-insensitively with the
     * apptype named in a config.
     */
    private static final String APP_TYPE_PLAYSTORE = "playstore";
    private static final String APP_TYPE_WEBSITE = "website";

    /** Uptime (ms) until which clicks are locked, and when the current lock started. */
    private static volatile long sClickLockedUntil;
    /**
     * Both fields are volatile so a check made on another thread sees the latest write.
     */
    private static volatile long sStartFragmentAnimationTime;

    /**
     * Only static members, so no instance is ever made.
     */
    private ActivityHelper() {
    }

    // ---- app version and device -----------------------------------------------------------

    private static PackageInfo packageInfo(Context context) {
        // Looking up our own package should always succeed; on NameNotFoundException the callers
        // fall back to "" or 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String versionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package info and a null versionName both give "", so callers never get null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int versionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    /** "name (code)", as shown on the about screen. */
    public static String versionString(Context context) {
        // For example, version name "4.12.1" with code 50 gives "4.12.1 (50)".
        return versionName(context) + " (" + versionCode(context) + ")";
    }

    public static String getBundleId(Context context) {
        return context.getPackageName();
    }

    public static String getOSDetails() {
        // For example, "Android 13 (API 33)".
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** User agent sent with the dynacon and rating requests: app, version and device. */
    public static String agentString(Context context) {
        // Format is "<package>/<versionName> (Android <release>; <manufacturer> <model>)"; an
        // unreadable version leaves the part after the slash empty.
        return context.getPackageName() + "/" + versionName(context) + " (Android " + Build.VERSION.RELEASE
                + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    /** "playstore" for a store install, "website" for the downloaded build. */
    public static String getAppType(Context context) {
        // InitializeManager decides whether the install came from the store; anything else counts
        // as "website".
        return InitializeManager.isAppFromPlayMarket(context) ? APP_TYPE_PLAYSTORE : APP_TYPE_WEBSITE;
    }

    public static boolean isDebugEnabled() {
        // Tests the FLAG_DEBUGGABLE bit of the running application's flags, so it is true for
        // debuggable builds whatever the dynacon says.
        return (BetdroidApplication.instance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** "4.12.1" gives {4, 12, 1}; parts that are not numbers count as 0; null or empty gives {}. */
    public static int[] getVersionNameSplitForDots(String versionName) {
        if (versionName == null || versionName.trim().isEmpty()) {
            return new int[0];
        }
        // split takes a regex, hence the escaped dot; trailing empty parts are dropped, so "4.12."
        // gives {4, 12}.
        String[] parts = versionName.trim().split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                // Non-digits are stripped first, so "12b" gives 12; "x" becomes "", and parseInt
                // throws on it, so the part becomes 0. A digit run too large for int also throws
                // and gives 0.
                result[i] = Integer.parseInt(parts[i].replaceAll("[^0-9]", ""));
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        return result;
    }

    public static boolean isArrayIdentical(int[] first, int[] second) {
        // Exact length and element match, so {4, 12} and {4, 12, 0} differ here although
        // compareVersions treats them as equal; two nulls are identical.
        return java.util.Arrays.equals(first, second);
    }

    /** Compares two split versions part by part; missing parts count as 0. */
    private static int compareVersions(int[] first, int[] second) {
        // Walks the longer length and pads with 0: {4, 12} vs {4, 12, 1} differs at index 2 (0 <
        // 1) and gives -1, while {4, 12} vs {4, 12, 0} gives 0.
        int length = Math.max(first.length, second.length);
        for (int i = 0; i < length; i++) {
            int a = i < first.length ? first[i] : 0;
            int b = i < second.length ? second[i] : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    // ---- version-specific dynacon features --------------------------------------------------

    private static boolean appTypeMatches(Context context, String appType) {
        // A config with no apptype applies to every install; otherwise it must equal "playstore"
        // or "website" for this install.
        return appType == null || appType.isEmpty() || appType.equalsIgnoreCase(getAppType(context));
    }

    /** True when this version (and app type, when one is named) is listed in the config. */
    private static boolean isListedVersion(Context context, VersionSpecificFeatureConfig config) {
        // Exact string match on the version name, so a listed "4.12" does not cover an installed
        // "4.12.0".
        return config != null && config.getAppVersions() != null
                && config.getAppVersions().contains(versionName(context))
                && appTypeMatches(context, config.getApptype());
    }

    public static boolean noGeoBlock(Context context, AppConfig config) {
        // config must not be null; a missing no-geoblock config inside it just gives false.
        return isListedVersion(context, config.getNoGeoblockConfig());
    }

    public static boolean noMobileSiteButton(Context context, AppConfig config) {
        return isListedVersion(context, config.getNoMobileSiteButtonConfig());
    }

    /**
     * The update status from the app-type specific lists: below the highest last supported version
     * an update is required, below the highest latest version it is optional.
     */
    public static UpdateStatus getAppSpecificUpdateStatus(Context context, UpdateSpecificFeatureConfig config) {
        // A config for the other app type never asks for an update.
        if (config == null || !appTypeMatches(context, config.getApptype())) {
            return UpdateStatus.not_required;
        }
        int[] current = getVersionNameSplitForDots(versionName(context));
        // required is tested first, so a version below both lists is required, not optional.
        // Example: installed 4.12.1 with last supported ["4.13"] differs at index 1 (12 < 13),
        // giving required; with only latest ["4.12.2"] it gives optional.
        if (isBelowAny(current, config.getLastSupportedVersions())) {
            return UpdateStatus.required;
        }
        if (isBelowAny(current, config.getLatestVersions())) {
            return UpdateStatus.optional;
        }
        return UpdateStatus.not_required;
    }

    /**
     * True when the current version is below at least one entry, which is the same as being below
     * the highest one; a null list is never below.
     */
    private static boolean isBelowAny(int[] current, List<String> versions) {
        if (versions == null) {
            return false;
        }
        for (String version : versions) {
            // Blank entries are skipped rather than parsed to an empty version.
            if (version != null && !version.trim().isEmpty()
                    && compareVersions(current, getVersionNameSplitForDots(version)) < 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVersionSpecificWebviewDebugEnabled(Context context, EnableWebViewDebugFeatureConfig config) {
        // Matches the exact version name only; unlike isListedVersion there is no app type check.
        return config != null && config.getAppVersions() != null && config.getAppVersions().contains(versionName(context));
    }

    /** Stores whether web view debugging is on for this version, as read into the unified data. */
    public static void setPromoWebviewDebuging(Context context, UnifiedDataConfig unifiedData) {
        // A null unified data object stores false, so a value stored earlier is turned off rather
        // than kept.
        boolean enabled = unifiedData != null
                && isVersionSpecificWebviewDebugEnabled(context, unifiedData.enableWebViewDebugFeatureConfig);
        Prefs.setEnablePromoWebViewDebug(context, enabled);
    }

    /** A web URL configured for this app version replaces the portal's web URL. */
    public static void setVersionSpecificWebUrl(Context context, AppConfig config) {
        // The inner map is keyed by exact version name; a missing config or map leaves the portal
        // URL as it is.
        VersionSpecificUrlConfig urlConfig = config.getVersionSpecificUrlConfig();
        if (urlConfig == null || urlConfig.getVersionSpecificUrlConfig() == null) {
            return;
        }
        String url = urlConfig.getVersionSpecificUrlConfig().get(versionName(context));
        if (url != null && !url.isEmpty()) {
            // Changes the shared portal config in place; a missing or empty entry keeps the
            // existing URL.
            config.getPortalConfig().setmWebUrl(url);
        }
    }

    /** Versions listed in the no-geoblock config stay enabled even when the general config disables the app. */
    public static void setEnableApp(Context context, AppConfig config) {
        // Can only switch the app on; a general config that enables the app is never turned off
        // here.
        if (!config.getGeneralConfig().isEnableApp() && noGeoBlock(context, config)) {
            config.getGeneralConfig().setEnableApp(true);
        }
    }

    /** Reloads the web page after new config when a web view refresh count is configured. */
    public static void refreshWebView(AppConfig config, Activity activity, WebContainer webContainer) {
        // A finishing activity or a container without a web view means no reload.
        if (activity == null || activity.isFinishing() || webContainer == null || webContainer.getWebView() == null) {
            return;
        }
        WebViewRefreshConfig refreshConfig = config.getFeaturesConfig().getWebViewRefreshConfig();
        // Only whether the count is positive matters here; one reload is done per call.
        if (refreshConfig != null && refreshConfig.getCount() > 0) {
            webContainer.getWebView().reload();
        }
    }

    public static boolean isCCBEligLoc(String eventName) {
        // True only for the two CCB event names, compared with constants first so a null event
        // name gives false.
        return CCBConstants.CCB_INITIALIZED.equals(eventName) || CCBConstants.CCB_FEATURE_LOADED.equals(eventName);
    }

    public static boolean isPortalForCurrentDeviceAllowed() {
        // Reads the enable flag of the portal config in the AppConfig singleton.
        return AppConfig.instance().getPortalConfig().isEnable();
    }

    public static void setHomeTabType(CarouselType type) {
        // Stores the enum ordinal, so reordering CarouselType constants changes which tab a stored
        // value means.
        Prefs.setLastHomeTabType(BetdroidApplication.instance(), type.ordinal());
    }

    // ---- views and dialogs ----------------------------------------------------------------

    public static void initializeView(Activity activity, View content) {
        activity.setContentView(content);
    }

    public static void initializeView(Activity activity, int layoutId, String title) {
        // The content is set before the title.
        activity.setContentView(layoutId);
        activity.setTitle(title);
    }

    /** Shows the dialog unless it is showing or its activity is finishing. */
    public static void showWithCheck(Dialog dialog) {
        // A null or already showing dialog is a no-op, so calling this twice is harmless.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // When no owner activity was set, the dialog's context is used if it is itself an
        // Activity; a wrapped context leaves owner null and the dialog is shown anyway.
        if (owner == null && dialog.getContext() instanceof Activity) {
            owner = (Activity) dialog.getContext();
        }
        if (owner != null && owner.isFinishing()) {
            return;
        }
        dialog.show();
    }

    /** Dismisses a showing dialog; a dialog whose window is gone is left alone. */
    public static void dismissWithCheck(Dialog dialog) {
        // Dismissing a dialog whose window is no longer attached throws IllegalArgumentException,
        // which is swallowed here.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already detached
            }
        }
    }

    public static void setDiaButtonColor(Context context, AlertDialog dialog, int colorRes) {
        if (dialog == null) {
            return;
        }
        // The color resource is resolved once and applied to every button.
        int color = ContextCompat.getColor(context, colorRes);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            // Buttons that do not exist come back null and are skipped.
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }

    public static void setStatusBarColor(Activity activity, int topColor, int bottomColor) {
        Window window = activity.getWindow();
        // The system bar colors below take effect only while the window draws the system bar
        // backgrounds, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(topColor);
        window.setNavigationBarColor(bottomColor);
    }

    /** Loads the regulation logos into the web views of the given layout. */
    public static void initRegulationWebViews(View layout, Context context) {
        // Each logo is handled on its own; a missing web view or an empty URL string leaves that
        // slot as it is.
        loadRegulationLogo(layout.findViewById(R.id.regulation_logo), context.getString(R.string.regulation_logo_1_url));
        loadRegulationLogo(layout.findViewById(R.id.regulation_logo_2), context.getString(R.string.regulation_logo_2_url));
    }

    private static void loadRegulationLogo(View view, String url) {
        if (view instanceof WebView && url != null && !url.isEmpty()) {
            WebView webView = (WebView) view;
            // Color 0 is fully transparent, so the page is drawn over the layout's background.
            webView.setBackgroundColor(0);
            webView.loadUrl(url);
            // Shown only once a URL is loaded; otherwise the view keeps its layout visibility.
            webView.setVisibility(View.VISIBLE);
        }
    }

    /** Opens the login over the home screen when no user is logged in. */
    public static void requireLogin(Activity activity) {
        // Works only on the home screen; for other activities, or with a logged-in user, nothing
        // happens.
        if (activity instanceof HomeActivity && !Authorize.instance().isLoggedIn()) {
            ((HomeActivity) activity).getHomeFManager().openLogin(SlideDirection.DOWN, false);
        }
    }

    // ---- click / UI lock ------------------------------------------------------------------

    public static void setClickLocked() {
        // Uses the fragment animation length from UiHelper.
        setClickLocked(UiHelper.FRAGMENT_ANIMATION_DURATION);
    }

    public static void setClickLocked(long durationMs) {
        // Uptime does not jump with wall-clock changes. Example: now 10000 and 300 ms lock until
        // 10300. A new call replaces the old lock, so a shorter duration can end it earlier.
        long now = SystemClock.uptimeMillis();
        sStartFragmentAnimationTime = now;
        sClickLockedUntil = now + durationMs;
    }

    public static boolean isClickLocked() {
        // Strictly before the end: with a lock until 10300, 10299 is locked and 10300 is not.
        return SystemClock.uptimeMillis() < sClickLockedUntil;
    }

    /** The UI is locked while a lock set for a fragment animation lasts. */
    public static boolean isLockedUI() {
        return isClickLocked();
    }

    public static long getStartFragmentAnimationTime() {
        return sStartFragmentAnimationTime;
    }

    // ---- keyboard -------------------------------------------------------------------------

    public static void hideVirtualKeyboard(Context context, View view, int flags) {
        // Without a view or an input method service nothing is hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
        }
    }

    /** Shows the keyboard for the focused view after the given delay. */
    public static void showVirtualKeyboard(final Context context, long delayMs) {
        // Posted to the main looper so the keyboard call runs on the UI thread whatever thread
        // calls this; the context is held until the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Acts on whatever window has focus when the delay ends, not on a given view.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }, delayMs);
    }

    /** Hides the keyboard of the activity's focused view; true when a keyboard was hidden. */
    public static boolean hideKeyboard(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Without a focused view there is no window token to hide the keyboard from, so false is
        // returned.
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The result of hideSoftInputFromWindow is passed through, so false also means no keyboard
        // was shown.
        return imm != null && imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    // ---- location and outside apps ----------------------------------------------------------

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void gotoLocationSerViceSettings(Activity activity) {
        startSafely(activity, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** Opens the store page: the configured update URL, else the market page of this package. */
    public static void openPlayStore() {
        BetdroidApplication app = BetdroidApplication.instance();
        // When the application has no update URL, the market page of this package is used.
        String url = app.getUpdateUrl();
        if (url == null || url.isEmpty()) {
            url = "market://details?id=" + app.getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Started from the application context rather than an activity, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startSafely(app, intent);
    }

    /** uri is the configured navigation prefix, e.g. "google.navigation:q=". */
    public static void openLocationNavigationInMaps(Context context, String uri, double latitude, double longitude) {
        // Example: prefix "google.navigation:q=" with 51.5 and -0.12 gives
        // "google.navigation:q=51.5,-0.12".
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri + latitude + "," + longitude)));
    }

    public static void openLocationNavigationAddress(Context context, String uri, String address) {
        // The address is URI-encoded so spaces and commas survive in the query.
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(uri + Uri.encode(address))));
    }

    /** uri is the configured map prefix, e.g. "geo:"; the label shows the place's name. */
    public static void openLocationInGoogleMaps(Context context, String uri, double latitude, double longitude, String name) {
        // Locale.US keeps a decimal point; %f gives six decimals, so 51.5, -0.12 and "Bar" give
        // "51.500000,-0.120000(Bar)". The path coordinates below use plain double text.
        String query = String.format(Locale.US, "%f,%f", latitude, longitude) + "(" + name + ")";
        startSafely(context, new Intent(Intent.ACTION_VIEW,
                Uri.parse(uri + latitude + "," + longitude + "?q=" + Uri.encode(query))));
    }

    public static void openLocationInGoogleMaps(Context context, String address) {
        // Fixed "geo:0,0" prefix, so the map app searches for the encoded address.
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    private static void startSafely(Context context, Intent intent) {
        try {
            // Only ActivityNotFoundException is swallowed; any other failure to start still
            // propagates.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app handles the intent on this device
        }
    }
}
