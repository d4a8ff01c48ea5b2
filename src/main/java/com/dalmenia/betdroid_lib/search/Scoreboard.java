/*
 * Holds the score state of one sporting event for display: scores kept per context string as
 * ordered sets of Period objects, plus clock, period labels, messages, participants, flags and two
 * win-point counters. createDefaultScoreboard builds a pre-match board from an Event.
 * getScoreboardDifference compares two boards and returns a new board whose fields are set only
 * where the newer board differs, with scores narrowed to changed periods and score keys by
 * getScoresDifference. Most setters only store their value, but setTimeString reads
 * secondsSinceStart, so that value should be set first, and setWinPoints clamps its value and
 * limits its keys.
 */
package com.dalmenia.betdroid_lib.search;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Instances are plain mutable holders; getters hand out the internal lists and map themselves, not
 * copies.
 */
public class Scoreboard {
    public static final String KEY_PREFIX = "score_board.";
    public static final String SCORES_KEYS_PREFIX = "score_board.scores.";
    public static final String WIN_POINTS = "win_points";
    public static final String PLAYER_1 = "player1";
    public static final String PLAYER_2 = "player2";
    public static final int WIN_POINTS_MAX = 100;
    public static final int WIN_POINTS_MIN = 0;

    /**
     * Shared zero-length array, returned for unknown contexts and passed to toArray so that a
     * correctly sized Period array is allocated.
     */
    private static final Period[] EMPTY_PERIODS_ARRAY = new Period[0];

    private String bookiesMessage = "";
    /**
     * Boxed and null until set; getScoreboardDifference calls equals on the old board's value, so
     * it must be set on any board used as the old side.
     */
    private Integer currentPeriod;
    private Event event;
    private String lapsCount;
    private String lapsLeft;
    private int matchType;
    private List<Message> messages = new ArrayList<>();
    private List<Participant> participants = new ArrayList<>();
    private List<Integer> periodHistory = new ArrayList<>();
    private String periodString = "";
    /**
     * Maps a context string to its periods; sets created by addPeriod are TreeSets ordered by
     * Period's natural ordering.
     */
    private Map<String, java.util.Set<Period>> scores = new HashMap<>();
    private int secondsSinceStart;
    private String servingIndicator = "";
    private String shortPeriodString = "";
    /**
     * Null until the first setWinPoints call. An IdentityHashMap compares keys by reference, so
     * lookups hit only with the PLAYER_1 or PLAYER_2 constants or the same interned literal; an
     * equal string built at runtime misses.
     */
    private Map<String, Integer> winPoints;
    private String stateCurrent;
    private String stateFinal;
    private String stateType;
    private int surfaceType;
    private String timeString = "";
    private boolean timerVisible;
    private Type type;
    private List<String> visibleFields = new ArrayList<>();
    private boolean isRunningBallAvailable;
    private boolean mPaused;
    private boolean yellowFlag;
    private boolean redFlag;
    private boolean safetyCar;
    private String weather;

    /**
     * Returns -1 when win points were never set or the key does not match either player key by
     * reference.
     */
    public int getWinPoints(@NonNull String playerKey) {
        if (winPoints != null && winPoints.containsKey(playerKey)) {
            return winPoints.get(playerKey);
        }

        return -1;
    }

    public enum Type {
        GENERAL_PAIRGAME,
        GENERAL_TOURNAMENT,
        SPORT_SPECIFIC,
        UNKNOWN
    }

    /**
     * Builds a board for an event with no scores yet: period 0, zero seconds and the event's
     * participants. Live events show UiHelper's start-time text, and others their formatted start
     * time, in both period strings. The event must be non-null.
     */
    public static Scoreboard createDefaultScoreboard(Context context, Event event) {
        Scoreboard scoreboard = new Scoreboard();
        scoreboard.setEvent(event);
        scoreboard.setCurrentPeriod(0);
        scoreboard.setSecondsSinceStart(0);
        String startTimeString = "";
        if (event.isLive()) {
            startTimeString = UiHelper.getEventStartTime(context, event);
        } else {
            startTimeString = UiHelper.formatTime(context, event.getStartTime());
        }
        scoreboard.setPeriodString(startTimeString);
        scoreboard.setShortPeriodString(startTimeString);
        scoreboard.addParticipant(event.getParticipants());
        return scoreboard;
    }

    /**
     * Linear scan; the int is boxed to compare with getIndex(), and null means no period has that
     * index.
     */
    private static Period findPeriod(Set<Period> scores, int index) {
        for (Period period : scores) {
            if (period.getIndex().equals(index)) {
                return period;
            }
        }

        return null;
    }

