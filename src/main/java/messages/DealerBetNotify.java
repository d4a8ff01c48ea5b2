/*
 * Sends a bet type and a dealer side-bet amount together as one message; neither value is checked
 * or interpreted here.
 */
package messages;

import common.Message;

public class DealerBetNotify extends Message
{
    public DealerBetNotify()
    {
    }

    /**
     * The argument order is msgNumber, betType, dealerSideBet. With two int arguments, a swapped
     * pair still compiles, because int widens to long.
     */
    public DealerBetNotify(int msgNumber, 
                           int betType, 
                           long dealerSideBet)
    {
        super(msgNumber);
        this.betType = betType;
        this.dealerSideBet = dealerSideBet;
    }

    public DealerBetNotify(int betType, 
                           long dealerSideBet)
    {
        this.betType = betType;
        this.dealerSideBet = dealerSideBet;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getBetType()
    {
        return betType;
    }

    public long getDealerSideBet()
    {
        return dealerSideBet;
    }

    public void setBetType(int betType)
    {
        this.betType = betType;
    }

    public void setDealerSideBet(long dealerSideBet)
    {
        this.dealerSideBet = dealerSideBet;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|bT-").append(betType)
            .append("|dSB-").append(dealerSideBet);
        return sb.toString();
    }

    private int betType;
    /**
     * A long, so the amount keeps its full 64-bit range both in the message and in toString.
     */
    private long dealerSideBet;
    private static final String MESSAGE_NAME = "DealerBetNotify";
}
