/*
 * A field-less, generic failure response for a bounce-email change. It is told apart from the
 * duplicate and database variants only by its name.
 */
package messages;

import common.Message;

public class ResponseChangeBounceEmailFail extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeBounceEmailFail";

    public ResponseChangeBounceEmailFail()
    {
        super();
    }

    public ResponseChangeBounceEmailFail(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseChangeBounceEmailFail";
    }

    public String toString()
    {
        // With msgNumber 14, this gives "|MN-ResponseChangeBounceEmailFail|mN-14".
        return new StringBuffer().append("|MN-").append("ResponseChangeBounceEmailFail").append("|mN-").append(msgNumber).toString();
    }
  }
