/*
 * Chooses a drawable resource id and a colour int for a sport's scoreboard background, with tennis
 * split further by a court-surface code. Both public lookups switch on the Sports enum. Any sport
 * not listed falls to a generic drawable or a default colour. For tennis, both lookups hand off to
 * private helpers keyed by the surface code. The long-id overload converts the id with
 * Sports.getSportByID and then reuses the enum lookup. The colour lookup has no id overload.
 * bwinSurface is read only for tennis.
 */
package com.dalmenia.betdroid_lib.scoreboard;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.Sports;

public class ScoreboardBackgroundProvider {

    /**
     * Whatever getSportByID returns goes straight into the enum switch below, so a null result
     * there throws.
     */
    public static int getScoreboardBackground(long sportId, int bwinSurface){
        return getScoreboardBackground(Sports.getSportByID(sportId), bwinSurface);
    }

    /**
     * The sport groups here differ from the colour groups. For example, AmericanFootball has its
     * own drawable but shares the rugby colour, so a change to one method does not carry over to
     * the other.
     */
    public static int getScoreboardBackground(Sports sport, int bwinSurface) {
        int drawableId;

        // A switch on a null enum value throws NullPointerException, so sport must not be null.
        switch (sport) {
            case Badminton:
                drawableId = R.drawable.badminton;
                break;
            case Baseball:
                drawableId = R.drawable.baseball;
                break;
            case Basketball:
                drawableId = R.drawable.basketball;
                break;
            case Bowls:
                drawableId = R.drawable.bowls;
                break;
            case Chess:
                drawableId = R.drawable.chess;
                break;
            case Darts:
                drawableId = R.drawable.darts;
                break;
            // Football is drawn with the resource named soccer.
            case Football:
                drawableId = R.drawable.soccer;
                break;
            case Handball:
                drawableId = R.drawable.handball;
                break;
            case IceHockey:
                drawableId = R.drawable.ice_hockey;
                break;
            // Snooker and Pool share one drawable. The three rugby variants below likewise share
            // one.
            case Snooker:
            case Pool:
                drawableId = R.drawable.snooker;
                break;
            case TableTennis:
                drawableId = R.drawable.table_tennis;
                break;
            case Tennis:
                // The only case where the surface code matters; for every other sport it is
                // ignored.
                drawableId = getBackgroundForTennis(bwinSurface);
                break;
            case Volleyball:
                drawableId = R.drawable.volleyball;
                break;
            case Golf:
                drawableId = R.drawable.golf;
                break;
            case Biathlon:
                drawableId = R.drawable.biathlon;
                break;
            case Rugby:
            case RugbyLeague:
            case RugbyUnion:
                drawableId = R.drawable.rugby;
                break;
            case CrossCountry:
                drawableId = R.drawable.cross_skiing;
                break;
            case Skiing:
                drawableId = R.drawable.alpine_skiing;
                break;
            case Swimming:
                drawableId = R.drawable.swimming;
                break;
            case FigureSkating:
                drawableId = R.drawable.figure_skating;
                break;
            case SkiJumping:
                drawableId = R.drawable.ski_jumping;
                break;
            case Curling:
                drawableId = R.drawable.curling;
                break;
            case Futsal:
                drawableId = R.drawable.futsal;
                break;
            case Boxing:
                drawableId = R.drawable.boxing;
                break;
            case AmericanFootball:
                drawableId = R.drawable.american_football;
                break;
            case Squash:
                drawableId = R.drawable.squash;
                break;
            case FormulaOne:
                drawableId = R.drawable.formula_one;
                break;
            case BeachVolleyball:
                drawableId = R.drawable.beach_volleyball;
                break;
            case WaterPolo:
                drawableId = R.drawable.water_polo;
                break;
            // Catches every unlisted sport, for example Padel, Hockey or Cycling, all of which get
            // the generic drawable.
            default:
                drawableId = R.drawable.generic;
                break;
        }

        return drawableId;
    }

