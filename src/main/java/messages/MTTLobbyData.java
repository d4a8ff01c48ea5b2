package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;

import java.util.Vector;

/**
 * Lobby snapshot for one tournament. The two constructors take the same 28 values in the same
 * order, and only the message-number handling differs, so any new field has to be added to both
 * lists, to the matching getter and setter, and to toString.
 */
public class MTTLobbyData extends Message {


private static final String MESSAGE_NAME = "MTTLobbyData";
	
	private long trnyGrpId;
	
	private long trnyId; 
	
	private StringEx trnyName;
	
	private StringEx trnyDesc;
	
	private String trnyGameName; 
	
	private int trnyStatus;
	
	/**
	 * Holds its own copy of the buy-in, separate from trnyFee. Nothing here combines them, so any
	 * total has to be worked out by the caller.
	 */
	private long trnyBuyIn;
	
	private long trnyFee;
	
	private int playersInPrevGame;
	
	private long gameLength;
	
	private long intervalLength;
	
	private long averageTopPrize;
	
	/**
	 * Untyped Vector stored by reference; the caller and this message share one list.
	 */
	private Vector leaderBoard;	
		
	/**
	 * The getter is named getIsLastGame rather than isIsLastGame, which some bean tools will not
	 * pick up.
	 */
	private boolean isLastGame;
	
	private int gamePlayType;
	
	private String markUpType;
		
	/**
	 * A plain long amount. The prizePool field below carries a CurrencyAmount as well, and nothing
	 * here keeps the two equal.
	 */
	private long prizePoolAmount;
	
	private CurrencyDetails gameCurrencyDetails;
	
	/**
	 * The start and end times are stored as given, with no check that the end comes after the
	 * start.
	 */
	private long gameStartTime; 
	
	private long gameEndTime;
	
	private int trnyMode;
	
	private int tableTypeId;
	
	/**
	 * Stored as an int, not a boolean, so values other than 0 and 1 pass through unchanged.
	 */
	private int allowRealPlayer;
	
	private Vector payoutPercentage;
	
	private int playersInCurrentGame;
	
	private Vector prizeInfo;
	/**
	 * Held as a long even though the name reads like a count; it is passed through without checks.
	 */
	private long trnyToRegister;
	private CurrencyAmount prizePool;
	
	public MTTLobbyData() {
		super();
	}

	
	/**
	 * Use this form when the message number is already known. Every reference argument may be null
	 * and is stored unchanged.
	 */
	public MTTLobbyData(int messageNo, long trnyGrpId, long trnyId, StringEx trnyName, StringEx trnyDesc, String trnyGameName, int trnyStatus, long trnyBuyIn, long trnyFee, int playersInPrevGame, long gameLength, long intervalLength, long averageTopPrize, Vector leaderBoard, boolean isLastGame, int gamePlayType, String markUpType, long prizePoolAmount, CurrencyDetails gameCurrencyDetails, long gameStartTime, long gameEndTime, int trnyMode, int tableTypeId, int allowRealPlayer, Vector payoutPercentage, int playersInCurrentGame, Vector prizeInfo, long trnyToRegister, CurrencyAmount prizePool) {
		super(messageNo);
		this.trnyGrpId = trnyGrpId;
		this.trnyId = trnyId;
		this.trnyName = trnyName;
		this.trnyDesc = trnyDesc;
		this.trnyGameName = trnyGameName;
		this.trnyStatus = trnyStatus;
		this.trnyBuyIn = trnyBuyIn;
		this.trnyFee = trnyFee;
		this.playersInPrevGame = playersInPrevGame;
		this.gameLength = gameLength;
		this.intervalLength = intervalLength;
		this.averageTopPrize = averageTopPrize;
		this.leaderBoard = leaderBoard;
		this.isLastGame = isLastGame;
		this.gamePlayType = gamePlayType;
		this.markUpType = markUpType;
		this.prizePoolAmount = prizePoolAmount;
		this.gameCurrencyDetails = gameCurrencyDetails;
		this.gameStartTime = gameStartTime;
		this.gameEndTime = gameEndTime;
		this.trnyMode = trnyMode;
		this.tableTypeId = tableTypeId;
		this.allowRealPlayer = allowRealPlayer;
		this.payoutPercentage = payoutPercentage;
		this.playersInCurrentGame = playersInCurrentGame;
		this.prizeInfo = prizeInfo;
		this.trnyToRegister = trnyToRegister;
		this.prizePool = prizePool;
	}
	
