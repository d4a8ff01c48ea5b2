/*
 * A success response for an email change that carries a StringEx text and a long conversation id.
 * Both values can be set through the constructors or the setters, and toString prints them in that
 * order.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseChangeEmailSuccess extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeEmailSuccess";
    private StringEx msg;
    /**
     * Left at 0 by the no-argument constructor until setConversationId is called.
     */
    private long conversationId;

    public ResponseChangeEmailSuccess()
    {
        super();
    }

    /**
     * i goes to the Message constructor; the remaining arguments fill the two fields.
     */
    public ResponseChangeEmailSuccess(int i, StringEx msg, long conversationId)
    {
        super(i);
        this.msg = msg;
        this.conversationId = conversationId;
    }

    public ResponseChangeEmailSuccess(StringEx msg, long conversationId)
    {
        super();
        this.msg = msg;
        this.conversationId = conversationId;
    }

    public final String _getMessageName()
    {
        return "ResponseChangeEmailSuccess";
    }

    public long getConversationId()
    {
        return conversationId;
    }

    public StringEx getMsg()
    {
        return msg;
    }

    public void setConversationId(long conversationId)
    {
        this.conversationId = conversationId;
    }

    public void setMsg(StringEx msg)
    {
        this.msg = msg;
    }

    public String toString()
    {
        // With msgNumber 3, a null msg and conversationId 42, this gives
        // "|MN-ResponseChangeEmailSuccess|mN-3|m-null|cI-42".
        return new StringBuffer().append("|MN-").append("ResponseChangeEmailSuccess").append("|mN-").append(msgNumber).append("|m-").append(msg).append("|cI-").append(conversationId).toString();
    }
  }