    /**
     * Like the drawable lookup, this switch throws on a null sport. It uses wider shared groups:
     * AmericanFootball with the rugby variants, CrossCountry with Skiing, FigureSkating with
     * Curling, and Swimming with WaterPolo.
     */
    public static int getScoreboardBackgroundColor(Sports sport, int bwinSurface) {
        int backgroundColor;

        switch (sport) {
            case Badminton:
                backgroundColor = 3509087;
                break;
            case Baseball:
                backgroundColor = 7771936;
                break;
            case Basketball:
                backgroundColor = 11692582;
                break;
            case Bowls:
                backgroundColor = 8165921;
                break;
            case Chess:
                backgroundColor = 8276269;
                break;
            case Darts:
                backgroundColor = 11692328;
                break;
            case Football:
                backgroundColor = 7313952;
                break;
            case AmericanFootball:
            case Rugby:
            case RugbyLeague:
            case RugbyUnion:
                backgroundColor = 7116575;
                break;
            case Handball:
                backgroundColor = 6068143;
                break;
            case IceHockey:
                backgroundColor = 14082274;
                break;
            case Snooker:
            case Pool:
                backgroundColor = 3627806;
                break;
            case TableTennis:
                backgroundColor = 3958459;
                break;
            case Tennis:
                // Tennis is again the only sport whose result depends on bwinSurface.
                backgroundColor = getBackgroundColorForTennis(bwinSurface);
                break;
            case Volleyball:
                backgroundColor = 357544;
                break;
            case Biathlon:
                backgroundColor = 14737893;
                break;
            case CrossCountry:
            case Skiing:
                backgroundColor = 15329769;
                break;
            case SkiJumping:
                backgroundColor = 14736870;
                break;
            case FigureSkating:
            case Curling:
                backgroundColor = 14148067;
                break;
            case Golf:
                backgroundColor = 8100128;
                break;
            case Swimming:
            case WaterPolo:
                backgroundColor = 3717610;
                break;
            case Futsal:
                backgroundColor = 5401817;
                break;
            case Boxing:
                backgroundColor = 3699672;
                break;
            case Squash:
                backgroundColor = 11636804;
                break;
            case FormulaOne:
                backgroundColor = 12263970;
                break;
            case BeachVolleyball:
                backgroundColor = 16638103;
                break;
            // Unlisted sports, Padel among them, all get this one value.
            default:
                backgroundColor = 4285328;
                break;
        }

        return backgroundColor;
    }

    /**
     * Codes 1, 2 and 3 select the grass, hard and indoors drawables. Code 0 and any other value
     * select clay, so an unexpected code such as 7 still yields a valid drawable.
     */
    private static int getBackgroundForTennis(int bwinSurface) {
        int drawableId;

        switch (bwinSurface) {
            case 1:
                drawableId = R.drawable.tennis_grass;
                break;
            case 2:
                drawableId = R.drawable.tennis_hard;
                break;
            case 3:
                drawableId = R.drawable.tennis_indoors;
                break;
            // Listing 0 explicitly documents clay as the intended code; it behaves the same as
            // default.
            case 0:
            default:
                drawableId = R.drawable.tennis_clay;
                break;
        }

        return drawableId;
    }

    /**
     * Uses the same surface codes and the same clay fallback as getBackgroundForTennis. A surface
     * change to one helper has to be mirrored in the other, or the drawable and colour will
     * disagree.
     */
    private static int getBackgroundColorForTennis(int bwinSurface) {
        int backgroundColor;

        switch (bwinSurface) {
            case 1:
                backgroundColor = 7314464;
                break;
            case 2:
                backgroundColor = 3503019;
                break;
            case 3:
                backgroundColor = 5999434;
                break;
            case 0:
            default:
                backgroundColor = 9981227;
                break;
        }

        return backgroundColor;
    }
}