	/**
	 * Keep this parameter order the same as the constructor above. Neighbouring parameters of the
	 * same type, such as the buy-in and fee longs, can be swapped without any compile error.
	 */
	public MTTLobbyData(long trnyGrpId, long trnyId, StringEx trnyName, StringEx trnyDesc, String trnyGameName, int trnyStatus, long trnyBuyIn, long trnyFee, int playersInPrevGame, long gameLength, long intervalLength, long averageTopPrize, Vector leaderBoard, boolean isLastGame, int gamePlayType, String markUpType, long prizePoolAmount, CurrencyDetails gameCurrencyDetails, long gameStartTime, long gameEndTime, int trnyMode, int tableTypeId, int allowRealPlayer, Vector payoutPercentage, int playersInCurrentGame, Vector prizeInfo, long trnyToRegister, CurrencyAmount prizePool) {
		super();
		this.trnyGrpId = trnyGrpId;
		this.trnyId = trnyId;
		this.trnyName = trnyName;
		this.trnyDesc = trnyDesc;
		this.trnyGameName = trnyGameName;
		this.trnyStatus = trnyStatus;
		this.trnyBuyIn = trnyBuyIn;
		this.trnyFee = trnyFee;
		this.playersInPrevGame = playersInPrevGame;
		this.gameLength = gameLength;
		this.intervalLength = intervalLength;
		this.averageTopPrize = averageTopPrize;
		this.leaderBoard = leaderBoard;
		this.isLastGame = isLastGame;
		this.gamePlayType = gamePlayType;
		this.markUpType = markUpType;
		this.prizePoolAmount = prizePoolAmount;
		this.gameCurrencyDetails = gameCurrencyDetails;
		this.gameStartTime = gameStartTime;
		this.gameEndTime = gameEndTime;
		this.trnyMode = trnyMode;
		this.tableTypeId = tableTypeId;
		this.allowRealPlayer = allowRealPlayer;
		this.payoutPercentage = payoutPercentage;
		this.playersInCurrentGame = playersInCurrentGame;
		this.prizeInfo = prizeInfo;
		this.trnyToRegister = trnyToRegister;
		this.prizePool = prizePool;
	}


	/**
	 * Final, so that subclasses cannot report a different message name.
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}


	/**
	 * @return Returns the allowRealPlayer.
	 */
	public int getAllowRealPlayer() {
		return allowRealPlayer;
	}
	/**
	 * @param allowRealPlayer The allowRealPlayer to set.
	 */
	public void setAllowRealPlayer(int allowRealPlayer) {
		this.allowRealPlayer = allowRealPlayer;
	}

	/**
	 * @return Returns the averageTopPrize.
	 */
	public long getAverageTopPrize() {
		return averageTopPrize;
	}
	/**
	 * @param averageTopPrize The averageTopPrize to set.
	 */
	public void setAverageTopPrize(long averageTopPrize) {
		this.averageTopPrize = averageTopPrize;
	}

	/**
	 * @return Returns the gameCurrencyDetails.
	 */
	public CurrencyDetails getGameCurrencyDetails() {
		return gameCurrencyDetails;
	}
	/**
	 * @param gameCurrencyDetails The gameCurrencyDetails to set.
	 */
	public void setGameCurrencyDetails(CurrencyDetails gameCurrencyDetails) {
		this.gameCurrencyDetails = gameCurrencyDetails;
	}


	/**
	 * @return Returns the gameEndTime.
	 */
	public long getGameEndTime() {
		return gameEndTime;
	}
	/**
	 * @param gameEndTime The gameEndTime to set.
	 */
	public void setGameEndTime(long gameEndTime) {
		this.gameEndTime = gameEndTime;
	}

	/**
	 * @return Returns the gameLength.
	 */
	public long getGameLength() {
		return gameLength;
	}
	/**
	 * @param gameLength The gameLength to set.
	 */
	public void setGameLength(long gameLength) {
		this.gameLength = gameLength;
	}
	/**
	 * @return Returns the gamePlayType.
	 */
	public int getGamePlayType() {
		return gamePlayType;
	}
	/**
	 * @param gamePlayType The gamePlayType to set.
	 */
	public void setGamePlayType(int gamePlayType) {
		this.gamePlayType = gamePlayType;
	}
	/**
	 * @return Returns the gameStartTime.
	 */
	public long getGameStartTime() {
		return gameStartTime;
	}
	/**
	 * @param gameStartTime The gameStartTime to set.
	 */
	public void setGameStartTime(long gameStartTime) {
		this.gameStartTime = gameStartTime;
	}
	/**
	 * @return Returns the intervalLength.
	 */
	public long getIntervalLength() {
		return intervalLength;
	}
	/**
	 * @param intervalLength The intervalLength to set.
	 */
	public void setIntervalLength(long intervalLength) {
		this.intervalLength = intervalLength;
	}
	/**
	 * @return Returns the isLastGame.
	 */
	public boolean getIsLastGame() {
		return isLastGame;
	}
	/**
	 * @param isLastGame The isLastGame to set.
	 */
	public void setIsLastGame(boolean isLastGame) {
		this.isLastGame = isLastGame;
	}
	/**
	 * @return Returns the leaderBoard.
	 */
	public Vector getLeaderBoard() {
		return leaderBoard;
	}

