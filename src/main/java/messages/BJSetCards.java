package messages;

import common.Message;

import java.util.Vector;

/**
 * This message sends cards:<br>
 * 1.To a player.<br>
 * 2.To the Dealer.<br><br>
 * 
 */
public class BJSetCards extends Message {
	
	/**
	 * The name returned by _getMessageName and printed first by toString, so keep it equal to the
	 * class name when renaming.
	 */
	private static final String MESSAGE_NAME = "BJSetCards";
	/**
	 * The Vector passed in is stored as given and getCards hands back that same object, so changes
	 * made by the sender or receiver after construction show up here.
	 */
	private Vector cards; // Set of cards set to the player or dealer.
	private int handIndex;// denotes the hand index of the player to whom cards
						  // have been sent.
	private long betOnHand;// denotes the bet amount on the hand.
	/**
	 * Kept apart from cards and never checked against cards.size(), so the two can disagree.
	 */
	private int cardCount;// denotes the card count.
							   
	/**
	 * Plain int flag; this class puts no limit on its values and does no check.
	 */
	private int dealerOrPlayer; /*denotes whether cards are dealt to the
	 							  dealer or to a player.*/
    
    /**
     * Default constructor
     */
    public BJSetCards() {
    }
    
    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BJSetCards(int msgNumber, Vector cards, int handIndex, long betOnHand, int cardCount, int dealerOrPlayer) {
        // Only this constructor sets msgNumber through the superclass; the other constructors
        // leave it at whatever Message gives by default.
        super(msgNumber);
        this.cards = cards;
        this.handIndex = handIndex;
        this.betOnHand = betOnHand;
        this.cardCount = cardCount;
        this.dealerOrPlayer = dealerOrPlayer;
    }
    
    /**
     * Constructor without a message number
     * @param cards :
     * @param handIndex :
     * @param betOnHand :
     * @param cardCount
     */
    public BJSetCards(Vector cards, int handIndex, long betOnHand, int cardCount, int dealerOrPlayer) {
        this.cards = cards;
        this.handIndex = handIndex;
        this.betOnHand = betOnHand;
        this.cardCount = cardCount;
        this.dealerOrPlayer = dealerOrPlayer;
    }
	
    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
	
    /**
     * this method returns the betOnHand
     * @return the betOnHand
     */
    public long getBetOnHand() {
        return betOnHand;
    }
    
    /**
     * this method returns the cardCount
     * @return the cardCount
     */
    public int getCardCount() {
        return cardCount;
    }
    
    /**
     * this method returns the cards
     * @return the cards
     */
    public Vector getCards() {
        return cards;
    }
    
    /**
     * this method returns the dealerOrPlayer
     * @return the dealerOrPlayer
     */
    public int getDealerOrPlayer() {
        return dealerOrPlayer;
    }
    
    /**
     * this method returns the handIndex
     * @return the handIndex
     */
    public int getHandIndex() {
        return handIndex;
    }
    
    /**
     * this method sets the betOnHand
     * @param betOnHand the betOnHand
     */
    public void setBetOnHand(long betOnHand) {
        this.betOnHand = betOnHand;
    }
    
    /**
     * this method sets the cardCount
     * @param cardCount the cardCount
     */
    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }
    
    /**
     * this method sets the cards
     * @param cards the cards
     */
    public void setCards(Vector cards) {
        this.cards = cards;
    }
    
    /**
     * this method sets the dealerOrPlayer
     * @param dealerOrPlayer the dealerOrPlayer
     */
    public void setDealerOrPlayer(int dealerOrPlayer) {
        this.dealerOrPlayer = dealerOrPlayer;
    }
    
    /**
     * this method sets the handIndex
     * @param handIndex the handIndex
     */
    public void setHandIndex(int handIndex) {
        this.handIndex = handIndex;
    }
	
    /**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString(){
		// Each field is written as a short tag and a value between '|' marks, in the order the
		// fields are declared; a null cards Vector prints as "null".
		String message = new StringBuffer()
			.append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(msgNumber)
			.append("|c-")
			.append(cards)
			.append("|hI-")
			.append(handIndex)
			.append("|bOH-")
			.append(betOnHand)
			.append("|cC-")
			.append(cardCount)
			.append("|dOP-")
			.append(dealerOrPlayer).toString();
        
		return message;
	}
	
}
