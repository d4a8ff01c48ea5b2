/*
 * A field-less request message whose identity is the name "RequestJackpotPromoMonsterPanel". That
 * name is returned by the final _getMessageName and prefixed to msgNumber in toString.
 */
package messages;

import common.Message;

public class RequestJackpotPromoMonsterPanel extends Message
  {
    private static final String MESSAGE_NAME = "RequestJackpotPromoMonsterPanel";

    public RequestJackpotPromoMonsterPanel()
    {
        super();
    }

    public RequestJackpotPromoMonsterPanel(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestJackpotPromoMonsterPanel";
    }

    public String toString()
    {
        // With msgNumber 1, this gives "|MN-RequestJackpotPromoMonsterPanel|mN-1".
        return new StringBuffer().append("|MN-").append("RequestJackpotPromoMonsterPanel").append("|mN-").append(msgNumber).toString();
    }
  }
