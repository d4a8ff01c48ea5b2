/*
 * Wraps a raw Vector of dice values as a message, held and returned by reference with no copy or
 * element check.
 */
package messages;

import common.Message;

import java.util.Vector;

public class DiceValues extends Message
{
    public DiceValues()
    {
    }

    public DiceValues(int msgNumber, 
                      Vector diceValues)
    {
        super(msgNumber);
        this.diceValues = diceValues;
    }

    public DiceValues(Vector diceValues)
    {
        this.diceValues = diceValues;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Vector getDiceValues()
    {
        return diceValues;
    }

    public void setDiceValues(Vector diceValues)
    {
        this.diceValues = diceValues;
    }

    /**
     * An empty Vector prints |dV-[] and an unset one prints |dV-null, so the two cases stay
     * distinguishable in the output.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|dV-").append(diceValues);
        return sb.toString();
    }

    private static final String MESSAGE_NAME = "DiceValues";
    private Vector diceValues;
}
