/*
 * Reports one hand's outcome as a Message subclass: its index, the bet placed and the amount won
 * as longs, and an int result code. The constructors take the values in that order, with msgNo
 * optionally first. The amounts are stored as given, with no check that the win relates to the bet
 * or is non-negative.
 */
package messages;

import common.Message;

public class BJHandResult extends Message {
    private final static String MESSAGE_NAME = "BJHandResult";
    private int handIndex;
    private long betOnHand;
    private long winOnHand;
    /**
     * An int code that this class stores and prints but never interprets.
     */
    private int handResult;

    public BJHandResult(int msgNo, int handIndex, long betOnHand,
        long winOnHand, int handResult) {
        super(msgNo);
        this.handIndex = handIndex;
        this.betOnHand = betOnHand;
        this.winOnHand = winOnHand;
        this.handResult = handResult;
    }

    public BJHandResult(int handIndex, long betOnHand, long winOnHand,
        int handResult) {
        super();
        this.handIndex = handIndex;
        this.betOnHand = betOnHand;
        this.winOnHand = winOnHand;
        this.handResult = handResult;
    }

    public BJHandResult() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getBetOnHand() {
        return betOnHand;
    }

    public int getHandIndex() {
        return handIndex;
    }

    public int getHandResult() {
        return handResult;
    }

    public long getWinOnHand() {
        return winOnHand;
    }

    public void setBetOnHand(long betOnHand) {
        this.betOnHand = betOnHand;
    }

    public void setHandIndex(int handIndex) {
        this.handIndex = handIndex;
    }

    public void setHandResult(int handResult) {
        this.handResult = handResult;
    }

    public void setWinOnHand(long winOnHand) {
        this.winOnHand = winOnHand;
    }

    /**
     * With message 5, hand 0, a bet of 100, a win of 200 and result 1, this prints
     * |MN-BJHandResult|mN-5|hI-0|bOH-100|wOH-200|hR-1.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|hI-");
        sb.append(handIndex);
        sb.append("|bOH-");
        sb.append(betOnHand);
        sb.append("|wOH-");
        sb.append(winOnHand);
        sb.append("|hR-");
        sb.append(handResult);

        return sb.toString();
    }
}
