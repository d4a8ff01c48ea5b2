/*
 * Asks for net balance information and carries no fields. The answer is modelled by
 * ResponseNetUserBalanceInfo, or by ResponseNetUserBalanceInfoError for an error.
 */
package messages;

import common.Message;

public class RequestNetUserBalanceInfo extends Message
  {
    private static final String MESSAGE_NAME = "RequestNetUserBalanceInfo";

    public RequestNetUserBalanceInfo()
    {
        super();
    }

    public RequestNetUserBalanceInfo(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestNetUserBalanceInfo";
    }

    public String toString()
    {
        // With msgNumber 8, this gives "|MN-RequestNetUserBalanceInfo|mN-8".
        return new StringBuffer().append("|MN-").append("RequestNetUserBalanceInfo").append("|mN-").append(msgNumber).toString();
    }
  }
