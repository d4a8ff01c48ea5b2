/*
 * A field-less response reporting a database error during a bounce-email change. The receiver
 * learns the outcome from the class and its name alone.
 */
package messages;

import common.Message;

public class ResponseChangeBounceEmailDBError extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeBounceEmailDBError";

    public ResponseChangeBounceEmailDBError()
    {
        super();
    }

    public ResponseChangeBounceEmailDBError(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseChangeBounceEmailDBError";
    }

    public String toString()
    {
        // With msgNumber 13, this gives "|MN-ResponseChangeBounceEmailDBError|mN-13".
        return new StringBuffer().append("|MN-").append("ResponseChangeBounceEmailDBError").append("|mN-").append(msgNumber).toString();
    }
  }
