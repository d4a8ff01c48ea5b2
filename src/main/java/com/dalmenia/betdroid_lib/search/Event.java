package com.dalmenia.betdroid_lib.search;

import android.text.format.Time;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;
import com.dalmenia.betdroid_lib.scoreboard.ScoreboardDisplayType;

import java.util.ArrayList;
import java.util.List;

/**
 * A sports event as the search API returns it: where it belongs (sport, region, league), when it
 * starts, its participants, scoreboard and market groups, and which extra pages it offers.
 */
public class Event {

    private Long id;
    private String partnerId;
    private String name;
    private String eventShortName;
    private Long eventGroupId;
    private Long sportId;
    private String sportName;
    private long regionId;
    private String regionName;
    private String regionCodeName;
    private Long leagueId;
    private Long leagueGroupId;
    private String leagueName;
    private Tournament tournament;
    private Time startTime;
    private boolean live;
    private boolean finished;
    private boolean playable;
    private boolean containsEventIdOnly;
    private String errorState;
    private int highlightsRank = -1;
    private int numberInSection;
    private int openMarketsCount;
    private String noOddsAvailableText;
    private BetSearchContentType contentType;
    private ScoreboardDisplayType scoreboardDisplayType;
    private Scoreboard scoreboard;
    private List<Participant> participants = new ArrayList<>();
    private final List<GameGroup> gameGroups = new ArrayList<>();
    private String videoId;
    private String videoProvider;
    private String videoPublished;
    private boolean videoAvailable;
    private boolean videoStartPlayAutomatically;
    private boolean statisticAvailable;
    private boolean leagueStatisticAvailable;
    private boolean liveStatisticAvailable;
    private boolean matchStatisticAvailable;
    private boolean cardsAndMoreAvailable;
    private boolean liveAlertsAvailable;
    private boolean moreOptionsAvailable;

    public Event() {
    }

    /** An event known only by id, to be filled by a later request. */
    public Event(long id, String partnerId) {
        this.id = id;
        this.partnerId = partnerId;
        this.containsEventIdOnly = true;
    }

    /** Copy sharing participants, scoreboard and market groups with the original. */
    public Event(Event other) {
        id = other.id;
        partnerId = other.partnerId;
        name = other.name;
        eventShortName = other.eventShortName;
        eventGroupId = other.eventGroupId;
        sportId = other.sportId;
        sportName = other.sportName;
        regionId = other.regionId;
        regionName = other.regionName;
        regionCodeName = other.regionCodeName;
        leagueId = other.leagueId;
        leagueGroupId = other.leagueGroupId;
        leagueName = other.leagueName;
        tournament = other.tournament;
        startTime = other.startTime;
        live = other.live;
        finished = other.finished;
        playable = other.playable;
        containsEventIdOnly = other.containsEventIdOnly;
        errorState = other.errorState;
        highlightsRank = other.highlightsRank;
        numberInSection = other.numberInSection;
        openMarketsCount = other.openMarketsCount;
        noOddsAvailableText = other.noOddsAvailableText;
        contentType = other.contentType;
        scoreboardDisplayType = other.scoreboardDisplayType;
        scoreboard = other.scoreboard;
        participants = other.participants;
        gameGroups.addAll(other.gameGroups);
        videoId = other.videoId;
        videoProvider = other.videoProvider;
        videoPublished = other.videoPublished;
        videoAvailable = other.videoAvailable;
        videoStartPlayAutomatically = other.videoStartPlayAutomatically;
        statisticAvailable = other.statisticAvailable;
        leagueStatisticAvailable = other.leagueStatisticAvailable;
        liveStatisticAvailable = other.liveStatisticAvailable;
        matchStatisticAvailable = other.matchStatisticAvailable;
        cardsAndMoreAvailable = other.cardsAndMoreAvailable;
        liveAlertsAvailable = other.liveAlertsAvailable;
        moreOptionsAvailable = other.moreOptionsAvailable;
    }

    public Long getId() { return id; }
    public void setId(long id) { this.id = id; }

    /** Id of the event across partners: partner and event id. */
    public String getInfoStableId() { return partnerId + "_" + id; }

    public String getPartnerId() { return partnerId; }
    public void setPartnerId(String partnerId) { this.partnerId = partnerId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getEventShortName() { return eventShortName; }
    public void setEventShortName(String eventShortName) { this.eventShortName = eventShortName; }

    public Long getEventGroupId() { return eventGroupId; }
    public void setEventGroupId(long eventGroupId) { this.eventGroupId = eventGroupId; }

    public Long getSportId() { return sportId; }
    public void setSportId(long sportId) { this.sportId = sportId; }

    public String getSportName() { return sportName; }
    public void setSportName(String sportName) { this.sportName = sportName; }

    public long getReagionId() { return regionId; }
    public void setRegionId(long regionId) { this.regionId = regionId; }

    public String getRegionName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }

    public String getRegionCodeName() { return regionCodeName; }
    public void setRegionCodeName(String regionCodeName) { this.regionCodeName = regionCodeName; }

    public Long getLeagueId() { return leagueId; }
    public void setLeagueId(long leagueId) { this.leagueId = leagueId; }

    public Long getLeagueGroupId() { return leagueGroupId; }
    public void setLeagueGroupId(long leagueGroupId) { this.leagueGroupId = leagueGroupId; }

    public String getLeagueName() { return leagueName; }
    public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

