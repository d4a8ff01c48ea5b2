package com.dalmenia.betdroid_lib;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Glyphs of the app's icon fonts. Icons arrive from the content service (Sitecore) as the code
 * point of the glyph in hexadecimal (e.g. "e60a", "\ue60a" or "0xe60a"); a value that is no code
 * point is taken as the glyph text itself.
 */
public class FontIcons {

    static final String CASINO_FONT = "fonts/casino_font.ttf";

    /** Typeface of the casino icon font. */
    public final Typeface CASINO_TYPEFACE;

    public FontIcons(Context context) {
        CASINO_TYPEFACE = Typeface.createFromAsset(context.getAssets(), CASINO_FONT);
    }

    public String getIcon(String icon) {
        return getSitecoreIcon(icon);
    }

    public String getCasinoIcon(String icon) {
        return getSitecoreIcon(icon);
    }

    public static String getSitecoreIcon(String icon) {
        if (icon == null) {
            return "";
        }
        String code = icon.trim();
        if (code.startsWith("\\u") || code.startsWith("0x") || code.startsWith("&#x")) {
            code = code.substring(code.startsWith("&#x") ? 3 : 2);
        }
        if (code.endsWith(";")) {
            code = code.substring(0, code.length() - 1);
        }
        try {
            return new String(Character.toChars(Integer.parseInt(code, 16)));
        } catch (IllegalArgumentException e) {
            return icon;
        }
    }
}
