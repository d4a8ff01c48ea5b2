/*
 * Wraps a raw Vector of currencies as a message. The Vector is stored and returned by reference,
 * never copied, so changes made through any holder of it show up in this message.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CurrencyDetailsList extends Message
{
    private Vector currencies;
    
    public CurrencyDetailsList()
    {
    }

    public CurrencyDetailsList(int msgNumber, 
                               Vector currencies)
    {
        super(msgNumber);
        this.currencies = currencies;
    }

    public CurrencyDetailsList(Vector currencies)
    {
        this.currencies = currencies;
    }
    
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public Vector getCurrencies()
    {
        return currencies;
    }

    public void setCurrencies(Vector currencies)
    {
        this.currencies = currencies;
    }

    /**
     * The list prints through Vector's own toString, so two entries give |c-[a, b], and an unset
     * list gives |c-null.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|c-").append(currencies);
        return sb.toString();
    }
    
    private static final String MESSAGE_NAME = "CurrencyDetailsList";
}
