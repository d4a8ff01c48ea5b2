package com.dalmenia.betdroid_lib;

import com.dalmenia.betdroid_lib.live_alerts.SportLiveAlerts;
import com.dalmenia.betdroid_lib.search.SportMeasures;

/**
 * The sports the app knows by id: icons, scoreboards, trackers and list texts look a sport up here.
 * Football (4) and Tennis (5) are the ids the betting API uses; the ids of the other sports are
 * the sportsbook's numbering as far as known, those not known are numbered from 100 on. An id
 * that matches no entry is Unknown.
 */
public enum Sports {
    Unknown(0),
    AmericanFootball(11),
    Archery(100),
    Athletics(101),
    AussieRules(36),
    Badminton(102),
    Bandy(103),
    Baseball(23),
    Basketball(7),
    BeachHandball(104),
    BeachSoccer(105),
    BeachVolleyball(106),
    Biathlon(107),
    Bobsleigh(108),
    Bowls(109),
    Boxing(24),
    Canoeing(110),
    Chess(111),
    CombatSports(112),
    Cricket(22),
    CrossCountry(113),
    Curling(114),
    Cycling(10),
    Darts(34),
    Diving(115),
    ESports(116),
    Entertainment(117),
    Equestrian(118),
    Fencing(119),
    FigureSkating(120),
    Financial(121),
    Fistball(122),
    Floorball(123),
    Football(4),
    FormulaOne(6),
    FreestyleSkiing(124),
    Futsal(125),
    GaelicSports(126),
    Golf(13),
    Greyhounds(127),
    Gymnastics(128),
    Handball(16),
    Hockey(129),
    HorseRacing(130),
    IceHockey(12),
    IndoorSoccer(131),
    Lacrosse(132),
    Luge(133),
    ModernPentathlon(134),
    Motocross(135),
    Motorbikes(136),
    Motorsport(137),
    Motorsports(138),
    Nascar(139),
    Netball(140),
    NordicCombined(141),
    NordicSki(142),
    OlympicsSpecials(143),
    Padel(144),
    Pelota(145),
    Petanque(146),
    Poker(147),
    Politics(148),
    Pool(149),
    Rally(150),
    RinkHockey(151),
    Rowing(152),
    Rugby(153),
    RugbyLeague(59),
    RugbyUnion(32),
    Sailing(154),
    Schwingen(155),
    Shooting(156),
    ShowJumping(157),
    Skeleton(158),
    SkiJumping(159),
    Skiing(160),
    Snooker(31),
    Snowboarding(161),
    Softball(162),
    Specials(163),
    SpeedSkating(164),
    Speedway(165),
    Squash(166),
    Swimming(167),
    TableSoccer(168),
    TableTennis(56),
    TenPinBowling(169),
    Tennis(5),
    Triathlon(170),
    Trotting(171),
    Volleyball(18),
    WaterPolo(172),
    Weightlifting(173),
    Wrestling(174);

    /** The sportsbook's id of the sport. */
    public final int id;
    /** The texts naming the sport's leagues; every sport uses the league wording. */
    public final SportMeasures measures;
    /** The score alerts the sport offers. */
    public final SportLiveAlerts liveAlerts;

    Sports(int id) {
        this.id = id;
        this.measures = new SportMeasures(R.string.sport_measure_leagues, R.string.sport_measure_leagues,
                R.string.leagues_group_button_more_leagues, R.string.leagues_group_button_less_leagues, null,
                R.string.all_league_events);
        this.liveAlerts = SportLiveAlerts.NONE;
    }

    /** The sport with this id, or Unknown. */
    public static Sports getSportByID(long sportId) {
        for (Sports sport : values()) {
            if (sport.id == sportId) {
                return sport;
            }
        }
        return Unknown;
    }

    /** The constant's name of the sport with this id ("Unknown" for an id that matches none). */
    public static String getNameOfSport(long sportId) {
        return getSportByID(sportId).name();
    }
}
