/*
 * A request for the jackpot panel that carries only what Message holds. It is identified by a
 * fixed name that is returned by _getMessageName and printed by toString.
 */
package messages;

import common.Message;

public class RequestJackpotPanel extends Message
  {
    private static final String MESSAGE_NAME = "RequestJackpotPanel";

    public RequestJackpotPanel()
    {
        super();
    }

    public RequestJackpotPanel(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestJackpotPanel";
    }

    public String toString()
    {
        // With msgNumber 9, this gives "|MN-RequestJackpotPanel|mN-9".
        return new StringBuffer().append("|MN-").append("RequestJackpotPanel").append("|mN-").append(msgNumber).toString();
    }
  }
