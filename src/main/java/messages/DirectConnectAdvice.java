/*
 * Carries a single direct address string as a message. The string is not parsed or checked here,
 * so any text, including null, is stored and printed.
 */
package messages;

import common.Message;

public class DirectConnectAdvice extends Message
{
    public DirectConnectAdvice()
    {
    }

    /**
     * msgNumber comes first, then the address.
     */
    public DirectConnectAdvice(int msgNumber, 
                               String directAddress)
    {
        super(msgNumber);
        this.directAddress = directAddress;
    }

    public DirectConnectAdvice(String directAddress)
    {
        this.directAddress = directAddress;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getDirectAddress()
    {
        return directAddress;
    }

    public void setDirectAddress(String directAddress)
    {
        this.directAddress = directAddress;
    }

    /**
     * The address text appears verbatim after |dA-, or as null if it was never set.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|dA-").append(directAddress);
        return sb.toString();
    }

    private String directAddress;
    private static final String MESSAGE_NAME = "DirectConnectAdvice";
}
