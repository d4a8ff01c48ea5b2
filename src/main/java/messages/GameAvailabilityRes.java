package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Response message describing a requested game: its availability, balances in the requested mode,
 * bet limits, server endpoint and optional bonus spin data. Every field is an independent holder,
 * and nothing here checks that the values agree with each other.
 */
public class GameAvailabilityRes extends Message
{
	/**
	 * Returned by _getMessageName and printed first by toString, so changing it changes what both
	 * report.
	 */
	private static final String MESSAGE_NAME = "GameAvailabilityRes";
	


	private String requestedGameName;
	private boolean isRealModeRequested;
	private boolean isGameInAccountCurrency;
	private CurrencyAmount requestedModeaccountCurrencyBalance;
	private CurrencyAmount requestedModegameCurrencyBalance;
	private FXRateDetails FXRateDetails;
	private CurrencyAmount minBet;
	private CurrencyAmount maxBet;
	private CurrencyAmount minSideBet;
	private CurrencyAmount maxSideBet;
	private PositionalParameters positionalParameters;
	private boolean isGameAvailable;
	private int domain;
	private int serverPort;
	private StringEx messageToUser;
	/**
	 * Stored and returned by reference, never copied. Changes a caller makes to this table after
	 * construction or after calling the getter show up in this message.
	 */
	private Hashtable extendedAttributes;
	private int defaultBetIndex;
	/**
	 * Held by reference like extendedAttributes. The raw Vector puts no limit on what element type
	 * callers may add.
	 */
	private Vector bonusSpinInfos;
	
