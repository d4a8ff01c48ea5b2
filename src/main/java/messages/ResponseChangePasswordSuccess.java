/*
 * A field-less success response for a password change. Unlike the failure variants, it carries no
 * text.
 */
package messages;

import common.Message;

public class ResponseChangePasswordSuccess extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangePasswordSuccess";

    public ResponseChangePasswordSuccess()
    {
        super();
    }

    public ResponseChangePasswordSuccess(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseChangePasswordSuccess";
    }

    public String toString()
    {
        // With msgNumber 17, this gives "|MN-ResponseChangePasswordSuccess|mN-17".
        return new StringBuffer().append("|MN-").append("ResponseChangePasswordSuccess").append("|mN-").append(msgNumber).toString();
    }
  }
