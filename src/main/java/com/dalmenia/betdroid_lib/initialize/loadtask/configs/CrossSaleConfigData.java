/*
 * Each entry pairs a Type with an on/off flag, a download URL and a country list. isAvailable
 * combines the flag, the list mode and the current country from BetdroidApplication to decide
 * whether this user is offered the app.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.BrandConfig.RegionsListMode;

/** One sibling app offered in the app menu ("cross sale"), as the dynacon config describes it. */
public class CrossSaleConfigData {

    /** The sibling apps: the deep link scheme that opens each, its menu icon and name. */
    public enum Type {
        /**
         * Every type uses the platform's default app icon; only the name string resource differs.
         */
        SPORTS("bwinsports", android.R.drawable.sym_def_app_icon, R.string.cross_sale_sports),
        CASINO("bwincasino", android.R.drawable.sym_def_app_icon, R.string.cross_sale_casino),
        POKER("bwinpoker", android.R.drawable.sym_def_app_icon, R.string.cross_sale_poker);

        public final String urlSchema;
        public final int imageResource;
        public final int nameResource;

        Type(String urlSchema, int imageResource, int nameResource) {
            this.urlSchema = urlSchema;
            this.imageResource = imageResource;
            this.nameResource = nameResource;
        }

        /** The type named by the config entry, ignoring case; null for an unknown name. */
        public static Type getType(String name) {
            // A linear scan over values(). "casino" and "CASINO" both give CASINO, and a null name
            // matches nothing, so the method returns null.
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Null until set; in isAvailable, a null list counts as not listed.
     */
    private String[] countryList;
    private String downloadUrl;
    private boolean enabled;
    private RegionsListMode listMode;
    private Type type;

    public String[] getCountryList() {
        return countryList;
    }

    public void setCountryList(String[] countryList) {
        this.countryList = countryList;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public RegionsListMode getListMode() {
        return listMode;
    }

    public void setListMode(RegionsListMode listMode) {
        this.listMode = listMode;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Offered to this user: enabled, and the user's country passes the country list (a white list
     * must contain it, a black list must not).
     */
    public boolean isAvailable() {
        if (!enabled) {
            return false;
        }
        // Read at call time, so the result follows the current country. A null country counts as
        // not listed.
        String country = BetdroidApplication.instance().getCountryID();
        boolean listed = false;
        if (countryList != null && country != null) {
            for (String item : countryList) {
                // Uses |= without breaking out, so any match keeps listed true. For example,
                // country "AT" with the list [de, at] gives true.
                listed |= country.equalsIgnoreCase(item);
            }
        }
        // Black list: available when not listed. White list: available only when listed. Any other
        // mode, including null, is always available. For example, "AT" with WHITE_LIST [de] gives
        // false.
        return listMode == RegionsListMode.BLACK_LIST ? !listed : (listMode != RegionsListMode.WHITE_LIST || listed);
    }
}