	/**
	 * @param leaderBoard The leaderBoard to set.
	 */
	public void setLeaderBoard(Vector leaderBoard) {
		this.leaderBoard = leaderBoard;
	}


	/**
	 * @return Returns the markUpType.
	 */
	public String getMarkUpType() {
		return markUpType;
	}
	/**
	 * @param markUpType The markUpType to set.
	 */
	public void setMarkUpType(String markUpType) {
		this.markUpType = markUpType;
	}
	
	/**
	 * @return Returns the payoutPercentage.
	 */
	public Vector getPayoutPercentage() {
		return payoutPercentage;
	}
	/**
	 * @param payoutPercentage The payoutPercentage to set.
	 */
	public void setPayoutPercentage(Vector payoutPercentage) {
		this.payoutPercentage = payoutPercentage;
	}
	/**
	 * @return Returns the playersInCurrentGame.
	 */
	public int getPlayersInCurrentGame() {
		return playersInCurrentGame;
	}

	/**
	 * @param playersInCurrentGame The playersInCurrentGame to set.
	 */
	public void setPlayersInCurrentGame(int playersInCurrentGame) {
		this.playersInCurrentGame = playersInCurrentGame;
	}

	/**
	 * @return Returns the playersInPrevGame.
	 */
	public int getPlayersInPrevGame() {
		return playersInPrevGame;
	}
	/**
	 * @param playersInPrevGame The playersInPrevGame to set.
	 */
	public void setPlayersInPrevGame(int playersInPrevGame) {
		this.playersInPrevGame = playersInPrevGame;
	}
	/**
	 * @return Returns the prizePool.
	 */
	public CurrencyAmount getPrizePool() {
		return prizePool;
	}
	/**
	 * @param prizePool The prizePool to set.
	 */
	public void setPrizePool(CurrencyAmount prizePool) {
		this.prizePool = prizePool;
	}
	/**
	 * @return Returns the prizePoolAmount.
	 */
	public long getPrizePoolAmount() {
		return prizePoolAmount;
	}
	/**
	 * @param prizePoolAmount The prizePoolAmount to set.
	 */
	public void setPrizePoolAmount(long prizePoolAmount) {
		this.prizePoolAmount = prizePoolAmount;
	}
	/**
	 * @return Returns the tableTypeId.
	 */
	public int getTableTypeId() {
		return tableTypeId;
	}
	/**
	 * @param tableTypeId The tableTypeId to set.
	 */
	public void setTableTypeId(int tableTypeId) {
		this.tableTypeId = tableTypeId;
	}
	/**
	 * @return Returns the trnyBuyIn.
	 */
	public long getTrnyBuyIn() {
		return trnyBuyIn;
	}
	/**
	 * @param trnyBuyIn The trnyBuyIn to set.
	 */
	public void setTrnyBuyIn(long trnyBuyIn) {
		this.trnyBuyIn = trnyBuyIn;
	}
	
