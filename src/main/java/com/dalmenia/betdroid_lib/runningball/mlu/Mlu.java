/*
 * Holds one event's identity (id, sport id and name, home and away team names) along with up to
 * eight optional data sections such as statistics, timeline, lineups and kits. Each section field
 * stays null until its getter is first called. At that point an empty instance is created and
 * kept, so later calls return the same object for callers to fill in. The has-methods test only
 * whether that field is non-null, so they tell whether a section was ever requested, not whether
 * it holds data.
 */
package com.dalmenia.betdroid_lib.runningball.mlu;

public final class Mlu {
    private String awayTeam;

    private String homeTeam;

    private long id;

    private long sportId;
    private String sportName;

    /**
     * Null until getBasketballStatic runs, and hasBasketballStatistic reads this field directly,
     * so the two must keep sharing it.
     */
    private BasketballStatistic basketballStatic;

    private EventTimeline eventTimeline;

    private FootballStatistic footballStatistic;

    private HistoricalData historicalData;

    private HistoricalForm historicalForm;

    private LineupData lineupData;

    private TeamData teamData;

    private TeamKits teamKits;

    public String getAwayTeam() {
        return awayTeam;
    }

    public BasketballStatistic getBasketballStatic() {
        // The class has no setters for sections, so creating the section here is the only way to
        // get an instance to populate.
        if (basketballStatic == null) {
            basketballStatic = new BasketballStatistic();
        }
        return basketballStatic;
    }

    public EventTimeline getEventTimeline() {
        if (eventTimeline == null) {
            eventTimeline = new EventTimeline();
        }
        return eventTimeline;
    }

    public FootballStatistic getFootballStatistic() {
        if (footballStatistic == null) {
            footballStatistic = new FootballStatistic();
        }
        return footballStatistic;
    }

    public HistoricalData getHistoricalData() {
        if (historicalData == null) {
            historicalData = new HistoricalData();
        }
        return historicalData;
    }

    public HistoricalForm getHistoricalForm() {
        if (historicalForm == null) {
            historicalForm = new HistoricalForm();
        }
        return historicalForm;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public long getId() {
        return id;
    }

    public LineupData getLineupData() {
        if (lineupData == null) {
            lineupData = new LineupData();
        }
        return lineupData;
    }

    public long getSportId() {
        return sportId;
    }

    public String getSportName() {
        return sportName;
    }

    public TeamData getTeamData() {
        if (teamData == null) {
            teamData = new TeamData();
        }
        return teamData;
    }

    public TeamKits getTeamKits() {
        if (teamKits == null) {
            teamKits = new TeamKits();
        }
        return teamKits;
    }

    /**
     * Any earlier getBasketballStatic call makes this true even if nothing was stored in the
     * section, so test this before calling the getter when absence matters.
     */
    public boolean hasBasketballStatistic() {
        return basketballStatic != null;
    }

    public boolean hasEventTime() {
        return eventTimeline != null;
    }

    public boolean hasFootballStatistic() {
        return footballStatistic != null;
    }

    public boolean hasHistoricalData() {
        return historicalData != null;
    }

    public boolean hasHistoricalForm() {
        return historicalForm != null;
    }

    public boolean hasLineupData() {
        return lineupData != null;
    }

    public boolean hasTeamData() {
        return teamData != null;
    }

    public boolean hasTeamKits() {
        return teamKits != null;
    }

    public void setAwayTeam(String team) {
        awayTeam = team;
    }

    public void setHomeTeam(String team) {
        homeTeam = team;
    }

    /**
     * Event identifier, distinct from sportId; both are longs that read 0 if never set.
     */
    public void setId(long mluId) {
        id = mluId;
    }

    public void setSportId(long sportId) {
        this.sportId = sportId;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }
}
