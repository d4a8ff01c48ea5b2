/*
 * A field-less response confirming a logout. Its name literal is used by _getMessageName and by
 * toString.
 */
package messages;

import common.Message;

public class ResponseLogoutSuccess extends Message
  {
    private static final String MESSAGE_NAME = "ResponseLogoutSuccess";

    public ResponseLogoutSuccess()
    {
        super();
    }

    public ResponseLogoutSuccess(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseLogoutSuccess";
    }

    public String toString()
    {
        // With msgNumber 21, this gives "|MN-ResponseLogoutSuccess|mN-21".
        return new StringBuffer().append("|MN-").append("ResponseLogoutSuccess").append("|mN-").append(msgNumber).toString();
    }
  }
