package messages;

import common.Message;

import java.util.Vector;

/**
 * reorganizing reels message.
 */
public class ReorganizeReels extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "ReorganizeReels";
        
    /** reel number. */
    private int reelNumber;
        
    /** slots. */
    private Vector slots;

    /** count. */
    private int count;
        
    /**
     * constructor for clone.
     */
    public ReorganizeReels() {
    }
    
    /**
     * ReorganizeReels.
     * @param msgNumber     number of message.
     * @param reelNumber  reel number.
     * @param slots         slots.
     * @param count         count.
     */
    public ReorganizeReels(int msgNumber, int reelNumber, Vector slots, int count) {
        // The count is stored separately and is not derived from slots.size(); nothing here keeps
        // the two in step.
        super(msgNumber);
        this.reelNumber = reelNumber;
        this.slots = slots;
        this.count = count;
    }
    
    /**
     * ReorganizeReels.
     * @param reelNumber  reel number.
     * @param slots         slots.
     * @param count         count.
     */
    public ReorganizeReels(int reelNumber, Vector slots, int count) {
        // The message number is left at Message's default in this form.
        this.reelNumber = reelNumber;
        this.slots = slots;
        this.count = count;
    }
    
    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

	/**
     * get count.
     * @return count.
     */
    public int getCount() {
        return count;
    }

    /**
     * get reel number.
     * @return reel number.
     */
    public int getReelNumber() {
        return reelNumber;
    }

    /**
     * get get slots.
     * @return slots.
     */
    public Vector getSlots() {
        return slots;
    }

    /**
     * set count.
     * @param count count to be set.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * set reel number.
     * @param reelNumber reel number to be set.
     */
    public void setReelNumber(int reelNumber) {
        this.reelNumber = reelNumber;
    }
    
    /**
     * set slots.
     * @param slots slots to be set.
     */
    public void setSlots(Vector slots) {
        this.slots = slots;
    }
    
    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // The whole slots Vector is printed, each element through its own toString.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|rN-" + reelNumber
               + "|s-" + slots
               + "|c-" + count;
    }
}
