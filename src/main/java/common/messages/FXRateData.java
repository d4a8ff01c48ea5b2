package common.messages;

import common.Message;

import java.util.Vector;

/**
 * This is the response of the request for fx rate data.
 */
public class FXRateData extends Message {
    private static final String MESSAGE_NAME = "FXRateData";

    /* Properties */
    private String fromCurrencyCode;
    private String toCurrencyCode;
    /**
     * Element type is not enforced; getFactors returns this same Vector, so callers share and can
     * change it.
     */
    private Vector factors;

    /**
     * Constructor for the message no argument constructor required by
     * the serializers and de-serializers to do their job.
     */
    public FXRateData() {
    }

    /**
     * Constructor with a message number.
     */
    public FXRateData(int mNumber, String fCC, String tCC, Vector v) {
        super(mNumber);

        this.fromCurrencyCode = fCC;
        this.toCurrencyCode = tCC;
        this.factors = v;
    }

    /**
     * Constructor without a message number.
     */
    public FXRateData(String fCC, String tCC, Vector v) {
        this.fromCurrencyCode = fCC;
        this.toCurrencyCode = tCC;
        this.factors = v;
    }

    /**
     * Method to get the message name.
     *
     * @return Message Name.
     */
    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Method to get the factors associated.
     *
     * @return Vector of the factors.
     */
    public Vector getFactors() {
        // Returns the stored reference, not a copy; may be null after the no-argument constructor.
        return factors;
    }

    /**
     * Method to get the from currency code.
     *
     * @return fromCurrencyCode The code of the from currency.
     */
    public String getFromCurrencyCode() {
        return fromCurrencyCode;
    }

    /**
     * Method to get the to currency code.
     *
     * @return toCurrencyCode The code of the to currency.
     */
    public String getToCurrencyCode() {
        return toCurrencyCode;
    }

    /**
     * Method to set the associated factors with this.
     *
     * @param v the vector of factors associated with this.
     */
    public void setFactors(Vector v) {
        this.factors = v;
    }

    /**
     * Method to set the from currency code.
     *
     * @param fCC the code of the from currency.
     */
    public void setFromCurrencyCode(String fCC) {
        this.fromCurrencyCode = fCC;
    }

    /**
     * Method to set the to currency code.
     *
     * @param tCC the code of the to currency.
     */
    public void setToCurrencyCode(String tCC) {
        this.toCurrencyCode = tCC;
    }

    /**
     * Method to get the string representation of this object.
     *
     * @return String the string representation of this object.
     */
    @Override
    public String toString() {
        // Vector.toString prints each element's toString inside the brackets.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|fCC-").append(fromCurrencyCode)
                                 .append("|tCC-").append(toCurrencyCode).append(
            "|f-").append(factors).toString();
    }
}
