/*
 * Reports a timeout as an int type code and a seat number in a Message subclass. The two-int
 * constructor omits the message number, while the three-int form takes msgNo first. A call with
 * the wrong number of arguments still compiles but shifts the values into different fields.
 */
package messages;

import common.Message;

public class ActionTimeout extends Message {
    private final static String MESSAGE_NAME = "ActionTimeout";
    private int timeoutType;
    private int seatNo;

    public ActionTimeout() {
        super();
    }

    public ActionTimeout(int timeoutType, int seatNo) {
        super();
        this.timeoutType = timeoutType;
        this.seatNo = seatNo;
    }

    public ActionTimeout(int msgNo, int timeoutType, int seatNo) {
        super(msgNo);
        this.timeoutType = timeoutType;
        this.seatNo = seatNo;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public int getTimeoutType() {
        return timeoutType;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public void setTimeoutType(int timeoutType) {
        this.timeoutType = timeoutType;
    }

    /**
     * With message number 7, type 1 and seat 3, this gives |MN-ActionTimeout|mN-7|tT-1|sN-3.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|tT-");
        sb.append(timeoutType);
        sb.append("|sN-");
        sb.append(seatNo);

        return sb.toString();
    }
}
