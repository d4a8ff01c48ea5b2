/*
 * A payload-free request to send a validation code. Unlike the plain requests, it reports itself
 * as privileged.
 */
package messages;

import common.Message;

public class RequestSendValidationCode extends Message
  {
    private static final String MESSAGE_NAME = "RequestSendValidationCode";

    public RequestSendValidationCode()
    {
        super();
    }

    public RequestSendValidationCode(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestSendValidationCode";
    }

    /**
     * Returns a constant true, so every instance is flagged privileged, whatever the constructor
     * argument.
     */
    public boolean isPrivileged()
    {
        return true;
    }

    public String toString()
    {
        // With msgNumber 7, this gives "|MN-RequestSendValidationCode|mN-7".
        return new StringBuffer().append("|MN-").append("RequestSendValidationCode").append("|mN-").append(msgNumber).toString();
    }
  }
