/*
 * Holds theme colour values as strings, for the brand, header, buttons, small notification icon,
 * splash screen, status bar and web footer, each with a plain getter and setter. Nothing here
 * parses or checks the colour format.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class ThemeColorsConfig {
    /**
     * Every field is volatile, so a colour set on one thread is visible to later reads elsewhere.
     * There is no locking, so a set of colours written one after another can be read partly
     * updated.
     */
    private volatile String brandColor;

    private volatile String forceHeaderBgColor;

    private volatile String ms2BrandButtonBackDisabledColor;

    private volatile String ms2BrandButtonTextDisabledColor;

    private volatile String ms2BrandButtonTextNormalColor;

    private volatile String ms2BrandButtonTextPressedColor;

    private volatile String notificationIconSmallBack;

    private volatile String splashBackgroundColor;

    private volatile String splashProgressColor;

    private volatile String statusBarColor;
    private volatile String webFooterColor;


    /**
     * Each getter returns the stored string, or null if it was never set. Turning it into a
     * colour, and dealing with a bad format, is left to the caller.
     */
    public String getBrandColor() {
        return brandColor;
    }

    public String getForceHeaderBgColor() {
        return forceHeaderBgColor;
    }

    public String getMs2BrandButtonBackDisabledColor() {
        return ms2BrandButtonBackDisabledColor;
    }

    public String getMs2BrandButtonTextDisabledColor() {
        return ms2BrandButtonTextDisabledColor;
    }

    public String getMs2BrandButtonTextNormalColor() {
        return ms2BrandButtonTextNormalColor;
    }

    public String getMs2BrandButtonTextPressedColor() {
        return ms2BrandButtonTextPressedColor;
    }

    public String getNotificationIconSmallBack() {
        return notificationIconSmallBack;
    }

    public String getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    public String getSplashProgressColor() {
        return splashProgressColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }
    public String getWebFooterColor(){
        return webFooterColor;
    }

    /**
     * Each setter stores the value as given, null or malformed text included.
     */
    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public void setForceHeaderBgColor(String forceHeaderBgColor) {
        this.forceHeaderBgColor = forceHeaderBgColor;
    }

    public void setMs2BrandButtonBackDisabledColor(String ms2BrandButtonBackDisabledColor) {
        this.ms2BrandButtonBackDisabledColor = ms2BrandButtonBackDisabledColor;
    }

    public void setMs2BrandButtonTextDisabledColor(String ms2BrandButtonTextDisabledColor) {
        this.ms2BrandButtonTextDisabledColor = ms2BrandButtonTextDisabledColor;
    }

    public void setMs2BrandButtonTextNormalColor(String ms2BrandButtonTextNormalColor) {
        this.ms2BrandButtonTextNormalColor = ms2BrandButtonTextNormalColor;
    }

    public void setMs2BrandButtonTextPressedColor(String ms2BrandButtonTextPressedColor) {
        this.ms2BrandButtonTextPressedColor = ms2BrandButtonTextPressedColor;
    }

    public void setNotificationIconSmallBack(String notificationIconSmallBack) {
        this.notificationIconSmallBack = notificationIconSmallBack;
    }

    public void setSplashBackgroundColor(String splashBackgroundColor) {
        this.splashBackgroundColor = splashBackgroundColor;
    }

    public void setSplashProgressColor(String splashProgressColor) {
        this.splashProgressColor = splashProgressColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }
    public void setWebFooterColor(String webFooterColor) {
        this.webFooterColor = webFooterColor;

    }
}
