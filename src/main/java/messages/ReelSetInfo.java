package messages;

import common.Message;

import java.util.Hashtable;
import java.util.Vector;

/**
 * reel set information message.
 */
public class ReelSetInfo extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "ReelSetInfo";

    /** identifier. */
    private int identifier;

    /** reels data. */
    private Vector reelsData;

    /** extended reel attributes. */
    private Hashtable extendedReelAttributes;

    /**
     * constructor for clone.
     */
    public ReelSetInfo() {
    }

    /**
     * ReelSetInfo.
     *
     * @param msgNumber
     *            number of message.
     * @param identifier
     *            reel set identifier.
     * @param reelsData
     *            reels data.
     * @param extendedReelAttributes
     *            extended reel attributes.
     */
    public ReelSetInfo(int msgNumber, int identifier, Vector reelsData,
            Hashtable extendedReelAttributes) {
        // Here the identifier is an int, whereas ReelSet and ReelStopPositions use a String
        // identifier next to a number.
        super(msgNumber);
        this.identifier = identifier;
        this.reelsData = reelsData;
        // The Hashtable is kept by reference; Hashtable does not accept null keys or values.
        this.extendedReelAttributes = extendedReelAttributes;
    }

    /**
     * ReelSetInfo.
     *
     * @param identifier
     *            reel set identifier.
     * @param reelsData
     *            reels data.
     * @param extendedReelAttributes
     *            extended reel attributes.
     */
    public ReelSetInfo(int identifier, Vector reelsData,
            Hashtable extendedReelAttributes) {
        // The message number is left at Message's default in this form.
        this.identifier = identifier;
        this.reelsData = reelsData;
        this.extendedReelAttributes = extendedReelAttributes;
    }

    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * get reel set identifier.
     *
     * @return reel set identifier.
     */
    public int getIdentifier() {
        return identifier;
    }

    /**
     * get reels data.
     *
     * @return reels data.
     */
    public Vector getReelsData() {
        return reelsData;
    }

    /**
     * get extended reel attributes.
     *
     * @return extended reel attributes.
     */
    public Hashtable getExtendedReelAttributes() {
        return extendedReelAttributes;
    }

    /**
     * set extended reel attributes.
     *
     * @param extendedReelAttributes
     *            extended reel attributes to be set.
     */
    public void setExtendedReelAttributes(Hashtable extendedReelAttributes) {
        this.extendedReelAttributes = extendedReelAttributes;
    }

    /**
     * set reel set identifier.
     *
     * @param identifier
     *            reel set identifier to be set.
     */
    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    /**
     * set reels data.
     *
     * @param reelsData
     *            reels data to be set.
     */
    public void setReelsData(Vector reelsData) {
        this.reelsData = reelsData;
    }

    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // Hashtable's toString does not promise any order, so the attribute order in logs can
        // change between runs.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|i-" + identifier
                + "|rD-" + reelsData + "|eRA-" + extendedReelAttributes;
    }
}
