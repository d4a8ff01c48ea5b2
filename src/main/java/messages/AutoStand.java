/*
 * Names one hand by index at one seat, as a Message subclass. The two-int constructor takes
 * handIndex then seatNo, and the three-int constructor puts msgNo in front. Neither checks that
 * the index or the seat is in range.
 */
package messages;

import common.Message;

public class AutoStand extends Message {
    private final static String MESSAGE_NAME = "AutoStand";
    private int handIndex;
    private int seatNo;

    public AutoStand() {
        super();
    }

    public AutoStand(int handIndex, int seatNo) {
        super();
        this.handIndex = handIndex;
        this.seatNo = seatNo;
    }

    public AutoStand(int msgNo, int handIndex, int seatNo) {
        super(msgNo);
        this.handIndex = handIndex;
        this.seatNo = seatNo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getHandIndex() {
        return handIndex;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public void setHandIndex(int handIndex) {
        this.handIndex = handIndex;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * With message 1, hand 0 and seat 4, this gives |MN-AutoStand|mN-1|hI-0|sN-4.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|hI-");
        sb.append(handIndex);
        sb.append("|sN-");
        sb.append(seatNo);

        return sb.toString();
    }
}
