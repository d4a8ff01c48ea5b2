/*
 * Pairs one symbol position with one dice value as a message; both are plain ints with no range
 * check.
 */
package messages;

import common.Message;

public class DiceValue extends Message
{
    public DiceValue()
    {
    }

    /**
     * The two-int form is position then value, while the three-int form puts msgNumber first.
     * DiceValue(1, 4) sets position 1 and value 4, but DiceValue(1, 4, 6) sets msgNumber 1,
     * position 4 and value 6.
     */
    public DiceValue(int symbolPosition, 
                     int diceValue)
    {
        this.symbolPosition = symbolPosition;
        this.diceValue = diceValue;
    }

    public DiceValue(int msgNumber, 
                     int symbolPosition, 
                     int diceValue)
    {
        super(msgNumber);
        this.symbolPosition = symbolPosition;
        this.diceValue = diceValue;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getDiceValue()
    {
        return diceValue;
    }

    public int getSymbolPosition()
    {
        return symbolPosition;
    }

    public void setDiceValue(int diceValue)
    {
        this.diceValue = diceValue;
    }

    public void setSymbolPosition(int symbolPosition)
    {
        this.symbolPosition = symbolPosition;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|sP-").append(symbolPosition)
            .append("|dV-").append(diceValue);
        return sb.toString();
    }

    /**
     * Declared before the instance fields; the order has no effect, since no field initializer
     * depends on another.
     */
    private static final String MESSAGE_NAME = "DiceValue";
    private int symbolPosition;
    private int diceValue;
}
