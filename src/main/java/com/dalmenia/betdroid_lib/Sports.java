/*
 * Maps numeric sport ids to enum constants, and every constant carries the same league texts and
 * no live alerts. getSportByID scans values() in declaration order and falls back to Unknown, so
 * callers never get null. getNameOfSport builds on that lookup and returns the matching constant's
 * name.
 */
package com.dalmenia.betdroid_lib;

import com.dalmenia.betdroid_lib.live_alerts.SportLiveAlerts;
import com.dalmenia.betdroid_lib.search.SportMeasures;

/**
 * The sports the app knows by id: icons, scoreboards, trackers and list texts look a sport up here.
 * The tree gives no sport ids: they are numbered here in declaration order, from 1 (the betting API
 * stand-in's data uses the same numbers). An id that matches no entry is Unknown.
 */
public enum Sports {
    /**
     * Unknown holds 0 and each later constant holds its declaration position, so every id equals
     * the constant's ordinal; the ids are literals, so a new constant needs a number that no other
     * constant uses.
     */
    Unknown(0),
    AmericanFootball(1),
    Archery(2),
    Athletics(3),
    AussieRules(4),
    Badminton(5),
    Bandy(6),
    Baseball(7),
    Basketball(8),
    BeachHandball(9),
    BeachSoccer(10),
    BeachVolleyball(11),
    Biathlon(12),
    Bobsleigh(13),
    Bowls(14),
    Boxing(15),
    Canoeing(16),
    Chess(17),
    CombatSports(18),
    Cricket(19),
    CrossCountry(20),
    Curling(21),
    Cycling(22),
    Darts(23),
    Diving(24),
    ESports(25),
    Entertainment(26),
    Equestrian(27),
    Fencing(28),
    FigureSkating(29),
    Financial(30),
    Fistball(31),
    Floorball(32),
    Football(33),
    FormulaOne(34),
    FreestyleSkiing(35),
    Futsal(36),
    GaelicSports(37),
    Golf(38),
    Greyhounds(39),
    Gymnastics(40),
    Handball(41),
    Hockey(42),
    HorseRacing(43),
    IceHockey(44),
    IndoorSoccer(45),
    Lacrosse(46),
    Luge(47),
    ModernPentathlon(48),
    Motocross(49),
    Motorbikes(50),
    Motorsport(51),
    Motorsports(52),
    Nascar(53),
    Netball(54),
    NordicCombined(55),
    NordicSki(56),
    OlympicsSpecials(57),
    Padel(58),
    Pelota(59),
    Petanque(60),
    Poker(61),
    Politics(62),
    Pool(63),
    Rally(64),
    RinkHockey(65),
    Rowing(66),
    Rugby(67),
    RugbyLeague(68),
    RugbyUnion(69),
    Sailing(70),
    Schwingen(71),
    Shooting(72),
    ShowJumping(73),
    Skeleton(74),
    SkiJumping(75),
    Skiing(76),
    Snooker(77),
    Snowboarding(78),
    Softball(79),
    Specials(80),
    SpeedSkating(81),
    Speedway(82),
    Squash(83),
    Swimming(84),
    TableSoccer(85),
    TableTennis(86),
    TenPinBowling(87),
    Tennis(88),
    Triathlon(89),
    Trotting(90),
    Volleyball(91),
    WaterPolo(92),
    Weightlifting(93),
    Wrestling(94);

    /** The sportsbook's id of the sport. */
    public final int id;
    /** The texts naming the sport's leagues; every sport uses the league wording. */
    public final SportMeasures measures;
    /** The score alerts the sport offers. */
    public final SportLiveAlerts liveAlerts;

    /**
     * Every constant builds its own SportMeasures from the same four text ids and a null, and
     * takes SportLiveAlerts.NONE, so no sport differs in wording or alerts.
     */
    Sports(int id) {
        this.id = id;
        this.measures = new SportMeasures(R.string.sport_measure_leagues, R.string.sport_measure_leagues,
                R.string.leagues_group_button_more_leagues, R.string.leagues_group_button_less_leagues, null,
                R.string.all_league_events);
        this.liveAlerts = SportLiveAlerts.NONE;
    }

    /** The sport with this id, or Unknown. */
    public static Sports getSportByID(long sportId) {
        // The long argument is compared with the widened int id, so a negative value or one above
        // Integer.MAX_VALUE matches nothing and yields Unknown. Example: 33 returns Football and
        // 95 returns Unknown. If two constants shared an id, the earlier one would win.
        for (Sports sport : values()) {
            if (sport.id == sportId) {
                return sport;
            }
        }
        return Unknown;
    }

    /** The constant's name of the sport with this id ("Unknown" for an id that matches none). */
    public static String getNameOfSport(long sportId) {
        // Example: getNameOfSport(8) gives "Basketball" and getNameOfSport(-1) gives "Unknown".
        return getSportByID(sportId).name();
    }
}
