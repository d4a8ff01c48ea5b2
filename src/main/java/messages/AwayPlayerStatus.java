/*
 * Reports an int status for one seat as a Message subclass. Both values are plain ints, taken in
 * the order seatNo then status after an optional leading msgNo. No range or set of codes is
 * enforced.
 */
package messages;

import common.Message;

public class AwayPlayerStatus extends Message {
    private final static String MESSAGE_NAME = "AwayPlayerStatus";
    private int seatNo;
    private int status;

    public AwayPlayerStatus(int msgNo, int seatNo, int status) {
        super(msgNo);
        this.seatNo = seatNo;
        this.status = status;
    }

    public AwayPlayerStatus(int seatNo, int status) {
        super();
        this.seatNo = seatNo;
        this.status = status;
    }

    public AwayPlayerStatus() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public int getStatus() {
        return status;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * With message 2, seat 5 and status 1, this gives |MN-AwayPlayerStatus|mN-2|sN-5|s-1.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|sN-");
        sb.append(seatNo);
        sb.append("|s-");
        sb.append(status);

        return sb.toString();
    }
}
