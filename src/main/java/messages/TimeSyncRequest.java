package messages;

import common.Message;

/**
 * Request: Represent an request of time synchronization
 * 
 * 
 */
public class TimeSyncRequest extends Message {
    /**
     * Constructs the message
     */
    public TimeSyncRequest() {
    }

    /**
     * Constructs the message
     * 
     * @param requestSentTickCount
     *        request sent time millis value
     */
    public TimeSyncRequest (int requestSentTickCount) {
        this.requestSentTickCount = requestSentTickCount;
    }

    /**
     * Constructs the message
     * 
     * @param msgNumber
     *        number of the message
     * @param requestSentTickCount
     *        request sent time millis value
     */
    public TimeSyncRequest (int msgNumber, int requestSentTickCount) {
        super(msgNumber);
        this.requestSentTickCount = requestSentTickCount;
    }

    /**
     * (readonly) Constant, which contains Message name
     */
    private final static String MESSAGE_NAME = "TimeSyncRequest";

    /**
     * Returns the name of the message
     * @return the name of the message
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Request sent time millis value
     */
    private int requestSentTickCount;

    /**
     * Returns the field requestSentTickCount. Request sent time millis value
     * 
     * @return the field requestSentTickCount. Request sent time millis value
     */
    public int getRequestSentTickCount() {
        return requestSentTickCount;
    }

    /**
     * Sets field requestSentTickCount. Request sent time millis value
     * 
     * @param requestSentTickCount
     *        Request sent time millis value
     */
    public void setRequestSentTickCount(int requestSentTickCount) {
        this.requestSentTickCount = requestSentTickCount;
    }

    /**
     * Default toString method
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|rSTC-");
        sb.append(requestSentTickCount);
        return sb.toString();
    }
}
