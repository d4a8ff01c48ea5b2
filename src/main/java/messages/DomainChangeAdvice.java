/*
 * Carries a domain name and an int validity mode together as one message. This class neither
 * defines nor checks any set of values for the mode.
 */
package messages;

import common.Message;

public class DomainChangeAdvice extends Message
{
    public DomainChangeAdvice()
    {
    }

    /**
     * msgNumber comes first, then domainName and validityMode; the shorter constructor below keeps
     * the same order for the last two.
     */
    public DomainChangeAdvice(int msgNumber, 
                              String domainName, 
                              int validityMode)
    {
        super(msgNumber);
        this.domainName = domainName;
        this.validityMode = validityMode;
    }

    public DomainChangeAdvice(String domainName, 
                              int validityMode)
    {
        this.domainName = domainName;
        this.validityMode = validityMode;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public int getValidityMode()
    {
        return validityMode;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public void setValidityMode(int validityMode)
    {
        this.validityMode = validityMode;
    }

    /**
     * For domain name d, mode 1 and msgNumber 4, the output is
     * |MN-DomainChangeAdvice|mN-4|dN-d|vM-1.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|dN-").append(domainName)
            .append("|vM-").append(validityMode);
        return sb.toString();
    }
    
    /**
     * These stay null and 0 after the no-argument constructor until the setters run.
     */
    private String domainName;
    private int validityMode;
    
    private static final String MESSAGE_NAME = "DomainChangeAdvice";
}
