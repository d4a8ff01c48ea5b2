/*
 * A field-less response reporting a database error while changing the email. Its name literal is
 * used by _getMessageName and by toString.
 */
package messages;

import common.Message;

public class ResponseChangeEMailDBError extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeEMailDBError";

    public ResponseChangeEMailDBError()
    {
        super();
    }

    public ResponseChangeEMailDBError(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseChangeEMailDBError";
    }

    public String toString()
    {
        // With msgNumber 15, this gives "|MN-ResponseChangeEMailDBError|mN-15".
        return new StringBuffer().append("|MN-").append("ResponseChangeEMailDBError").append("|mN-").append(msgNumber).toString();
    }
  }
