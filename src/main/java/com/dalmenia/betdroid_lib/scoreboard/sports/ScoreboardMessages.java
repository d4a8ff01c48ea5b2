/*
 * Maps a sport id and a numeric message id to the icon glyph and tint used to draw a scoreboard
 * message. Each sport has its own static table from message id to a ScoreboardMessageType, which
 * holds the id and a one-character icon string. getScoreboardMessageType picks the table by sport
 * id, handles the starting-soon id and the Formula 1 id 255 separately, and falls back to a
 * default glyph carrying id 0 when nothing matches. getMessageIconColor takes that result and
 * returns a half-transparent red, yellow or white chosen from the sport and the type's id. The
 * tables are filled by static initializers when the class loads and are shared by every caller.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.graphics.Color;

import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use the class directly and never need an instance; the
 * per-sport maps are its only shared state.
 */
public class ScoreboardMessages {

    /**
     * Message id checked before any sport table is consulted; when it matches, the result is the
     * same glyph whatever the sport, and its id is -1, which getMessageIconColor never maps to red
     * or yellow.
     */
    public static int STARTING_SOON_TYPE = -1;

    /**
     * Pairs a message id with the glyph string to draw for it; the same class serves table
     * entries, the starting-soon entry, the Formula 1 weather entry and the fallback.
     */
    public static class ScoreboardMessageType {

        /**
         * Copied from the key in most table entries, and read by getMessageIconColor to choose the
         * tint, so the color follows this field rather than the id that was looked up.
         */
        public int id;
        /**
         * A single private-use character drawn with an icon font, not readable text.
         */
        public String icon;

        public ScoreboardMessageType(int id, String icon) {
            this.id = id;
            this.icon = icon;
        }

    }

