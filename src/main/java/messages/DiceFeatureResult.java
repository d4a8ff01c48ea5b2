/*
 * Reports one dice-feature outcome as a message: a raw Vector of dice values, an int prize
 * multiplier, and three long amounts for the round win, the running feature win and the table
 * balance. The class only stores what it is given. It does not derive roundWin from the dice or
 * the multiplier, nor add it into totalFeatureWin or tableBalance, so keeping those values
 * consistent is up to whoever builds the message.
 */
package messages;

import common.Message;

import java.util.Vector;

public class DiceFeatureResult extends Message
{
    public DiceFeatureResult()
    {
    }

    /**
     * The order is msgNumber, the dice Vector, the multiplier, then the three longs roundWin,
     * totalFeatureWin and tableBalance. Those three share a type, so a swap among them still
     * compiles.
     */
    public DiceFeatureResult(int msgNumber, 
                             Vector diceValues, 
                             int prizeMultiplier, 
                             long roundWin, 
                             long totalFeatureWin, 
                             long tableBalance)
    {
        super(msgNumber);
        this.diceValues = diceValues;
        this.prizeMultiplier = prizeMultiplier;
        this.roundWin = roundWin;
        this.totalFeatureWin = totalFeatureWin;
        this.tableBalance = tableBalance;
    }

    public DiceFeatureResult(Vector diceValues, 
                             int prizeMultiplier, 
                             long roundWin, 
                             long totalFeatureWin, 
                             long tableBalance)
    {
        this.diceValues = diceValues;
        this.prizeMultiplier = prizeMultiplier;
        this.roundWin = roundWin;
        this.totalFeatureWin = totalFeatureWin;
        this.tableBalance = tableBalance;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Vector getDiceValues()
    {
        return diceValues;
    }

    public int getPrizeMultiplier()
    {
        return prizeMultiplier;
    }

    public long getRoundWin()
    {
        return roundWin;
    }

    public long getTableBalance()
    {
        return tableBalance;
    }

    public long getTotalFeatureWin()
    {
        return totalFeatureWin;
    }

    public void setDiceValues(Vector diceValues)
    {
        this.diceValues = diceValues;
    }

    public void setPrizeMultiplier(int prizeMultiplier)
    {
        this.prizeMultiplier = prizeMultiplier;
    }

    public void setRoundWin(long roundWin)
    {
        this.roundWin = roundWin;
    }

    public void setTableBalance(long tableBalance)
    {
        this.tableBalance = tableBalance;
    }

    public void setTotalFeatureWin(long totalFeatureWin)
    {
        this.totalFeatureWin = totalFeatureWin;
    }

    public String toString()
    {
        // The Vector prints through its toString. For dice [3, 5], multiplier 2, round win 100,
        // feature win 250 and balance 900, the tail reads |dV-[3, 5]|pM-2|rW-100|tFW-250|tB-900.
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|dV-").append(diceValues)
            .append("|pM-").append(prizeMultiplier)
            .append("|rW-").append(roundWin)
            .append("|tFW-").append(totalFeatureWin)
            .append("|tB-").append(tableBalance);
        return sb.toString();
    }

    /**
     * Stored by reference, so the caller's Vector and this field are the same object.
     */
    private Vector diceValues;
    private int prizeMultiplier;
    private long roundWin;
    private long totalFeatureWin;
    private long tableBalance;
    private static final String MESSAGE_NAME = "DiceFeatureResult";
}
