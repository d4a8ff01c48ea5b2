/*
 * Records the acceptance of terms and conditions and carries no fields of its own. It is
 * identified only by its name literal and the inherited msgNumber.
 */
package messages;

import common.Message;

public class RequestTermsAndConditionsAcceptance extends Message
  {
    private static final String MESSAGE_NAME = "RequestTermsAndConditionsAcceptance";

    public RequestTermsAndConditionsAcceptance()
    {
        super();
    }

    public RequestTermsAndConditionsAcceptance(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestTermsAndConditionsAcceptance";
    }

    public String toString()
    {
        // With msgNumber 10, this gives "|MN-RequestTermsAndConditionsAcceptance|mN-10".
        return new StringBuffer().append("|MN-").append("RequestTermsAndConditionsAcceptance").append("|mN-").append(msgNumber).toString();
    }
  }
