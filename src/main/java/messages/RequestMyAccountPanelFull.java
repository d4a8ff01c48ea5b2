/*
 * A payload-free request for the full account panel. Instances differ from one another only
 * through the inherited Message state, such as msgNumber.
 */
package messages;

import common.Message;

public class RequestMyAccountPanelFull extends Message
  {
    private static final String MESSAGE_NAME = "RequestMyAccountPanelFull";

    public RequestMyAccountPanelFull()
    {
        super();
    }

    public RequestMyAccountPanelFull(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestMyAccountPanelFull";
    }

    public String toString()
    {
        // With msgNumber 3, this gives "|MN-RequestMyAccountPanelFull|mN-3".
        return new StringBuffer().append("|MN-").append("RequestMyAccountPanelFull").append("|mN-").append(msgNumber).toString();
    }
  }
