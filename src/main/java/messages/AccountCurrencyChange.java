/*
 * Holds a current currency code, a new currency code and a byte type as a Message subclass. The
 * three-argument constructor uses the Message no-arg constructor, while the four-argument form
 * passes msgNo on. The empty constructor leaves both codes null and the type 0 until setters fill
 * them.
 */
package messages;

import common.Message;

public class AccountCurrencyChange extends Message {
    private final static String MESSAGE_NAME = "AccountCurrencyChange";
    private String currentCurrencyCode;
    private String newCurrencyCode;
    /**
     * Stored as a signed byte, so a value above 127 cast into it wraps negative and prints that
     * way in toString.
     */
    private byte type;

    public AccountCurrencyChange(int msgNo, String currentCurrencyCode,
        String newCurrencyCode, byte type) {
        super(msgNo);
        this.currentCurrencyCode = currentCurrencyCode;
        this.newCurrencyCode = newCurrencyCode;
        this.type = type;
    }

    public AccountCurrencyChange(String currentCurrencyCode,
        String newCurrencyCode, byte type) {
        super();
        this.currentCurrencyCode = currentCurrencyCode;
        this.newCurrencyCode = newCurrencyCode;
        this.type = type;
    }

    public AccountCurrencyChange() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public String getCurrentCurrencyCode() {
        return currentCurrencyCode;
    }

    public String getNewCurrencyCode() {
        return newCurrencyCode;
    }

    public byte getType() {
        return type;
    }

    public void setCurrentCurrencyCode(String currentCurrencyCode) {
        this.currentCurrencyCode = currentCurrencyCode;
    }

    public void setNewCurrencyCode(String newCurrencyCode) {
        this.newCurrencyCode = newCurrencyCode;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * The byte prints as a signed decimal. With message number 4, codes EUR and GBP and type 2,
     * this gives |MN-AccountCurrencyChange|mN-4|cCC-EUR|nCC-GBP|t-2.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|cCC-");
        sb.append(currentCurrencyCode);
        sb.append("|nCC-");
        sb.append(newCurrencyCode);
        sb.append("|t-");
        sb.append(type);

        return sb.toString();
    }
}
