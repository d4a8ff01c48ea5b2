package messages;

import common.Message;

import java.util.Vector;

/**
 * Reel set message.
 */
public class ReelSet extends Message {
    /** Name of this message. */
    private static final String MESSAGE_NAME = "ReelSet";

    /** Reel set number. */
    private int reelSetNo;

    /** Reel set identifier. */
    private String reelSetIdentifier;

    /** Reel set. */
    private Vector reelSet;
    

    /**
     * Constructor for clone.
     */
    public ReelSet() {
    }

    /**
     * Constructor.
     *
     * @param msgNumber
     *            Number of message.
     * @param reelSetNo
     *            Reel set number.
     * @param reelSetIdentifier
     *            Reel set identifier.
     * @param reelSet
     *            Reel set.
     */
    public ReelSet(int msgNumber, int reelSetNo, String reelSetIdentifier,
            Vector reelSet) {
        // Both a number and a string identifier are kept; nothing here checks that they refer to
        // the same reel set.
        super(msgNumber);
        this.reelSetNo = reelSetNo;
        this.reelSetIdentifier = reelSetIdentifier;
        // The Vector is shared with the caller, not copied.
        this.reelSet = reelSet;
    }
    
    /**
     * Constructor.
     *
     * @param reelSetNo
     *            Reel set number.
     * @param reelSetIdentifier
     *            Reel set identifier.
     * @param reelSet
     *            Reel set.
     */
    public ReelSet(int reelSetNo, String reelSetIdentifier, Vector reelSet) {
        // The message number is left at Message's default in this form.
        this.reelSetNo = reelSetNo;
        this.reelSetIdentifier = reelSetIdentifier;
        this.reelSet = reelSet;
    }
    /**
     * Get the message name.
     *
     * @return The name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Get reel set.
     *
     * @return Reel set.
     */
    public Vector getReelSet() {
        return reelSet;
    }

    /**
     * Get reel set identifier.
     *
     * @return Reel set identifier.
     */
    public String getReelSetIdentifier() {
        return reelSetIdentifier;
    }

    /**
     * Get reel set number.
     *
     * @return Reel set number.
     */
    public int getReelSetNo() {
        return reelSetNo;
    }

    /**
     * Set reel set.
     *
     * @param reelSet
     *            Reel set to be set.
     */
    public void setReelSet(Vector reelSet) {
        this.reelSet = reelSet;
    }

    /**
     * Set reel set identifier.
     *
     * @param reelSetIdentifier
     *            Reel set identifier to be set.
     */
    public void setReelSetIdentifier(String reelSetIdentifier) {
        this.reelSetIdentifier = reelSetIdentifier;
    }
    
    /**
     * Set reel set number.
     *
     * @param reelSetNo
     *            Reel set number to be set.
     */
    public void setReelSetNo(int reelSetNo) {
        this.reelSetNo = reelSetNo;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The whole reel set Vector is written into the log line, so large sets give long log
        // entries.
        return "|MN-" + MESSAGE_NAME
                + "|mN-" + msgNumber
                + "|rSN-" + reelSetNo
                + "|rSI-" + reelSetIdentifier
                + "|rS-" + reelSet;
    }
}
