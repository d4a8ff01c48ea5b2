package common.messages;

import common.Message;

/**
 * This is just a wrapper for a conversion factor and its reverse
 * for a markup type.
 */
public class FXConversionFactor extends Message {

    /* As usual this is the required MESSAGE_NAME;  */

    private static final String MESSAGE_NAME = "FXConversionFactor";

    /* Properties */

    private String markupType;
    /**
     * Stored as longs, so any fractional rate must be scaled by the sender and receiver alike; the
     * scale is not fixed here.
     */
    private long conversionFactor4Client;
    /**
     * Kept alongside the forward factor rather than derived, so the two can disagree if set
     * separately.
     */
    private long reverseConversionFactor4Client;

    /**
     * This no argument constructor is required for the messages
     * to the serialized.
     */
    public FXConversionFactor() {
    }

    /**
     * @param mNumber The message number
     * @param mT String indicating the markup type
     * @param iFRC The conversion factor.
     * @param rFRC The reverse conversion factor.
     */
    public FXConversionFactor(int mNumber, String mT, long iFRC, long rFRC) {
        super(mNumber);

        this.markupType = mT;
        this.conversionFactor4Client = iFRC;
        this.reverseConversionFactor4Client = rFRC;
    }

    /**
     * @param mT String indicating the markup type
     * @param iFRC The conversion factor.
     * @param rFRC The reverse conversion factor.
     */
    public FXConversionFactor(String mT, long iFRC, long rFRC) {
        this.markupType = mT;
        this.conversionFactor4Client = iFRC;
        this.reverseConversionFactor4Client = rFRC;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return the conversion factor
     */
    public long getConversionFactor4Client() {
        return conversionFactor4Client;
    }

    /**
     * @return the markup type
     */
    public String getMarkupType() {
        return markupType;
    }

    /**
     * @return the reverse conversion factor
     */
    public long getReverseConversionFactor4Client() {
        return reverseConversionFactor4Client;
    }

    public void setConversionFactor4Client(long conversionFactor4Client) {
        this.conversionFactor4Client = conversionFactor4Client;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public void setReverseConversionFactor4Client(long reverseConversionFactor4Client) {
        this.reverseConversionFactor4Client = reverseConversionFactor4Client;
    }

    /**
     * @return a String representing this object.
     */
    @Override
    public String toString() {
        // Log form; "cFC" is the forward factor and "rCFC" the reverse one.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|mT-").append(markupType).append(
            "|cFC-").append(conversionFactor4Client).append("|rCFC-").append(
            reverseConversionFactor4Client).toString();
    }
}
