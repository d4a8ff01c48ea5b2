/*
 * Holds the identifiers, odds, stake, flags and display names of one bet selection as a Bet.Info
 * value. Instances come only from the nested Builder: its chained setters collect values, and
 * build() copies them into a new object through the private constructor. After that, the public
 * setters can change most values, and so can same-package code through the fields. getMaxStake
 * returns null until setMaxStake stores a value.
 */
package com.dalmenia.betdroid_lib.betslip;

import java.math.BigDecimal;

public class MS2BetRequestInfo implements Bet.Info {

    /**
     * Fields have package access, so classes in this package can read and write them directly,
     * bypassing the accessors.
     */
    long betID;
    long sportID;
    long leagueID;
    long eventID;
    long gameID;
    long resultID;
    double odds;
    double stake;
    BigDecimal maxStake;
    boolean live;
    String resultSignature;
    boolean isFromFav;
    String globalIDString;
    String eventName;
    String marketName;
    String optionName;

    /**
     * Collects values for one instance. Any setter left uncalled leaves its field at the Java
     * default (0, 0.0, false or null). build() may be called repeatedly, and each call yields a
     * separate object holding the builder's current values.
     */
    public static class Builder {
        private long betID;
        private long sportID;
        private long leagueID;
        private long eventID;
        private long gameID;
        private long resultID;
        private double odds;
        private double stake;
        private boolean live;
        private String resultSignature;
        private boolean isFromFav;
        private String globalIDString;
        private String eventName;
        private String marketName;
        private String optionName;
        private BigDecimal maxStake;

        public MS2BetRequestInfo build() {
            return new MS2BetRequestInfo(this);
        }

        /**
         * Each setter stores its argument and returns this builder so calls can be chained, e.g.
         * new Builder().betID(7).odds(1.85).stake(10).build().
         */
        public Builder betID(long betID) {
            this.betID = betID;
            return this;
        }

        public Builder sportID(long sportID) {
            this.sportID = sportID;
            return this;
        }

        public Builder leagueID(long leagueID) {
            this.leagueID = leagueID;
            return this;
        }

        public Builder eventID(long eventID) {
            this.eventID = eventID;
            return this;
        }

        public Builder gameID(long gameID) {
            this.gameID = gameID;
            return this;
        }

        public Builder resultID(long resultID) {
            this.resultID = resultID;
            return this;
        }

        public Builder odds(double odds) {
            this.odds = odds;
            return this;
        }

        public Builder stake(double stake) {
            this.stake = stake;
            return this;
        }

        public Builder live(boolean live) {
            this.live = live;
            return this;
        }

        public Builder resultSignature(String resultSignature) {
            this.resultSignature = resultSignature;
            return this;
        }

        /**
         * Sets isFromFav; the method drops the "is" prefix, matching setFromFav on the built
         * object.
         */
        public Builder fromFav(boolean isFromFav) {
            this.isFromFav = isFromFav;
            return this;
        }

        public Builder globalIDString(String globalIDString) {
            this.globalIDString = globalIDString;
            return this;
        }

        public Builder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder marketName(String marketName) {
            this.marketName = marketName;
            return this;
        }

        public Builder optionName(String optionName) {
            this.optionName = optionName;
            return this;
        }
    }

    public double getStake() {
        return stake;
    }

    /**
     * Takes a float that widens to the double field, so a stake set here carries only float
     * precision: 0.1f is stored as 0.10000000149011612. Stakes passed through the Builder keep
     * full double precision.
     */
    public void setStake(float stake) {
        this.stake = stake;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public long getSportID() {
        return sportID;
    }

    public void setSportID(long sportID) {
        this.sportID = sportID;
    }

    public long getLeagueID() {
        return leagueID;
    }

    public void setLeagueID(long leagueID) {
        this.leagueID = leagueID;
    }

    public long getEventID() {
        return eventID;
    }

    public void setEventID(long eventID) {
        this.eventID = eventID;
    }

    public long getGameID() {
        return gameID;
    }

    public void setGameID(long gameID) {
        this.gameID = gameID;
    }

    public long getResultID() {
        return resultID;
    }

    public void setResultID(long resultID) {
        this.resultID = resultID;
    }

    public double getOdds() {
        return odds;
    }

    /**
     * The same float-to-double widening as in setStake applies to odds set here.
     */
    public void setOdds(float odds) {
        this.odds = odds;
    }

    /**
     * Returns null until setMaxStake stores a value, since the constructor does not assign this
     * field.
     */
    public BigDecimal getMaxStake() {
        return maxStake;
    }

    public void setMaxStake(BigDecimal maxstake) {
        this.maxStake = maxstake;
    }

    public String getResultSignature() {
        return resultSignature;
    }

    public void setResultSignature(String resultSignature) {
        this.resultSignature = resultSignature;
    }

    public boolean isFromFav() {
        return isFromFav;
    }

    public void setFromFav(boolean isFromFav) {
        this.isFromFav = isFromFav;
    }

    /**
     * The global ID string, names and betID have getters but no setters, so after build() they
     * change only through direct field access within the package.
     */
    public String getGlobalIDString() {
        return globalIDString;
    }

    public String getEventName() {
        return eventName;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getOptionName() {
        return optionName;
    }

    public long getBetID() {
        return betID;
    }

    /**
     * Private, so instances are created only through Builder.build(). It copies each Builder value
     * field by field, so later changes to the builder do not reach this object.
     */
    private MS2BetRequestInfo(Builder builder) {
        betID = builder.betID;
        sportID = builder.sportID;
        leagueID = builder.leagueID;
        eventID = builder.eventID;
        gameID = builder.gameID;
        resultID = builder.resultID;
        odds = builder.odds;
        stake = builder.stake;
        live = builder.live;
        resultSignature = builder.resultSignature;
        isFromFav = builder.isFromFav;
        globalIDString = builder.globalIDString;
        eventName = builder.eventName;
        marketName = builder.marketName;
        optionName = builder.optionName;
    }

}
