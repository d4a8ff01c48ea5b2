/*
 * Wraps a raw Vector listing disabled games as a message. The Vector is stored by reference, and
 * its element type is not fixed here.
 */
package messages;

import common.Message;

import java.util.Vector;

public class DisabledGames extends Message
{
    public DisabledGames()
    {
    }

    public DisabledGames(int msgNumber, 
                         Vector disabledGames)
    {
        super(msgNumber);
        this.disabledGames = disabledGames;
    }

    /**
     * Without msgNumber, which Message's no-argument constructor then decides.
     */
    public DisabledGames(Vector disabledGames)
    {
        this.disabledGames = disabledGames;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Vector getDisabledGames()
    {
        return disabledGames;
    }

    public void setDisabledGames(Vector disabledGames)
    {
        this.disabledGames = disabledGames;
    }

    /**
     * Two entries print as |dG-[a, b] through Vector's toString, and a null list prints |dG-null.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|dG-").append(disabledGames);
        return sb.toString();
    }

    private Vector disabledGames;

    private static final String MESSAGE_NAME = "DisabledGames";

}
