/*
 * A field-less response stating that a conversion to real has happened. Its name literal is used
 * by _getMessageName and by toString.
 */
package messages;

import common.Message;

public class ResponseConvertedToReal extends Message
  {
    private static final String MESSAGE_NAME = "ResponseConvertedToReal";

    public ResponseConvertedToReal()
    {
        super();
    }

    public ResponseConvertedToReal(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseConvertedToReal";
    }

    public String toString()
    {
        // With msgNumber 18, this gives "|MN-ResponseConvertedToReal|mN-18".
        return new StringBuffer().append("|MN-").append("ResponseConvertedToReal").append("|mN-").append(msgNumber).toString();
    }
  }
