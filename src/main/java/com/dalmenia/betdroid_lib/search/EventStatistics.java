/*
 * Holds the statistics shown for one event: its id, a vendor event id, and a home and an away
 * Team. Each Team has a name, a rank, a won/lost summary string and lists of Match records for
 * head-to-head and recent games. Each Match keeps its date as epoch milliseconds, its scores as
 * int arrays and an EventOutcome chosen by ordinal. EventOutcome pairs each result with a label
 * resource, a display color and a visibility flag. Team and Match are inner classes, so each is
 * created through an EventStatistics instance.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventStatistics implements Statistics {
    private Long mEventID;
    private Team mHome;
    private Team mAway;
    private Long mStatVendorEventId;

    public Long getEventID() {
        return mEventID;
    }

    public void setEventID(Long mEventID) {
        this.mEventID = mEventID;
    }

    public Team getHome() {
        return mHome;
    }

    public void setHomeTeam(Team mHome) {
        this.mHome = mHome;
    }

    public Team getAway() {
        return mAway;
    }

    public void setAwayTeam(Team mAway) {
        this.mAway = mAway;
    }

    public Long getStatVendorEventId() {
        return mStatVendorEventId;
    }

    public void setStatVendorEventId(Long statVendorEventId) {
        mStatVendorEventId = statVendorEventId;
    }

    /**
     * Constant order is part of the data format. setEventOutcome picks a constant by its position,
     * 0 for Undefined through 9 for Postponed, so inserting or reordering constants changes how
     * stored values decode. Overtime and penalty results reuse the plain win or loss label and
     * color.
     */
    public enum EventOutcome {
        BWEventOutcomeUndefined(unknownMark(), R.color.statistic_dark_grey, false),
        BWEventOutcomeWin(wonMark(), R.color.statistic_color_win, true),
        BWEventOutcomeLoss(lostMark(), R.color.statistic_color_lost, true),
        BWEventOutcomeDraw(drawMark(), R.color.statistic_color_draw, true),
        BWEventOutcomeWonAfterOvertime(wonMark(), R.color.statistic_color_win, true),
        BWEventOutcomeLostAfterOvertime(lostMark(), R.color.statistic_color_lost, true),
        BWEventOutcomeWonAfterPenalty(wonMark(), R.color.statistic_color_win, true),
        BWEventOutcomeLostAfterPenalty(lostMark(), R.color.statistic_color_lost, true),
        BWEventOutcomeCanceled(unknownMark(), R.color.statistic_dark_grey, false),
        BWEventOutcomePostponed(unknownMark(), R.color.statistic_dark_grey, false);

        /**
         * The color resource is resolved to an int once, when the enum class is initialized, so
         * BetdroidApplication.instance() must already be set up the first time any EventOutcome is
         * touched.
         */
        private EventOutcome(int textResId, int id, boolean showing) {
            this.textResId = textResId;
            this.mColor = BetdroidApplication.instance().getResources().getColor(id);
            isShowing = showing;
        }

        /**
         * 0 marks an outcome with no label; getText tests for it instead of looking up a resource.
         */
        private static int unknownMark() {
            return 0;
        }

        private static int wonMark() {
            return R.string.statistic_league_table_column_won_name;
        }

        private static int drawMark() {
            return R.string.statistic_league_table_column_draw_name;
        }

        private static int lostMark() {
            return R.string.statistic_league_table_column_lost_name;
        }

        /**
         * Undefined, Canceled and Postponed carry 0 and yield an empty string; every other outcome
         * looks up its label on each call.
         */
        public String getText() {
            return textResId != 0 ? BetdroidApplication.instance().getString(textResId) : "";
        }

        public int getColor() {
            return mColor;
        }

        /**
         * False only for Undefined, Canceled and Postponed.
         */
        public boolean isShowing() {
            return isShowing;
        }

        private boolean isShowing;
        private int textResId;
        private int mColor;
    }

    public class Team {
        private String mName;
        private String mRank;
        private List<Match> mHeadToHead;
        private String mWonLostStatistics;
        private List<Match> mLastMatches;

        public List<Match> getLastEvents() {
            return mLastMatches;
        }

        public void setLastEvents(List<Match> mLastMatches) {
            this.mLastMatches = mLastMatches;
        }

        public List<Match> getHeadToHead() {
            return mHeadToHead;
        }

        public void setHeadToHead(List<Match> mHeadToHead) {
            this.mHeadToHead = mHeadToHead;
        }

        public String getName() {
            return mName;
        }

        public void setName(String mTeamName) {
            this.mName = mTeamName;
        }

        public String getRank() {
            return mRank;
        }

        public void setRank(String mRank) {
            this.mRank = mRank;
        }

        public String getWonLostStatistics() {
            return mWonLostStatistics;
        }

        public void setWonLostStatistics(String mWonLostStatistics) {
            this.mWonLostStatistics = mWonLostStatistics;
        }
    }

    public class Match {
        private long mDateOfEvent;
        private int[] mFullTimeOrSetsScore;
        private int[] mOverTimeScore;
        private int[] mAfterPenaltyScore;
        private EventOutcome mEventOutcome;

        /**
         * Formats with a fixed day/month/year pattern in the default time zone and builds a new
         * formatter per call; for example, 0 ms in a UTC zone gives 01/01/1970.
         */
        public String getDateOfEvent() {
            Date date = new Date(mDateOfEvent);
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
        }

        public String getDateOfEvent(SimpleDateFormat format) {
            Date date = new Date(mDateOfEvent);
            return format.format(date);
        }

        public Date getEventsDate(){
            return new Date(mDateOfEvent);
        }

        /**
         * Stores the instant as milliseconds; a null date throws NullPointerException. Until this
         * is called the value is 0, so the getters report the epoch.
         */
        public void setDateOfEvent(Date mDateOfEvent) {
            this.mDateOfEvent = mDateOfEvent.getTime();
        }

        public EventOutcome getEventOutcome() {
            return mEventOutcome;
        }

        /**
         * Maps the int to a constant by position, so 5 gives BWEventOutcomeLostAfterOvertime; a
         * value below 0 or above 9 throws ArrayIndexOutOfBoundsException.
         */
        public void setEventOutcome(int mEventOutcomeValue) {
            this.mEventOutcome = EventOutcome.values()[mEventOutcomeValue];
        }

        /**
         * The score arrays are stored and returned as is, so changes made through them show in
         * this Match.
         */
        public int[] getFullTimeOrSetsScore() {
            return mFullTimeOrSetsScore;
        }

        public void setFullTimeOrSetsScore(int[] mFullTimeOrSetsScore) {
            this.mFullTimeOrSetsScore = mFullTimeOrSetsScore;
        }

        public int[] getOverTimeScore() {
            return mOverTimeScore;
        }

        public void setOverTimeScore(int[] mOverTimeScore) {
            this.mOverTimeScore = mOverTimeScore;
        }

        public int[] getAfterPenaltyScore() {
            return mAfterPenaltyScore;
        }

        public void setAfterPenaltyScore(int[] mAfterPenaltyScore) {
            this.mAfterPenaltyScore = mAfterPenaltyScore;
        }
    }
}
