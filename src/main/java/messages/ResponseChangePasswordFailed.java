/*
 * A failed-password-change response that carries one StringEx text. Its structure matches
 * ResponseChangePasswordDBError, and only the name differs.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseChangePasswordFailed extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangePasswordFailed";
    /**
     * Null until it is supplied by the two-argument or one-argument constructor, or by setMsg.
     */
    private StringEx msg;

    public ResponseChangePasswordFailed()
    {
        super();
    }

    /**
     * i is forwarded to the Message constructor; msg is stored unchanged.
     */
    public ResponseChangePasswordFailed(int i, StringEx msg)
    {
        super(i);
        this.msg = msg;
    }

    public ResponseChangePasswordFailed(StringEx msg)
    {
        super();
        this.msg = msg;
    }

    public final String _getMessageName()
    {
        return "ResponseChangePasswordFailed";
    }

    public StringEx getMsg()
    {
        return msg;
    }

    public void setMsg(StringEx msg)
    {
        this.msg = msg;
    }

    public String toString()
    {
        // With msgNumber 5 and a null msg, this gives
        // "|MN-ResponseChangePasswordFailed|mN-5|m-null".
        return new StringBuffer().append("|MN-").append("ResponseChangePasswordFailed").append("|mN-").append(msgNumber).append("|m-").append(msg).toString();
    }
  }
