/*
 * Keeps the dialog theme in static fields that start at built-in defaults and are overwritten by
 * initialize() from the feedback config's style guide. Each colour string is checked and parsed,
 * or replaced by its fallback. The getters only read the fields, so they return defaults until
 * initialize() has run with a style guide present.
 */
package com.dalmenia.betdroid_lib.util;

import android.graphics.Color;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;

/**
 * Colours and corner radius of the "epcot" styled dialogs, read from the style guide of the
 * feedback config by initialize(); a value the style guide lacks (or gives as no valid colour)
 * keeps a readable default: dark text on a white card, dark positive button with white text.
 */
public final class ThemeHelper {

    private static final int DEFAULT_BACKGROUND = Color.WHITE;
    /**
     * Dark grey defaults keep text readable on the white default card.
     */
    private static final int DEFAULT_TEXT = Color.parseColor("#212121");
    private static final int DEFAULT_DESC = Color.parseColor("#616161");
    private static final int DEFAULT_ACCENT = Color.parseColor("#263238");

    private static int epcotBackgroundColor = DEFAULT_BACKGROUND;
    private static int headerBgColor = DEFAULT_BACKGROUND;
    private static int titleColor = DEFAULT_TEXT;
    private static int descColor = DEFAULT_DESC;
    private static int cancelIconColor = DEFAULT_TEXT;
    private static int positiveBtnBg = DEFAULT_ACCENT;
    private static int positiveBtnTxtColor = Color.WHITE;
    private static int negativeBtnBg = DEFAULT_BACKGROUND;
    private static int negativeBtnTxtColor = DEFAULT_ACCENT;
    private static int negativeButtonStrokeColor = DEFAULT_ACCENT;
    private static float buttonCornerRadius = 0f;

    private ThemeHelper() {
    }

    /** Reads the current style guide; call before using the getters. */
    public static synchronized void initialize() {
        // Without a feedback config or style guide, the earlier values stay, whether defaults or
        // those from a previous run.
        EpcotStyleGuide guide = AppConfig.instance().getFeedbackConfig() == null ? null
                : AppConfig.instance().getFeedbackConfig().getEpcotStyleGuide();
        if (guide == null) {
            return;
        }
        epcotBackgroundColor = color(guide.getRootLayoutBG(), DEFAULT_BACKGROUND);
        // Falls back to the background resolved on the line above rather than a fixed default, so
        // this line must come after it.
        headerBgColor = color(guide.getHeaderBgColor(), epcotBackgroundColor);
        titleColor = color(guide.getTitleTxtColor(), DEFAULT_TEXT);
        descColor = color(guide.getDescTxtColor(), DEFAULT_DESC);
        cancelIconColor = color(guide.getCancelIconColor(), DEFAULT_TEXT);
        positiveBtnBg = color(guide.getPositiveBtnBg(), DEFAULT_ACCENT);
        positiveBtnTxtColor = color(guide.getPositiveBtnTxtColor(), Color.WHITE);
        negativeBtnBg = color(guide.getNegativeBtnBg(), DEFAULT_BACKGROUND);
        negativeBtnTxtColor = color(guide.getNegativeBtnTxtColor(), DEFAULT_ACCENT);
        negativeButtonStrokeColor = color(guide.getNegativeBtnStrokeColor(), DEFAULT_ACCENT);
        // Stays 0 until initialize runs with a guide, then holds Utility.convertPixelForDp applied
        // to the guide's radius.
        buttonCornerRadius = Utility.convertPixelForDp(BetdroidApplication.instance(), guide.getBtnCornerRadius());
    }

    private static int color(String value, int fallback) {
        // Color.parseColor throws on strings it cannot read, so only values accepted by
        // Utility.isValidColor reach it.
        return Utility.isValidColor(value) ? Color.parseColor(value) : fallback;
    }

    public static int getEpcotBackgroundColor() {
        return epcotBackgroundColor;
    }

    public static int getHeaderBgColor() {
        return headerBgColor;
    }

    public static int getTitleColor() {
        return titleColor;
    }

    public static int getDescColor() {
        return descColor;
    }

    public static int getCancelIconColor() {
        return cancelIconColor;
    }

    public static int getPositiveBtnBg() {
        return positiveBtnBg;
    }

    public static int getPositiveBtnTxtColor() {
        return positiveBtnTxtColor;
    }

    public static int getNegativeBtnBg() {
        return negativeBtnBg;
    }

    public static int getNegativeBtnTxtColor() {
        return negativeBtnTxtColor;
    }

    public static int getNegativeButtonStrokeColor() {
        return negativeButtonStrokeColor;
    }

    public static float getButtonCornerRadius() {
        return buttonCornerRadius;
    }
}
