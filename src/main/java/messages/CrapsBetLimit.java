/*
 * Gives a minimum and a maximum stake for one bet id, with both limits held as long. Nothing here
 * checks that the minimum is below the maximum. Values pass through the constructors and setters
 * unchanged and print in toString after the message name and the inherited msgNumber.
 */
package messages;

import common.Message;

public class CrapsBetLimit extends Message{

    private static final String MESSAGE_NAME = "CrapsBetLimit";

    private int betId;
    private long minBet;
    private long maxBet;


    public CrapsBetLimit() {
    }

    public CrapsBetLimit(int msgNumber, int bI, long mB, long maxB) {
        super(msgNumber);
        this.betId = bI;
        this.minBet = mB;
        this.maxBet = maxB;
    }

    /**
     * The argument order is id, minimum, maximum. The two longs can be swapped without a compile
     * error.
     */
    public CrapsBetLimit( int bI, long mB, long maxB ) {
        this.betId = bI;
        this.minBet = mB;
        this.maxBet = maxB;
    }


    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getBetId() {
        return betId;
    }

    public long getMaxBet() {
        return maxBet;
    }

    public long getMinBet() {
        return minBet;
    }

    public void setBetId(int betId) {
        this.betId = betId;
    }

    public void setMaxBet(long maxBet) {
        this.maxBet = maxBet;
    }

    public void setMinBet(long minBet) {
        this.minBet = minBet;
    }

    /**
     * The minimum is appended before the maximum, so id 2 with limits 5 and 500 gives a tail of
     * "|bI-2|mB-5|mB-500".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|bI-").append(this.betId)
                .append("|mB-").append(this.minBet)
                .append("|mB-").append(this.maxBet).toString();
    }

}
