/*
 * Gathers game-session details into one Message: names and type, currency and FX details, bet and
 * side-bet limits, table balance, positional parameters, session ids, tournament and bonus-spin
 * flags, plus a Vector and a Hashtable of extra data. Both constructors copy their twenty-six
 * non-msgNumber arguments straight into fields with no checks, and each field has a matching
 * getter and setter. toString writes every field behind a short tag in declaration order.
 * Collections and currency objects are held by reference, not copied.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.util.Hashtable;
import java.util.Vector;

public class UnfinishedGameInfo extends Message
{

	private static final String MESSAGE_NAME = "UnfinishedGameInfo";

	/**
	 * Hands msgNumber to Message, then assigns the other twenty-six arguments in the same order
	 * the fields are declared. Adding a field means touching both constructors, toString, and a
	 * new getter and setter pair.
	 */
	public UnfinishedGameInfo(int msgNumber, String gameName, String gameType, CurrencyDetails gameCurrencyDetails, FXRateDetails fXRateDetails, CurrencyAmount minBet, CurrencyAmount maxBet,
			CurrencyAmount minSideBet, CurrencyAmount maxSideBet, CurrencyAmount tableBalance, PositionalParameters positionalParameters, String gamePeerId, boolean isReal, boolean hasUnfinishedGame,
			String gameSequenceId, Vector postGameInitResponse, int isMultiPlayer, int serverId, Hashtable extendedAttributes, String balanceType, boolean isTrnyGame, long trnyId, boolean isTrnyOver,
			long trnyGrpId, int defaultBetIndex, boolean isBonusSpinGame, long userBonusSpinId)
	{
		super(msgNumber);
		this.gameName = gameName;
		this.gameType = gameType;
		this.gameCurrencyDetails = gameCurrencyDetails;
		// No this. prefix is needed here, because the parameter is spelled fXRateDetails with a
		// lower-case f, so the bare name FXRateDetails resolves to the field. Renaming the
		// parameter to match the field would turn this line into a self-assignment and leave the
		// field null.
		FXRateDetails = fXRateDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.tableBalance = tableBalance;
		this.positionalParameters = positionalParameters;
		this.gamePeerId = gamePeerId;
		this.isReal = isReal;
		this.hasUnfinishedGame = hasUnfinishedGame;
		this.gameSequenceId = gameSequenceId;
		// postGameInitResponse and extendedAttributes are a raw Vector and a raw Hashtable. The
		// references are kept as given, so later changes the caller makes to them are visible
		// through the getters.
		this.postGameInitResponse = postGameInitResponse;
		// isMultiPlayer is stored as an int, not a boolean, so any integer passes through
		// unchanged.
		this.isMultiPlayer = isMultiPlayer;
		this.serverId = serverId;
		this.extendedAttributes = extendedAttributes;
		this.balanceType = balanceType;
		this.isTrnyGame = isTrnyGame;
		this.trnyId = trnyId;
		this.isTrnyOver = isTrnyOver;
		this.trnyGrpId = trnyGrpId;
		this.defaultBetIndex = defaultBetIndex;
		this.isBonusSpinGame = isBonusSpinGame;
		this.userBonusSpinId = userBonusSpinId;
	}

	/**
	 * Makes the same twenty-six assignments without msgNumber, which then comes from Message's
	 * implicit no-argument constructor.
	 */
	public UnfinishedGameInfo(String gameName, String gameType, CurrencyDetails gameCurrencyDetails, FXRateDetails fXRateDetails, CurrencyAmount minBet, CurrencyAmount maxBet, CurrencyAmount minSideBet,
			CurrencyAmount maxSideBet, CurrencyAmount tableBalance, PositionalParameters positionalParameters, String gamePeerId, boolean isReal, boolean hasUnfinishedGame, String gameSequenceId,
			Vector postGameInitResponse, int isMultiPlayer, int serverId, Hashtable extendedAttributes, String balanceType, boolean isTrnyGame, long trnyId, boolean isTrnyOver, long trnyGrpId,
			int defaultBetIndex, boolean isBonusSpinGame, long userBonusSpinId)
	{
		this.gameName = gameName;
		this.gameType = gameType;
		this.gameCurrencyDetails = gameCurrencyDetails;
		FXRateDetails = fXRateDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.minSideBet = minSideBet;
		this.maxSideBet = maxSideBet;
		this.tableBalance = tableBalance;
		this.positionalParameters = positionalParameters;
		this.gamePeerId = gamePeerId;
		this.isReal = isReal;
		this.hasUnfinishedGame = hasUnfinishedGame;
		this.gameSequenceId = gameSequenceId;
		this.postGameInitResponse = postGameInitResponse;
		this.isMultiPlayer = isMultiPlayer;
		this.serverId = serverId;
		this.extendedAttributes = extendedAttributes;
		this.balanceType = balanceType;
		this.isTrnyGame = isTrnyGame;
		this.trnyId = trnyId;
		this.isTrnyOver = isTrnyOver;
		this.trnyGrpId = trnyGrpId;
		this.defaultBetIndex = defaultBetIndex;
		this.isBonusSpinGame = isBonusSpinGame;
		this.userBonusSpinId = userBonusSpinId;
	}

	/**
	 * Leaves every field at its Java default until the setters fill it: null objects and strings,
	 * false flags, and zero ids and indexes.
	 */
	public UnfinishedGameInfo()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public String getBalanceType()
	{
		return balanceType;
	}

	public int getDefaultBetIndex()
	{
		return defaultBetIndex;
	}

	/**
	 * Returns the stored Hashtable itself. A Hashtable rejects null keys and null values, so
	 * entries put through it must be non-null.
	 */
	public Hashtable getExtendedAttributes()
	{
		return extendedAttributes;
	}

	public FXRateDetails getFXRateDetails()
	{
		return FXRateDetails;
	}

	public CurrencyDetails getGameCurrencyDetails()
	{
		return gameCurrencyDetails;
	}

	public String getGameName()
	{
		return gameName;
	}

	public String getGamePeerId()
	{
		return gamePeerId;
	}

	public String getGameSequenceId()
	{
		return gameSequenceId;
	}

	public String getGameType()
	{
		return gameType;
	}

	public boolean getHasUnfinishedGame()
	{
		return hasUnfinishedGame;
	}

	public boolean getIsBonusSpinGame()
	{
		return isBonusSpinGame;
	}

	/**
	 * Returns the raw int, so callers compare it to a value themselves rather than using it
	 * directly as a condition.
	 */
	public int getIsMultiPlayer()
	{
		return isMultiPlayer;
	}

	public boolean getIsReal()
	{
		return isReal;
	}

	public boolean getIsTrnyGame()
	{
		return isTrnyGame;
	}

	public boolean getIsTrnyOver()
	{
		return isTrnyOver;
	}

	public CurrencyAmount getMaxBet()
	{
		return maxBet;
	}

	public CurrencyAmount getMaxSideBet()
	{
		return maxSideBet;
	}

	public CurrencyAmount getMinBet()
	{
		return minBet;
	}

	public CurrencyAmount getMinSideBet()
	{
		return minSideBet;
	}

	public PositionalParameters getPositionalParameters()
	{
		return positionalParameters;
	}

	/**
	 * Hands out the stored Vector itself, so modifying the result changes this message's content.
	 */
	public Vector getPostGameInitResponse()
	{
		return postGameInitResponse;
	}

	public int getServerId()
	{
		return serverId;
	}

	public CurrencyAmount getTableBalance()
	{
		return tableBalance;
	}

	public long getTrnyGrpId()
	{
		return trnyGrpId;
	}

	public long getTrnyId()
	{
		return trnyId;
	}

	public long getUserBonusSpinId()
	{
		return userBonusSpinId;
	}

	public void setBalanceType(String balanceType)
	{
		this.balanceType = balanceType;
	}

	public void setDefaultBetIndex(int defaultBetIndex)
	{
		this.defaultBetIndex = defaultBetIndex;
	}

	public void setExtendedAttributes(Hashtable extendedAttributes)
	{
		this.extendedAttributes = extendedAttributes;
	}

	public void setFXRateDetails(FXRateDetails fXRateDetails)
	{
		FXRateDetails = fXRateDetails;
	}

	public void setGameCurrencyDetails(CurrencyDetails gameCurrencyDetails)
	{
		this.gameCurrencyDetails = gameCurrencyDetails;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setGamePeerId(String gamePeerId)
	{
		this.gamePeerId = gamePeerId;
	}

	public void setGameSequenceId(String gameSequenceId)
	{
		this.gameSequenceId = gameSequenceId;
	}

	public void setGameType(String gameType)
	{
		this.gameType = gameType;
	}

	public void setHasUnfinishedGame(boolean hasUnfinishedGame)
	{
		this.hasUnfinishedGame = hasUnfinishedGame;
	}

	public void setIsBonusSpinGame(boolean isBonusSpinGame)
	{
		this.isBonusSpinGame = isBonusSpinGame;
	}

	public void setIsMultiPlayer(int isMultiPlayer)
	{
		this.isMultiPlayer = isMultiPlayer;
	}

	public void setIsReal(boolean isReal)
	{
		this.isReal = isReal;
	}

	public void setIsTrnyGame(boolean isTrnyGame)
	{
		this.isTrnyGame = isTrnyGame;
	}

	public void setIsTrnyOver(boolean isTrnyOver)
	{
		this.isTrnyOver = isTrnyOver;
	}

	public void setMaxBet(CurrencyAmount maxBet)
	{
		this.maxBet = maxBet;
	}

	public void setMaxSideBet(CurrencyAmount maxSideBet)
	{
		this.maxSideBet = maxSideBet;
	}

	public void setMinBet(CurrencyAmount minBet)
	{
		this.minBet = minBet;
	}

	public void setMinSideBet(CurrencyAmount minSideBet)
	{
		this.minSideBet = minSideBet;
	}

	public void setPositionalParameters(PositionalParameters positionalParameters)
	{
		this.positionalParameters = positionalParameters;
	}

	public void setPostGameInitResponse(Vector postGameInitResponse)
	{
		this.postGameInitResponse = postGameInitResponse;
	}

	public void setServerId(int serverId)
	{
		this.serverId = serverId;
	}

	public void setTableBalance(CurrencyAmount tableBalance)
	{
		this.tableBalance = tableBalance;
	}

	public void setTrnyGrpId(long trnyGrpId)
	{
		this.trnyGrpId = trnyGrpId;
	}

	public void setTrnyId(long trnyId)
	{
		this.trnyId = trnyId;
	}

	public void setUserBonusSpinId(long userBonusSpinId)
	{
		this.userBonusSpinId = userBonusSpinId;
	}

	/**
	 * Min and max bet both use the |mB- tag, and min and max side bet both use |mSB-, so in a log
	 * line only position tells them apart: the first |mB- is minBet and the second is maxBet.
	 * Object fields print through their own toString or as null, and booleans print as true or
	 * false, for example |iR-true|hUG-false.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|gN-").append(gameName).append("|gT-").append(gameType).append("|gCD-")
				.append(gameCurrencyDetails).append("|FXRD-").append(FXRateDetails).append("|mB-").append(minBet).append("|mB-").append(maxBet).append("|mSB-").append(minSideBet).append("|mSB-")
				.append(maxSideBet).append("|tB-").append(tableBalance).append("|pP-").append(positionalParameters).append("|gPI-").append(gamePeerId).append("|iR-").append(isReal).append("|hUG-")
				.append(hasUnfinishedGame).append("|gSI-").append(gameSequenceId).append("|pGIR-").append(postGameInitResponse).append("|iMP-").append(isMultiPlayer).append("|sI-").append(serverId)
				.append("|eA-").append(extendedAttributes).append("|bT-").append(balanceType).append("|iTG-").append(isTrnyGame).append("|tI-").append(trnyId).append("|iTO-").append(isTrnyOver)
				.append("|tGI-").append(trnyGrpId).append("|dBI-").append(defaultBetIndex).append("|iBSG-").append(isBonusSpinGame).append("|uBSI-").append(userBonusSpinId).toString();
	}

	private String gameName;
	private String gameType;
	private CurrencyDetails gameCurrencyDetails;
	/**
	 * This field is declared with the same name as its type. Java keeps type names and variable
	 * names apart, so the code compiles, and in the assignments the bare name denotes the field.
	 */
	private FXRateDetails FXRateDetails;
	private CurrencyAmount minBet;
	private CurrencyAmount maxBet;
	private CurrencyAmount minSideBet;
	private CurrencyAmount maxSideBet;
	/**
	 * tableBalance is a CurrencyAmount kept separate from gameCurrencyDetails and FXRateDetails,
	 * and no conversion between them happens in this class.
	 */
	private CurrencyAmount tableBalance;
	private PositionalParameters positionalParameters;
	private String gamePeerId;
	private boolean isReal;
	private boolean hasUnfinishedGame;
	private String gameSequenceId;
	private Vector postGameInitResponse;
	private int isMultiPlayer;
	private int serverId;
	private Hashtable extendedAttributes;
	private String balanceType;
	private boolean isTrnyGame;
	/**
	 * trnyId and trnyGrpId are longs that sit alongside isTrnyGame and isTrnyOver. Nothing here
	 * ties them together, so a message whose isTrnyGame is false can still carry non-zero ids.
	 */
	private long trnyId;
	private boolean isTrnyOver;
	private long trnyGrpId;
	/**
	 * defaultBetIndex is stored as given, and nothing in this class relates it to minBet or
	 * maxBet.
	 */
	private int defaultBetIndex;
	private boolean isBonusSpinGame;
	/**
	 * userBonusSpinId is stored independently of isBonusSpinGame, and the class does not require
	 * one to be set when the other is.
	 */
	private long userBonusSpinId;
}
