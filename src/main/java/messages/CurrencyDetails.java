/*
 * Holds one currency's code, symbol, name and default number of fraction digits as a message. The
 * values are set through either constructor or the setters, and toString prints them as a
 * pipe-delimited line.
 */
package messages;

import common.Message;

public class CurrencyDetails extends Message
{
    private String code;
    private String symbol;
    private String name;
    /**
     * Plain int with no range check; zero or a negative value is stored as given.
     */
    private int defaultFractionDigits;
    
    /**
     * Leaves the three Strings null and defaultFractionDigits 0 until setters run.
     */
    public CurrencyDetails()
    {
    }
    
    public CurrencyDetails(int msgNumber,
                           String code, 
                           String symbol, 
                           String name, 
                           int defaultFractionDigits)
    {
        super(msgNumber);
        this.code = code;
        this.symbol = symbol;
        this.name = name;
        this.defaultFractionDigits = defaultFractionDigits;
    }

    /**
     * Omits msgNumber, leaving it to Message's no-argument constructor.
     */
    public CurrencyDetails(String code, 
                           String symbol, 
                           String name, 
                           int defaultFractionDigits)
    {
        this.code = code;
        this.symbol = symbol;
        this.name = name;
        this.defaultFractionDigits = defaultFractionDigits;
    }
    
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getCode()
    {
        return code;
    }

    public int getDefaultFractionDigits()
    {
        return defaultFractionDigits;
    }

    public String getName()
    {
        return name;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setDefaultFractionDigits(int defaultFractionDigits)
    {
        this.defaultFractionDigits = defaultFractionDigits;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    /**
     * For example, CurrencyDetails(7, "USD", "$", "US Dollar", 2) prints
     * |MN-CurrencyDetails|mN-7|c-USD|s-$|n-US Dollar|dFD-2, and a null field prints as null.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|c-").append(code)
            .append("|s-").append(symbol)
            .append("|n-").append(name)
            .append("|dFD-").append(defaultFractionDigits);
        return sb.toString();
    }
    
    private static final String MESSAGE_NAME = "CurrencyDetails";
}
