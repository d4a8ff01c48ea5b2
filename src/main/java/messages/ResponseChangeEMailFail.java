/*
 * A field-less, generic failure response for an email change. Only its class and name distinguish
 * it from the database-error variant.
 */
package messages;

import common.Message;

public class ResponseChangeEMailFail extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeEMailFail";

    public ResponseChangeEMailFail()
    {
        super();
    }

    public ResponseChangeEMailFail(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseChangeEMailFail";
    }

    public String toString()
    {
        // With msgNumber 16, this gives "|MN-ResponseChangeEMailFail|mN-16".
        return new StringBuffer().append("|MN-").append("ResponseChangeEMailFail").append("|mN-").append(msgNumber).toString();
    }
  }
