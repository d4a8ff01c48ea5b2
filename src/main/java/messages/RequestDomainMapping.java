/*
 * Marks a domain-mapping request and adds no fields of its own. Its string form is
 * "|MN-RequestDomainMapping|mN-" followed by msgNumber.
 */
package messages;

import common.Message;

public class RequestDomainMapping extends Message
  {
    private static final String MESSAGE_NAME = "RequestDomainMapping";

    public RequestDomainMapping()
    {
        super();
    }

    public RequestDomainMapping(int reqServerPeerId)
    {
        super(reqServerPeerId);
    }

    public final String _getMessageName()
    {
        return "RequestDomainMapping";
    }

    public String toString()
    {
        // With msgNumber 4, this gives "|MN-RequestDomainMapping|mN-4".
        return new StringBuffer().append("|MN-").append("RequestDomainMapping").append("|mN-").append(msgNumber).toString();
    }
  }
