/*
 * Holds a league table: league and vendor ids, generation date, round number, a vendor launch URL
 * and a list of LeagueTableRow. Each row points to an inner Team with an id, a name and a
 * translations string, plus boxed per-team counts that stay null until set. The rows are plain
 * holders, except that setGoalsTotal also fills goals for and against from a combined string.
 * LeagueTableRow and Team are inner classes, so each needs an enclosing LeagueStatistics instance,
 * and this Team is a different type from EventStatistics.Team.
 */
package com.dalmenia.betdroid_lib.search;

import java.util.Date;
import java.util.List;

/**
 * Implements Statistics like EventStatistics does, so both kinds can be handled through that type.
 */
public class LeagueStatistics implements Statistics{
    private Long mLeagueID;
    /**
     * The Date is stored and returned as the same mutable object.
     */
    private Date mGeneratedAt;
    private Integer mRoundNumber;
    private String mStatVendorLaunchUrl;
    private Long mStatVendorLeagueId;
    /**
     * The list is stored and returned by reference, so callers share it with this object.
     */
    private List<LeagueTableRow> mTableRows;

    public void setLeagueID(Long id) {
        mLeagueID = id;
    }

    public Long getLeagueID() {
        return mLeagueID;
    }

    public Date getGeneratedAt() {
        return mGeneratedAt;
    }

    public void setGeneratedAt(Date mGeneratedAt) {
        this.mGeneratedAt = mGeneratedAt;
    }

    public Integer getRoundNumber() {
        return mRoundNumber;
    }

    public void setRoundNumber(Integer mRoundNumber) {
        this.mRoundNumber = mRoundNumber;
    }

    public String getStatVendorLaunchUrl() {
        return mStatVendorLaunchUrl;
    }

    public void setStatVendorLaunchUrl(String statVendorLaunchUrl) {
        mStatVendorLaunchUrl = statVendorLaunchUrl;
    }

    public Long getStatVendorLeagueId() {
        return mStatVendorLeagueId;
    }

    public void setStatVendorLeagueId(Long statVendorLeagueId) {
        mStatVendorLeagueId = statVendorLeagueId;
    }

    public List<LeagueTableRow> getTableRows() {
        return mTableRows;
    }

    public void setTableRows(List<LeagueTableRow> mTableRows) {
        this.mTableRows = mTableRows;
    }

    /**
     * The fields have package access, so code in this package can set them directly, which skips
     * the splitting done in setGoalsTotal.
     */
    public class LeagueTableRow {

        /**
         * All counts are boxed Integer and start as null; unboxing an unset one into an int throws
         * NullPointerException.
         */
        Team mTeam;
        Integer mPoints;
        /**
         * Combined goals text separated by ':'; mGoalsFor and mGoalsAgainst hold its two parts.
         */
        String mGoalsTotal;
        Integer mMatchesTotal;
        Integer mPercentage;

        String mGoalsFor;
        String mGoalsAgainst;
        Integer mPositionTotal;
        Integer mWinTotal;
        Integer mDrawTotal;

        Integer mLossTotal;
        Integer mLossNotTotal;
        Integer mConfWinTotal;
        Integer mConfLossTotal;
        Integer mWinOverTime;

        Integer mLossOverTime;
        Integer mWinAfterPenalty;
        Integer mLossAfterPenalty;
        Integer mWinLast10;
        Integer mLossLast10;

        Integer mPointsTotal;
        Integer mStreak;
        Integer mChangeTotal;

        public Team getTeam() {
            return mTeam;
        }

        public void setTeam(Team mTeam) {
            this.mTeam = mTeam;
        }

        public Integer getPoints() {
            return mPoints;
        }

        public void setPoints(Integer mPoints) {
            this.mPoints = mPoints;
        }

        public String getGoalsTotal() {
            return mGoalsTotal;
        }

        /**
         * Stores the combined text and, when it is non-null and either part is still null, splits
         * it on ':' and trims both halves, so "45 : 20" gives "45" and "20". If both parts were
         * already set they are kept even when the total changes, but if only one was set both are
         * overwritten. Text with no ':' or an empty right side, such as "45:", splits into one
         * element, and goals[1] throws ArrayIndexOutOfBoundsException. Parts after a second ':'
         * are ignored.
         */
        public void setGoalsTotal(String mGoalsTotal) {
            this.mGoalsTotal = mGoalsTotal;

            if (mGoalsTotal != null && (mGoalsFor == null || mGoalsAgainst == null)) {
                String[] goals = mGoalsTotal.split(":");
                mGoalsFor = goals[0].trim();
                mGoalsAgainst = goals[1].trim();
            }
        }

        public Integer getMatchesTotal() {
            return mMatchesTotal;
        }

