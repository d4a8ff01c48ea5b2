/*
 * Holds a seat number, an int type and an idleStandup flag in a Message subclass. The three values
 * are set together by either full constructor or one by one through setters. toString prints them
 * in the order seatNo, type, idleStandup.
 */
package messages;

import common.Message;

public class LeaveSeat extends Message
{
    private static final String MESSAGE_NAME = "LeaveSeat";
    private int     seatNo;
    /**
     * No set of legal values is checked here, so any int is stored.
     */
    private int     type;
    /**
     * Defaults to false when the no-argument constructor is used.
     */
    private boolean idleStandup;
    
    public LeaveSeat() 
    {
    }
    
    public LeaveSeat(int msgNumber, int seatNo, int type, boolean idleStandup) {
        super(msgNumber);
        this.seatNo = seatNo;
        this.type = type;
        this.idleStandup = idleStandup;
    }
    
    public LeaveSeat(int seatNo, int type, boolean idleStandup) {
        this.seatNo = seatNo;
        this.type = type;
        this.idleStandup = idleStandup;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public boolean getIdleStandup() {
        return this.idleStandup;
    }
    
    public int getSeatNo() {
        return this.seatNo;
    }
    
    public int getType() {
        return this.type;
    }
    
    public void setIdleStandup(boolean idleStandup) {
        this.idleStandup = idleStandup;
    }
    
    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * For seat 3, type 1 and idleStandup true the tail reads |sN-3|t-1|iS-true.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|sN-").append(this.seatNo).append("|t-").append(this.type).append("|iS-").append(this.idleStandup).toString();
    }
}
