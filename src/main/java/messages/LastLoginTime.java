/*
 * Carries one long value in a Message subclass, set through either constructor or the setter and
 * printed by toString under the lLT tag. With the no-argument constructor it stays 0 until set.
 */
package messages;

import common.Message;

public class LastLoginTime extends Message
{
    private static final String MESSAGE_NAME = "LastLoginTime";
    private long    lastLoginTime;
    
    public LastLoginTime() 
    {
    }
    
    public LastLoginTime(int msgNumber, long lastLoginTime) {
        super(msgNumber);
        this.lastLoginTime = lastLoginTime;
    }
    
    public LastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getLastLoginTime() {
        return this.lastLoginTime;
    }
    
    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
    
    /**
     * The long is appended as plain decimal, so a value of 0 shows as |lLT-0.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|lLT-").append(this.lastLoginTime).toString();
    }
}
