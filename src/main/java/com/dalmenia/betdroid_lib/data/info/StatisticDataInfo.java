/*
 * Holds two lists of Statistics as an Info, one for the event and one for its leagues; the
 * constructor stores the given list references as they are, and each getter returns that same
 * reference.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.search.Statistics;

import java.util.List;

/**
 * Statistics of an event page: the event statistics and the league statistics.
 */
public class StatisticDataInfo extends Info {

    private final List<Statistics> eventsStatistic;
    private final List<Statistics> leaguesStatistics;

    public StatisticDataInfo(List<Statistics> eventsStatistic, List<Statistics> leaguesStatistics) {
        this.eventsStatistic = eventsStatistic;
        this.leaguesStatistics = leaguesStatistics;
    }

    public List<Statistics> getEventsStatistic() { return eventsStatistic; }

    public List<Statistics> getLeaguesStatistics() { return leaguesStatistics; }
}
