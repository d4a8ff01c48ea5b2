package messages;

import common.Message;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Response carrying win and gamble amounts, the result card, a Vector of earlier cards, current
 * and next round numbers, a stage code, a client-played flag and extra attributes.
 */
public class GambleResponse extends Message {

    public GambleResponse() {
    }

    

    /**
     * Creates a fully initialized instance of GambleResponse
     */
    public GambleResponse(int winAmount , int gambleAmount , int resultCard , Vector previousCards , int currGambleRound , int nextGambleRound , int gambleStage , boolean isPLayedByClient , Hashtable extendedAttributes) {

		this.winAmount=winAmount;

		this.gambleAmount=gambleAmount;

		this.resultCard=resultCard;

		// The previous-cards Vector is kept by reference; later changes by the caller are seen
		// through getPreviousCards.
		this.previousCards=previousCards;

		this.currGambleRound=currGambleRound;

		this.nextGambleRound=nextGambleRound;

		this.gambleStage=gambleStage;

		this.isPLayedByClient=isPLayedByClient;

		this.extendedAttributes=extendedAttributes;

    }

    /**
     * Creates a fully initialized instance of GambleResponse with message number.
     */
    public GambleResponse(int msgNumber , int winAmount , int gambleAmount , int resultCard , Vector previousCards , int currGambleRound , int nextGambleRound , int gambleStage , boolean isPLayedByClient , Hashtable extendedAttributes) {

		super(msgNumber);

		this.winAmount=winAmount;

		this.gambleAmount=gambleAmount;

		this.resultCard=resultCard;

		this.previousCards=previousCards;

		this.currGambleRound=currGambleRound;

		this.nextGambleRound=nextGambleRound;

		this.gambleStage=gambleStage;

		this.isPLayedByClient=isPLayedByClient;

		this.extendedAttributes=extendedAttributes;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the currGambleRound
 	 */
	public int getCurrGambleRound() {
		return currGambleRound;
	}

	/**
 	 * @return Returns the extendedAttributes
 	 */
	public Hashtable getExtendedAttributes() {
		return extendedAttributes;
	}

	/**
 	 * @return Returns the gambleAmount
 	 */
	public int getGambleAmount() {
		return gambleAmount;
	}

	/**
 	 * @return Returns the gambleStage
 	 */
	public int getGambleStage() {
		return gambleStage;
	}

	/**
 	 * @return Returns the isPLayedByClient
 	 */
	public boolean getIsPLayedByClient() {
		return isPLayedByClient;
	}

	/**
 	 * @return Returns the nextGambleRound
 	 */
	public int getNextGambleRound() {
		return nextGambleRound;
	}

	/**
 	 * @return Returns the previousCards
 	 */
	public Vector getPreviousCards() {
		return previousCards;
	}

	/**
 	 * @return Returns the resultCard
 	 */
	public int getResultCard() {
		return resultCard;
	}

	/**
 	 * @return Returns the winAmount
 	 */
	public int getWinAmount() {
		return winAmount;
	}

	/**
 	 * @param currGambleRound The currGambleRound to set.
 	 */
	public void setCurrGambleRound(int currGambleRound) {
		this.currGambleRound = currGambleRound;
	}

	/**
 	 * @param extendedAttributes The extendedAttributes to set.
 	 */
	public void setExtendedAttributes(Hashtable extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	/**
 	 * @param gambleAmount The gambleAmount to set.
 	 */
	public void setGambleAmount(int gambleAmount) {
		this.gambleAmount = gambleAmount;
	}

	/**
 	 * @param gambleStage The gambleStage to set.
 	 */
	public void setGambleStage(int gambleStage) {
		this.gambleStage = gambleStage;
	}

	/**
 	 * @param isPLayedByClient The isPLayedByClient to set.
 	 */
	public void setIsPLayedByClient(boolean isPLayedByClient) {
		this.isPLayedByClient = isPLayedByClient;
	}

	/**
 	 * @param nextGambleRound The nextGambleRound to set.
 	 */
	public void setNextGambleRound(int nextGambleRound) {
		this.nextGambleRound = nextGambleRound;
	}

	/**
 	 * @param previousCards The previousCards to set.
 	 */
	public void setPreviousCards(Vector previousCards) {
		this.previousCards = previousCards;
	}

	/**
 	 * @param resultCard The resultCard to set.
 	 */
	public void setResultCard(int resultCard) {
		this.resultCard = resultCard;
	}

	/**
 	 * @param winAmount The winAmount to set.
 	 */
	public void setWinAmount(int winAmount) {
		this.winAmount = winAmount;
	}
    
	/**
	 * Each collection is printed through its own toString; a null Vector or Hashtable appears as
	 * "null" rather than failing.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|wA-").append(this.winAmount)
							.append("|gA-").append(this.gambleAmount)
							.append("|rC-").append(this.resultCard)
							.append("|pC-").append(this.previousCards)
							.append("|cGR-").append(this.currGambleRound)
							.append("|nGR-").append(this.nextGambleRound)
							.append("|gS-").append(this.gambleStage)
							.append("|iPLBC-").append(this.isPLayedByClient)
							.append("|eA-").append(this.extendedAttributes).toString();
	}
private int winAmount ;

	private int gambleAmount ;

	private int resultCard ;

	private Vector previousCards ;

	private int currGambleRound ;

	private int nextGambleRound ;

	private int gambleStage ;

	private boolean isPLayedByClient ;

	private Hashtable extendedAttributes ;

private static final String MESSAGE_NAME = "GambleResponse";
}
