/*
 * Stores the outcome of one bet as it is exposed through Bet.Info: ids, odds, live flag, stake,
 * display names, an error message and a selection flag. BetPlacementResponse.parseBetInfo creates
 * each instance from a request item and fills it through the setters, and updateBetOdd later
 * changes its odds.
 */
package com.dalmenia.betdroid_lib.betslip;

/**
 * information of one bet
 */
public class BetResponseInfo implements Bet.Info {
    /**
     * Per-bet stake, copied from the request rather than the slip total.
     */
    private double mStake;
    private boolean isSelected;


    /**
     * The bet id is fixed here and has no setter, so updateBetOdd can match on it. A new result
     * starts selected.
     */
    public BetResponseInfo(long id) {
        mBetID = id;
        isSelected = true;
    }

    @Override
    public double getStake() {
        return mStake;
    }

    public void setStake(double stake) {
        this.mStake = stake;
    }

    @Override
    public long getEventID() {
        return mEventID;
    }

    public void setEventId(long id) {
        this.mEventID = id;
    }

    @Override
    public long getGameID() {
        return mGameId;
    }

    public void setGameId(long id) {
        this.mGameId = id;
    }

    @Override
    public long getLeagueID() {
        return mLeagueID;
    }

    public void setLeagueID(long id) {
        this.mLeagueID = id;
    }

    @Override
    public long getResultID() {
        return mResultId;
    }

    public void setResultId(long id) {
        this.mResultId = id;
    }

    @Override
    public double getOdds() {
        return mOdds;
    }

    public void setOdds(double odds) {
        this.mOdds = odds;
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public String getEventName() {
        return mEventName;
    }

    public void setEventName(String name) {
        this.mEventName = name;
    }

    public String getMarketName() {
        return mMarketName;
    }

    public void setMarketName(String name) {
        this.mMarketName = name;
    }

    public String getOptionName() {
        return mOptionName;
    }

    public void setOptionName(String name) {
        this.mOptionName = name;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Holds plain text; parseBetInfo strips HTML before it calls this.
     */
    public void setErrorMessage(String message) {
        this.mErrorMessage = message;
    }

    public long getBetId() {
        return mBetID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The selection flag starts true in the constructor and changes only through this setter.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private long mEventID;
    private long mGameId;
    private long mLeagueID;
    private long mResultId;
    private String mMarketName;
    private double mOdds;
    private boolean isLive;
    private String mEventName;
    private String mOptionName;
    private String mErrorMessage;
    private long mBetID;
}
