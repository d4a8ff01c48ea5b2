/*
 * Wraps a single int seat number as a message. The value is stored unchecked and shown in toString
 * under the tag cSN.
 */
package messages;

import common.Message;

public class CurrentSeatNumber extends Message
{
    public CurrentSeatNumber()
    {
    }

    /**
     * Seat number only. The two-argument form takes msgNumber first, so CurrentSeatNumber(5) sets
     * the seat to 5, but CurrentSeatNumber(5, 0) sets msgNumber 5 and seat 0.
     */
    public CurrentSeatNumber(int currentSeatNumber)
    {
        this.currentSeatNumber = currentSeatNumber;
    }

    public CurrentSeatNumber(int msgNumber, 
                             int currentSeatNumber)
    {
        super(msgNumber);
        this.currentSeatNumber = currentSeatNumber;
    }
    
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getCurrentSeatNumber()
    {
        return currentSeatNumber;
    }

    public void setCurrentSeatNumber(int currentSeatNumber)
    {
        this.currentSeatNumber = currentSeatNumber;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|cSN-").append(currentSeatNumber);
        return sb.toString();
    }
    
    /**
     * Stays 0 when neither a constructor argument nor the setter provides it.
     */
    private int currentSeatNumber;
    private static final String MESSAGE_NAME = "CurrentSeatNumber";
}
