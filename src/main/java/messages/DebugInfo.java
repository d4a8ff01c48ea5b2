/*
 * Carries an int type code and a text message as a debug message. The type is not checked against
 * any set of values here.
 */
package messages;

import common.Message;

public class DebugInfo extends Message
{
    public DebugInfo()
    {
    }

    public DebugInfo(int msgNumber,
                     int type,
                     String message)
    {
        super(msgNumber);
        this.type = type;
        this.message = message;
    }

    /**
     * Omits msgNumber, leaving it to Message's no-argument constructor.
     */
    public DebugInfo(int type,
                     String message)
    {
        this.type = type;
        this.message = message;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getMessage()
    {
        return message;
    }

    public int getType()
    {
        return type;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * DebugInfo(2, "x") yields |t-2|m-x after the msgNumber part. The text is appended as is, so a
     * message containing pipes or line breaks carries them into the output.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|t-").append(type)
            .append("|m-").append(message);
        return sb.toString();
    }

    private int type;
    private String message;
    private static final String MESSAGE_NAME = "DebugInfo";

}
