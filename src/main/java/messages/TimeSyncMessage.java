package messages;

import common.Message;

/**
 * Response: Represent an answer to the time synchronization request
 * 
 * 
 */
public class TimeSyncMessage extends Message {
    /**
     * Constructs the message
     */
    public TimeSyncMessage() {
    }

    /**
     * Constructs the message
     * 
     * @param msgNumber
     *        number of the message
     * @param serverTimeReqProcessing
     *        server time millis value
     * @param timeoutType
     *        timeout type
     * @param reqCooloffPeriod
     *        Supports Req Cooloff Period Changes
     */
    public TimeSyncMessage (int msgNumber,
        long serverTimeReqProcessing,
        int timeoutType,
        int reqCooloffPeriod) {
        // The message number is set by Message; only the three sync fields are stored here.
        super(msgNumber);
        this.serverTimeReqProcessing = serverTimeReqProcessing;
        this.timeoutType = timeoutType;
        this.reqCooloffPeriod = reqCooloffPeriod;
    }

    /**
     * Constructs the message
     * 
     * @param serverTimeReqProcessing
     *        server time millis value
     * @param timeoutType
     *        timeout type
     * @param reqCooloffPeriod
     *        Supports Req Cooloff Period Changes
     */
    public TimeSyncMessage (long serverTimeReqProcessing, int timeoutType, int reqCooloffPeriod) {
        this.serverTimeReqProcessing = serverTimeReqProcessing;
        this.timeoutType = timeoutType;
        this.reqCooloffPeriod = reqCooloffPeriod;
    }

    /**
     * (readonly) Constant, which contains Message name
     */
    private final static String MESSAGE_NAME = "TimeSyncMessage";

    /**
     * Returns the name of the message
     * @return the name of the message
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Supports Req Cooloff Period Changes
     */
    private int reqCooloffPeriod;

    /**
     * Returns the field reqCooloffPeriod. Supports Req Cooloff Period Changes
     * 
     * @return the field reqCooloffPeriod. Supports Req Cooloff Period Changes
     */
    public int getReqCooloffPeriod() {
        return reqCooloffPeriod;
    }

    /**
     * Server time millis value
     */
    private long serverTimeReqProcessing;

    /**
     * Returns the field serverTimeReqProcessing. Server time millis value
     * 
     * @return the field serverTimeReqProcessing. Server time millis value
     */
    public long getServerTimeReqProcessing() {
        return serverTimeReqProcessing;
    }

    /**
     * Timeout type
     */
    private int timeoutType;

    /**
     * Returns the field timeoutType. Timeout type
     * 
     * @return the field timeoutType. Timeout type
     */
    public int getTimeoutType() {
        return timeoutType;
    }

    /**
     * Sets field reqCooloffPeriod. Supports Req Cooloff Period Changes
     * 
     * @param reqCooloffPeriod
     *        Supports Req Cooloff Period Changes
     */
    public void setReqCooloffPeriod(int reqCooloffPeriod) {
        this.reqCooloffPeriod = reqCooloffPeriod;
    }

    /**
     * Sets field serverTimeReqProcessing. Server time millis value
     * 
     * @param serverTimeReqProcessing
     *        Server time millis value
     */
    public void setServerTimeReqProcessing(long serverTimeReqProcessing) {
        this.serverTimeReqProcessing = serverTimeReqProcessing;
    }

    /**
     * Sets field timeoutType. Timeout type
     * 
     * @param timeoutType
     *        Timeout type
     */
    public void setTimeoutType(int timeoutType) {
        this.timeoutType = timeoutType;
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
        sb.append("|sTRP-");
        sb.append(serverTimeReqProcessing);
        sb.append("|tT-");
        sb.append(timeoutType);
        sb.append("|rCP-");
        sb.append(reqCooloffPeriod);
        return sb.toString();
    }
}
