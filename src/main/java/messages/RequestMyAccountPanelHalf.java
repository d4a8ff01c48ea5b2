/*
 * A payload-free request for the half account panel. It differs from RequestMyAccountPanelFull
 * only in its name literal.
 */
package messages;

import common.Message;

public class RequestMyAccountPanelHalf extends Message
  {
    private static final String MESSAGE_NAME = "RequestMyAccountPanelHalf";

    public RequestMyAccountPanelHalf()
    {
        super();
    }

    public RequestMyAccountPanelHalf(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestMyAccountPanelHalf";
    }

    public String toString()
    {
        // With msgNumber 6, this gives "|MN-RequestMyAccountPanelHalf|mN-6".
        return new StringBuffer().append("|MN-").append("RequestMyAccountPanelHalf").append("|mN-").append(msgNumber).toString();
    }
  }
