/*
 * Carries one bet limit record: a bet id, a minimum and a maximum bet, and an untyped Vector of
 * extra parameters. Values come in through a constructor or the setters and go out through the
 * getters, and nothing here checks that minBet is at most maxBet. toString renders every field as
 * one pipe-delimited line.
 */
package messages;

import common.Message;

import java.util.Vector;

public class BetLimitMessage extends Message
{
    private static final String MESSAGE_NAME = "BetLimitMessage";
    private int betId;
    private long minBet;
    private long maxBet;
    /**
     * Raw Vector stored by reference, so the getter and setter share one list with the caller and
     * later changes show through on both sides.
     */
    private Vector parameters;

    public BetLimitMessage()
    {
    }

    public BetLimitMessage(int msgNumber, int betId, long minBet, long maxBet, Vector parameters)
    {
        super(msgNumber);
        this.betId = betId;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.parameters = parameters;
    }

    /**
     * Sets the same fields as the five-argument form but passes no message number to the
     * superclass, so msgNumber is whatever Message's no-argument constructor leaves.
     */
    public BetLimitMessage(int betId, long minBet, long maxBet, Vector parameters)
    {
        this.betId = betId;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.parameters = parameters;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getBetId()
    {
        return betId;
    }

    public long getMaxBet()
    {
        return maxBet;
    }

    public long getMinBet()
    {
        return minBet;
    }

    public Vector getParameters()
    {
        return parameters;
    }

    public void setBetId(int betId)
    {
        this.betId = betId;
    }

    public void setMaxBet(long maxBet)
    {
        this.maxBet = maxBet;
    }

    public void setMinBet(long minBet)
    {
        this.minBet = minBet;
    }

    public void setParameters(Vector parameters)
    {
        this.parameters = parameters;
    }

    public String toString()
    {
        // Both bounds use the label "|mB-", so only position tells them apart; min 10 and max 500
        // give "|mB-10|mB-500". A null parameters prints as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bI-").append(betId).append("|mB-").append(minBet).append("|mB-").append(maxBet).append("|p-").append(parameters).toString();
    }
}
