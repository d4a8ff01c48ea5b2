/*
 * Carries four long session settings as a message: a loss limit, a session time limit, a remainder
 * time and a break time. Values go in through either value constructor or the setters and come
 * back unchanged through the getters; nothing here checks ranges or relates one limit to another.
 */
package messages;

import common.Message;

public class SlotSessionRequest extends Message {

    private static final String MESSAGE_NAME = "SlotSessionRequest";
    /**
     * All four longs are zero after the no-argument constructor until each setter is called.
     */
    private long lossLimitCents;
    private long sessionTimeLimitSec;
    private long remainderTimeSec;
    private long breakTimeSec;

    public SlotSessionRequest(int msgNumber, long lossLimitCents, long sessionTimeLimitSec, long remainderTimeSec, long breakTimeSec) {
        super(msgNumber);
        this.lossLimitCents = lossLimitCents;
        this.sessionTimeLimitSec = sessionTimeLimitSec;
        this.remainderTimeSec = remainderTimeSec;
        this.breakTimeSec = breakTimeSec;
    }

    /**
     * Parameter order matches the fields, so swapping two long arguments compiles silently and
     * stores them under the wrong names.
     */
    public SlotSessionRequest(long lossLimitCents, long sessionTimeLimitSec, long remainderTimeSec, long breakTimeSec) {
        this.lossLimitCents = lossLimitCents;
        this.sessionTimeLimitSec = sessionTimeLimitSec;
        this.remainderTimeSec = remainderTimeSec;
        this.breakTimeSec = breakTimeSec;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SlotSessionRequest() {
    }

    public long getBreakTimeSec() {
        return breakTimeSec;
    }

    public long getLossLimitCents() {
        return lossLimitCents;
    }

    public long getRemainderTimeSec() {
        return remainderTimeSec;
    }

    public long getSessionTimeLimitSec() {
        return sessionTimeLimitSec;
    }

    public void setBreakTimeSec(long breakTimeSec) {
        this.breakTimeSec = breakTimeSec;
    }

    public void setLossLimitCents(long lossLimitCents) {
        this.lossLimitCents = lossLimitCents;
    }

    public void setRemainderTimeSec(long remainderTimeSec) {
        this.remainderTimeSec = remainderTimeSec;
    }

    public void setSessionTimeLimitSec(long sessionTimeLimitSec) {
        this.sessionTimeLimitSec = sessionTimeLimitSec;
    }


    /**
     * Example: msgNumber 7 with 5000, 3600, 600, 300 gives
     * "|MN-SlotSessionRequest|mN-7|lLC-5000|sTLS-3600|rTS-600|bTS-300".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|lLC-" + lossLimitCents + "|sTLS-" + sessionTimeLimitSec +
                        "|rTS-" + remainderTimeSec + "|bTS-" + breakTimeSec;
    }

}