	/**
	 * @return Returns the trnyDesc.
	 */
	public StringEx getTrnyDesc() {
		return trnyDesc;
	}
	/**
	 * @param trnyDesc The trnyDesc to set.
	 */
	public void setTrnyDesc(StringEx trnyDesc) {
		this.trnyDesc = trnyDesc;
	}
	/**
	 * @return Returns the trnyFee.
	 */
	public long getTrnyFee() {
		return trnyFee;
	}
	/**
	 * @param trnyFee The trnyFee to set.
	 */
	public void setTrnyFee(long trnyFee) {
		this.trnyFee = trnyFee;
	}
	/**
	 * @return Returns the trnyGameName.
	 */
	public String getTrnyGameName() {
		return trnyGameName;
	}
	/**
	 * @param trnyGameName The trnyGameName to set.
	 */
	public void setTrnyGameName(String trnyGameName) {
		this.trnyGameName = trnyGameName;
	}
	/**
	 * @return Returns the trnyGrpId.
	 */
	public long getTrnyGrpId() {
		return trnyGrpId;
	}
	/**
	 * @param trnyGrpId The trnyGrpId to set.
	 */
	public void setTrnyGrpId(long trnyGrpId) {
		this.trnyGrpId = trnyGrpId;
	}
	/**
	 * @return Returns the trnyId.
	 */
	public long getTrnyId() {
		return trnyId;
	}
	/**
	 * @param trnyId The trnyId to set.
	 */
	public void setTrnyId(long trnyId) {
		this.trnyId = trnyId;
	}
	/**
	 * @return Returns the trnyMode.
	 */
	public int getTrnyMode() {
		return trnyMode;
	}
	/**
	 * @param trnyMode The trnyMode to set.
	 */
	public void setTrnyMode(int trnyMode) {
		this.trnyMode = trnyMode;
	}
	/**
	 * @return Returns the trnyName.
	 */
	public StringEx getTrnyName() {
		return trnyName;
	}
	/**
	 * @param trnyName The trnyName to set.
	 */
	public void setTrnyName(StringEx trnyName) {
		this.trnyName = trnyName;
	}
	/**
	 * @return Returns the trnyStatus.
	 */
	public int getTrnyStatus() {
		return trnyStatus;
	}
	/**
	 * @param trnyStatus The trnyStatus to set.
	 */
	public void setTrnyStatus(int trnyStatus) {
		this.trnyStatus = trnyStatus;
	}
	 /**
	 * @return Returns the prizeInfo.
	 */
	public Vector getPrizeInfo() {
		return prizeInfo;
	}
	/**
	 * @param prizeInfo The prizeInfo to set.
	 */
	public void setPrizeInfo(Vector prizeInfo) {
		this.prizeInfo = prizeInfo;
	}
	/**
	 * @return Returns the trnyToRegister.
	 */
	public long getTrnyToRegister() {
		return trnyToRegister;
	}
	/**
	 * @param trnyToRegister The trnyToRegister to set.
	 */
	public void setTrnyToRegister(long trnyToRegister) {
		this.trnyToRegister = trnyToRegister;
	}
	 
	/**
	 * The fields appear in the same order as the constructor parameters, which helps when matching
	 * a log line against the call that built it.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|tGI-");
	    tempString.append(trnyGrpId);
	    tempString.append("|tI-");
	    tempString.append(trnyId);
	    tempString.append("|tN-");
	    tempString.append(trnyName);
	    tempString.append("|tD-");
	    tempString.append(trnyDesc);
	    tempString.append("|tGN-");
	    tempString.append(trnyGameName);
	    tempString.append("|tS-");
	    tempString.append(trnyStatus);
	    tempString.append("|tBI-");
	    tempString.append(trnyBuyIn);
	    tempString.append("|tF-");
	    tempString.append(trnyFee);
	    tempString.append("|pIPG-");
	    tempString.append(playersInPrevGame);
	    tempString.append("|gL-");
	    tempString.append(gameLength);
	    tempString.append("|iL-");
	    tempString.append(intervalLength);
	    tempString.append("|aTP-");
	    tempString.append(averageTopPrize);
	    tempString.append("|lB-");
	    tempString.append(leaderBoard);
	    tempString.append("|iLG-");
	    tempString.append(isLastGame);
	    tempString.append("|gPT-");
	    tempString.append(gamePlayType);
	    tempString.append("|mUT-");
	    tempString.append(markUpType);
	    tempString.append("|pPA-");
	    tempString.append(prizePoolAmount);
	    tempString.append("|gCD-");
	    // Null objects print as "null"; non-null ones use their own toString, whose form is set by
	    // their class.
	    tempString.append(gameCurrencyDetails);
	    tempString.append("|gST-");
	    tempString.append(gameStartTime);
	    tempString.append("|gET-");
	    tempString.append(gameEndTime);
	    tempString.append("|tM-");
	    tempString.append(trnyMode);
	    tempString.append("|tTI-");
	    tempString.append(tableTypeId);
	    tempString.append("|aRP-");
	    tempString.append(allowRealPlayer);
	    // The tag "|pP-" is used here for payoutPercentage and again below for prizePool, so those
	    // two entries can only be told apart by their position in the output.
	    tempString.append("|pP-");
	    tempString.append(payoutPercentage);
	    tempString.append("|pICG-");
	    tempString.append(playersInCurrentGame);
	    tempString.append("|pI-");
	    tempString.append(prizeInfo);
	    tempString.append("|tTR-");
	    tempString.append(trnyToRegister);
	    tempString.append("|pP-");
	    tempString.append(prizePool);
	    
		return tempString.toString();
	}

}
