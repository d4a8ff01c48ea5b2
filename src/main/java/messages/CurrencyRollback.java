/*
 * Bundles a cause byte, an account balance, a raw Vector of currencies and a fallback currency
 * string into one message. The fields are set by either constructor or the setters and read back
 * unchanged. Nothing here interprets the cause value or checks the balance against the list.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CurrencyRollback extends Message
{
    /**
     * A signed byte, so only values from -128 to 127 fit, and callers holding an int must cast.
     */
    private byte cause;
    /**
     * A long, so balances above 2147483647 keep their value instead of wrapping as an int would.
     */
    private long accountBalance;
    /**
     * Stored by reference, so getCurrencyList returns the same Vector the caller passed in.
     */
    private Vector currencyList;
    private String fallbackCurrency;

    public CurrencyRollback()
    {
    }

    /**
     * This constructor has no msgNumber, while the one below takes it first; otherwise the
     * argument order matches.
     */
    public CurrencyRollback(byte cause,
                            long accountBalance,
                            Vector currencyList,
                            String fallbackCurrency)
    {
        this.cause = cause;
        this.accountBalance = accountBalance;
        this.currencyList = currencyList;
        this.fallbackCurrency = fallbackCurrency;
    }

    public CurrencyRollback(int msgNumber, 
                            byte cause, 
                            long accountBalance, 
                            Vector currencyList, 
                            String fallbackCurrency)
    {
        super(msgNumber);
        this.cause = cause;
        this.accountBalance = accountBalance;
        this.currencyList = currencyList;
        this.fallbackCurrency = fallbackCurrency;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getAccountBalance()
    {
        return accountBalance;
    }

    public byte getCause()
    {
        return cause;
    }

    public Vector getCurrencyList()
    {
        return currencyList;
    }

    public String getFallbackCurrency()
    {
        return fallbackCurrency;
    }

    public void setAccountBalance(long accountBalance)
    {
        this.accountBalance = accountBalance;
    }

    public void setCause(byte cause)
    {
        this.cause = cause;
    }

    public void setCurrencyList(Vector currencyList)
    {
        this.currencyList = currencyList;
    }

    public void setFallbackCurrency(String fallbackCurrency)
    {
        this.fallbackCurrency = fallbackCurrency;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|c-").append(cause)
            .append("|aB-").append(accountBalance)
            .append("|cL-").append(currencyList)
            .append("|fC-").append(fallbackCurrency);
        return sb.toString();
    }
    
    private static final String MESSAGE_NAME = "CurrencyRollback";
}
