/*
 * Wraps a Vector of bet limits, with an optional message number, and prints them in the same
 * pipe-delimited form as the other messages here.
 */
package messages;

import common.Message;

import java.util.Vector;

public class BetLimitResponse extends Message
{
    private static final String MESSAGE_NAME = "BetLimitResponse";
    private Vector betLimits;

    public BetLimitResponse()
    {
    }

    public BetLimitResponse(int msgNumber, Vector betLimits)
    {
        super(msgNumber);
        this.betLimits = betLimits;
    }

    /**
     * Passes no message number up, leaving msgNumber to the superclass's no-argument constructor.
     */
    public BetLimitResponse(Vector betLimits)
    {
        this.betLimits = betLimits;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Vector getBetLimits()
    {
        return betLimits;
    }

    public void setBetLimits(Vector betLimits)
    {
        this.betLimits = betLimits;
    }

    public String toString()
    {
        // A Vector prints its elements in brackets, e.g. "|bL-[a, b]", and a null one prints
        // "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bL-").append(betLimits).toString();
    }
}
