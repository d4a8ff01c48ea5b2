/*
 * A payload-free request to reconnect after a user action. It is named by a fixed literal, which
 * is used by _getMessageName and by toString.
 */
package messages;

import common.Message;

public class RequestReconnectOnUserAction extends Message
  {
    private static final String MESSAGE_NAME = "RequestReconnectOnUserAction";

    public RequestReconnectOnUserAction()
    {
        super();
    }

    public RequestReconnectOnUserAction(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestReconnectOnUserAction";
    }

    public String toString()
    {
        // With msgNumber 5, this gives "|MN-RequestReconnectOnUserAction|mN-5".
        return new StringBuffer().append("|MN-").append("RequestReconnectOnUserAction").append("|mN-").append(msgNumber).toString();
    }
  }
