package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 * Response to a game initialisation: game currency details, bet limits, a peer id and the game
 * name.
 */
public class GameInitResponse extends Message
{
	/**
	 * Reported by _getMessageName and shown first in toString.
	 */
	private static final String MESSAGE_NAME = "GameInitResponse";
	


	private CurrencyDetails gameCurrencyDetails;
	private CurrencyAmount minBet;
	private CurrencyAmount maxBet;
	private CurrencyAmount minSideBet;
	private CurrencyAmount maxSideBet;
	private String gamePeerId;
	private String gameName;
	
	/**
		Empty constructor
	*/
	public GameInitResponse()
	{
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameInitResponse(CurrencyDetails gameCurrencyDetails, CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount maxSideBet, String gamePeerId, String gameName)
	{
		// The values are stored without validation, and the limits are not checked against each
		// other.
		super();
		this.gameCurrencyDetails = gameCurrencyDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.gamePeerId = gamePeerId;
		this.gameName = gameName;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameInitResponse(int msgNumber, CurrencyDetails gameCurrencyDetails, CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount maxSideBet, String gamePeerId, String gameName)
	{
		// msgNumber goes to the superclass before the fields are set.
		super(msgNumber);
		this.gameCurrencyDetails = gameCurrencyDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.gamePeerId = gamePeerId;
		this.gameName = gameName;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameInitResponse#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameInitResponse.MESSAGE_NAME;
	}
	
	/**
		Returns value of gameCurrencyDetails
		@return the gameCurrencyDetails
	*/
	public CurrencyDetails getGameCurrencyDetails() {
		return this.gameCurrencyDetails;
	}

	/**
		Returns value of gameName
		@return the gameName
	*/
	public String getGameName() {
		return this.gameName;
	}

	/**
		Returns value of gamePeerId
		@return the gamePeerId
	*/
	public String getGamePeerId() {
		return this.gamePeerId;
	}

	/**
		Returns value of maxBet
		@return the maxBet
	*/
	public CurrencyAmount getMaxBet() {
		return this.maxBet;
	}

	/**
		Returns value of maxSideBet
		@return the maxSideBet
	*/
	public CurrencyAmount getMaxSideBet() {
		return this.maxSideBet;
	}

	/**
		Returns value of minBet
		@return the minBet
	*/
	public CurrencyAmount getMinBet() {
		return this.minBet;
	}

	/**
		Returns value of minSideBet
		@return the minSideBet
	*/
	public CurrencyAmount getMinSideBet() {
		return this.minSideBet;
	}

	/**
		Set value of gameCurrencyDetails
		@param gameCurrencyDetails the gameCurrencyDetails to set
	*/
	public void setGameCurrencyDetails(CurrencyDetails gameCurrencyDetails) {
		this.gameCurrencyDetails = gameCurrencyDetails;
	}

	/**
		Set value of gameName
		@param gameName the gameName to set
	*/
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/**
		Set value of gamePeerId
		@param gamePeerId the gamePeerId to set
	*/
	public void setGamePeerId(String gamePeerId) {
		this.gamePeerId = gamePeerId;
	}

	/**
		Set value of maxBet
		@param maxBet the maxBet to set
	*/
	public void setMaxBet(CurrencyAmount maxBet) {
		this.maxBet = maxBet;
	}

	/**
		Set value of maxSideBet
		@param maxSideBet the maxSideBet to set
	*/
	public void setMaxSideBet(CurrencyAmount maxSideBet) {
		this.maxSideBet = maxSideBet;
	}

	/**
		Set value of minBet
		@param minBet the minBet to set
	*/
	public void setMinBet(CurrencyAmount minBet) {
		this.minBet = minBet;
	}

	/**
		Set value of minSideBet
		@param minSideBet the minSideBet to set
	*/
	public void setMinSideBet(CurrencyAmount minSideBet) {
		this.minSideBet = minSideBet;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// Null fields print as "null". The capacity of 1024 grows when needed.
		StringBuffer dumpStr = new StringBuffer(1024);
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		dumpStr.append("gCD-");
		dumpStr.append(this.gameCurrencyDetails);
		dumpStr.append("|");
		// The min and max entries share labels, so order tells them apart: the minimum comes first
		// in each pair.
		dumpStr.append("mB-");
		dumpStr.append(this.minBet);
		dumpStr.append("|");
		dumpStr.append("mB-");
		dumpStr.append(this.maxBet);
		dumpStr.append("|");
		dumpStr.append("mSB-");
		dumpStr.append(this.minSideBet);
		dumpStr.append("|");
		dumpStr.append("mSB-");
		dumpStr.append(this.maxSideBet);
		dumpStr.append("|");
		dumpStr.append("gPI-");
		dumpStr.append(this.gamePeerId);
		dumpStr.append("|");
		dumpStr.append("gN-");
		dumpStr.append(this.gameName);
		return dumpStr.toString();
	}
}
