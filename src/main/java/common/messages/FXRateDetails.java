package common.messages;

import common.Message;

/**
 * This is just a wrapper for the conversion factors from one
 * currency to another.
 */
public class FXRateDetails extends Message {

    /* As usual this is the requried MESSAGE_NAME;  */

    private static final String MESSAGE_NAME = "FXRateDetails";

    /* Properties */

    private long snapshotId;
    private String markupType;
    private String fromCurrencyCode;
    private String toCurrencyCode;
    /**
     * Like FXConversionFactor, the forward and reverse factors are separate longs with no scaling
     * or consistency check here.
     */
    private long conversionFactor4Client;
    private long reverseConversionFactor4Client;

    /**
     * This no argument constructor is required for the messages
     * to the serialized.
     */
    public FXRateDetails() {
    }

    /**
     * @param mNumber The message number.
     * @param sId The snapShotId.
     * @param mT The markup type corresponding to this snapShot
     * @param frmCC The from currency code.
     * @param toCC The to currency code.
     * @param iFRC The conversion factor.
     * @param rFRC The reverse conversion factor.
     */
    public FXRateDetails(int mNumber, long sId, String mT, String frmCC,
        String toCC, long iFRC, long rFRC) {
        super(mNumber);

        this.snapshotId = sId;
        this.markupType = mT;
        this.fromCurrencyCode = frmCC;
        this.toCurrencyCode = toCC;
        this.conversionFactor4Client = iFRC;
        this.reverseConversionFactor4Client = rFRC;
    }

    /**
     * @param sId The snapShotId.
     * @param mT The markup type corresponding to this snapShot
     * @param frmCC The from currency code.
     * @param toCC The to currency code.
     * @param iFRC The conversion factor.
     * @param rFRC The reverse conversion factor.
     */
    public FXRateDetails(long sId, String mT, String frmCC, String toCC,
        long iFRC, long rFRC) {
        this.snapshotId = sId;
        this.markupType = mT;
        this.fromCurrencyCode = frmCC;
        this.toCurrencyCode = toCC;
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
     * @return the from currency code
     */
    public String getFromCurrencyCode() {
        return fromCurrencyCode;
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

    /**
     * @return the snapshot id
     */
    public long getSnapshotId() {
        return snapshotId;
    }

    /**
     * @return the to currency code
     */
    public String getToCurrencyCode() {
        return toCurrencyCode;
    }

    public void setConversionFactor4Client(long conversionFactor4Client) {
        this.conversionFactor4Client = conversionFactor4Client;
    }

    public void setFromCurrencyCode(String fromCurrencyCode) {
        this.fromCurrencyCode = fromCurrencyCode;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public void setReverseConversionFactor4Client(long reverseConversionFactor4Client) {
        this.reverseConversionFactor4Client = reverseConversionFactor4Client;
    }

    public void setSnapshotId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public void setToCurrencyCode(String toCurrencyCode) {
        this.toCurrencyCode = toCurrencyCode;
    }

    /**
     * @return a String representing this object.
     */
    @Override
    public String toString() {
        // Log form holding every field in declaration order.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|sI-").append(snapshotId).append(
            "|mT-").append(markupType).append("|fCC-").append(fromCurrencyCode)
                                 .append("|tCC-").append(toCurrencyCode).append(
            "|cFC-").append(conversionFactor4Client).append("|rCFC-").append(
            reverseConversionFactor4Client).toString();
    }
}
