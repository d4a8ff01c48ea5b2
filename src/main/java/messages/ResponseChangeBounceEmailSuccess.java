/*
 * A success response for a bounce-email change that carries a single StringEx text. The text is
 * set through a constructor or setMsg, and toString appends it under the "|m-" tag.
 */
package messages;

import common.Message;
import common.StringEx;

public class ResponseChangeBounceEmailSuccess extends Message
  {
    private static final String MESSAGE_NAME = "ResponseChangeBounceEmailSuccess";
    /**
     * Null after the no-argument constructor until setMsg is called.
     */
    private StringEx msg;

    public ResponseChangeBounceEmailSuccess()
    {
        super();
    }

    /**
     * i is passed to the same Message constructor that the field-less messages call with a peer
     * id.
     */
    public ResponseChangeBounceEmailSuccess(int i, StringEx msg)
    {
        super(i);
        this.msg = msg;
    }

    public ResponseChangeBounceEmailSuccess(StringEx msg)
    {
        super();
        this.msg = msg;
    }

    public final String _getMessageName()
    {
        return "ResponseChangeBounceEmailSuccess";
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
        // A null msg prints as "|m-null", because StringBuffer appends "null" for a null object.
        return new StringBuffer().append("|MN-").append("ResponseChangeBounceEmailSuccess").append("|mN-").append(msgNumber).append("|m-").append(msg).toString();
    }
  }
