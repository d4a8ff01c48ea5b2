package com.dalmenia.betdroid_lib.carousel;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.item.DefaultCarouselItem;
import com.dalmenia.betdroid_lib.carousel.item.TopSportCarouselItem;
import com.dalmenia.betdroid_lib.content_description.ContentDescTournament;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.pos.tournament.TournamentData;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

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
    },
    SPECIAL_TOP_SPORT_01(R.string.string_empty, false, true) {
        @Override
        public String getIconCode() {
            return TOP_SPORT.getIconCode();
        }
    },
    SPECIAL_TOP_SPORT_02(R.string.string_empty, false, true) {
        @Override
        public String getIconCode() {
            return TOP_SPORT.getIconCode();
        }
    },
    SPECIAL_TOP_SPORT_03(R.string.string_empty, false, true) {
        @Override
        public String getIconCode() {
            return TOP_SPORT.getIconCode();
        }
    },
    SPECIAL_TOP_SPORT_04(R.string.string_empty, false, true) {
        @Override
        public String getIconCode() {
            return TOP_SPORT.getIconCode();
        }
    },
    SPECIAL_TOURNAMENT_01(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return TOURNAMENT.getIconCode();
        }
    },
    SPECIAL_TOURNAMENT_02(R.string.string_empty, false, false) {
        @Override
        public String getIconCode() {
            return TOURNAMENT.getIconCode();
        }
    };

    /** The carousel slots that can hold a sport the user pinned, in slot order. */
    public static final CarouselType[] SPECIAL_TOP_SPORTS = {SPECIAL_TOP_SPORT_01, SPECIAL_TOP_SPORT_02, SPECIAL_TOP_SPORT_03, SPECIAL_TOP_SPORT_04};

    /** The carousel slots that can hold a special tournament, in slot order. */
    public static final CarouselType[] SPECIAL_TOURNAMENTS = {SPECIAL_TOURNAMENT_01, SPECIAL_TOURNAMENT_02};

    /** Sport and title held by a top sport slot; null while the slot is empty. */
    private Long sportId;
    private String text;

    /** Tournament held by a tournament slot; null while the slot is empty. */
    private TournamentData tournament;

    public Long getSportId() {
        return sportId;
    }

    /** The slot's own title when it holds one, else the type's name. */
    public String getText() {
        return text != null ? text : BetdroidApplication.instance().getString(mNameID);
    }

    /** Glyph of the carousel icon: the sport's glyph for a filled top sport slot. */
    public String getIconID() {
        return sportId != null ? FontIconSelector.getSportCharAsString(sportId.intValue()) : getIconCode();
    }

    public TournamentData getTournament() {
        return tournament;
    }

    public void setTournament(TournamentData tournament) {
        this.tournament = tournament;
    }

    public static boolean isTopSportType(CarouselType type) {
        return indexOfTopSportType(type) >= 0;
    }

    /** Slot index of the type among SPECIAL_TOP_SPORTS, -1 when it is none of them. */
    public static int indexOfTopSportType(CarouselType type) {
        for (int i = 0; i < SPECIAL_TOP_SPORTS.length; i++) {
            if (SPECIAL_TOP_SPORTS[i] == type) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isTournamentType(CarouselType type) {
        for (CarouselType tournamentType : SPECIAL_TOURNAMENTS) {
            if (tournamentType == type) {
                return true;
            }
        }
        return false;
    }

    public static void addTopSportItem(CarouselType type, Long sportId, String text) {
        type.sportId = sportId;
        type.text = text;
    }

    public static void removeTopSportItem(CarouselType type) {
        type.sportId = null;
        type.text = null;
    }

    /** The top sport slot holding the sport, or SPORTS when the sport is not pinned. */
    public static CarouselType getTopSport(Long sportId) {
        for (CarouselType type : SPECIAL_TOP_SPORTS) {
            if (type.sportId != null && type.sportId.equals(sportId)) {
                return type;
            }
        }
        return SPORTS;
    }

    /** The page the carousel entry of this type opens. */
    public static ContentDescription toContentDescription(CarouselType type) {
        if (isTopSportType(type) && type.sportId != null) {
            return new TopSportCarouselItem(new Sport(type.sportId, type.getText())).getContentDescription();
        }
        if (isTournamentType(type) && type.tournament != null) {
            return new ContentDescTournament(type.tournament);
        }
        return new DefaultCarouselItem(type).getContentDescription();
    }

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
