/*
 * Carries one locale's display settings as a message: a locale string, a number format, six
 * currency-format strings, long and short date formats, and two flags for 24-hour time and default
 * format. The values come in through one of the two all-field constructors, or through the
 * no-argument constructor followed by the setters. The getters hand them back unchanged. toString
 * flattens every field, plus the message name and the inherited msgNumber, into one pipe-delimited
 * line.
 */
package messages;

import common.Message;

/**
 * Extends Message, which supplies the msgNumber field read in toString and the constructor that
 * sets it.
 */
public class CulturalFormat extends Message
{
    /**
     * Locale identifier kept as plain text; nothing here parses or checks it, so any string, empty
     * or null, is stored as given.
     */
    private String locale;
    private String numberFormat;
    /**
     * The six currency-format strings are independent of one another: no constructor or setter
     * keeps them consistent, and each may be null.
     */
    private String currencyFormatSymbol;
    private String currencyFormatCode;
    private String currencyFormatName;
    private String currencyFormatSymbolCode;
    private String currencyFormatSymbolName;
    private String currencyFormatCodeName;
    /**
     * Long and short date patterns, stored as text and never applied to a date inside this class.
     */
    private String dateFormatLong;
    private String dateFormatShort;
    /**
     * Both flags stay false when the no-argument constructor is used and no setter is called.
     */
    private boolean time24Hours;
    private boolean defaultFormat;
    
    /**
     * Leaves every String null and both flags false, and lets Message's own no-argument
     * constructor decide msgNumber, so callers fill the object through the setters.
     */
    public CulturalFormat()
    {
    }

    /**
     * Takes msgNumber first, then the twelve values in field order. Nine neighbouring parameters
     * are all String, so passing two of them in swapped order still compiles and silently stores
     * each in the other's field.
     */
    public CulturalFormat(int msgNumber,
                                String locale, 
                                String numberFormat, 
                                String currencyFormatSymbol, 
                                String currencyFormatCode, 
                                String currencyFormatName, 
                                String currencyFormatSymbolCode, 
                                String currencyFormatSymbolName, 
                                String currencyFormatCodeName, 
                                String dateFormatLong, 
                                String dateFormatShort, 
                                boolean time24Hours, 
                                boolean defaultFormat)
    {
        super(msgNumber);
        this.locale = locale;
        this.numberFormat = numberFormat;
        this.currencyFormatSymbol = currencyFormatSymbol;
        this.currencyFormatCode = currencyFormatCode;
        this.currencyFormatName = currencyFormatName;
        this.currencyFormatSymbolCode = currencyFormatSymbolCode;
        this.currencyFormatSymbolName = currencyFormatSymbolName;
        this.currencyFormatCodeName = currencyFormatCodeName;
        this.dateFormatLong = dateFormatLong;
        this.dateFormatShort = dateFormatShort;
        this.time24Hours = time24Hours;
        this.defaultFormat = defaultFormat;
    }

    /**
     * Same order as the constructor above but without msgNumber, so the implicit call to Message's
     * no-argument constructor decides it.
     */
    public CulturalFormat(String locale, 
                                String numberFormat, 
                                String currencyFormatSymbol, 
                                String currencyFormatCode, 
                                String currencyFormatName, 
                                String currencyFormatSymbolCode, 
                                String currencyFormatSymbolName, 
                                String currencyFormatCodeName, 
                                String dateFormatLong, 
                                String dateFormatShort, 
                                boolean time24Hours, 
                                boolean defaultFormat)
    {
        this.locale = locale;
        this.numberFormat = numberFormat;
        this.currencyFormatSymbol = currencyFormatSymbol;
        this.currencyFormatCode = currencyFormatCode;
        this.currencyFormatName = currencyFormatName;
        this.currencyFormatSymbolCode = currencyFormatSymbolCode;
        this.currencyFormatSymbolName = currencyFormatSymbolName;
        this.currencyFormatCodeName = currencyFormatCodeName;
        this.dateFormatLong = dateFormatLong;
        this.dateFormatShort = dateFormatShort;
        this.time24Hours = time24Hours;
        this.defaultFormat = defaultFormat;
    }
    
