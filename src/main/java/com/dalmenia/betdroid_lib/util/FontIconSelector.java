/*
 * Maps an integer sport id to a single character code and lazily loads one typeface from the app's
 * assets. getSportChar compares the id against the ids of Sports constants in a fixed order. It
 * returns a code point from Unicode's Private Use Area, or a fallback code when nothing matches.
 * getSportCharAsString wraps that char in a String. getUsedTypeface keeps the loaded typeface in a
 * static field, so every later call returns the same object.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.graphics.Typeface;

import com.dalmenia.betdroid_lib.Sports;

public class FontIconSelector {

    /**
     * Static cache for getUsedTypeface; it stays null until the first successful load and is then
     * shared by all callers in the process.
     */
    private static Typeface usedTypeFace = null;

    /**
     * Static-only holder: the private constructor throws, so even a reflective call cannot produce
     * an instance.
     */
    private FontIconSelector() {
        throw new AssertionError();
    }

    /**
     * Walks a chain of equality tests from top to bottom and returns on the first match, so if two
     * Sports constants ever shared an id the higher branch would win. Any id not listed, including
     * negative or unknown values, falls through to the default code 0xe6ce at the end. Example:
     * passing Sports.Tennis.id fails every earlier test and returns 0xea2a.
     */
    public static char getSportChar(final int sport) {
        if (sport == (Sports.AmericanFootball.id)) {
            // Each branch casts an int literal to char; every literal here is below 0xFFFF, so the
            // cast keeps the value unchanged.
            return (char) 0xe904;
        } else if (sport == (Sports.Archery.id)) {
            return (char) 0xe905;
        } else if (sport == (Sports.Athletics.id)) {
            return (char) 0xe906;
        } else if (sport == (Sports.AussieRules.id)) {
            return (char) 0xe907;
        } else if (sport == (Sports.Badminton.id)) {
            return (char) 0xe909;
        } else if (sport == (Sports.Bandy.id)) {
            return (char) 0xe90a;
        } else if (sport == (Sports.Baseball.id)) {
            return (char) 0xe90b;
        } else if (sport == (Sports.Basketball.id)) {
            return (char) 0xe90c;
        } else if (sport == (Sports.BeachHandball.id)) {
            return (char) 0xe90d;
        } else if (sport == (Sports.BeachSoccer.id)) {
            return (char) 0xe90e;
        } else if (sport == (Sports.BeachVolleyball.id)) {
            return (char) 0xe90f;
        } else if (sport == (Sports.Biathlon.id)) {
            return (char) 0xe910;
        } else if (sport == (Sports.Bobsleigh.id)) {
            return (char) 0xe911;
        } else if (sport == (Sports.Bowls.id)) {
            return (char) 0xe912;
        } else if (sport == (Sports.Boxing.id)) {
            return (char) 0xe913;
        } else if (sport == (Sports.Canoeing.id)) {
            // Codes are not contiguous (0xe913 jumps to 0xe917 here), so they cannot be computed
            // from the position in the chain or from the id; each pair has to be edited by hand.
            return (char) 0xe917;
        } else if (sport == (Sports.Chess.id)) {
            return (char) 0xe920;
        } else if (sport == (Sports.CombatSports.id)) {
            return (char) 0xe921;
        } else if (sport == (Sports.Cricket.id)) {
            return (char) 0xe925;
        } else if (sport == (Sports.CrossCountry.id)) {
            return (char) 0xe926;
        } else if (sport == (Sports.Curling.id)) {
            return (char) 0xe928;
        } else if (sport == (Sports.Cycling.id)) {
            return (char) 0xe929;
        } else if (sport == (Sports.Darts.id)) {
            return (char) 0xe92a;
        } else if (sport == (Sports.Diving.id)) {
            return (char) 0xe92b;
        } else if (sport == (Sports.ESports.id)) {
            return (char) 0xe92c;
        } else if (sport == (Sports.Entertainment.id)) {
            return (char) 0xe92f;
        } else if (sport == (Sports.Equestrian.id)) {
            return (char) 0xe930;
        } else if (sport == (Sports.Fencing.id)) {
            return (char) 0xe932;
        } else if (sport == (Sports.FigureSkating.id)) {
            return (char) 0xe933;
        } else if (sport == (Sports.Financial.id)) {
            return (char) 0xe934;
        } else if (sport == (Sports.Fistball.id)) {
            return (char) 0xe935;
        } else if (sport == (Sports.Floorball.id)) {
            return (char) 0xe936;
        } else if (sport == (Sports.FormulaOne.id)) {
            return (char) 0xe937;
        } else if (sport == (Sports.FreestyleSkiing.id)) {
            return (char) 0xe939;
        } else if (sport == (Sports.Futsal.id)) {
            return (char) 0xe93a;
        } else if (sport == (Sports.GaelicSports.id)) {
            return (char) 0xe93b;
        } else if (sport == (Sports.Golf.id)) {
            // Another jump, from 0xe93b to 0xe9a2; adding a sport means choosing its code
            // explicitly, not incrementing the previous one.
            return (char) 0xe9a2;
        } else if (sport == (Sports.Greyhounds.id)) {
            return (char) 0xe9a3;
        } else if (sport == (Sports.Gymnastics.id)) {
            return (char) 0xe9a4;
        } else if (sport == (Sports.Handball.id)) {
            return (char) 0xe9a5;
        } else if (sport == (Sports.Hockey.id)) {
            return (char) 0xe9a6;
        } else if (sport == (Sports.HorseRacing.id)) {
            return (char) 0xe9a7;
        } else if (sport == (Sports.IceHockey.id)) {
            return (char) 0xe9a8;
        } else if (sport == (Sports.IndoorSoccer.id)) {
            return (char) 0xe9ad;
        } else if (sport == (Sports.Lacrosse.id)) {
            return (char) 0xe9ae;
        } else if (sport == (Sports.Luge.id)) {
            return (char) 0xe9b1;
        } else if (sport == (Sports.ModernPentathlon.id)) {
            return (char) 0xe9b3;
        } else if (sport == (Sports.Motocross.id)) {
            return (char) 0xe9b4;
        } else if (sport == (Sports.Motorbikes.id)) {
            return (char) 0xe9b5;
        } else if (sport == (Sports.Motorsport.id)) {
            // Motorsport and Motorsports are separate constants with their own codes 0xe9b6 and
            // 0xe9b7; merging them would change which code one of them gets.
            return (char) 0xe9b6;
        } else if (sport == (Sports.Motorsports.id)) {
            return (char) 0xe9b7;
        } else if (sport == (Sports.Nascar.id)) {
            return (char) 0xe9b8;
        } else if (sport == (Sports.Netball.id)) {
            return (char) 0xe9b9;
        } else if (sport == (Sports.NordicCombined.id)) {
            return (char) 0xe9ba;
        } else if (sport == (Sports.NordicSki.id)) {
            return (char) 0xe9bb;
        } else if (sport == (Sports.OlympicsSpecials.id)) {
            return (char) 0xe9bc;
        } else if (sport == (Sports.Padel.id)) {
            return (char) 0xe9bd;
        } else if (sport == (Sports.Pelota.id)) {
            return (char) 0xe9be;
        } else if (sport == (Sports.Petanque.id)) {
            return (char) 0xe9c0;
        } else if (sport == (Sports.Poker.id)) {
            return (char) 0xe9c1;
        } else if (sport == (Sports.Politics.id)) {
            return (char) 0xe9c2;
        } else if (sport == (Sports.Pool.id)) {
            return (char) 0xe9c3;
        } else if (sport == (Sports.Rally.id)) {
            return (char) 0xe9ca;
        } else if (sport == (Sports.RinkHockey.id)) {
            return (char) 0xe9cb;
        } else if (sport == (Sports.Rowing.id)) {
            return (char) 0xe9cc;
        } else if (sport == (Sports.Rugby.id)) {
            // Rugby returns 0xe9cf while the two branches below use the lower codes 0xe9cd and
            // 0xe9ce, so the chain order does not follow the numeric order of the codes.
            return (char) 0xe9cf;
        } else if (sport == (Sports.RugbyLeague.id)) {
            return (char) 0xe9cd;
        } else if (sport == (Sports.RugbyUnion.id)) {
            return (char) 0xe9ce;
        } else if (sport == (Sports.Sailing.id)) {
            return (char) 0xe9d0;
        } else if (sport == (Sports.Schwingen.id)) {
            return (char) 0xea17;
        } else if (sport == (Sports.Shooting.id)) {
            return (char) 0xea18;
        } else if (sport == (Sports.ShowJumping.id)) {
            return (char) 0xea19;
        } else if (sport == (Sports.Skeleton.id)) {
            return (char) 0xea1a;
        } else if (sport == (Sports.Skiing.id)) {
            return (char) 0xea1b;
        } else if (sport == (Sports.SkiJumping.id)) {
            return (char) 0xea1c;
        } else if (sport == (Sports.Snooker.id)) {
            return (char) 0xea1d;
        } else if (sport == (Sports.Snowboarding.id)) {
            return (char) 0xea1e;
        } else if (sport == (Sports.Football.id)) {
            // Football sits between Snowboarding and Softball; the chain order only matters for
            // equal ids, so its placement does not change results.
            return (char) 0xea1f;
        } else if (sport == (Sports.Softball.id)) {
            return (char) 0xea20;
        } else if (sport == (Sports.Specials.id)) {
            return (char) 0xea21;
        } else if (sport == (Sports.SpeedSkating.id)) {
            return (char) 0xea22;
        } else if (sport == (Sports.Speedway.id)) {
            return (char) 0xea23;
        } else if (sport == (Sports.Squash.id)) {
            return (char) 0xea25;
        } else if (sport == (Sports.Swimming.id)) {
            return (char) 0xea26;
        } else if (sport == (Sports.TableSoccer.id)) {
            return (char) 0xea27;
        } else if (sport == (Sports.TableTennis.id)) {
            return (char) 0xea28;
        } else if (sport == (Sports.TenPinBowling.id)) {
            return (char) 0xea29;
        } else if (sport == (Sports.Tennis.id)) {
            return (char) 0xea2a;
        } else if (sport == (Sports.Triathlon.id)) {
            return (char) 0xea6c;
        } else if (sport == (Sports.Trotting.id)) {
            return (char) 0xea6d;
        } else if (sport == (Sports.Volleyball.id)) {
            return (char) 0xea73;
        } else if (sport == (Sports.WaterPolo.id)) {
            return (char) 0xea74;
        } else if (sport == (Sports.Weightlifting.id)) {
            return (char) 0xea75;
        } else if (sport == (Sports.Wrestling.id)) {
            // Last explicit branch; an id that gets past it receives the fallback code returned
            // after the chain.
            return (char) 0xea76;
        }
        // Default
        return (char) 0xe6ce;
    }

    /**
     * Convenience form for text APIs that take a String; the result is always exactly one char
     * long, including in the fallback case.
     */
    public static String getSportCharAsString(final int sport) {
        return Character.toString(getSportChar(sport));
    }

    /**
     * The context is used only on a call that finds the cache empty; later calls ignore it and
     * return the cached typeface.
     */
    public static Typeface getUsedTypeface(Context context){
        if(usedTypeFace == null){
            // Loads the font from this assets path; if createFromAsset throws, the field is not
            // assigned and the next call tries the load again.
            usedTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/client_font.ttf");
        }
        return usedTypeFace;
    }
}