        public void setMatchesTotal(Integer mMatchesTotal) {
            this.mMatchesTotal = mMatchesTotal;
        }

        public Integer getPercentage() {
            return mPercentage;
        }

        public void setPercentage(Integer mPercentage) {
            this.mPercentage = mPercentage;
        }

        public String getGoalsFor() {
            return mGoalsFor;
        }

        /**
         * Sets only this part and does not rebuild mGoalsTotal. Setting both parts before
         * setGoalsTotal keeps them from being overwritten.
         */
        public void setGoalsFor(String mGoalsFor) {
            this.mGoalsFor = mGoalsFor;
        }

        public String getGoalsAgainst() {
            return mGoalsAgainst;
        }

        public void setGoalsAgainst(String mGoalsAgainst) {
            this.mGoalsAgainst = mGoalsAgainst;
        }

        public Integer getPositionTotal() {
            return mPositionTotal;
        }

        public void setPositionTotal(Integer mPositionTotal) {
            this.mPositionTotal = mPositionTotal;
        }

        public Integer getWinTotal() {
            return mWinTotal;
        }

        public void setWinTotal(Integer mWinTotal) {
            this.mWinTotal = mWinTotal;
        }

        public Integer getDrawTotal() {
            return mDrawTotal;
        }

        public void setDrawTotal(Integer mDrawTotal) {
            this.mDrawTotal = mDrawTotal;
        }

        public Integer getLossTotal() {
            return mLossTotal;
        }

        public void setLossTotal(Integer mLossTotal) {
            this.mLossTotal = mLossTotal;
        }

        public Integer getLossNotTotal() {
            return mLossNotTotal;
        }

        public void setLossNotTotal(Integer mLossNotTotal) {
            this.mLossNotTotal = mLossNotTotal;
        }

        public Integer getConfWinTotal() {
            return mConfWinTotal;
        }

        public void setConfWinTotal(Integer mConfWinTotal) {
            this.mConfWinTotal = mConfWinTotal;
        }

        public Integer getConfLossTotal() {
            return mConfLossTotal;
        }

        public void setConfLossTotal(Integer mConfLossTotal) {
            this.mConfLossTotal = mConfLossTotal;
        }

        public Integer getWinOverTime() {
            return mWinOverTime;
        }

        public void setWinOverTime(Integer mWinOverTime) {
            this.mWinOverTime = mWinOverTime;
        }

        public Integer getLossOverTime() {
            return mLossOverTime;
        }

        public void setLossOverTime(Integer mLossOverTime) {
            this.mLossOverTime = mLossOverTime;
        }

        public Integer getWinAfterPenalty() {
            return mWinAfterPenalty;
        }

        public void setWinAfterPenalty(Integer mWinAfterPenalty) {
            this.mWinAfterPenalty = mWinAfterPenalty;
        }

        public Integer getLossAfterPenalty() {
            return mLossAfterPenalty;
        }

        public void setLossAfterPenalty(Integer mLossAfterPenalty) {
            this.mLossAfterPenalty = mLossAfterPenalty;
        }

        public Integer getWinLast10() {
            return mWinLast10;
        }

        public void setWinLast10(Integer mWinLast10) {
            this.mWinLast10 = mWinLast10;
        }

        public Integer getLossLast10() {
            return mLossLast10;
        }

        public void setLossLast10(Integer mLossLast10) {
            this.mLossLast10 = mLossLast10;
        }

        public Integer getPointsTotal() {
            return mPointsTotal;
        }

        public void setPointsTotal(Integer mPointsTotal) {
            this.mPointsTotal = mPointsTotal;
        }

        public Integer getStreak() {
            return mStreak;
        }

        public void setStreak(Integer mStreak) {
            this.mStreak = mStreak;
        }

        public Integer getChangeTotal() {
            return mChangeTotal;
        }

        public void setChangeTotal(Integer mChangeTotal) {
            this.mChangeTotal = mChangeTotal;
        }
    }
    /**
     * Identifies a team in the table; its translations are kept as one unparsed string.
     */
    public class Team {
        private Long mBetRadarTeamId;
        private String mTeamName;
        private String mTeamNameTranslations;

        public Long getBetRadarTeamId() {
            return mBetRadarTeamId;
        }

        public void setBetRadarTeamId(Long mBetRadarTeamId) {
            this.mBetRadarTeamId = mBetRadarTeamId;
        }

        public String getTeamName() {
            return mTeamName;
        }

        public void setTeamName(String mTeamName) {
            this.mTeamName = mTeamName;
        }

        public String getTeamNameTranslations() {
            return mTeamNameTranslations;
        }

        public void setTeamNameTranslations(String mTeamNameTranslations) {
            this.mTeamNameTranslations = mTeamNameTranslations;
        }
    }
}