	/**
		Empty constructor
	*/
	public GameAvailabilityRes()
	{
		// The message number is left to the superclass default; use the other constructor to set
		// it.
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameAvailabilityRes(String requestedGameName, boolean isRealModeRequested, boolean isGameInAccountCurrency, CurrencyAmount requestedModeaccountCurrencyBalance, CurrencyAmount requestedModegameCurrencyBalance, FXRateDetails FXRateDetails, CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount maxSideBet, PositionalParameters positionalParameters, boolean isGameAvailable, int domain, int serverPort, StringEx messageToUser, Hashtable extendedAttributes, int defaultBetIndex, Vector bonusSpinInfos)
	{
		// Every argument is stored as given, with no null or range checks, so null objects and
		// zero ints are kept as they are.
		super();
		this.requestedGameName = requestedGameName;
		this.isRealModeRequested = isRealModeRequested;
		this.isGameInAccountCurrency = isGameInAccountCurrency;
		this.requestedModeaccountCurrencyBalance = requestedModeaccountCurrencyBalance;
		this.requestedModegameCurrencyBalance = requestedModegameCurrencyBalance;
		this.FXRateDetails = FXRateDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.positionalParameters = positionalParameters;
		this.isGameAvailable = isGameAvailable;
		this.domain = domain;
		this.serverPort = serverPort;
		this.messageToUser = messageToUser;
		// The caller's table and Vector are kept, not copied, so the caller and this message share
		// them.
		this.extendedAttributes = extendedAttributes;
		this.defaultBetIndex = defaultBetIndex;
		this.bonusSpinInfos = bonusSpinInfos;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameAvailabilityRes(int msgNumber, String requestedGameName, boolean isRealModeRequested, boolean isGameInAccountCurrency, CurrencyAmount requestedModeaccountCurrencyBalance, CurrencyAmount requestedModegameCurrencyBalance, FXRateDetails FXRateDetails, CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet, CurrencyAmount maxSideBet, PositionalParameters positionalParameters, boolean isGameAvailable, int domain, int serverPort, StringEx messageToUser, Hashtable extendedAttributes, int defaultBetIndex, Vector bonusSpinInfos)
	{
		// The message number is passed to the superclass before any field is set. toString later
		// reads it as msgNumber.
		super(msgNumber);
		this.requestedGameName = requestedGameName;
		this.isRealModeRequested = isRealModeRequested;
		this.isGameInAccountCurrency = isGameInAccountCurrency;
		this.requestedModeaccountCurrencyBalance = requestedModeaccountCurrencyBalance;
		this.requestedModegameCurrencyBalance = requestedModegameCurrencyBalance;
		this.FXRateDetails = FXRateDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.positionalParameters = positionalParameters;
		this.isGameAvailable = isGameAvailable;
		this.domain = domain;
		this.serverPort = serverPort;
		this.messageToUser = messageToUser;
		this.extendedAttributes = extendedAttributes;
		this.defaultBetIndex = defaultBetIndex;
		this.bonusSpinInfos = bonusSpinInfos;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameAvailabilityRes#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameAvailabilityRes.MESSAGE_NAME;
	}
	
	/**
		Returns value of bonusSpinInfos
		@return the bonusSpinInfos
	*/
	public Vector getBonusSpinInfos() {
		// Returns the stored Vector itself, so a caller that modifies it modifies this message.
		return this.bonusSpinInfos;
	}

	/**
		Returns value of defaultBetIndex
		@return the defaultBetIndex
	*/
	public int getDefaultBetIndex() {
		return this.defaultBetIndex;
	}

	/**
		Returns value of domain
		@return the domain
	*/
	public int getDomain() {
		return this.domain;
	}

	/**
		Returns value of extendedAttributes
		@return the extendedAttributes
	*/
	public Hashtable getExtendedAttributes() {
		// Returns the stored table itself rather than a copy.
		return this.extendedAttributes;
	}

	/**
		Returns value of FXRateDetails
		@return the FXRateDetails
	*/
	public FXRateDetails getFXRateDetails() {
		return this.FXRateDetails;
	}

	/**
		Returns value of isGameAvailable
		@return the isGameAvailable
	*/
	public boolean getIsGameAvailable() {
		return this.isGameAvailable;
	}

	/**
		Returns value of isGameInAccountCurrency
		@return the isGameInAccountCurrency
	*/
	public boolean getIsGameInAccountCurrency() {
		return this.isGameInAccountCurrency;
	}

	/**
		Returns value of isRealModeRequested
		@return the isRealModeRequested
	*/
	public boolean getIsRealModeRequested() {
		return this.isRealModeRequested;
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
		Returns value of messageToUser
		@return the messageToUser
	*/
	public StringEx getMessageToUser() {
		return this.messageToUser;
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
		Returns value of requestedGameName
		@return the requestedGameName
	*/
	public String getRequestedGameName() {
		return this.requestedGameName;
	}

	/**
		Returns value of requestedModeaccountCurrencyBalance
		@return the requestedModeaccountCurrencyBalance
	*/
	public CurrencyAmount getRequestedModeaccountCurrencyBalance() {
		return this.requestedModeaccountCurrencyBalance;
	}

	/**
		Returns value of requestedModegameCurrencyBalance
		@return the requestedModegameCurrencyBalance
	*/
	public CurrencyAmount getRequestedModegameCurrencyBalance() {
		return this.requestedModegameCurrencyBalance;
	}

	/**
		Returns value of serverPort
		@return the serverPort
	*/
	public int getServerPort() {
		return this.serverPort;
	}

	/**
		Set value of bonusSpinInfos
		@param bonusSpinInfos the bonusSpinInfos to set
	*/
	public void setBonusSpinInfos(Vector bonusSpinInfos) {
		this.bonusSpinInfos = bonusSpinInfos;
	}

	/**
		Set value of defaultBetIndex
		@param defaultBetIndex the defaultBetIndex to set
	*/
	public void setDefaultBetIndex(int defaultBetIndex) {
		this.defaultBetIndex = defaultBetIndex;
	}

	/**
		Set value of domain
		@param domain the domain to set
	*/
	public void setDomain(int domain) {
		this.domain = domain;
	}

	/**
		Set value of extendedAttributes
		@param extendedAttributes the extendedAttributes to set
	*/
	public void setExtendedAttributes(Hashtable extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	/**
		Set value of FXRateDetails
		@param FXRateDetails the FXRateDetails to set
	*/
	public void setFXRateDetails(FXRateDetails FXRateDetails) {
		this.FXRateDetails = FXRateDetails;
	}

	/**
		Set value of isGameAvailable
		@param isGameAvailable the isGameAvailable to set
	*/
	public void setIsGameAvailable(boolean isGameAvailable) {
		this.isGameAvailable = isGameAvailable;
	}

	/**
		Set value of isGameInAccountCurrency
		@param isGameInAccountCurrency the isGameInAccountCurrency to set
	*/
	public void setIsGameInAccountCurrency(boolean isGameInAccountCurrency) {
		this.isGameInAccountCurrency = isGameInAccountCurrency;
	}

	/**
		Set value of isRealModeRequested
		@param isRealModeRequested the isRealModeRequested to set
	*/
	public void setIsRealModeRequested(boolean isRealModeRequested) {
		this.isRealModeRequested = isRealModeRequested;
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
		Set value of messageToUser
		@param messageToUser the messageToUser to set
	*/
	public void setMessageToUser(StringEx messageToUser) {
		this.messageToUser = messageToUser;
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
		Set value of requestedGameName
		@param requestedGameName the requestedGameName to set
	*/
	public void setRequestedGameName(String requestedGameName) {
		this.requestedGameName = requestedGameName;
	}

	/**
		Set value of requestedModeaccountCurrencyBalance
		@param requestedModeaccountCurrencyBalance the requestedModeaccountCurrencyBalance to set
	*/
	public void setRequestedModeaccountCurrencyBalance(CurrencyAmount requestedModeaccountCurrencyBalance) {
		this.requestedModeaccountCurrencyBalance = requestedModeaccountCurrencyBalance;
	}

	/**
		Set value of requestedModegameCurrencyBalance
		@param requestedModegameCurrencyBalance the requestedModegameCurrencyBalance to set
	*/
	public void setRequestedModegameCurrencyBalance(CurrencyAmount requestedModegameCurrencyBalance) {
		this.requestedModegameCurrencyBalance = requestedModegameCurrencyBalance;
	}

	/**
		Set value of serverPort
		@param serverPort the serverPort to set
	*/
	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// 1024 is only an initial capacity. The buffer grows when needed, so long values are never
		// cut off.
		StringBuffer dumpStr = new StringBuffer(1024);
		// The output starts with a separator and each field has a short label followed by "-". A
		// null object field prints as "null" because StringBuffer.append(Object) writes that for
		// null.
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		dumpStr.append("rGN-");
		dumpStr.append(this.requestedGameName);
		dumpStr.append("|");
		dumpStr.append("iRMR-");
		dumpStr.append(this.isRealModeRequested);
		dumpStr.append("|");
		dumpStr.append("iGIAC-");
		dumpStr.append(this.isGameInAccountCurrency);
		dumpStr.append("|");
		// The two balance entries share the label rMCB-, so only their order tells them apart:
		// account-currency balance first, then game-currency balance.
		dumpStr.append("rMCB-");
		dumpStr.append(this.requestedModeaccountCurrencyBalance);
		dumpStr.append("|");
		dumpStr.append("rMCB-");
		dumpStr.append(this.requestedModegameCurrencyBalance);
		dumpStr.append("|");
		dumpStr.append("FXRD-");
		dumpStr.append(this.FXRateDetails);
		dumpStr.append("|");
		// The min and max limits share a label as well (mB- for the bet, mSB- for the side bet).
		// In each pair the minimum comes first.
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
		dumpStr.append("pP-");
		dumpStr.append(this.positionalParameters);
		dumpStr.append("|");
		dumpStr.append("iGA-");
		dumpStr.append(this.isGameAvailable);
		dumpStr.append("|");
		dumpStr.append("d-");
		dumpStr.append(this.domain);
		dumpStr.append("|");
		dumpStr.append("sP-");
		dumpStr.append(this.serverPort);
		dumpStr.append("|");
		dumpStr.append("mTU-");
		dumpStr.append(this.messageToUser);
		dumpStr.append("|");
		// The table and the Vector print through their own toString, so the line length grows with
		// their contents.
		dumpStr.append("eA-");
		dumpStr.append(this.extendedAttributes);
		dumpStr.append("|");
		dumpStr.append("dBI-");
		dumpStr.append(this.defaultBetIndex);
		dumpStr.append("|");
		dumpStr.append("bSI-");
		// The last field has no trailing separator, so the text ends with the value itself.
		dumpStr.append(this.bonusSpinInfos);
		return dumpStr.toString();
	}
}
