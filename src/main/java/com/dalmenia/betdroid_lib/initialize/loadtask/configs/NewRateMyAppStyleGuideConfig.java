/*
 * Holds the style values for the rate-the-app screen: the dismiss delay, whether outside clicks
 * are allowed, the corner radius, star and button colors, and a nested UnifiedAppStyles object.
 * Colors and the radius are kept as raw strings, with no parsing or format check here, so whoever
 * applies them must convert them and handle bad or null values. Every field is volatile, so a
 * single write from the loader is seen by readers on other threads.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class NewRateMyAppStyleGuideConfig {

    /**
     * Stored as given; zero is the default until set, and no unit or range is enforced here.
     */
    private volatile int confirmationScreenDismissTime;
    private volatile boolean isEnableOutsideClick;
    /**
     * Kept as a string, not a number; the code that draws the UI must parse it.
     */
    private volatile String cornerRadius;
    private volatile String emptyStarColor;
    private volatile boolean isRoundedCornersForButtons;
    private volatile String ratingFillColor;
    private volatile String rtaPositiveButtonColor;
    private volatile String rtaPositiveButtonTextColor;
    private volatile UnifiedAppStyles unifiedAppStyles;

    public int getConfirmationScreenDismissTime() {
        return confirmationScreenDismissTime;
    }

    public String getCornerRadius() {
        return cornerRadius;
    }

    public String getEmptyStarColor() {
        return emptyStarColor;
    }

    /**
     * This getter is named with "getIs" while isEnableOutsideClick uses "is"; callers must use the
     * names exactly as declared.
     */
    public boolean getIsRoundedCornersForButtons() {
        return isRoundedCornersForButtons;
    }

    public String getRatingFillColor() {
        return ratingFillColor;
    }

    public String getRtaPositiveButtonColor() {
        return rtaPositiveButtonColor;
    }

    public String getRtaPositiveButtonTextColor() {
        return rtaPositiveButtonTextColor;
    }

    public UnifiedAppStyles getUnifiedAppStyles() {
        return unifiedAppStyles;
    }


    public boolean isEnableOutsideClick() {
        return isEnableOutsideClick;
    }

    public void setConfirmationScreenDismissTime(final int confirmationScreenDismissTime) {
        this.confirmationScreenDismissTime = confirmationScreenDismissTime;
    }

    public void setCornerRadius(final String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setEmptyStarColor(final String emptyStarColor) {
        this.emptyStarColor = emptyStarColor;
    }

    /**
     * The setter name drops the "is" prefix of the field it writes.
     */
    public void setEnableOutsideClick(final boolean enableOutsideClick) {
        isEnableOutsideClick = enableOutsideClick;
    }

    public void setIsRoundedCornersForButtons(final boolean roundedCornersForButtons) {
        isRoundedCornersForButtons = roundedCornersForButtons;
    }

    public void setRatingFillColor(final String ratingFillColor) {
        this.ratingFillColor = ratingFillColor;
    }

    public void setRtaPositiveButtonColor(final String rtaPositiveButtonColor) {
        this.rtaPositiveButtonColor = rtaPositiveButtonColor;
    }

    public void setRtaPositiveButtonTextColor(final String rtaPositiveButtonTextColor) {
        this.rtaPositiveButtonTextColor = rtaPositiveButtonTextColor;
    }

    public void setUnifiedAppStyles(final UnifiedAppStyles unifiedAppStyles) {
        this.unifiedAppStyles = unifiedAppStyles;
    }
}
