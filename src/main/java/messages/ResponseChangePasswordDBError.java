/*
 * A response reporting a database error during a password change, with one StringEx text attached.
 * The text is set by a constructor or by setMsg.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseChangePasswordDBError extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangePasswordDBError";
    /**
     * Null when built through the no-argument constructor and never set afterwards.
     */
    private StringEx msg;

    public ResponseChangePasswordDBError()
    {
        super();
    }

    /**
     * i is forwarded to the Message constructor; msg is kept as given.
     */
    public ResponseChangePasswordDBError(int i, StringEx msg)
    {
        super(i);
        this.msg = msg;
    }

    public ResponseChangePasswordDBError(StringEx msg)
    {
        super();
        this.msg = msg;
    }

    public final String _getMessageName()
    {
        return "ResponseChangePasswordDBError";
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
        // A null msg is printed as "null" after the "|m-" tag.
        return new StringBuffer().append("|MN-").append("ResponseChangePasswordDBError").append("|mN-").append(msgNumber).append("|m-").append(msg).toString();
    }
  }
