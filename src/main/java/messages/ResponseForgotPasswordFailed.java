/*
 * A failure response for the forgot-password flow that carries one StringEx text. The text comes
 * from a constructor or setMsg and is printed under "|m-".
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseForgotPasswordFailed extends Message
  {
    private static final String MESSAGE_NAME = "ResponseForgotPasswordFailed";
    /**
     * Null after the no-argument constructor until it is assigned.
     */
    private StringEx msg;

    public ResponseForgotPasswordFailed()
    {
        super();
    }

    /**
     * i is forwarded to the Message constructor; msg is kept as passed.
     */
    public ResponseForgotPasswordFailed(int i, StringEx msg)
    {
        super(i);
        this.msg = msg;
    }

    public ResponseForgotPasswordFailed(StringEx msg)
    {
        super();
        this.msg = msg;
    }

    public final String _getMessageName()
    {
        return "ResponseForgotPasswordFailed";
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
        // With msgNumber 6 and a null msg, this gives "...|mN-6|m-null".
        return new StringBuffer().append("|MN-").append("ResponseForgotPasswordFailed").append("|mN-").append(msgNumber).append("|m-").append(msg).toString();
    }
  }
