package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

/**
 * Each constant supplies its own icon code through getIconCode(); some are fixed glyph strings and
 * others come from the brand configuration.
 */
public enum CarouselType {
    EMPTY(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue92d";
        }
    },
    LOBBY(R.string.string_empty, true, true) {
        @Override
        public String getIconCode() {
            // Read from the brand configuration on every call rather than fixed, so it needs
            // BetdroidApplication.instance() to be set up first.
            return BetdroidApplication.instance().getBrandConfig().getHomeIcon();
        }
    },
    PROMOTIONS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\uea2e";
        }
    },
    TOURNAMENT(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue999";
        }
    },
    LIVE(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            // Brand-dependent like LOBBY; it is resolved at call time, not when the enum loads.
            return BetdroidApplication.instance().getBrandConfig().getLiveIcon();
        }
    },
    TODAY(R.string.string_empty, true, true) {
        @Override
        public String getIconCode() {
            return "\ue996";
        }
    },

    CASINO(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            // CASINO and CUSTOM_CASINO_GAME share the brand casino icon, so changing it in the
            // brand config affects both.
            return BetdroidApplication.instance().getBrandConfig().getCasinoIcon();
        }
    },
    CUSTOM_CASINO_GAME(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return BetdroidApplication.instance().getBrandConfig().getCasinoIcon();
        }
    },
    LIVE_CASINO(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue91b";
        }
    },
    TOP_SPORT(R.string.string_empty, false, true) {
        @Override
        public String getIconCode() {
            return "\uea4a";
        }
    },
    SPORTS(R.string.string_empty, true, true) {
        @Override
        public String getIconCode() {
            return "\ue973";
        }
    },
    VIRTUAL_TENNIS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\uea6f";
        }
    },
    FAVOURITES(R.string.string_empty, true, true) {
        @Override
        public String getIconCode() {
            return "\ue931";
        }
    },
    SEARCH(R.string.string_empty, true, false) {
        @Override
        public String getIconCode() {
            return "\ue98d";
        }
    },
    EDIT(R.string.string_empty, true, false) {
        @Override
        public String getIconCode() {
            return "\ue916";
        }
    },
    EVENT(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "";
        }
    },
    COUPONS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "";
        }
    },
    BETSLIP(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue956";
        }
    },
    LOGIN(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue97f";
        }
    },
    MY_BETS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            // Brand-dependent icon, read through the application instance on each call.
            return BetdroidApplication.instance().getBrandConfig().getActionBarMyBetsIcon();
        }
    },
    ACCOUNT_INFO(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\uea56";
        }
    },
    FREEBET_OVERVIEW(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\uea40";
        }
    },
    TUTORIAL(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue972";
        }
    },
    BETTING_SETTINGS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\uea63";
        }
    },
    EVENT_LIVE_ALERTS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue94b";
        }
    },
    LEAGUE_LIVE_ALERTS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            // Shares its glyph with EVENT_LIVE_ALERTS.
            return "\ue94b";
        }
    },
    MY_ALERTS(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return "\ue982";
        }
    },
    SLIDER_GAME(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            // Shares its glyph with EMPTY.
            return "\ue92d";
        }
    };

    public final int mNameID;
    public final boolean mAlwaysAvailableInCarousel;
    public final boolean mCanStoredAsLastContentDescription;

    /**
     * Constant-specific bodies let a brand-dependent icon be looked up lazily instead of being
     * fixed as a constructor argument.
     */
    abstract public String getIconCode();

    /**
     * Stores the name resource and the two flags per constant; every constant currently passes
     * R.string.string_empty as its name.
     */
    CarouselType(int nameId, boolean aIsAlwaysAvailableInCarousel, boolean aCanStoredAsLastContentDescription) {
        this.mNameID = nameId;
        mAlwaysAvailableInCarousel = aIsAlwaysAvailableInCarousel;
        mCanStoredAsLastContentDescription = aCanStoredAsLastContentDescription;
    }

}
