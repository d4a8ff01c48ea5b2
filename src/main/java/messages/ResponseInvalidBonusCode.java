/*
 * A field-less response rejecting a bonus code as invalid. The class and its name literal alone
 * convey the outcome.
 */
package messages;

import common.Message;

public class ResponseInvalidBonusCode extends Message
  {
    private static final String MESSAGE_NAME = "ResponseInvalidBonusCode";

    public ResponseInvalidBonusCode()
    {
        super();
    }

    public ResponseInvalidBonusCode(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "ResponseInvalidBonusCode";
    }

    public String toString()
    {
        // With msgNumber 19, this gives "|MN-ResponseInvalidBonusCode|mN-19".
        return new StringBuffer().append("|MN-").append("ResponseInvalidBonusCode").append("|mN-").append(msgNumber).toString();
    }
  }
