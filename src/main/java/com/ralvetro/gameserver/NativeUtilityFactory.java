/*
 * Process-wide access point for platform services: a platform subclass registers itself once
 * through registerFactory, and code then obtains it through instance(), cast to whatever subtype
 * the caller asks for. The abstract methods cover cookies, images, app and device information,
 * file and asset streams, rate-my-app prompts, login flags and running work on the main thread;
 * only the locale lookup has a default body. Registration must happen before the first instance()
 * call.
 */
package com.ralvetro.gameserver;

import java.io.InputStream;
import java.util.Locale;

public abstract class NativeUtilityFactory {
    public enum CookiePolicy {
        AlwaysEnabled, Disabled, EnabledOnlyFromMainDocumentDomain
    }

    public enum PlatformType {
        Android, IOS
    }

    /**
     * The unchecked cast is not verified here; asking for a subtype other than the registered one
     * fails with ClassCastException where the caller assigns the result. Throws if registerFactory
     * has not run.
     */
    @SuppressWarnings("unchecked")
    public static <T extends NativeUtilityFactory> T instance() {
        if (instance == null) {
            throw new RuntimeException("NativeUtilityFactory is not registered yet!");
        }
        return (T) instance;
    }

    /**
     * Rejects a second registration even with the same object, so instance stays fixed once set.
     */
    public static void registerFactory(NativeUtilityFactory factory) {
        if (NativeUtilityFactory.instance != null) {
            throw new RuntimeException("Duplicate NativeUtilityFactory factory registration");
        }
        NativeUtilityFactory.instance = factory;
    }

    /**
     * Null until registerFactory runs; instance() checks this before returning it.
     */
    public static NativeUtilityFactory instance;

    public abstract void addCookieForDomain(String cookieFormattedPropertyString, String valueString, String stringOfDomainURL,
                                            boolean forceOnJSOverHttp);

    public abstract Object blurImage(Object imageToBlur);

    public abstract void enableRateMyAppPopUp(boolean enable);

    public abstract void fetchAdvertisingId(Runnable onComplete);

    public abstract void firstLogin(boolean isFirstLogin);

    public abstract String getAdvertisingId();

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getCPUBitType();

    public abstract String getDeviceId();

    public abstract String getDeviceIP();

    /**
     * Default uses the JVM's default locale; subclasses may override.
     */
    public Locale getCurrentPlatformLocale() {
        return Locale.getDefault();
    }

    public abstract PlatformType getPlatform();

    public abstract String getResolutionName();

    public abstract long getSystemClockElapsedTime();

    public abstract Object imageFromId(Object imageIdentifier);

    /**
     * The generic return type is inferred from the call site, so the result is cast without a
     * check.
     */
    public abstract <T> T inflateView(Object descriptor);

    public abstract boolean isAutoLogin();

    public abstract boolean isEnableRateMyAppPopUp();

    public abstract boolean isFirstLogin();

    public abstract boolean isPlayerProfit();

    public abstract boolean isPlayerStatus();

    public abstract boolean isPlayStoreBuild();

    public abstract boolean isScreenSizeLarge();

    public abstract boolean isTablet();

    public abstract Object loadImageFromNativePath(String nativePath);

    public abstract InputStream openAssetStream(String path);

    public abstract void openExternalUrl(String url);

    public abstract InputStream openFilesDirectoryStream(String fileUrl);

    public abstract void openPlayStoreForRateApp(); // Google play OR apple app store

    public abstract void openSettings();

    public abstract String pathToAsset(String module, String file);

    public abstract String pathToCacheDir();

    public abstract String pathToTempDir();

    public abstract void performOnMainThread(Runnable runnable);

    public abstract void rateMyApp(boolean appRated, long mTime);

    public abstract void rateMyAppPopupStatus(int appStatus);

    public abstract void saveImageToFile(Object imageReference, String path);

    public abstract boolean saveToFilesDirectory(String nativePath, byte[] content);

    public abstract void setAutoLogin(boolean autoLogin);

    public abstract void setCookiePolicy(CookiePolicy policy);

    public abstract void setPlayerProfit(boolean isplayerProfit);

    public abstract void setPlayerStatus(int rateApp, boolean isRate);

    public abstract void wipeCookies();
}
