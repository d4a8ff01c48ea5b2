/*
 * Reports a current free-spin count alongside a total as a two-int message. The class does not
 * require the current value to stay at or below the total.
 */
package messages;

import common.Message;

public class CurrentFreeSpin extends Message
{
    public CurrentFreeSpin()
    {
    }

    /**
     * Both constructors take the two ints in the same order, current then total, so swapping them
     * compiles without notice.
     */
    public CurrentFreeSpin(int currentFreeSpin, 
                           int totalFreeSpins)
    {
        this.currentFreeSpin = currentFreeSpin;
        this.totalFreeSpins = totalFreeSpins;
    }

    public CurrentFreeSpin(int msgNumber, 
                           int currentFreeSpin, 
                           int totalFreeSpins)
    {
        super(msgNumber);
        this.currentFreeSpin = currentFreeSpin;
        this.totalFreeSpins = totalFreeSpins;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getCurrentFreeSpin()
    {
        return currentFreeSpin;
    }

    public int getTotalFreeSpins()
    {
        return totalFreeSpins;
    }

    public void setCurrentFreeSpin(int currentFreeSpin)
    {
        this.currentFreeSpin = currentFreeSpin;
    }

    public void setTotalFreeSpins(int totalFreeSpins)
    {
        this.totalFreeSpins = totalFreeSpins;
    }

    /**
     * With msgNumber 3, current 2 and total 10, this prints |MN-CurrentFreeSpin|mN-3|cFS-2|tFS-10.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|cFS-").append(currentFreeSpin)
            .append("|tFS-").append(totalFreeSpins);
        return sb.toString();
    }

    /**
     * Declared after the methods; with no initializers, the field order here has no effect on
     * behaviour.
     */
    private int currentFreeSpin;
    private int totalFreeSpins;
    private static final String MESSAGE_NAME = "CurrentFreeSpin";
}
