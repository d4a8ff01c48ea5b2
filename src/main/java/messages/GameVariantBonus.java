package messages;

import common.Message;

import java.util.List;

/**
 *
 * Message carrying information about a particular game variant bonus.
 * 
 */
public class GameVariantBonus extends Message{


	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GameVariantBonus";
	
	
	/**
	 * Default constructor of the GameVariantBonus class
	 */
	public GameVariantBonus() {
		super();
	}
	
	/**
	 * Creates an instance of the GameVariantBonus class.
	 * @param msgNo message counter
	 * @param gameCategory Game category information of the particular game 
	 * variant bonus.
	 * @param allowedStakesInCents Allowed stakes in cents information of the
	 * particular game variant bonus. 
	 * @param allowedSeats Allowed seats information of the particular game
	 * variant bonus.
	 * @param allowedPools Allowed pools information of the particular game
	 * variant bonus.
	 * @param allowedGameTypes Allowed game types information of the particular 
	 * game variant bonus.
	 * @param gvb Game variant bonus flag of the particular 
	 * game variant bonus.
	 * @param bonusAmount Bonus amount information of the particular game variant 
	 * bonus.
	 * @param accountCurrencyType Account currency type information of the particular 
	 * game variant bonus.
	 */
	public GameVariantBonus(int msgNo, int gameCategory, 
			List allowedStakesInCents, List allowedSeats,
			List allowedPools, List allowedGameTypes, boolean gvb, long bonusAmount,
			String accountCurrencyType){
		// The four lists are raw List types, so their element types are not checked at compile
		// time. They are stored by reference rather than copied, so the caller's later changes to
		// a list show through this message.
		super(msgNo);
		this.gameCategory = gameCategory;
		this.allowedStakesInCents = allowedStakesInCents;
		this.allowedSeats = allowedSeats;
		this.allowedPools = allowedPools;
		this.allowedGameTypes = allowedGameTypes;
		this.gvb = gvb;
		this.bonusAmount = bonusAmount;
		this.accountCurrencyType = accountCurrencyType;
	}

	/**
	 * Creates an instance of the GameVariantBonus class without a message 
	 * counter.
	 * @param gameCategory Game category information of the particular game 
	 * variant bonus.
	 * @param allowedStakesInCents Allowed stakes in cents information of the
	 * particular game variant bonus. 
	 * @param allowedSeats Allowed seats information of the particular game
	 * variant bonus.
	 * @param allowedPools Allowed pools information of the particular game
	 * variant bonus.
	 * @param allowedGameTypes Allowed game types information of the particular 
	 * game variant bonus.
	 * @param gvb Game variant bonus flag of the particular 
	 * game variant bonus.
	 * @param bonusAmount Bonus amount information of the particular game variant 
	 * bonus.
	 * @param accountCurrencyType Account currency type information of the particular 
	 * game variant bonus.
	 */
	public GameVariantBonus(int gameCategory, 
			List allowedStakesInCents, List allowedSeats,
			List allowedPools, List allowedGameTypes, boolean gvb, long bonusAmount,
			String accountCurrencyType){
		// Leaves the message counter to whatever the no-argument Message constructor sets. All
		// other fields are assigned exactly as in the counted constructor.
		super();
		this.gameCategory = gameCategory;
		this.allowedStakesInCents = allowedStakesInCents;
		this.allowedSeats = allowedSeats;
		this.allowedPools = allowedPools;
		this.allowedGameTypes = allowedGameTypes;
		this.gvb = gvb;
		this.bonusAmount = bonusAmount;
		this.accountCurrencyType = accountCurrencyType;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Writes pipe-separated key-value pairs in a fixed order. Lists print through their own
	 * toString, and a null list or currency type prints as "null".
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|gC-"+gameCategory);		
		// Prints the list elements as the list renders them. Nothing here scales the stakes or
		// converts them from cents.
		sb.append("|aSIC-"+allowedStakesInCents);
		sb.append("|aS-"+allowedSeats);
		sb.append("|aP-"+allowedPools);
		sb.append("|aGT-"+allowedGameTypes);
		sb.append("|g-"+gvb);
		sb.append("|bA-"+bonusAmount);
		sb.append("|aCT-"+accountCurrencyType);
		return sb.toString();
	}
	
