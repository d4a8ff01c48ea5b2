/*
 * Models one betting outcome (a selection) that can be added to a bet slip, pairing an
 * immutable-identity Info record with the Game market it belongs to. InfoBuilder collects raw
 * fields, parses the decimal odds and produces an Info. Result then answers most event, league and
 * sport queries by delegating to the market and its event. Identity for equality and hashing rests
 * only on the Info ID, while availability combines the selection's own flag, the market's flag and
 * a separate lock.
 */
package com.dalmenia.betdroid_lib.search;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.util.OddsFormatter;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.betslip.Bet;

import java.util.UUID;

public class Result implements GameResult {
    /**
     * Holds the per-selection data; ID, game ID and signature are final, while odds, online state,
     * names and odds strings can be changed later through Result's setters.
     */
    public static final class Info {
        public boolean mOnline;
        public final long mID;
        public final long mGameID;
        public double mOdds;
        public final String mSignature;
        public String mEUOdds;
        public String mUKOdds;
        public String mUSOdds;

        public String mName;
        public String mShortName;
        public String mName1X2;

        /**
         * Parameters odds01, odds02 and odds03 map to the EU, US and UK odds strings, in that
         * order.
         */
        public Info(long id, long gameId, double odds, boolean online, String signature, String name, String shortName, String name1x2, String odds01, String odds02, String odds03) {
            super();
            this.mOnline = online;
            this.mID = id;
            this.mGameID = gameId;
            this.mOdds = odds;
            this.mSignature = signature;
            this.mName = name;
            this.mShortName = shortName;
            this.mName1X2 = name1x2;
            this.mEUOdds = odds01;
            this.mUSOdds = odds02;
            this.mUKOdds = odds03;
        }
    }

    /**
     * Fluent builder for Info; euOdds is the only setter that also fills the numeric odds value
     * that build relies on.
     */
    public static final class InfoBuilder {
        private boolean mOnline;
        private long mID;
        private long mGameId;
        private double mOddsValue;
        private String mSignature;

        private String mName;
        private String mShortName;
        private String mName1X2;

        private String mEUOdds;
        private String mUSOdds;
        private String mUKOdds;

        public Info build() {
            // Decimal odds of 1.0 or below pay nothing back, so such a selection is forced
            // offline. With euOdds never called, mOddsValue stays 0.0 and the result is offline
            // too.
            if (mOddsValue <= 1.0d)
                mOnline = false;
            // The EU odds string stored in Info is re-formatted from the parsed number rather than
            // taken from mEUOdds, so "2.5" is stored in whatever form the formatter gives for 2.5.
            String odds = UiHelper.doubleToStringFormatter().format(mOddsValue);
            return new Info(mID, mGameId, mOddsValue, mOnline, mSignature, mName, mShortName, mName1X2, odds, mUSOdds, mUKOdds);
        }

        public InfoBuilder euOdds(String value) {
            mEUOdds = value;
            // Double.valueOf throws on a null or non-numeric string, so the builder needs a
            // parsable decimal here.
            mOddsValue = Double.valueOf(value);
            return this;
        }

        public InfoBuilder gameId(long value) {
            mGameId = value;
            return this;
        }

        public InfoBuilder id(long value) {
            mID = value;
            return this;
        }

        public InfoBuilder name(String value) {
            mName = value;
            return this;
        }

        public InfoBuilder name1X2(String value) {
            mName1X2 = value;
            return this;
        }

        public InfoBuilder online(boolean value) {
            mOnline = value;
            return this;
        }

        public InfoBuilder shortName(String value) {
            mShortName = value;
            return this;
        }

        public InfoBuilder signature(String value) {
            mSignature = value;
            return this;
        }

        public InfoBuilder ukOdds(String value) {
            mUKOdds = value;
            return this;
        }

        public InfoBuilder usOdds(String value) {
            mUSOdds = value;
            return this;
        }
    }

    private String mAlternativeName;
    private Long mOriginalEventId;
    private Info mInfo;
    private Game mMarket;
    private Long mRealMarketId;
    private boolean isRealMarketLocked;
    private boolean isRemoved;
    private boolean mFromFavourite;
    private Double mBetStake;
    private boolean mCustomStake;
    private UUID mRequestID;

    public Result(Info info, Game market) {
        mInfo = info;
        mMarket = market;
    }

    public int compareTo(@NonNull Bet another) {
        // Orders by option name, which is the Info name; a null name throws NullPointerException.
        return this.getOptionName().compareTo(another.getOptionName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof Bet)) return false;

        Bet result = (Bet) obj;
        // Two bets are equal when their IDs match, regardless of odds, market or class, which
        // keeps equals consistent with hashCode.
        if (this.mInfo.mID != result.getId()) return false;

