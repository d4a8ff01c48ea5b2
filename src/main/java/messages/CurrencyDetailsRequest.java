/*
 * Carries a raw Vector of currency codes as a request message. The Vector is kept by reference,
 * and its element type is not checked here.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CurrencyDetailsRequest extends Message
{
    private Vector currencyCodes;
    
    public CurrencyDetailsRequest()
    {
    }

    public CurrencyDetailsRequest(int msgNumber, 
                                  Vector currencyCodes)
    {
        super(msgNumber);
        this.currencyCodes = currencyCodes;
    }

    public CurrencyDetailsRequest(Vector currencyCodes)
    {
        this.currencyCodes = currencyCodes;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Vector getCurrencyCodes()
    {
        return currencyCodes;
    }

    public void setCurrencyCodes(Vector currencyCodes)
    {
        this.currencyCodes = currencyCodes;
    }

    /**
     * The output ends with |cC- followed by Vector's toString. Two codes such as USD and EUR print
     * as [USD, EUR], and an unset list prints null.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
                .append("|MN-").append(MESSAGE_NAME)
                .append("|mN-").append(msgNumber)
                .append("|cC-").append(currencyCodes);
        return sb.toString();
    }

    private static final String MESSAGE_NAME = "CurrencyDetailsRequest";
}
