/*
 * Hockey strategy whose score search keys are replaced by the single key COUNTER.
 */
package com.dalmenia.betdroid_lib.scoreboard.old;

public class BandyStrategy extends HockeyStrategy {

    public BandyStrategy(Long sportId) {
        super(sportId);
    }

    @Override
    protected String[] getScoresKeysForSearch() {
        return new String[]{"COUNTER"};
    }
}
