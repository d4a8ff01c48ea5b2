/*
 * Holds the stake, the total win and a win-type code for one win, with getters, setters and a
 * pipe-delimited toString. The class derives nothing: it does not compare totalWin with bet or
 * check winType.
 */
package messages;

import common.Message;

public class BigWinNotification extends Message
{

    private static final String MESSAGE_NAME = "BigWinNotification";
    /**
     * Amounts are plain longs carried as given, with no unit or currency attached here.
     */
    private long bet;
    private long totalWin;
    private int winType;

    public BigWinNotification()
    {
    }

    public BigWinNotification(int msgNumber, long bet, long totalWin, int winType)
    {
        super(msgNumber);
        this.bet = bet;
        this.totalWin = totalWin;
        this.winType = winType;
    }

    /**
     * Leaves msgNumber to the superclass's no-argument constructor.
     */
    public BigWinNotification(long bet, long totalWin, int winType)
    {
        this.bet = bet;
        this.totalWin = totalWin;
        this.winType = winType;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getBet()
    {
        return bet;
    }

    public long getTotalWin()
    {
        return totalWin;
    }

    public int getWinType()
    {
        return winType;
    }

    public void setBet(long bet)
    {
        this.bet = bet;
    }

    public void setTotalWin(long totalWin)
    {
        this.totalWin = totalWin;
    }

    public void setWinType(int winType)
    {
        this.winType = winType;
    }

    public String toString()
    {
        // Bet 100, win 5000 and type 2 print as "|b-100|tW-5000|wT-2".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|b-").append(bet).append("|tW-").append(totalWin).append("|wT-").append(winType).toString();
    }
}
