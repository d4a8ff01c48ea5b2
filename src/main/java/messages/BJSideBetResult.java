package messages;

import common.Message;
import common.StringEx;

/**
 * This is blackjack side bet Result class which will hold the Side Bet Result.<br><br>
 */

public class BJSideBetResult extends Message {

	/**
	 * Must match what _getMessageName returns and the first tag in toString.
	 */
	private static final String MESSAGE_NAME = "BJSideBetResult";
    private int seatNo; // represents the seat number of the player.
    /**
     * Win amounts are held as long like the other money fields in these messages, so no fraction
     * or decimal scale is applied here.
     */
    private long dealerPairWinAmount; // represents the Win amount for dealer
									  // pair.
    private long playerPairWinAmount; // represents the Win amount for player
    								  // pair.
    private long plusThreeWinAmount;  // represents the Win amount for plus
									  // three.
    private int pairSideBetResultIdentifier; /* represents the pair side bet
												result identifier*/
    private int plusThreeSideBetResultIdentifier; /* represents the plus three
												 side bet result identifier*/
    private StringEx typeOfSideBetPlaced; /* represents the type of side bet
											 placed */

	
	/**
	 * Default constructor
	 */
	public BJSideBetResult(){
	}

	
    /**
     * Constructor without a message number
     * @param seatNo :
     * @param dealerPairWinAmount :
     * @param playerPairWinAmount :
     * @param plusThreeWinAmount :
     * @param pairSideBetResultIdentifier :
     * @param plusThreeSideBetResultIdentifier :
     * @param typeOfSideBetPlaced :
     */
    public BJSideBetResult(int seatNo, long dealerPairWinAmount, long playerPairWinAmount, long plusThreeWinAmount, int pairSideBetResultIdentifier, 
    		int plusThreeSideBetResultIdentifier, StringEx typeOfSideBetPlaced) {
        // This constructor skips super(msgNumber), so msgNumber keeps the default from Message.
        this.seatNo = seatNo;
        this.dealerPairWinAmount = dealerPairWinAmount;
        this.playerPairWinAmount = playerPairWinAmount;
        this.plusThreeWinAmount = plusThreeWinAmount;
        this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
        this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
        this.typeOfSideBetPlaced = typeOfSideBetPlaced;
    }
	/**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
	public BJSideBetResult(int msgNumber, int seatNo, long dealerPairWinAmount, long playerPairWinAmount, long plusThreeWinAmount, int pairSideBetResultIdentifier, 
    		int plusThreeSideBetResultIdentifier, StringEx typeOfSideBetPlaced) {
		
		// Same field order as the constructor without a number; keep the two in step when adding a
		// field.
		super(msgNumber);
        this.seatNo = seatNo;
        this.dealerPairWinAmount = dealerPairWinAmount;
        this.playerPairWinAmount = playerPairWinAmount;
        this.plusThreeWinAmount = plusThreeWinAmount;
        this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
        this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
        this.typeOfSideBetPlaced = typeOfSideBetPlaced;
	}
	
    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    
    
    /**
     * this method returns the dealerPairWinAmount
     * @return the dealerPairWinAmount
     */
    public long getDealerPairWinAmount() {
        return dealerPairWinAmount;
    }
    
    /**
     * this method returns the pairSideBetResultIdentifier
     * @return the pairSideBetResultIdentifier
     */
    public int getPairSideBetResultIdentifier() {
        return pairSideBetResultIdentifier;
    }
    
    /**
     * this method returns the playerPairWinAmount
     * @return the playerPairWinAmount
     */
    public long getPlayerPairWinAmount() {
        return playerPairWinAmount;
    }
    
    /**
     * this method returns the plusThreeSideBetResultIdentifier
     * @return the plusThreeSideBetResultIdentifier
     */
    public int getPlusThreeSideBetResultIdentifier() {
        return plusThreeSideBetResultIdentifier;
    }
    
    /**
     * this method returns the plusThreeWinAmount
     * @return the plusThreeWinAmount
     */
    public long getPlusThreeWinAmount() {
        return plusThreeWinAmount;
    }
    
    /**
     * this method returns the seatNo
     * @return the seatNo
     */
    public int getSeatNo() {
        return seatNo;
    }
    
    /**
     * this method returns the typeOfSideBetPlaced
     * @return the typeOfSideBetPlaced
     */
    public StringEx getTypeOfSideBetPlaced() {
        return typeOfSideBetPlaced;
    }
    
    /**
     * this method sets the dealerPairWinAmount
     * @param dealerPairWinAmount the dealerPairWinAmount
     */
    public void setDealerPairWinAmount(long dealerPairWinAmount) {
        this.dealerPairWinAmount = dealerPairWinAmount;
    }
    
    /**
     * this method sets the pairSideBetResultIdentifier
     * @param pairSideBetResultIdentifier the pairSideBetResultIdentifier
     */
    public void setPairSideBetResultIdentifier(int pairSideBetResultIdentifier) {
        this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
    }
    
    /**
     * this method sets the playerPairWinAmount
     * @param playerPairWinAmount the playerPairWinAmount
     */
    public void setPlayerPairWinAmount(long playerPairWinAmount) {
        this.playerPairWinAmount = playerPairWinAmount;
    }
    
    /**
     * this method sets the plusThreeSideBetResultIdentifier
     * @param plusThreeSideBetResultIdentifier the plusThreeSideBetResultIdentifier
     */
    public void setPlusThreeSideBetResultIdentifier(int plusThreeSideBetResultIdentifier) {
        this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
    }
    
    /**
     * this method sets the plusThreeWinAmount
     * @param plusThreeWinAmount the plusThreeWinAmount
     */
    public void setPlusThreeWinAmount(long plusThreeWinAmount) {
        this.plusThreeWinAmount = plusThreeWinAmount;
    }
    
    /**
     * this method sets the seatNo
     * @param seatNo the seatNo
     */
    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }
    
    /**
     * this method sets the typeOfSideBetPlaced
     * @param typeOfSideBetPlaced the typeOfSideBetPlaced
     */
    public void setTypeOfSideBetPlaced(StringEx typeOfSideBetPlaced) {
        this.typeOfSideBetPlaced = typeOfSideBetPlaced;
    }
    
    /**
     * Returns string representation of this class
     * @return string representation
     **/
	public String toString(){
		// The tag order follows the field order, so a reader that splits on '|' depends on it; a
		// null typeOfSideBetPlaced prints as "null".
		String message = new StringBuffer()
        	.append("|MN-").append(MESSAGE_NAME)
        	.append("|mN-").append(msgNumber)
        	.append("|sN-").append(seatNo)
        	.append("|dPWA-").append(dealerPairWinAmount)
        	.append("|pPWA-").append(playerPairWinAmount)
        	.append("|pTWA-").append(plusThreeWinAmount)
        	.append("|pSBRI-").append(pairSideBetResultIdentifier)
        	.append("|pTSBRI-").append(plusThreeSideBetResultIdentifier)
			.append("|tOSBP-").append(typeOfSideBetPlaced).toString();
		
		return message;
	}
	
}