        return true;
    }

    public String getAlternativeName() {
        return mAlternativeName;
    }

    public ComboRestriction getComboRestriction() {
        return mMarket.getComboRestriction();
    }

    public Event getEvent() {
        return mMarket.getEvent();
    }

    public Long getEventID() {
        return mMarket.getEvent().getId();
    }

    public String getEventName() {
        return mMarket.getEvent().getName();
    }

    public String getFormattedOdds() {
        // The preference is read on every call, so a change of format takes effect at the next
        // display without rebuilding the result.
        String oddsFormat = Prefs.getOddsFormat(BetdroidApplication.instance().getApplicationContext());
        if (OddsFormatter.UK_ODDS.equals(oddsFormat))
            return getFractionalOdds();
        if (OddsFormatter.US_ODDS.equals(oddsFormat))
            return getUsOdds();
        // Any format other than UK or US falls back to the decimal EU string.
        return getOddsString();
    }

    public String getFractionalOdds() {
        return mInfo.mUKOdds;
    }

    public Long getId() {
        return mInfo.mID;
    }

    public Long getLeagueGroupID() {
        return mMarket.getEvent().getLeagueGroupId();
    }

    public Long getLeagueID() {
        return mMarket.getEvent().getLeagueId();
    }

    public String getLeagueName() {
        return mMarket.getEvent().getLeagueName();
    }

    public Game getMarket() {
        return mMarket;
    }

    public Long getMarketID() {
        return mMarket.getId();
    }

    public String getMarketName() {
        return mMarket.getName();
    }

    public String getName() {
        return mInfo.mName;
    }

    public String getName1X2() {
        return mInfo.mName1X2;
    }

    public Double getOdds() {
        return mInfo.mOdds;
    }

    public String getOddsString() {
        return mInfo.mEUOdds;
    }

    public Long getOptionID() {
        return getId();
    }

    public String getOptionName() {
        return getName();
    }

    /**
     * Falls back from the value set on this result, to the market's own original event ID, to the
     * current event's ID.
     */
    public Long getOriginalEventId() {
        if (mOriginalEventId != null)
            return mOriginalEventId;

        if (mMarket.getOriginalEventId() != null)
            return mMarket.getOriginalEventId();

        return mMarket.getEvent().getId();
    }

    public long getRealMarketId() {
        // Unboxes to a primitive, using the market ID until setRealMarketId has been called.
        return (mRealMarketId == null) ? getMarketID() : mRealMarketId;
    }

    /**
     * Prefers the 1X2 label, then the short name, then the full name; for example, an empty 1X2
     * name and a short name of "Home" yields "Home".
     */
    public String getScreenName() {
        if (!StringHelper.isEmptyString(getName1X2()))
            return getName1X2();

        if (!StringHelper.isEmptyString(getShortName()))
            return getShortName();

        return getName();
    }

    public String getShortName() {
        return mInfo.mShortName;
    }

    public String getSignature() {
        return mInfo.mSignature;
    }

    public Long getSportID() {
        return mMarket.getEvent().getSportId();
    }

    public String getSportName() {
        return mMarket.getEvent().getSportName();
    }

    public String getUsOdds() {
        return mInfo.mUSOdds;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into 32 bits by XOR of its high and low halves, the same scheme
        // Long.hashCode uses. An ID of 5 gives 5.
        return (int) (mInfo.mID ^ (mInfo.mID >>> 32));
    }

    public boolean isEnabled() {
        // Needs both odds above 1.0 and an online state, so odds of 1.0 disable the selection even
        // when every online flag is true.
        return getOdds() > 1.0 && isOnline();
    }

    public boolean isFinished() {
        return false;
    }

    public Boolean isLive() {
        return mMarket.getEvent().isLive();
    }


    public boolean isOnline() {
        // Online only when the selection, its market and the real-market lock all allow it; any
        // single one can take it offline.
        return mInfo.mOnline && mMarket.isOnline() && !isRealMarketLocked;
    }

    public boolean isRemoved() {
        return isRemoved;
    }


    public void setAlternativeName(String value) {
        mAlternativeName = value;
    }

    public void setInfo(Info info) {
        mInfo = info;
    }

    public void setMarket(Game market) {
        mMarket = market;
    }

    public void setName(String value) {
        // Writes into the held Info object, so any other holder of the same Info instance sees the
        // new name.
        mInfo.mName = value;
    }

    public void setOriginalEventId(Long value) {
        mOriginalEventId = value;
    }

    public void setRealMarketId(long value) {
        mRealMarketId = value;
    }

    public void setRealMarketLocked(boolean value) {
        isRealMarketLocked = value;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public void setShortName(String value) {
        mInfo.mShortName = value;
    }


    /**
     * Changing odds here updates only the numeric value; the EU, US and UK strings keep their old
     * text until set separately.
     */
    public void setOdds(Double odds) { mInfo.mOdds = odds; }
    public String getOutcome() { return null; }
    public String getState() { return null; }
    public void setOnline(boolean online) { mInfo.mOnline = online; }
    public boolean isGameOnline() { return mMarket.isOnline(); }
    /**
     * Writes to the shared Game object, so every result that holds the same market instance
     * changes its online state too.
     */
    public void setGameOnline(boolean gameOnline) { mMarket.setOnline(gameOnline); }
    public void setComboRestriction(ComboRestriction comboRestriction) { mMarket.setComboRestriction(comboRestriction); }
    public String getResultSignature() { return getSignature(); }
    public boolean isFromFavourite() { return mFromFavourite; }
    public void setFromFavourite(boolean favourite) { mFromFavourite = favourite; }
    public Double getBetStake() { return mBetStake; }
    public void setBetStake(Double stake) { mBetStake = stake; }
    public boolean isCustomStake() { return mCustomStake; }
    public void setCustomStake(boolean customStake) { mCustomStake = customStake; }
    public UUID getRequestID() { return mRequestID; }
    public void setRequestID(UUID requestID) { mRequestID = requestID; }
    public void setUsOdds(String usOdds) { mInfo.mUSOdds = usOdds; }
    public void setFractionalOdds(String fractionalOdds) { mInfo.mUKOdds = fractionalOdds; }

    @Override
    public String toString() {
        // Returns the full name, which may be null.
        return getName();
    }
}
