/*
 * Groups the event statistics list, the league statistics list and the running-ball connection
 * data for one event's details.
 */
package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.runningball.RunningBallConnectionData;
import com.dalmenia.betdroid_lib.search.Statistics;

import java.util.List;

public class EventDetailsStatisticsData {

    private List<Statistics> eventsStatistic;
    private List<Statistics> leaguesStatistics;
    private RunningBallConnectionData runningBallData;

    /**
     * Stores the given references without copying them, so later changes the caller makes to the
     * lists show up here.
     */
    public EventDetailsStatisticsData(List<Statistics> eventsStatistic, List<Statistics> leaguesStatistics, RunningBallConnectionData runningBallData) {
        this.eventsStatistic = eventsStatistic;
        this.leaguesStatistics = leaguesStatistics;
        this.runningBallData = runningBallData;
    }

    public List<Statistics> getEventsStatistic() {
        return eventsStatistic;
    }

    public void setEventsStatistic(List<Statistics> eventsStatistic) {
        this.eventsStatistic = eventsStatistic;
    }

    public List<Statistics> getLeaguesStatistics() {
        return leaguesStatistics;
    }

    public void setLeaguesStatistics(List<Statistics> leaguesStatistics) {
        this.leaguesStatistics = leaguesStatistics;
    }

    public RunningBallConnectionData getRunningBallData() {
        return runningBallData;
    }

    public void setRunningBallData(RunningBallConnectionData runningBallData) {
        this.runningBallData = runningBallData;
    }

    /**
     * True only when both lists are null; an empty list does not count, and the running-ball value
     * is ignored. Example: events null and leagues empty gives false.
     */
    public boolean isMatchStatisticsEmpty() {
        return (leaguesStatistics == null) && (eventsStatistic == null);
    }
}
