/*
 * Answers a net balance request with three separate balance objects: play, net real and tourney
 * currency. The fields are filled together by either payload constructor, or one at a time by the
 * setters. toString prints them in a fixed order, each behind its own tag. Each getter returns the
 * stored reference as it is.
 */
package messages;

import common.Message;

public class ResponseNetUserBalanceInfo extends Message
  {
    private static final String MESSAGE_NAME = "ResponseNetUserBalanceInfo";
    /**
     * This field and the two below are null after the no-argument constructor; nothing here checks
     * that all three are present.
     */
    private PlayBalance playBalance;
    private NetRealBalance netRealBalance;
    private TourneyCurrencyBalance tourneyCurrencyBalance;

    public ResponseNetUserBalanceInfo()
    {
        super();
    }

    /**
     * i is forwarded to the Message constructor. The three balances are stored in the same order
     * as they are declared.
     */
    public ResponseNetUserBalanceInfo(int i, PlayBalance playBalance, NetRealBalance netRealBalance, TourneyCurrencyBalance tourneyCurrencyBalance)
    {
        super(i);
        this.playBalance = playBalance;
        this.netRealBalance = netRealBalance;
        this.tourneyCurrencyBalance = tourneyCurrencyBalance;
    }

    /**
     * Leaves the Message state at its no-argument defaults while still setting all three balances.
     */
    public ResponseNetUserBalanceInfo(PlayBalance playBalance, NetRealBalance netRealBalance, TourneyCurrencyBalance tourneyCurrencyBalance)
    {
        super();
        this.playBalance = playBalance;
        this.netRealBalance = netRealBalance;
        this.tourneyCurrencyBalance = tourneyCurrencyBalance;
    }

    public final String _getMessageName()
    {
        return "ResponseNetUserBalanceInfo";
    }

    public NetRealBalance getNetRealBalance()
    {
        return netRealBalance;
    }

    public PlayBalance getPlayBalance()
    {
        return playBalance;
    }

    public TourneyCurrencyBalance getTourneyCurrencyBalance()
    {
        return tourneyCurrencyBalance;
    }

    public void setNetRealBalance(NetRealBalance netRealBalance)
    {
        this.netRealBalance = netRealBalance;
    }

    public void setPlayBalance(PlayBalance playBalance)
    {
        this.playBalance = playBalance;
    }

    public void setTourneyCurrencyBalance(TourneyCurrencyBalance tourneyCurrencyBalance)
    {
        this.tourneyCurrencyBalance = tourneyCurrencyBalance;
    }

    public String toString()
    {
        // With msgNumber 4 and only a play balance set, this gives "...|mN-4|pB-" followed by that
        // object's text, then "|nRB-null|tCB-null".
        return new StringBuffer().append("|MN-").append("ResponseNetUserBalanceInfo").append("|mN-").append(msgNumber).append("|pB-").append(playBalance).append("|nRB-").append(netRealBalance).append("|tCB-").append(tourneyCurrencyBalance).toString();
    }
  }
