package messages;

import common.Message;

/**
 * Request with five int fields: selected card, amount, gamble and collect identifiers, and round
 * number.
 */
public class GambleRequest extends Message {

    public GambleRequest() {
    }

    

    /**
     * Creates a fully initialized instance of GambleRequest
     */
    public GambleRequest(int selectedCard , int gambleAmount , int gambleIdentifier , int collectIdentifier , int gambleRound) {

		this.selectedCard=selectedCard;

		this.gambleAmount=gambleAmount;

		this.gambleIdentifier=gambleIdentifier;

		this.collectIdentifier=collectIdentifier;

		this.gambleRound=gambleRound;

    }

    /**
     * Creates a fully initialized instance of GambleRequest with message number.
     */
    public GambleRequest(int msgNumber , int selectedCard , int gambleAmount , int gambleIdentifier , int collectIdentifier , int gambleRound) {

		super(msgNumber);

		this.selectedCard=selectedCard;

		this.gambleAmount=gambleAmount;

		this.gambleIdentifier=gambleIdentifier;

		this.collectIdentifier=collectIdentifier;

		this.gambleRound=gambleRound;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the collectIdentifier
 	 */
	public int getCollectIdentifier() {
		return collectIdentifier;
	}

	/**
 	 * @return Returns the gambleAmount
 	 */
	public int getGambleAmount() {
		return gambleAmount;
	}

	/**
 	 * @return Returns the gambleIdentifier
 	 */
	public int getGambleIdentifier() {
		return gambleIdentifier;
	}

	/**
 	 * @return Returns the gambleRound
 	 */
	public int getGambleRound() {
		return gambleRound;
	}

	/**
 	 * @return Returns the selectedCard
 	 */
	public int getSelectedCard() {
		return selectedCard;
	}

	/**
 	 * @param collectIdentifier The collectIdentifier to set.
 	 */
	public void setCollectIdentifier(int collectIdentifier) {
		this.collectIdentifier = collectIdentifier;
	}

	/**
 	 * @param gambleAmount The gambleAmount to set.
 	 */
	public void setGambleAmount(int gambleAmount) {
		this.gambleAmount = gambleAmount;
	}

	/**
 	 * @param gambleIdentifier The gambleIdentifier to set.
 	 */
	public void setGambleIdentifier(int gambleIdentifier) {
		this.gambleIdentifier = gambleIdentifier;
	}

	/**
 	 * @param gambleRound The gambleRound to set.
 	 */
	public void setGambleRound(int gambleRound) {
		this.gambleRound = gambleRound;
	}

	/**
 	 * @param selectedCard The selectedCard to set.
 	 */
	public void setSelectedCard(int selectedCard) {
		this.selectedCard = selectedCard;
	}
    
	/**
	 * Fields are printed in constructor order, which keeps the trace line easy to match against
	 * the arguments that built the message.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|sC-").append(this.selectedCard)
							.append("|gA-").append(this.gambleAmount)
							.append("|gI-").append(this.gambleIdentifier)
							.append("|cI-").append(this.collectIdentifier)
							.append("|gR-").append(this.gambleRound).toString();
	}
private int selectedCard ;

	private int gambleAmount ;

	private int gambleIdentifier ;

	private int collectIdentifier ;

	private int gambleRound ;

private static final String MESSAGE_NAME = "GambleRequest";
}
