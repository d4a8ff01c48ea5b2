/*
 * Carries an int infoType, the message text as a StringEx and an int interval, with plain
 * accessors and a piped toString for logging; it can be built empty, with a message number passed
 * to Message, or without one.
 */
package messages;

import common.Message;
import common.StringEx;

public class PopUpInfo extends Message
{
    private static final String MESSAGE_NAME = "PopUpInfo";
    private int infoType;
    private StringEx popUpMsg;
    private int interval;

    public PopUpInfo()
    {
    }

    public PopUpInfo(int messageNumber, int infoType, StringEx popUpMsg, int interval)
    {
        super(messageNumber);
        this.infoType = infoType;
        this.popUpMsg = popUpMsg;
        this.interval = interval;
    }

    /**
     * Leaves Message's no-argument constructor to run implicitly, so no message number is passed
     * here.
     */
    public PopUpInfo(int infoType, StringEx popUpMsg, int interval)
    {
        this.infoType = infoType;
        this.popUpMsg = popUpMsg;
        this.interval = interval;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getInfoType()
    {
        return infoType;
    }
    
    public int getInterval()
    {
        return interval;
    }

    public StringEx getPopUpMsg()
    {
        return popUpMsg;
    }

    public void setInfoType(int infoType)
    {
        this.infoType = infoType;
    }
    
    public void setInterval(int interval)
    {
        this.interval = interval;
    }
    
    public void setPopUpMsg(StringEx popUpMsg)
    {
        this.popUpMsg = popUpMsg;
    }

    /**
     * For infoType 2 and interval 30 this yields
     * |MN-PopUpInfo|mN-<msgNumber>|iT-2|pUM-<text>|i-30, and a null text prints as null.
     */
    @Override
    public String toString()
    {
        StringBuffer a_StringBuffer = new StringBuffer();

        a_StringBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|iT-").append(infoType).append("|pUM-").append(popUpMsg)
                .append("|i-").append(interval);

        return a_StringBuffer.toString();
    }
}