    /**
     * Fields left unset on the result keep the no-argument defaults (empty strings, zero, null),
     * which is how a caller sees that they did not change. timerVisible and isRunningBallAvailable
     * are copied from the newer board every time.
     */
    public static Scoreboard getScoreboardDifference(Scoreboard oldScoreboard, Scoreboard newScoreboard) {
        Scoreboard changedScoreboard = new Scoreboard();

        if (oldScoreboard.secondsSinceStart != newScoreboard.secondsSinceStart) {
            changedScoreboard.setSecondsSinceStart(newScoreboard.secondsSinceStart);
        }

        // Throws NullPointerException if the old board's currentPeriod was never set.
        if (!oldScoreboard.currentPeriod.equals(newScoreboard.currentPeriod)) {
            changedScoreboard.setCurrentPeriod(newScoreboard.currentPeriod);
        }

        changedScoreboard.scores = getScoresDifference(oldScoreboard.scores, newScoreboard.scores);

        // Compared only when both boards have win points; if either map is null, the result's map
        // stays null. A size change or any differing value copies the newer map by reference.
        if (oldScoreboard.winPoints != null && newScoreboard.winPoints != null) {
            if (oldScoreboard.winPoints.size() != newScoreboard.winPoints.size()) {
                changedScoreboard.winPoints = newScoreboard.winPoints;
            } else {
                for (Map.Entry<String, Integer> entry : oldScoreboard.winPoints.entrySet()) {
                    if (!entry.getValue().equals(newScoreboard.winPoints.get(entry.getKey()))) {
                        changedScoreboard.winPoints = newScoreboard.winPoints;
                        break;
                    }
                }
            }
        }

        if (!oldScoreboard.timeString.equals(newScoreboard.timeString)) {
            changedScoreboard.setTimeString(newScoreboard.timeString);
        }

        changedScoreboard.setTimerVisible(newScoreboard.timerVisible);

        if (!oldScoreboard.servingIndicator.equals(newScoreboard.servingIndicator)) {
            changedScoreboard.setServingIndicator(newScoreboard.servingIndicator);
        }

        if (oldScoreboard.matchType != newScoreboard.matchType) {
            changedScoreboard.setMatchType(newScoreboard.matchType);
        }

        if (!oldScoreboard.periodString.equals(newScoreboard.periodString)) {
            changedScoreboard.setPeriodString(newScoreboard.periodString);
        }

        if (!oldScoreboard.shortPeriodString.equals(newScoreboard.shortPeriodString)) {
            changedScoreboard.setShortPeriodString(newScoreboard.shortPeriodString);
        }

        if (!oldScoreboard.bookiesMessage.equals(newScoreboard.bookiesMessage)) {
            changedScoreboard.setBookiesMessage(newScoreboard.bookiesMessage);
        }

        // Compared by length only, so a same-length history with different entries is not
        // reported.
        if (oldScoreboard.periodHistory.size() != newScoreboard.periodHistory.size()) {
            changedScoreboard.setPeriodHistory(newScoreboard.periodHistory);
        }

        if (oldScoreboard.type != newScoreboard.type) {
            changedScoreboard.setType(newScoreboard.type);
        }

        changedScoreboard.setRunningBallAvailable(newScoreboard.isRunningBallAvailable);

        if (oldScoreboard.surfaceType != newScoreboard.surfaceType) {
            changedScoreboard.setSurfaceType(newScoreboard.surfaceType);
        }

        // Copies the first (new size minus old size) entries of the newer list; for example, 3 old
        // and 5 new messages yield entries 0 and 1 of the new list. Equal or shorter lists leave
        // the result's messages empty.
        if (newScoreboard.messages.size() > oldScoreboard.messages.size()) {
            List<Message> diff = new ArrayList<>();
            for (int i = 0; i < newScoreboard.messages.size() - oldScoreboard.messages.size(); i++) {
                diff.add(newScoreboard.messages.get(i));
            }
            changedScoreboard.setMessages(diff);
        }

        return changedScoreboard;
    }

