package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 * Bet limits and positional parameters for one named game. It has the same limit fields as
 * GameAvailabilityRes and GameInitResponse, with no checks between them.
 */
public class GameDetailMsg extends Message
{
	/**
	 * Returned by _getMessageName and printed at the start of toString.
	 */
	private static final String MESSAGE_NAME = "GameDetailMsg";
	


	private CurrencyAmount minBet;
	private CurrencyAmount maxBet;
	private CurrencyAmount minSideBet;
	private CurrencyAmount maxSideBet;
	private String gameName;
	private PositionalParameters positionalParameters;
	
	/**
		Empty constructor
	*/
	public GameDetailMsg()
	{
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameDetailMsg(CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount maxSideBet, String gameName, PositionalParameters positionalParameters)
	{
		// The four limits are stored as given. Nothing checks that a minimum is not above its
		// maximum, or that any of them is non-null.
		super();
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.gameName = gameName;
		this.positionalParameters = positionalParameters;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameDetailMsg(int msgNumber, CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount maxSideBet, String gameName, PositionalParameters positionalParameters)
	{
		// msgNumber is handed to the superclass before the fields are assigned.
		super(msgNumber);
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.gameName = gameName;
		this.positionalParameters = positionalParameters;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameDetailMsg#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameDetailMsg.MESSAGE_NAME;
	}
	
	/**
		Returns value of gameName
		@return the gameName
	*/
	public String getGameName() {
		return this.gameName;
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
		Returns value of positionalParameters
		@return the positionalParameters
	*/
	public PositionalParameters getPositionalParameters() {
		return this.positionalParameters;
	}

	/**
		Set value of gameName
		@param gameName the gameName to set
	*/
	public void setGameName(String gameName) {
		this.gameName = gameName;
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
		Set value of positionalParameters
		@param positionalParameters the positionalParameters to set
	*/
	public void setPositionalParameters(PositionalParameters positionalParameters) {
		this.positionalParameters = positionalParameters;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// The text starts with "|" and fields are joined by "|". A null field prints as "null".
		StringBuffer dumpStr = new StringBuffer(1024);
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		// The min and max labels repeat (mB-, mSB-), so order separates them: minimum first, then
		// maximum.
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
		dumpStr.append("gN-");
		dumpStr.append(this.gameName);
		dumpStr.append("|");
		dumpStr.append("pP-");
		dumpStr.append(this.positionalParameters);
		return dumpStr.toString();
	}
}
