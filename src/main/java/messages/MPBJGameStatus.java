/*
 * Carries a snapshot of a table as a message: a Vector of per-player game data, the dealer's card
 * info, two dealer sums and a flag that separates game start from play in progress. Fields are
 * filled by one of two constructors or by setters, and are only stored and returned, with no
 * checks or derived values.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MPBJGameStatus extends Message
{
	private static final String MESSAGE_NAME = "MPBJGameStatus";

	private Vector gameData;			// Vec<MPBJPlayerGameData> data of all players
	private Vector dealerCardInfo;
	private int dealerCardSum;
	private boolean gameInit;			// whether game initialised or in progress
	private int dealerCardSumA;

	public MPBJGameStatus()
	{

	}

	/**
	 * Only this constructor passes a message number up to Message; the other leaves msgNumber to
	 * Message's no-argument constructor.
	 */
	public MPBJGameStatus(int messageNumber, Vector gameData, Vector dealerCardInfo, int dealerCardSum, boolean gameInit, int dealerCardSumA)
	{
		super(messageNumber);
		this.gameData = gameData;
		this.dealerCardInfo = dealerCardInfo;
		this.dealerCardSum = dealerCardSum;
		this.gameInit = gameInit;
		this.dealerCardSumA = dealerCardSumA;
	}

	public MPBJGameStatus(Vector gameData, Vector dealerCardInfo, int dealerCardSum, boolean gameInit, int dealerCardSumA)
	{
		this.gameData = gameData;
		this.dealerCardInfo = dealerCardInfo;
		this.dealerCardSum = dealerCardSum;
		this.gameInit = gameInit;
		this.dealerCardSumA = dealerCardSumA;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getDealerCardInfo()
	{
		return dealerCardInfo;
	}

	public int getDealerCardSum()
	{
		return dealerCardSum;
	}

	public int getDealerCardSumA()
	{
		return dealerCardSumA;
	}

	public Vector getGameData()
	{
		return gameData;
	}

	public boolean getGameInit()
	{
		return gameInit;
	}

	public void setDealerCardInfo(Vector dealerCardInfo)
	{
		this.dealerCardInfo = dealerCardInfo;
	}

	public void setDealerCardSum(int dealerCardSum)
	{
		this.dealerCardSum = dealerCardSum;
	}

	public void setDealerCardSumA(int dealerCardSumA)
	{
		this.dealerCardSumA = dealerCardSumA;
	}

	public void setGameData(Vector gameData)
	{
		this.gameData = gameData;
	}

	public void setGameInit(boolean gameInit)
	{
		this.gameInit = gameInit;
	}

	@Override
	public String toString()
	{
		// A Vector prints as its elements' toString inside brackets, so gD- nests each player
		// entry's own pipe-separated text; a null field prints as null.
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|gD-" + gameData +
			   "|dCI-" + dealerCardInfo +
			   "|dCS-" + dealerCardSum +
			   "|gI-" + gameInit +
			   "|dCSA-" + dealerCardSumA;
	}
}