    /**
     * Declared final, so no subclass can change it and every instance reports the fixed name
     * CulturalFormat whatever its field values.
     */
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getCurrencyFormatCode()
    {
        return currencyFormatCode;
    }

    public String getCurrencyFormatCodeName()
    {
        return currencyFormatCodeName;
    }

    public String getCurrencyFormatName()
    {
        return currencyFormatName;
    }

    public String getCurrencyFormatSymbol()
    {
        return currencyFormatSymbol;
    }

    public String getCurrencyFormatSymbolCode()
    {
        return currencyFormatSymbolCode;
    }

    public String getCurrencyFormatSymbolName()
    {
        return currencyFormatSymbolName;
    }

    public String getDateFormatLong()
    {
        return dateFormatLong;
    }

    public String getDateFormatShort()
    {
        return dateFormatShort;
    }

    public boolean getDefaultFormat()
    {
        return defaultFormat;
    }

    public String getLocale()
    {
        return locale;
    }

    public String getNumberFormat()
    {
        return numberFormat;
    }

    public boolean getTime24Hours()
    {
        return time24Hours;
    }

    public void setCurrencyFormatCode(String currencyFormatCode)
    {
        this.currencyFormatCode = currencyFormatCode;
    }

    public void setCurrencyFormatCodeName(String currencyFormatCodeName)
    {
        this.currencyFormatCodeName = currencyFormatCodeName;
    }

    public void setCurrencyFormatName(String currencyFormatName)
    {
        this.currencyFormatName = currencyFormatName;
    }

    public void setCurrencyFormatSymbol(String currencyFormatSymbol)
    {
        this.currencyFormatSymbol = currencyFormatSymbol;
    }

    public void setCurrencyFormatSymbolCode(String currencyFormatSymbolCode)
    {
        this.currencyFormatSymbolCode = currencyFormatSymbolCode;
    }

    public void setCurrencyFormatSymbolName(String currencyFormatSymbolName)
    {
        this.currencyFormatSymbolName = currencyFormatSymbolName;
    }

    public void setDateFormatLong(String dateFormatLong)
    {
        this.dateFormatLong = dateFormatLong;
    }

    public void setDateFormatShort(String dateFormatShort)
    {
        this.dateFormatShort = dateFormatShort;
    }

    public void setDefaultFormat(boolean defaultFormat)
    {
        this.defaultFormat = defaultFormat;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    public void setNumberFormat(String numberFormat)
    {
        this.numberFormat = numberFormat;
    }

    public void setTime24Hours(boolean time24Hours)
    {
        this.time24Hours = time24Hours;
    }

    /**
     * Builds a line of tag-value pairs, each opened by a pipe: MN, mN, then one short tag per
     * field in field order. A null String appends as null and the booleans as true or false. With
     * locale en_GB, numberFormat null and time24Hours true, the output contains |l-en_GB|nF-null
     * and later |tH-true.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|l-").append(locale)
            .append("|nF-").append(numberFormat)
            .append("|cFS-").append(currencyFormatSymbol)
            .append("|cFC-").append(currencyFormatCode)
            .append("|cFN-").append(currencyFormatName)
            .append("|cFSC-").append(currencyFormatSymbolCode)
            .append("|cFSN-").append(currencyFormatSymbolName)
            .append("|cFCN-").append(currencyFormatCodeName)
            .append("|dFL-").append(dateFormatLong)
            .append("|dFS-").append(dateFormatShort)
            .append("|tH-").append(time24Hours)
            .append("|dF-").append(defaultFormat);
        return sb.toString();
    }
    
    /**
     * Read by both _getMessageName and toString, so the two always report the same name.
     */
    private static final String MESSAGE_NAME = "CulturalFormat";
}
