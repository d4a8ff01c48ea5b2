/*
 * Contract for one bet-slip selection: read-only event, league, market and option details, plus
 * mutable odds, stake, availability flags, combo restriction and request id. Being Comparable lets
 * lists of bets be sorted directly, and Info is a smaller primitive-only view of the same numbers.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.search.ComboRestriction;
import com.dalmenia.betdroid_lib.search.Event;

import java.util.UUID;

/**
 * A selection on the bet slip: event, market, option, odds and stake. Bets sort by their natural
 * order for the bet slip summary.
 */
public interface Bet extends Comparable<Bet> {

    /**
     * The numbers of a bet as sent to or returned by the bet placement.
     */
    interface Info {
        /**
         * Unlike the outer interface, Info uses primitives, so none of its values can be null.
         */
        double getStake();

        long getEventID();

        long getGameID();

        long getLeagueID();

        long getResultID();

        double getOdds();

        boolean isLive();
    }

    /**
     * Ids, odds, stake and live are boxed types here, so callers that unbox them must allow for
     * null.
     */
    Long getId();

    Long getEventID();

    String getEventName();

    Long getLeagueID();

    String getLeagueName();

    Long getMarketID();

    String getMarketName();

    Double getOdds();

    void setOdds(Double odds);

    Long getOptionID();

    String getOptionName();

    String getOutcome();

    Long getSportID();

    String getState();

    Boolean isLive();

    boolean isOnline();

    void setOnline(boolean online);

    boolean isGameOnline();

    void setGameOnline(boolean gameOnline);

    ComboRestriction getComboRestriction();

    void setComboRestriction(ComboRestriction comboRestriction);

    String getResultSignature();

    Event getEvent();

    boolean isFinished();

    boolean isFromFavourite();

    void setFromFavourite(boolean favourite);

    Double getBetStake();

    void setBetStake(Double stake);

    boolean isCustomStake();

    void setCustomStake(boolean customStake);

    UUID getRequestID();

    void setRequestID(UUID requestID);
}
