/*
 * Wraps a single int hand index as a message with no range check, so negative or out-of-range
 * indices pass through as given.
 */
package messages;

import common.Message;

public class CurrentHandIndex extends Message
{
    public CurrentHandIndex()
    {
    }

    /**
     * Omits msgNumber, which Message's no-argument constructor then decides.
     */
    public CurrentHandIndex(int currentHandIndex)
    {
        this.currentHandIndex = currentHandIndex;
    }

    public CurrentHandIndex(int msgNumber, 
                            int currentHandIndex)
    {
        super(msgNumber);
        this.currentHandIndex = currentHandIndex;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getCurrentHandIndex()
    {
        return currentHandIndex;
    }

    public void setCurrentHandIndex(int currentHandIndex)
    {
        this.currentHandIndex = currentHandIndex;
    }

    public String toString()
    {
        // An index never set stays at the int default and prints as |cHI-0, the same as an
        // explicit 0.
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|cHI-").append(currentHandIndex);
        return sb.toString();
    }

    private int currentHandIndex;
    private static final String MESSAGE_NAME = "CurrentHandIndex";
}