    /**
     * Keys run downward from 255, plus 102; a message id missing from this map ends in the default
     * glyph.
     */
    public static Map<Integer, ScoreboardMessageType> FOOTBALL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        FOOTBALL.put(255, new ScoreboardMessageType(255, "\uE700"));
        // 254 and 253 share one glyph; getMessageIconColor tells them apart by tinting 254 red and
        // 253 yellow for the football family.
        FOOTBALL.put(254, new ScoreboardMessageType(254, "\uE6F1"));
        FOOTBALL.put(253, new ScoreboardMessageType(253, "\uE6F1"));
        FOOTBALL.put(252, new ScoreboardMessageType(252, "\uE6F2"));
        FOOTBALL.put(251, new ScoreboardMessageType(251, "\uE703"));
        FOOTBALL.put(250, new ScoreboardMessageType(250, "\uE705"));
        FOOTBALL.put(249, new ScoreboardMessageType(249, "\uE706"));
        FOOTBALL.put(248, new ScoreboardMessageType(248, "\uE71B"));
        FOOTBALL.put(247, new ScoreboardMessageType(247, "\uE6FD"));
        FOOTBALL.put(246, new ScoreboardMessageType(246, "\uE719"));
        FOOTBALL.put(102, new ScoreboardMessageType(102, "\uE710"));
    }

    /**
     * Entries are put in no particular key order; a HashMap keeps one value per key, so a repeated
     * put of the same key would replace the earlier one.
     */
    public static Map<Integer, ScoreboardMessageType> TENNIS = new HashMap<Integer, ScoreboardMessageType>();
    static {
        TENNIS.put(255, new ScoreboardMessageType(255, "\uE718"));
        TENNIS.put(254, new ScoreboardMessageType(254, "\uE717"));
        TENNIS.put(248, new ScoreboardMessageType(248, "\uE71D"));
        TENNIS.put(247, new ScoreboardMessageType(247, "\uE71C"));
        TENNIS.put(253, new ScoreboardMessageType(253, "\uE6F4"));
        TENNIS.put(252, new ScoreboardMessageType(252, "\uE6F0"));
        TENNIS.put(251, new ScoreboardMessageType(251, "\uE6EE"));
        TENNIS.put(250, new ScoreboardMessageType(250, "\uE710"));
        TENNIS.put(249, new ScoreboardMessageType(249, "\uE710"));
        TENNIS.put(246, new ScoreboardMessageType(246, "\uE715"));
        TENNIS.put(245, new ScoreboardMessageType(245, "\uE71A"));
        TENNIS.put(244, new ScoreboardMessageType(244, "\uE712"));
        TENNIS.put(243, new ScoreboardMessageType(243, "\uE710"));
    }

    /**
     * Consulted for every Formula 1 message id except 255, which getScoreboardMessageType builds
     * from the scoreboard's weather instead.
     */
    public static Map<Integer, ScoreboardMessageType> FORMULA1 = new HashMap<Integer, ScoreboardMessageType>();
    static {
        FORMULA1.put(255, new ScoreboardMessageType(255, "\uE71F"));
        FORMULA1.put(254, new ScoreboardMessageType(254, "\uE6F5"));
        FORMULA1.put(253, new ScoreboardMessageType(253, "\uE6FA"));
        FORMULA1.put(252, new ScoreboardMessageType(252, "\uE6FB"));
        FORMULA1.put(251, new ScoreboardMessageType(251, "\uE6FA"));
        FORMULA1.put(250, new ScoreboardMessageType(250, "\uE6FB"));

        FORMULA1.put(249, new ScoreboardMessageType(249, "\uE713"));
        FORMULA1.put(248, new ScoreboardMessageType(248, "\uE713"));

        FORMULA1.put(247, new ScoreboardMessageType(247, "\uE70C"));
    }

    /**
     * Holds the same eight keys and glyphs as the first eight of BEACH_VOLLEYBALL; the two are
     * separate maps, so changing one does not change the other.
     */
    public static Map<Integer, ScoreboardMessageType> VOLLEYBALL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        VOLLEYBALL.put(255, new ScoreboardMessageType(255, "\uE71E"));
        VOLLEYBALL.put(254, new ScoreboardMessageType(254, "\uE71E"));
        VOLLEYBALL.put(253, new ScoreboardMessageType(253, "\uE70E"));
        VOLLEYBALL.put(252, new ScoreboardMessageType(252, "\uE710"));
        VOLLEYBALL.put(251, new ScoreboardMessageType(251, "\uE710"));
        VOLLEYBALL.put(250, new ScoreboardMessageType(250, "\uE710"));
        VOLLEYBALL.put(249, new ScoreboardMessageType(249, "\uE71A"));
        VOLLEYBALL.put(248, new ScoreboardMessageType(248, "\uE71E"));
    }

    /**
     * Same entries as VOLLEYBALL plus key 247, which only beach volleyball resolves.
     */
    public static Map<Integer, ScoreboardMessageType> BEACH_VOLLEYBALL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        BEACH_VOLLEYBALL.put(255, new ScoreboardMessageType(255, "\uE71E"));
        BEACH_VOLLEYBALL.put(254, new ScoreboardMessageType(254, "\uE71E"));
        BEACH_VOLLEYBALL.put(253, new ScoreboardMessageType(253, "\uE70E"));
        BEACH_VOLLEYBALL.put(252, new ScoreboardMessageType(252, "\uE710"));
        BEACH_VOLLEYBALL.put(251, new ScoreboardMessageType(251, "\uE710"));
        BEACH_VOLLEYBALL.put(250, new ScoreboardMessageType(250, "\uE710"));
        BEACH_VOLLEYBALL.put(249, new ScoreboardMessageType(249, "\uE71A"));
        BEACH_VOLLEYBALL.put(248, new ScoreboardMessageType(248, "\uE71E"));
        BEACH_VOLLEYBALL.put(247, new ScoreboardMessageType(247, "\uE716"));
    }

    /**
     * Covers keys 255 down to 247, 244 down to 239, and 237, 235, 234 and 233; ids 246, 245, 238
     * and 236 fall back to the default glyph.
     */
    public static Map<Integer, ScoreboardMessageType> BASKETBALL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        BASKETBALL.put(255, new ScoreboardMessageType(255, "\uE714"));
        BASKETBALL.put(254, new ScoreboardMessageType(254, "\uE6ED"));
        BASKETBALL.put(253, new ScoreboardMessageType(253, "\uE6EC"));
        BASKETBALL.put(252, new ScoreboardMessageType(252, "\uE6FE"));
        BASKETBALL.put(251, new ScoreboardMessageType(251, "\uE6FC"));
        BASKETBALL.put(250, new ScoreboardMessageType(250, "\uE711"));
        BASKETBALL.put(249, new ScoreboardMessageType(249, "\uE6EF"));
        BASKETBALL.put(248, new ScoreboardMessageType(248, "\uE710"));
        BASKETBALL.put(247, new ScoreboardMessageType(247, "\uE710"));
        BASKETBALL.put(244, new ScoreboardMessageType(244, "\uE71A"));
        BASKETBALL.put(243, new ScoreboardMessageType(243, "\uE71A"));
        BASKETBALL.put(242, new ScoreboardMessageType(242, "\uE71A"));
        BASKETBALL.put(241, new ScoreboardMessageType(241, "\uE71A"));
        BASKETBALL.put(240, new ScoreboardMessageType(240, "\uE71A"));
        BASKETBALL.put(239, new ScoreboardMessageType(239, "\uE71A"));

        BASKETBALL.put(237, new ScoreboardMessageType(237, "\uE6FE"));
        BASKETBALL.put(235, new ScoreboardMessageType(235, "\uE6FF"));

        BASKETBALL.put(234, new ScoreboardMessageType(234, "\uE71E"));
        BASKETBALL.put(233, new ScoreboardMessageType(233, "\uE71E"));
    }

    /**
     * Looked up only for the ice hockey sport id.
     */
    public static Map<Integer, ScoreboardMessageType> ICE_HOCKEY = new HashMap<Integer, ScoreboardMessageType>();
    static {
        ICE_HOCKEY.put(255, new ScoreboardMessageType(255, "\uE701"));
        ICE_HOCKEY.put(254, new ScoreboardMessageType(254, "\uE6FC"));

        ICE_HOCKEY.put(252, new ScoreboardMessageType(252, "\uE707"));
        ICE_HOCKEY.put(251, new ScoreboardMessageType(251, "\uE70F"));
        ICE_HOCKEY.put(250, new ScoreboardMessageType(250, "\uE6F7"));
        ICE_HOCKEY.put(249, new ScoreboardMessageType(249, "\uE71A"));
        ICE_HOCKEY.put(248, new ScoreboardMessageType(248, "\uE71A"));
        ICE_HOCKEY.put(247, new ScoreboardMessageType(247, "\uE71A"));
        ICE_HOCKEY.put(246, new ScoreboardMessageType(246, "\uE71A"));

        ICE_HOCKEY.put(243, new ScoreboardMessageType(243, "\uE6C1"));
        ICE_HOCKEY.put(242, new ScoreboardMessageType(242, "\uE6F6"));
        ICE_HOCKEY.put(241, new ScoreboardMessageType(242, "\uE6F6"));
    }

    /**
     * Shared by Futsal, IndoorSoccer and BeachSoccer; 255 to 253 use the same glyphs as FOOTBALL,
     * and 254 and 253 get the same red and yellow tints, while the lower keys differ from
     * FOOTBALL.
     */
    public static Map<Integer, ScoreboardMessageType> FOOTBALL_RELATED = new HashMap<Integer, ScoreboardMessageType>();
    static {
        FOOTBALL_RELATED.put(255, new ScoreboardMessageType(255, "\uE700"));
        FOOTBALL_RELATED.put(254, new ScoreboardMessageType(254, "\uE6F1"));
        FOOTBALL_RELATED.put(253, new ScoreboardMessageType(253, "\uE6F1"));
        FOOTBALL_RELATED.put(252, new ScoreboardMessageType(252, "\uE706"));
        FOOTBALL_RELATED.put(251, new ScoreboardMessageType(251, "\uE71A"));
        FOOTBALL_RELATED.put(250, new ScoreboardMessageType(250, "\uE71A"));
        FOOTBALL_RELATED.put(249, new ScoreboardMessageType(249, "\uE71A"));
        FOOTBALL_RELATED.put(248, new ScoreboardMessageType(248, "\uE706"));

        FOOTBALL_RELATED.put(246, new ScoreboardMessageType(246, "\uE70B"));
        FOOTBALL_RELATED.put(245, new ScoreboardMessageType(245, "\uE71A"));
        FOOTBALL_RELATED.put(244, new ScoreboardMessageType(244, "\uE706"));
        FOOTBALL_RELATED.put(242, new ScoreboardMessageType(242, "\uE70B"));
        FOOTBALL_RELATED.put(241, new ScoreboardMessageType(241, "\uE71A"));
        FOOTBALL_RELATED.put(240, new ScoreboardMessageType(240, "\uE6FC"));
        FOOTBALL_RELATED.put(239, new ScoreboardMessageType(239, "\uE71A"));
    }

    public static Map<Integer, ScoreboardMessageType> HOCKEY_RELATED = new HashMap<Integer, ScoreboardMessageType>();

    /**
     * Only keys 255, 254 and 242 down to 230 are present; ids 253 to 243 resolve to the default
     * glyph.
     */
    public static Map<Integer, ScoreboardMessageType> AMERICAN_FOOTBAL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        AMERICAN_FOOTBAL.put(255, new ScoreboardMessageType(255, "\uE71E"));
        AMERICAN_FOOTBAL.put(254, new ScoreboardMessageType(254, "\uE71E"));
        AMERICAN_FOOTBAL.put(242, new ScoreboardMessageType(242, "\uE710"));
        AMERICAN_FOOTBAL.put(241, new ScoreboardMessageType(241, "\uE710"));
        AMERICAN_FOOTBAL.put(240, new ScoreboardMessageType(240, "\uE71A"));
        AMERICAN_FOOTBAL.put(239, new ScoreboardMessageType(239, "\uE71A"));
        AMERICAN_FOOTBAL.put(238, new ScoreboardMessageType(238, "\uE71A"));
        AMERICAN_FOOTBAL.put(237, new ScoreboardMessageType(237, "\uE71A"));
        AMERICAN_FOOTBAL.put(236, new ScoreboardMessageType(236, "\uE71A"));
        AMERICAN_FOOTBAL.put(235, new ScoreboardMessageType(235, "\uE71A"));
        AMERICAN_FOOTBAL.put(234, new ScoreboardMessageType(234, "\uE71A"));
        AMERICAN_FOOTBAL.put(233, new ScoreboardMessageType(233, "\uE71A"));
        AMERICAN_FOOTBAL.put(232, new ScoreboardMessageType(232, "\uE71A"));
        AMERICAN_FOOTBAL.put(231, new ScoreboardMessageType(231, "\uE71A"));
        AMERICAN_FOOTBAL.put(230, new ScoreboardMessageType(230, "\uE71A"));
    }

    public static Map<Integer, ScoreboardMessageType> BADBINTON = new HashMap<Integer, ScoreboardMessageType>();
    static {
        BADBINTON.put(254, new ScoreboardMessageType(254, "\uE6FC"));
        BADBINTON.put(252, new ScoreboardMessageType(252, "\uE710"));
        BADBINTON.put(251, new ScoreboardMessageType(251, "\uE710"));
        BADBINTON.put(250, new ScoreboardMessageType(250, "\uE710"));
        BADBINTON.put(248, new ScoreboardMessageType(248, "\uE71A"));
        BADBINTON.put(247, new ScoreboardMessageType(247, "\uE71A"));
        BADBINTON.put(246, new ScoreboardMessageType(246, "\uE71A"));
    }

    /**
     * Looked up only for the table tennis sport id; 252, 247 and 245 are absent and fall back to
     * the default.
     */
    public static Map<Integer, ScoreboardMessageType> TABLE_TENNIS = new HashMap<Integer, ScoreboardMessageType>();
    static {
        TABLE_TENNIS.put(254, new ScoreboardMessageType(254, "\uE71A"));
        TABLE_TENNIS.put(253, new ScoreboardMessageType(253, "\uE710"));
        TABLE_TENNIS.put(251, new ScoreboardMessageType(251, "\uE71A"));
        TABLE_TENNIS.put(250, new ScoreboardMessageType(250, "\uE71A"));
        TABLE_TENNIS.put(249, new ScoreboardMessageType(249, "\uE71A"));
        TABLE_TENNIS.put(248, new ScoreboardMessageType(248, "\uE710"));
        TABLE_TENNIS.put(246, new ScoreboardMessageType(246, "\uE71A"));
    }

    /**
     * Has no keys above 242, so higher message ids for snooker always get the default glyph.
     */
    public static Map<Integer, ScoreboardMessageType> SNOOKER = new HashMap<Integer, ScoreboardMessageType>();
    static {
        SNOOKER.put(242, new ScoreboardMessageType(242, "\uE710"));
        SNOOKER.put(241, new ScoreboardMessageType(241, "\uE71A"));
        SNOOKER.put(240, new ScoreboardMessageType(240, "\uE71A"));
        SNOOKER.put(239, new ScoreboardMessageType(239, "\uE71A"));
        SNOOKER.put(238, new ScoreboardMessageType(238, "\uE71A"));
        SNOOKER.put(237, new ScoreboardMessageType(237, "\uE71A"));
        SNOOKER.put(236, new ScoreboardMessageType(236, "\uE71A"));
        SNOOKER.put(235, new ScoreboardMessageType(235, "\uE71A"));
        SNOOKER.put(234, new ScoreboardMessageType(234, "\uE71A"));
        SNOOKER.put(233, new ScoreboardMessageType(233, "\uE71A"));
        SNOOKER.put(232, new ScoreboardMessageType(232, "\uE71A"));
        SNOOKER.put(231, new ScoreboardMessageType(231, "\uE71A"));
    }

    /**
     * Keys 253 and 246 are absent and resolve to the default glyph.
     */
    public static Map<Integer, ScoreboardMessageType> HANDBALL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        HANDBALL.put(255, new ScoreboardMessageType(255, "\uE71E"));
        HANDBALL.put(254, new ScoreboardMessageType(254, "\uE71E"));
        HANDBALL.put(252, new ScoreboardMessageType(252, "\uE702"));
        HANDBALL.put(251, new ScoreboardMessageType(251, "\uE709"));
        HANDBALL.put(250, new ScoreboardMessageType(250, "\uE70A"));
        HANDBALL.put(249, new ScoreboardMessageType(249, "\uE708"));
        HANDBALL.put(248, new ScoreboardMessageType(248, "\uE710"));
        HANDBALL.put(247, new ScoreboardMessageType(247, "\uE710"));

        HANDBALL.put(245, new ScoreboardMessageType(245, "\uE71A"));
        HANDBALL.put(244, new ScoreboardMessageType(244, "\uE71A"));
        HANDBALL.put(243, new ScoreboardMessageType(243, "\uE71A"));
    }

    /**
     * 254 and 252 share one glyph; getMessageIconColor tints the fencing 254 red and 252 yellow.
     */
    public static Map<Integer, ScoreboardMessageType> FENCING = new HashMap<Integer, ScoreboardMessageType>();
    static {
        FENCING.put(254, new ScoreboardMessageType(254, "\uE6F1"));
        FENCING.put(252, new ScoreboardMessageType(252, "\uE6F1"));
        FENCING.put(251, new ScoreboardMessageType(251, "\uE710"));
        FENCING.put(250, new ScoreboardMessageType(250, "\uE710"));
        FENCING.put(249, new ScoreboardMessageType(249, "\uE710"));
    }

    /**
     * Three keys, all with the same glyph.
     */
    public static Map<Integer, ScoreboardMessageType> DARTS = new HashMap<Integer, ScoreboardMessageType>();
    static {
        DARTS.put(249, new ScoreboardMessageType(249, "\uE710"));
        DARTS.put(248, new ScoreboardMessageType(248, "\uE710"));
        DARTS.put(247, new ScoreboardMessageType(247, "\uE710"));
    }

    /**
     * Only 249 and 248 resolve to a table entry for baseball.
     */
    public static Map<Integer, ScoreboardMessageType> BASEBALL = new HashMap<Integer, ScoreboardMessageType>();
    static {
        BASEBALL.put(249, new ScoreboardMessageType(249, "\uE710"));
        BASEBALL.put(248, new ScoreboardMessageType(248, "\uE710"));
    }

    /**
     * Looked up only for the bowls sport id; 251 is absent and falls back to the default.
     */
    public static Map<Integer, ScoreboardMessageType> BOWLS = new HashMap<Integer, ScoreboardMessageType>();
    static {
        BOWLS.put(253, new ScoreboardMessageType(253, "\uE710"));
        BOWLS.put(252, new ScoreboardMessageType(252, "\uE710"));
        BOWLS.put(250, new ScoreboardMessageType(250, "\uE71A"));
        BOWLS.put(249, new ScoreboardMessageType(249, "\uE71A"));
        BOWLS.put(248, new ScoreboardMessageType(248, "\uE71A"));
    }

    /**
     * 251 is absent and falls back to the default glyph.
     */
    public static Map<Integer, ScoreboardMessageType> SQUASH = new HashMap<Integer, ScoreboardMessageType>();
    static {
        SQUASH.put(254, new ScoreboardMessageType(254, "\uE710"));
        SQUASH.put(253, new ScoreboardMessageType(253, "\uE710"));
        SQUASH.put(252, new ScoreboardMessageType(252, "\uE71A"));
        SQUASH.put(250, new ScoreboardMessageType(250, "\uE71A"));
        SQUASH.put(249, new ScoreboardMessageType(249, "\uE71A"));
        SQUASH.put(248, new ScoreboardMessageType(248, "\uE71A"));
        SQUASH.put(247, new ScoreboardMessageType(247, "\uE71A"));
    }

    /**
     * Never returns null: the starting-soon branch and the Formula 1 weather branch build a new
     * object, and every other path either finds a table entry or takes the default. Unknown sport
     * ids skip the whole chain and also get the default. For example, Basketball with id 238 finds
     * no entry and returns id 0 with the default glyph, while Tennis with id -1 returns the
     * starting-soon entry without reaching the tennis table.
     */
    public static ScoreboardMessageType getScoreboardMessageType(Scoreboard scoreboard, int sportId, int messageId) {
        ScoreboardMessageType tickerMessageType;
        // Tested first, so -1 wins for every sport, including Formula 1.
        if (messageId == STARTING_SOON_TYPE) {
            tickerMessageType = new ScoreboardMessageType(-1, "\uE6C8");
        } else {
            // Built fresh on each call, so a caller that changes the returned fallback does not
            // affect later calls; table hits, by contrast, return the shared map entry itself.
            ScoreboardMessageType defaultTickerMessageType = new ScoreboardMessageType(0, "\uE72B");
            // Stays null when the sport id matches no branch below, which the null check after the
            // chain turns into the default.
            tickerMessageType = null;
            if (sportId == Sports.Football.id) {
                tickerMessageType = FOOTBALL.get(messageId);
            } else if (sportId == Sports.Tennis.id) {
                tickerMessageType = TENNIS.get(messageId);
            } else if (sportId == Sports.FormulaOne.id) {
                // Only this branch reads scoreboard; for every other sport and message id the
                // scoreboard argument is not used.
                if (messageId == 255) {
                    // The glyph comes from the scoreboard's current weather, so the same id 255
                    // can draw different icons from call to call.
                    String weatherIndicator = Formula1Scoreboard.getWeatherIndicatorIcon(scoreboard.getWeather());
                    // An empty weather icon is replaced with the default glyph, but the id stays
                    // 255 rather than becoming 0.
                    if (StringHelper.isEmptyString(weatherIndicator)) {
                        weatherIndicator = "\uE72B";
                    }
                    // A new object each call, since its glyph depends on the weather.
                    tickerMessageType = new ScoreboardMessageType(255, weatherIndicator);
                } else {
                    tickerMessageType = FORMULA1.get(messageId);
                }
            } else if (sportId == Sports.Volleyball.id) {
                tickerMessageType = VOLLEYBALL.get(messageId);
            } else if (sportId == Sports.BeachVolleyball.id) {
                tickerMessageType = BEACH_VOLLEYBALL.get(messageId);
            } else if (sportId == Sports.Basketball.id) {
                tickerMessageType = BASKETBALL.get(messageId);
            } else if (sportId == Sports.IceHockey.id) {
                tickerMessageType = ICE_HOCKEY.get(messageId);
            } else if ((sportId == Sports.Futsal.id) || (sportId == Sports.IndoorSoccer.id) || (sportId == Sports.BeachSoccer.id)) {
                tickerMessageType = FOOTBALL_RELATED.get(messageId);
            } else if (sportId == Sports.AmericanFootball.id) {
                tickerMessageType = AMERICAN_FOOTBAL.get(messageId);
            } else if (sportId == Sports.TableTennis.id) {
                tickerMessageType = TABLE_TENNIS.get(messageId);
            } else if (sportId == Sports.Snooker.id) {
                tickerMessageType = SNOOKER.get(messageId);
            } else if (sportId == Sports.Handball.id) {
                tickerMessageType = HANDBALL.get(messageId);
            } else if (sportId == Sports.Fencing.id) {
                tickerMessageType = FENCING.get(messageId);
            } else if (sportId == Sports.Darts.id) {
                tickerMessageType = DARTS.get(messageId);
            } else if (sportId == Sports.Baseball.id) {
                tickerMessageType = BASEBALL.get(messageId);
            } else if (sportId == Sports.Bowls.id) {
                tickerMessageType = BOWLS.get(messageId);
            } else if (sportId == Sports.Squash.id) {
                tickerMessageType = SQUASH.get(messageId);
            }

            // Covers both an unknown sport id and a message id absent from the chosen table.
            if (tickerMessageType == null) {
                tickerMessageType = defaultTickerMessageType;
            }
        }
        return tickerMessageType;
    }

    /**
     * Reads tickerMessageType.id, so it expects the non-null result of getScoreboardMessageType
     * rather than a raw map lookup. Red and yellow are chosen only for the football family and
     * fencing; every other sport, and the fallback id 0, gets white. For example, Futsal with a
     * type whose id is 253 gives yellow at alpha 128.
     */
    public static int getMessageIconColor(int sportId, ScoreboardMessageType tickerMessageType) {
        int color;
        // Same four sport ids that getScoreboardMessageType routes to FOOTBALL and
        // FOOTBALL_RELATED.
        if ((sportId == Sports.Football.id) || (sportId == Sports.Futsal.id) || (sportId == Sports.IndoorSoccer.id) || (sportId == Sports.BeachSoccer.id)) {
            // Compares the type's stored id, not the requested message id, so a table entry built
            // with a different id would be tinted by that stored id.
            if (tickerMessageType.id == 254) {
                color = adjustAlpha(Color.RED);
            } else if (tickerMessageType.id == 253) {
                color = adjustAlpha(Color.YELLOW);
            } else {
                color = adjustAlpha(Color.WHITE);
            }
        } else if (sportId == Sports.Fencing.id) {
            if (tickerMessageType.id == 254) {
                color = adjustAlpha(Color.RED);
            } else if (tickerMessageType.id == 252) {
                color = adjustAlpha(Color.YELLOW);
            } else {
                color = adjustAlpha(Color.WHITE);
            }
        } else {
            color = adjustAlpha(Color.WHITE);
        }
        return color;
    }

    /**
     * Keeps the RGB channels and halves only the alpha, so every tint returned by
     * getMessageIconColor is half transparent.
     */
    private static int adjustAlpha(int color) {
        // Math.round rounds the half up: Color.RED has alpha 255, 255 times 0.5 is 127.5, which
        // rounds to 128.
        int alpha = Math.round(Color.alpha(color) * 0.5f);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // For Color.RED this gives argb(128, 255, 0, 0); white and yellow keep their channels the
        // same way.
        return Color.argb(alpha, red, green, blue);
    }

}