    public Tournament getTournament() { return tournament; }
    public void setTournament(Tournament tournament) { this.tournament = tournament; }

    public Time getStartTime() { return startTime; }
    public void setStartTime(Time startTime) { this.startTime = startTime; }

    public boolean isLive() { return live; }
    public void setLive(boolean live) { this.live = live; }

    /** Live events have started; others once their start time has passed. */
    public boolean isStarted() {
        return live || (startTime != null && startTime.toMillis(true) <= System.currentTimeMillis());
    }

    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }

    /** Event lists drop an event once it is finished or, not being live, has started. */
    public boolean isEventFinishedForEventListOnly() {
        return finished || (!live && isStarted());
    }

    public boolean isPlayable() { return playable; }
    public void setPlayable(boolean playable) { this.playable = playable; }

    /** True while only id and partner are known. */
    public boolean containsEventIdOnly() { return containsEventIdOnly; }
    public void setContainsEventIdOnly(boolean containsEventIdOnly) { this.containsEventIdOnly = containsEventIdOnly; }

    public String getErrorState() { return errorState; }
    public void setErrorState(String errorState) { this.errorState = errorState; }

    /** Rank among the highlights, -1 when the event is no highlight. */
    public int getHighlightsRank() { return highlightsRank; }
    public void setHighlightsRank(int highlightsRank) { this.highlightsRank = highlightsRank; }

    public int getNumberInSection() { return numberInSection; }
    public void setNumberInSection(int numberInSection) { this.numberInSection = numberInSection; }

    public int getOpenMarketsCount() { return openMarketsCount; }
    public void setOpenMarketsCount(int openMarketsCount) { this.openMarketsCount = openMarketsCount; }

    public String getNoOddsAvailableText() { return noOddsAvailableText; }
    public void setNoOddsAvailableText(String noOddsAvailableText) { this.noOddsAvailableText = noOddsAvailableText; }

    public BetSearchContentType getContentType() { return contentType; }
    public void setContentType(BetSearchContentType contentType) { this.contentType = contentType; }

    public ScoreboardDisplayType getScoreboardDisplayType() { return scoreboardDisplayType; }
    public void setScoreboardDisplayType(ScoreboardDisplayType scoreboardDisplayType) { this.scoreboardDisplayType = scoreboardDisplayType; }

    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public List<Participant> getParticipants() { return participants; }
    public void setParticipants(List<Participant> participants) { this.participants = participants; }

    /** Home against away: an event of exactly two participants. */
    public boolean isPairGame() {
        return participants != null && participants.size() == 2;
    }

    public void addGameGroup(GameGroup gameGroup) { gameGroups.add(gameGroup); }

    public List<GameGroup> getGameGroups() { return gameGroups; }

    public GameGroup getGameGroupByID(long groupId) {
        for (GameGroup group : gameGroups) {
            if (group.getGroupID() != null && group.getGroupID() == groupId) {
                return group;
            }
        }
        return null;
    }

    /** The group flagged as main, else the first one, else null. */
    public GameGroup getMainGroup() {
        for (GameGroup group : gameGroups) {
            if (group.isMainGroup()) {
                return group;
            }
        }
        return gameGroups.isEmpty() ? null : gameGroups.get(0);
    }

    /** First market of the main group, shown on teasers and cards. */
    public Game getTopGame() {
        GameGroup main = getMainGroup();
        return main == null || main.getListGames().isEmpty() ? null : main.getListGames().get(0);
    }

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }

    public String getVideoProvider() { return videoProvider; }
    public void setVideoProvider(String videoProvider) { this.videoProvider = videoProvider; }

    public String getVideoPublished() { return videoPublished; }
    public void setVideoPublished(String videoPublished) { this.videoPublished = videoPublished; }

    public boolean isVideoAvailable() { return videoAvailable; }
    public void setVideoAvailable(boolean videoAvailable) { this.videoAvailable = videoAvailable; }

    public boolean isVideoStartPlayAutomatically() { return videoStartPlayAutomatically; }
    public void setVideoStartPlayAutomatically(boolean value) { this.videoStartPlayAutomatically = value; }

    public boolean isStatisticAvailable() { return statisticAvailable; }
    public void setStatisticAvailable(boolean value) { this.statisticAvailable = value; }

    public boolean isLeagueStatisticAvailable() { return leagueStatisticAvailable; }
    public void setLeagueStatisticAvailable(boolean value) { this.leagueStatisticAvailable = value; }

    public boolean isLiveStatisticAvailable() { return liveStatisticAvailable; }
    public void setLiveStatisticAvailable(boolean value) { this.liveStatisticAvailable = value; }

    public boolean isMatchStatisticAvailable() { return matchStatisticAvailable; }
    public void setMatchStatisticAvailable(boolean value) { this.matchStatisticAvailable = value; }

    public boolean isCardsAndMoreAvailable() { return cardsAndMoreAvailable; }
    public void setCardsAndMoreAvailable(boolean value) { this.cardsAndMoreAvailable = value; }

    public boolean isLiveAlertsAvailable() { return liveAlertsAvailable; }
    public void setLiveAlertsAvailable(boolean value) { this.liveAlertsAvailable = value; }

    public boolean isMoreOptionsAvailable() { return moreOptionsAvailable; }
    public void setMoreOptionsAvailable(boolean value) { this.moreOptionsAvailable = value; }
}
