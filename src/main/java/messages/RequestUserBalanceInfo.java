/*
 * Asks for user balance information and carries no payload. Its name literal is used by
 * _getMessageName and by toString.
 */
package messages;

import common.Message;

public class RequestUserBalanceInfo extends Message
  {
    private static final String MESSAGE_NAME = "RequestUserBalanceInfo";

    public RequestUserBalanceInfo()
    {
        super();
    }

    public RequestUserBalanceInfo(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestUserBalanceInfo";
    }

    public String toString()
    {
        // With msgNumber 2, this gives "|MN-RequestUserBalanceInfo|mN-2".
        return new StringBuffer().append("|MN-").append("RequestUserBalanceInfo").append("|mN-").append(msgNumber).toString();
    }
  }