    /**
     * Walks only the newer map, so contexts present only in the old map are not reported. A
     * context missing from the old map is returned whole. Otherwise its entry is a new TreeSet
     * holding new periods whole and, for periods matched by index, a Period with only the new or
     * changed score keys. A context with no changes maps to an empty set.
     */
    private static Map<String, Set<Period>> getScoresDifference(Map<String, Set<Period>> oldScores, Map<String, Set<Period>> newScores) {
        Map<String, Set<Period>> changedScores = new HashMap<>();

        Set<Period> oldPeriods, newPeriods;
        for (Map.Entry<String, Set<Period>> entry : newScores.entrySet()) {
            newPeriods = entry.getValue();
            oldPeriods = oldScores.get(entry.getKey());
            if (oldPeriods == null) {
                changedScores.put(entry.getKey(), newPeriods);
                continue;
            }

            Set<Period> changedPeriods = new TreeSet<>();

            Period oldPeriod;
            for (Period newPeriod : newPeriods) {
                oldPeriod = findPeriod(oldPeriods, newPeriod.getIndex());
                if (oldPeriod == null) {
                    changedPeriods.add(newPeriod);
                    continue;
                }

                // Built for each matched period, but it reaches the result only once some key is
                // new or changed.
                Period changedPeriod = new Period(newPeriod.getIndex());

                String scoreKey, newScore, oldScore;
                // Only keys present in the new period are checked, so a key dropped from the new
                // period does not appear in the result.
                for (Map.Entry<String, String> scoreEntry : newPeriod.getScoresMap().entrySet()) {
                    scoreKey = scoreEntry.getKey();
                    newScore = scoreEntry.getValue();
                    oldScore = oldPeriod.getValue(scoreKey);

                    // A score key absent from the old period is set on changedPeriod, and the
                    // period is added to the result just as for a changed value.
                    if (oldScore == null) {
                        changedPeriod.setValue(scoreKey, newScore);
                        changedPeriods.add(changedPeriod);
                    } else if (!newScore.equals(oldScore)) {
                        changedPeriod.setValue(scoreKey, newScore);
                        changedPeriods.add(changedPeriod);
                    }
                }
            }

            changedScores.put(entry.getKey(), changedPeriods);
        }

        return changedScores;
    }

    /**
     * Appends every given participant without removing duplicates; getPeriod reads the first two
     * entries.
     */
    public void addParticipant(List<Participant> participants) {
        this.participants.addAll(participants);
    }

    /**
     * Creates the context's TreeSet on first use. A period that the set's ordering treats as equal
     * to one already present is not added, and the earlier entry is kept.
     */
    public void addPeriod(String context, Period period) {
        if (!scores.containsKey(context)) {
            scores.put(context, new TreeSet<>());
        }

        scores.get(context).add(period);
    }

    /**
     * Returns the map's live key view, not a copy.
     */
    public Collection<String> contexts() {
        return scores.keySet();
    }

    public String getBookiesMessage() {
        return bookiesMessage;
    }

    public Integer getCurrentPeriod() {
        return currentPeriod;
    }

    public Event getEvent() {
        return event;
    }

    public String getLapsCount() {
        return lapsCount;
    }

    public String getLapsLeft() {
        return lapsLeft;
    }

