package messages;

import common.Message;

import java.util.Vector;

/**
 * Blackjack game info: the player hands, the hand count and the insurance bet.<br><br>
 * 
 */
public class BJUnfGameInfo extends Message {
	
	private static final String MESSAGE_NAME = "BJUnfGameInfo";
	/**
	 * Untyped Vector stored by reference; nothing ties its size to handCount.
	 */
	private Vector playerHandInfo;
	/**
	 * Set by the caller and never worked out from playerHandInfo.
	 */
	private int handCount; /* represents the total number of hand held by the
							  player.*/
	private long insuranceBet; // represents the insurance Bet.
	
	
	
	/**
	 * Default Constructor
	 */
	public BJUnfGameInfo(){
	}
	
	
    /**
     * Constructor without a message number
     * @param playerHandInfo
     * @param handCount
     * @param insuranceBet
     */
    public BJUnfGameInfo(Vector playerHandInfo, int handCount, long insuranceBet) {
        // This constructor does not set msgNumber, so it keeps the default from Message.
        this.playerHandInfo = playerHandInfo;
        this.handCount = handCount;
        this.insuranceBet = insuranceBet;
    }
	
	/**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
	public BJUnfGameInfo(int msgNumber, Vector playerHandInfo, int handCount, long insuranceBet){
		super(msgNumber);
		this.playerHandInfo = playerHandInfo;
		this.handCount = handCount;
		this.insuranceBet = insuranceBet;
	}
	
    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    
    /**
     * this method returns the handCount
     * @return the handCount
     */
    public int getHandCount() {
        return handCount;
    }
    
    /**
     * this method returns the insuranceBet
     * @return the insuranceBet
     */
    public long getInsuranceBet() {
        return insuranceBet;
    }
    
    /**
     * this method returns the playerHandInfo
     * @return the playerHandInfo
     */
    public Vector getPlayerHandInfo() {
        return playerHandInfo;
    }
    
    /**
     * this method sets the handCount
     * @param handCount the handCount
     */
    public void setHandCount(int handCount) {
        this.handCount = handCount;
    }
    
    /**
     * this method sets the insuranceBet
     * @param insuranceBet the insuranceBet
     */
    public void setInsuranceBet(long insuranceBet) {
        this.insuranceBet = insuranceBet;
    }
    
    /**
     * this method sets the playerHandInfo
     * @param playerHandInfo the playerHandInfo
     */
    public void setPlayerHandInfo(Vector playerHandInfo) {
        this.playerHandInfo = playerHandInfo;
    }
    
    /**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString() {
        // Prints the hand list first and then the count, so a log line shows both even when they
        // disagree.
        String message = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|pHI-").append(playerHandInfo)
            .append("|hC-").append(handCount)
            .append("|iB-").append(insuranceBet)
            .toString();
        return message;
    }

}
