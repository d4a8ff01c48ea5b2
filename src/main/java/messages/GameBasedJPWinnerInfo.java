package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

import java.util.Hashtable;

/**
 * Message reporting a jackpot win for a game: jackpot instance and level, win amount, a text
 * message, and whether the jackpot feature was triggered.
 */
public class GameBasedJPWinnerInfo extends Message
{
	/**
	 * Used both as the _getMessageName result and as the first value in toString.
	 */
	private static final String MESSAGE_NAME = "GameBasedJPWinnerInfo";
	


	private String gameName;
	private int jackpotInstanceId;
	private int jackpotLevel;
	private StringEx message;
	private CurrencyAmount winAmount;
	/**
	 * Held by reference: the constructor, getter and setter all pass the same table without
	 * copying it.
	 */
	private Hashtable extendedAttributes;
	private boolean jackpotFeatureTriggered;
	
	/**
		Empty constructor
	*/
	public GameBasedJPWinnerInfo()
	{
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameBasedJPWinnerInfo(String gameName, int jackpotInstanceId, int jackpotLevel, StringEx message, CurrencyAmount winAmount, Hashtable extendedAttributes, boolean jackpotFeatureTriggered)
	{
		// All values are stored unchecked. jackpotInstanceId and jackpotLevel accept any int,
		// including zero and negatives.
		super();
		this.gameName = gameName;
		this.jackpotInstanceId = jackpotInstanceId;
		this.jackpotLevel = jackpotLevel;
		this.message = message;
		this.winAmount = winAmount;
		this.extendedAttributes = extendedAttributes;
		this.jackpotFeatureTriggered = jackpotFeatureTriggered;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameBasedJPWinnerInfo(int msgNumber, String gameName, int jackpotInstanceId, int jackpotLevel, StringEx message, CurrencyAmount winAmount, Hashtable extendedAttributes, boolean jackpotFeatureTriggered)
	{
		// Same as the constructor above, except that msgNumber goes to the superclass first.
		super(msgNumber);
		this.gameName = gameName;
		this.jackpotInstanceId = jackpotInstanceId;
		this.jackpotLevel = jackpotLevel;
		this.message = message;
		this.winAmount = winAmount;
		this.extendedAttributes = extendedAttributes;
		this.jackpotFeatureTriggered = jackpotFeatureTriggered;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameBasedJPWinnerInfo#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameBasedJPWinnerInfo.MESSAGE_NAME;
	}
	
	/**
		Returns value of extendedAttributes
		@return the extendedAttributes
	*/
	public Hashtable getExtendedAttributes() {
		// The caller gets the stored table itself, and edits to it change this message.
		return this.extendedAttributes;
	}

	/**
		Returns value of gameName
		@return the gameName
	*/
	public String getGameName() {
		return this.gameName;
	}

	/**
		Returns value of jackpotFeatureTriggered
		@return the jackpotFeatureTriggered
	*/
	public boolean getJackpotFeatureTriggered() {
		return this.jackpotFeatureTriggered;
	}

	/**
		Returns value of jackpotInstanceId
		@return the jackpotInstanceId
	*/
	public int getJackpotInstanceId() {
		return this.jackpotInstanceId;
	}

	/**
		Returns value of jackpotLevel
		@return the jackpotLevel
	*/
	public int getJackpotLevel() {
		return this.jackpotLevel;
	}

	/**
		Returns value of message
		@return the message
	*/
	public StringEx getMessage() {
		return this.message;
	}

	/**
		Returns value of winAmount
		@return the winAmount
	*/
	public CurrencyAmount getWinAmount() {
		return this.winAmount;
	}

	/**
		Set value of extendedAttributes
		@param extendedAttributes the extendedAttributes to set
	*/
	public void setExtendedAttributes(Hashtable extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	/**
		Set value of gameName
		@param gameName the gameName to set
	*/
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/**
		Set value of jackpotFeatureTriggered
		@param jackpotFeatureTriggered the jackpotFeatureTriggered to set
	*/
	public void setJackpotFeatureTriggered(boolean jackpotFeatureTriggered) {
		this.jackpotFeatureTriggered = jackpotFeatureTriggered;
	}

	/**
		Set value of jackpotInstanceId
		@param jackpotInstanceId the jackpotInstanceId to set
	*/
	public void setJackpotInstanceId(int jackpotInstanceId) {
		this.jackpotInstanceId = jackpotInstanceId;
	}

	/**
		Set value of jackpotLevel
		@param jackpotLevel the jackpotLevel to set
	*/
	public void setJackpotLevel(int jackpotLevel) {
		this.jackpotLevel = jackpotLevel;
	}

	/**
		Set value of message
		@param message the message to set
	*/
	public void setMessage(StringEx message) {
		this.message = message;
	}

	/**
		Set value of winAmount
		@param winAmount the winAmount to set
	*/
	public void setWinAmount(CurrencyAmount winAmount) {
		this.winAmount = winAmount;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// 1024 is a starting capacity that grows as needed. Null object fields print as "null".
		StringBuffer dumpStr = new StringBuffer(1024);
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		dumpStr.append("gN-");
		dumpStr.append(this.gameName);
		dumpStr.append("|");
		dumpStr.append("jII-");
		dumpStr.append(this.jackpotInstanceId);
		dumpStr.append("|");
		dumpStr.append("jL-");
		dumpStr.append(this.jackpotLevel);
		dumpStr.append("|");
		dumpStr.append("m-");
		dumpStr.append(this.message);
		dumpStr.append("|");
		dumpStr.append("wA-");
		dumpStr.append(this.winAmount);
		dumpStr.append("|");
		dumpStr.append("eA-");
		dumpStr.append(this.extendedAttributes);
		dumpStr.append("|");
		dumpStr.append("jFT-");
		dumpStr.append(this.jackpotFeatureTriggered);
		// The output ends with the jFT value and has no trailing separator.
		return dumpStr.toString();
	}
}