    public int getMatchType() {
        return matchType;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    /**
     * Returns the stored period with the given index. Otherwise it returns a fresh Period with
     * index 0, not stored in scores, scoring "0" under the first two participants' names when
     * there are at least two; a miss for period 3 still yields index 0.
     */
    public Period getPeriod(String context, Integer period) {
        Set<Period> periods = scores.get(context);

        if (periods != null) {
            for (Period p : periods) {
                if (p.getIndex().equals(period)) {
                    return p;
                }
            }
        }


            Period newPeriod;
            newPeriod = new Period(0);
        if (participants!=null&&participants.size()>=2){
            newPeriod.setValue(participants.get(0).getName(), "0");
            newPeriod.setValue(participants.get(1).getName(), "0");
        }
        return newPeriod;
    }

    public List<Integer> getPeriodHistory() {
        return periodHistory;
    }

    public String getPeriodString() {
        return periodString;
    }

    /**
     * Copies the context's periods into a new array in TreeSet order; an unknown context gets the
     * shared empty array.
     */
    public Period[] getScores(String context) {
        if (!scores.containsKey(context)) {
            return EMPTY_PERIODS_ARRAY;
        }

        return scores.get(context).toArray(EMPTY_PERIODS_ARRAY);
    }

    public int getSecondsSinceStart() {
        return secondsSinceStart;
    }

    public String getServingIndicator() {
        return servingIndicator;
    }

    /**
     * Falls back to the long period string when StringHelper reports the short one empty.
     */
    public String getShortPeriodString() {
        if (StringHelper.isEmptyString(shortPeriodString)) {
            return getPeriodString();
        }
        return shortPeriodString;
    }

    public String getStateCurrent() {
        return stateCurrent;
    }

    public String getStateFinal() {
        return stateFinal;
    }

    public String getStateType() {
        return stateType;
    }

    public int getSurfaceType() {
        return surfaceType;
    }

    public String getTimeString() {
        return timeString;
    }

    public Type getType() {
        return type;
    }

    public List<String> getVisibleFields() {
        return visibleFields;
    }

    public String getWeather() {
        return weather;
    }

    public Boolean hasScoreContext(String context) {
        return scores.containsKey(context);
    }

    /**
     * A null or empty field list answers false for every key.
     */
    public boolean hasVisibleField(@NonNull String fieldKey) {
        if (visibleFields == null || visibleFields.isEmpty()) {
            return false;
        }
        return visibleFields.contains(fieldKey);
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isRedFlag() {
        return redFlag;
    }

    public boolean isRunningBallAvailable() {
        return isRunningBallAvailable;
    }

    public boolean isSafetyCar() {
        return safetyCar;
    }

    public boolean isTimerVisible() {
        return timerVisible;
    }

    public boolean isYellowFlag() {
        return yellowFlag;
    }

    public void setBookiesMessage(String bookiesMessage) {
        this.bookiesMessage = bookiesMessage;
    }

    public void setCurrentPeriod(Integer currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setLapsCount(String lapsCount) {
        this.lapsCount = lapsCount;
    }

    public void setLapsLeft(String lapsLeft) {
        this.lapsLeft = lapsLeft;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
    }

    /**
     * getScoreboardDifference calls size() on this list for both boards, so a board being diffed
     * needs a non-null history.
     */
    public void setPeriodHistory(List<Integer> periodHistory) {
        this.periodHistory = periodHistory;
    }

    public void setPeriodString(String periodString) {
        this.periodString = periodString;
    }

    public void setRedFlag(boolean redFlag) {
        this.redFlag = redFlag;
    }

    public void setRunningBallAvailable(boolean isRunningBallAvailable) {
        this.isRunningBallAvailable = isRunningBallAvailable;
    }

    public void setSafetyCar(boolean safetyCar) {
        this.safetyCar = safetyCar;
    }

    public void setSecondsSinceStart(int secondsSinceStart) {
        this.secondsSinceStart = secondsSinceStart;
    }

    public void setServingIndicator(String servingIndicator) {
        this.servingIndicator = servingIndicator;
    }

    public void setShortPeriodString(String shortPeriodString) {
        this.shortPeriodString = shortPeriodString;
    }

    public void setStateCurrent(String stateCurrent) {
        this.stateCurrent = stateCurrent;
    }

    public void setStateFinal(String stateFinal) {
        this.stateFinal = stateFinal;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public void setSurfaceType(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    public void setTimeString(String timeString) {
        // A clock of "0'" before any seconds have elapsed is stored as an empty string, so the
        // rule applies only if secondsSinceStart was already set; "0'" with secondsSinceStart 30
        // is kept as is.
        if (timeString != null && timeString.equals("0'") && getSecondsSinceStart() == 0) {
            timeString = "";
        }
        this.timeString = timeString;

    }

    public void setTimerVisible(boolean timerVisible) {
        this.timerVisible = timerVisible;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * A null list is accepted; hasVisibleField treats it as empty.
     */
    public void setVisibleFields(List<String> visibleFields) {
        this.visibleFields = visibleFields;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * The first call creates the map with both player keys at 0. Keys that do not match PLAYER_1
     * or PLAYER_2 by reference are ignored. Values are clamped to WIN_POINTS_MIN..WIN_POINTS_MAX,
     * so -5 is stored as 0 and 150 as 100.
     */
    public void setWinPoints(@NonNull String key, int value) {
        if (winPoints == null) {
            winPoints = new IdentityHashMap<>(2);
            winPoints.put(PLAYER_1, 0);
            winPoints.put(PLAYER_2, 0);
        }

        if (winPoints.containsKey(key)) {
            if (value < 0) value = WIN_POINTS_MIN;
            if (value > WIN_POINTS_MAX) value = WIN_POINTS_MAX;
            winPoints.put(key, value);
        }
    }

    /**
     * Returns the internal map itself, or null if setWinPoints was never called.
     */
    public Map<String, Integer> getWinPoints() {
        return winPoints;
    }

    public void setYellowFlag(boolean yellowFlag) {
        this.yellowFlag = yellowFlag;
    }
}
