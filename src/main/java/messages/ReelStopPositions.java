package messages;

import common.Message;

import java.util.Hashtable;
import java.util.Vector;

/**
 * reel stop positions message.
 */
public class ReelStopPositions extends Message{
	/** name of this message. */
	private static final String MESSAGE_NAME = "ReelStopPositions";
	
	/** reel set number. */
	private int reelSetNo;
	
	/** reel set identifier. */
	private String reelSetIdentifier;
	
	/** reel stop positions. */
	private Vector reelStopPos;
	
	/** extended reel attributes. */
	private Hashtable extendedReelAttributes;
	
	/**
     * constructor for clone.
     */
    public ReelStopPositions() {
    }
    
    /**
     * ReelStopPositions.
     * @param msgNumber                 number of message.
     * @param reelSetNo                 reel set number.
     * @param reelSetIdentifier         reel set identifier.
     * @param reelStopPos               reel stop positions.
     * @param extendedReelAttributes    extended reel attributes.
     */
    public ReelStopPositions(int msgNumber, int reelSetNo, String reelSetIdentifier,
    		Vector reelStopPos, Hashtable extendedReelAttributes) {
    	// The stop positions and attributes are stored as given, with no check that their sizes
    	// match the reel set.
    	super(msgNumber);
    	this.reelSetNo = reelSetNo;
    	this.reelSetIdentifier = reelSetIdentifier;
    	this.reelStopPos = reelStopPos;
    	// The Hashtable is kept by reference, and Hashtable does not accept null keys or values.
    	this.extendedReelAttributes = extendedReelAttributes;
    }
    
    /**
     * ReelStopPositions.
     * @param reelSetNo                 reel set number.
     * @param reelSetIdentifier         reel set identifier.
     * @param reelStopPos               reel stop positions.
     * @param extendedReelAttributes    extended reel attributes.
     */
    public ReelStopPositions(int reelSetNo, String reelSetIdentifier,
    		Vector reelStopPos, Hashtable extendedReelAttributes) {
    	// The message number is left at Message's default in this form.
    	this.reelSetNo = reelSetNo;
    	this.reelSetIdentifier = reelSetIdentifier;
    	this.reelStopPos = reelStopPos;
    	this.extendedReelAttributes = extendedReelAttributes;    	
    }
    
    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * get reel set number.
     * @return reel set number.
     */
    public int getReelSetNo() {
    	return reelSetNo;
    }
    
    /**
     * get reel set identifier.
     * @return reel set identifier.
     */
    public String getReelSetIdentifier() {
    	return reelSetIdentifier;
    }
    
    /**
     * get reel stop positions.
     * @return reelStopPos reel stop positions.
     */
    public Vector getReelStopPos() {
    	return reelStopPos;
    }
    
    /**
     * get extended reel attributes.
     * @return extendedReelAttributes extended reel attributes.
     */
    public Hashtable getExtendedReelAttributes() {
    	return extendedReelAttributes;
    }
    
    /**
     * set reel set number.
     * @param reelSetNo reel set number.
     */
    public void setReelSetNo(int reelSetNo) {
    	this.reelSetNo = reelSetNo;
    }
    
    /**
     * set reel set identifier.
     * @param reelSetIdentifier reel set identifier.
     */
    public void setReelSetIdentifier(String reelSetIdentifier) {
    	this.reelSetIdentifier = reelSetIdentifier;
    }
    
    /**
     * set reel stop positions.
     * @param reelStopPos reel stop positions.
     */
    public void setReelStopPos(Vector reelStopPos) {
    	this.reelStopPos = reelStopPos;
    }
    
    /**
     * set extended reel attributes.
     * @param extendedReelAttributes extended reel attributes.
     */
    public void setExtendedReelAttributes(Hashtable extendedReelAttributes) {
    	this.extendedReelAttributes = extendedReelAttributes;
    }
    
    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
    	// Hashtable's toString does not promise any order, so the attribute order in this log line
    	// can vary.
    	return "|MN-" + MESSAGE_NAME
		       + "|mN-" + msgNumber
		       + "|rSN-" + reelSetNo
		       + "|rSI-" + reelSetIdentifier
		       + "|rSP-" + reelStopPos
		       + "|eRA-" + extendedReelAttributes;
    }
}
