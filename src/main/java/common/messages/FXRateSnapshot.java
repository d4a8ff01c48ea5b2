package common.messages;

import common.Message;

import java.util.Vector;

/**
 * This just represents a snapshot of conversion rates.
 */
public class FXRateSnapshot extends Message {

    /* As usual this is the requried MESSAGE_NAME;  */

    private static final String MESSAGE_NAME = "FXRateSnapshot";

    /* Properties */

    private long snapshotId;
    /**
     * Element type is not enforced; the getter and setter share the Vector reference rather than
     * copying it.
     */
    private Vector fxRates;

    /**
     * This no argument constructor is required for the messages
     * to the serialized.
     */
    public FXRateSnapshot() {
    }

    /**
     * @param mNumber The message number.
     * @param id A snapShot Id
     * @param v A vector of rates.
     */
    public FXRateSnapshot(int mNumber, long id, Vector v) {
        super(mNumber);

        this.snapshotId = id;
        this.fxRates = v;
    }

    /**
     * @param id A snapShot Id
     * @param v A vector of rates.
     */
    public FXRateSnapshot(long id, Vector v) {
        this.snapshotId = id;
        this.fxRates = v;
    }

    @Override
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return fxRates(Vector)
     */
    public Vector getFxRates() {
        return fxRates;
    }

    /**
     * @return the snapshot id
     */
    public long getSnapshotId() {
        return snapshotId;
    }

    /**
     * @param fxRates Vector of rates.
     */
    public void setFxRates(Vector fxRates) {
        this.fxRates = fxRates;
    }

    public void setSnapshotId(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /**
     * @return a String representing this object.
     */
    @Override
    public String toString() {
        // Prints the whole rate list through Vector.toString, so output grows with the number of
        // rates.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append(
            "|mN-").append(msgNumber).append("|sI-").append(snapshotId).append(
            "|fR-").append(fxRates).toString();
    }
}
