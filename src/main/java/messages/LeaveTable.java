/*
 * A Message subclass with no fields of its own, so its name and msgNumber are all it carries, as
 * toString shows, for example |MN-LeaveTable|mN-7.
 */
package messages;

import common.Message;

public class LeaveTable extends Message
{
    private static final String MESSAGE_NAME = "LeaveTable";
    
    public LeaveTable() 
    {
    }
    
    public LeaveTable(int msgNumber) {
        super(msgNumber);
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).toString();
    }
}
