/*
 * A field-less failure response for a bounce-email change whose name points to a duplicate email.
 * Only the class itself carries the outcome.
 */
package messages;

import common.Message;

public class ResponseChangeBounceDupEmailFail extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeBounceDupEmailFail";

    public ResponseChangeBounceDupEmailFail()
    {
        super();
    }

    public ResponseChangeBounceDupEmailFail(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseChangeBounceDupEmailFail";
    }

    public String toString()
    {
        // With msgNumber 11, this gives "|MN-ResponseChangeBounceDupEmailFail|mN-11".
        return new StringBuffer().append("|MN-").append("ResponseChangeBounceDupEmailFail").append("|mN-").append(msgNumber).toString();
    }
  }
