package common.messages;

import common.Message;

/**
 * This represents an amount and the currency it is encoded in. it also has
 * a message number that can be an unique Id that represents the message
 */
public class CurrencyAmount extends Message {

    /* This is the messageName that does to identify this Message uniquely */

    private static final String MESSAGE_NAME = "CurrencyAmount";

    /* Properties */

    private String currencyCode;
    /**
     * Whole units are not shown here; the long holds the value as given, with no scaling applied
     * by this class.
     */
    private long amount;

    /**
     * This is the no argument constructor that is required by the message
     * formatter to send across
     */
    public CurrencyAmount() {
    }

    /**
     * @param mNumber This is an int that represents a unique id for this
     * message. This may not always be required.
     * @param cC This is a String that represents the currency code
     * @param a This is a long that represents the amount
     */
    public CurrencyAmount(int mNumber, String cC, long a) {
        super(mNumber);

        this.currencyCode = cC;
        this.amount = a;
    }

    /**
     * @param cC This is a String that represents the currency code
     * @param a This is a long that represents the amount
     */
    public CurrencyAmount(String cC, long a) {
        this.currencyCode = cC;
        this.amount = a;
    }

    /**
     * @return a String representing the message name for this object
     */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return a long that represents the amount
     */
    public long getAmount() {
        return amount;
    }

    /**
     * @return a String representing the currency code
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * This is the accessor method for the amount.
     */
    public void setAmount(long a) {
        this.amount = a;
    }

    /**
     * This is the accessor method for the currency code.
     */
    public void setCurrencyCode(String cC) {
        this.currencyCode = cC;
    }

    /**
     * @return a String representing this object
     */
    @Override
    public String toString() {
        // Debug form, e.g. "|MN-CurrencyAmount|mN-0|cC-USD|a-150" for code USD and amount 150 with
        // the default number.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|cC-").append(currencyCode).append(
            "|a-").append(amount).toString();
    }
}