	/**
	 * Sets the Game category information of the particular game variant bonus.
	 * @param gameCategory game category
	 */
	public void setGameCategory(int gameCategory) {
		this.gameCategory = gameCategory;
	}
	
	/**
	 * @return Returns the Game category information of the particular game variant 
	 * bonus.
	 */
	public int getGameCategory() {
		return gameCategory;
	}
	
	/**Sets Allowed stakes in cents information of the particular game variant bonus.
	 * @param allowedStakesInCents allowed stakes in cents
	 */
	public void setAllowedStakesInCents(List allowedStakesInCents) {
		this.allowedStakesInCents = allowedStakesInCents;
	}
	
	/**
	 * @return Returns the Allowed stakes in cents information of the particular game 
	 * variant bonus.
	 */
	public List getAllowedStakesInCents() {
		return allowedStakesInCents;
	}
	
	/**
	 * Sets the Allowed seats information of the particular game variant bonus.
	 * @param allowedSeats allowed seats
	 */
	public void setAllowedSeats(List allowedSeats) {
		this.allowedSeats = allowedSeats;
	}
	
	/**
	 * @return Returns the Allowed seats information of the particular game variant bonus.
	 */
	public List getAllowedSeats() {
		return allowedSeats;
	}
	
	/**Sets Allowed pools information of the particular game variant bonus.
	 * @param allowedPools allowed pools
	 */
	public void setAllowedPools(List allowedPools) {
		this.allowedPools = allowedPools;
	}
	
	/**
	 * @return Returns the Allowed pools information of the particular game variant 
	 * bonus.
	 */
	public List getAllowedPools() {
		return allowedPools;
	}
	
	/**
	 * Sets the Allowed game types information of the particular game variant bonus.
	 * @param allowedGameTypes allowed game types
	 */
	public void setAllowedGameTypes(List allowedGameTypes) {
		this.allowedGameTypes = allowedGameTypes;
	}
	
	/**
	 * @return Returns the Allowed game types information of the particular game 
	 * variant bonus.
	 */
	public List getAllowedGameTypes() {
		return allowedGameTypes;
	}

	/**
	 * Sets the Game variant bonus flag of the particular game 
	 * variant bonus.
	 * @param gvb game variant bonus flag
	 */
	public void setGvb(boolean gvb) {
		this.gvb = gvb;
	}
	
	/**
	 * @return Returns the Game variant bonus flag of the particular 
	 * game variant bonus.
	 */
	public boolean getGvb() {
		return gvb;
	}
	
	/**
	 * Sets the Bonus amount information of the particular game variant bonus.
	 * @param bonusAmount bonus amount
	 */
	public void setBonusAmount(long bonusAmount) {
		this.bonusAmount = bonusAmount;
	}		

	/**
	@return Returns the Bonus amount information of the particular game variant bonus
	*/
	public long getBonusAmount() {
		return bonusAmount;
	}	

	/**
	 * Sets Account currency type information of the particular game variant bonus
	 * @param accountCurrencyType Account currency type of the particular game variant bonus
	 */
	public void setAccountCurrencyType(String accountCurrencyType) {
		this.accountCurrencyType = accountCurrencyType;
	}


	/**
	@return Returns the Account currency type information of the particular game variant bonus
	*/
	public String getAccountCurrencyType() {
		return accountCurrencyType;
	}	

	
	private int gameCategory;
	/**
	 * These are raw Lists that may be null. Callers must check for null before iterating.
	 */
	private List allowedStakesInCents;
	private List allowedSeats;
	private List allowedPools;
	private List allowedGameTypes;
	private boolean gvb;
	/**
	 * bonusAmount is a long with no range or sign check.
	 */
	private long bonusAmount;
	private String accountCurrencyType;
}
