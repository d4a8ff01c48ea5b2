/*
 * Rotates the carousel's top-sports list through four fixed sets of sports, one set per call to
 * switchTopSports, and hands each newly built list to the CarouselModel singleton. The static
 * counter remembers which set comes next and wraps back to the first after the fourth.
 */
package com.dalmenia.betdroid_lib.util;

import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.carousel.CarouselModel;
import com.dalmenia.betdroid_lib.search.Sport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// class to help switching top sports in carousel
public class TopSportSwitcher {
    /**
     * Index of the set to publish on the next call; switchTopSports keeps it within 0 to 3, and
     * being static it is shared by every caller.
     */
    static private int counter = 0;

    /**
     * Each call builds a new list, and every Sport pairs the enum constant's id, boxed to Long,
     * with the constant's name.
     */
    private static List<Sport> getSportList1() {
        List<Sport> result = new ArrayList<>();

            result.add(new Sport(Long.valueOf(Sports.Handball.id), Sports.Handball.name()));
            result.add(new Sport(Long.valueOf(Sports.Cricket.id), Sports.Cricket.name()));
            result.add(new Sport(Long.valueOf(Sports.Boxing.id), Sports.Boxing.name()));
            result.add(new Sport(Long.valueOf(Sports.Trotting.id), Sports.Trotting.name()));
            result.add(new Sport(Long.valueOf(Sports.Pool.id), Sports.Pool.name()));

        return result;
    }

    private static List<Sport> getSportList2() {
        List<Sport> result = new ArrayList<>();

            result.add(new Sport(Long.valueOf(Sports.Football.id), Sports.Football.name()));
            result.add(new Sport(Long.valueOf(Sports.Tennis.id), Sports.Tennis.name()));
            result.add(new Sport(Long.valueOf(Sports.Volleyball.id), Sports.Volleyball.name()));
            result.add(new Sport(Long.valueOf(Sports.Baseball.id), Sports.Baseball.name()));
            result.add(new Sport(Long.valueOf(Sports.IceHockey.id), Sports.IceHockey.name()));

        return result;
    }

    private static List<Sport> getSportList3() {
        List<Sport> result = new ArrayList<>();

            result.add(new Sport(Long.valueOf(Sports.Athletics.id), Sports.Athletics.name()));
            result.add(new Sport(Long.valueOf(Sports.Chess.id), Sports.Chess.name()));
            result.add(new Sport(Long.valueOf(Sports.BeachVolleyball.id), Sports.BeachVolleyball.name()));
            result.add(new Sport(Long.valueOf(Sports.Snooker.id), Sports.Snooker.name()));
            result.add(new Sport(Long.valueOf(Sports.AussieRules.id), Sports.AussieRules.name()));

        return result;
    }

    /**
     * Shortest set: three sports, all of which also appear in the third set.
     */
    private static List<Sport> getSportList4() {
        List<Sport> result = new ArrayList<>();

            result.add(new Sport(Long.valueOf(Sports.Chess.id), Sports.Chess.name()));
            result.add(new Sport(Long.valueOf(Sports.BeachVolleyball.id), Sports.BeachVolleyball.name()));
            result.add(new Sport(Long.valueOf(Sports.AussieRules.id), Sports.AussieRules.name()));

        return result;
    }

    public static void switchTopSports() {
        // Fallback so updateTopSports still receives a list if counter were outside 0 to 3; the
        // wrap at the end of this method keeps counter inside that range.
        List<Sport> sportsList = Collections.emptyList();

        switch (counter) {
            case 0:
                sportsList = getSportList1();
                break;
            case 1:
                sportsList = getSportList2();
                break;
            case 2:
                sportsList = getSportList3();
                break;
            case 3:
                sportsList = getSportList4();
                break;
            default:
                break;
        }

        CarouselModel.getInstance().updateTopSports(sportsList);
        // Pre-increment then wrap: counter 3 becomes 4 and is reset to 0, so four calls in a row
        // publish sets one, two, three and four, and the fifth starts again with set one.
        if (++counter > 3) {
            counter = 0;
        }
    }
}
