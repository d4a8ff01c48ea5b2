/*
 * Carries a game result as a message: an int result type, a Vector of per-player payoff entries
 * and a dealer-bust flag. Each is set through a constructor or setter and read back through its
 * getter, and toString renders every field in one pipe-separated line for logging.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MPBJGameResult extends Message
{
	private static final String MESSAGE_NAME = "MPBJGameResult";

	private int resultType;
	private Vector playerHandsPayoffData; 		// Vec<MPBJPlayerHandResultData> data
	private boolean dealerBust;

	public MPBJGameResult()
	{

	}

	/**
	 * Passes messageNumber to Message; the Vector is kept as given, not copied, so later changes
	 * to it by the caller appear in this message.
	 */
	public MPBJGameResult(int messageNumber, int resultType, Vector playerHandsPayoffData, boolean dealerBust)
	{
		super(messageNumber);
		this.resultType = resultType;
		this.playerHandsPayoffData = playerHandsPayoffData;
		this.dealerBust = dealerBust;
	}

	public MPBJGameResult(int resultType, Vector playerHandsPayoffData, boolean dealerBust)
	{
		this.resultType = resultType;
		this.playerHandsPayoffData = playerHandsPayoffData;
		this.dealerBust = dealerBust;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public boolean getDealerBust()
	{
		return dealerBust;
	}

	public Vector getPlayerHandsPayoffData()
	{
		return playerHandsPayoffData;
	}

	public int getResultType()
	{
		return resultType;
	}

	public void setDealerBust(boolean dealerBust)
	{
		this.dealerBust = dealerBust;
	}

	public void setPlayerHandsPayoffData(Vector playerHandsPayoffData)
	{
		this.playerHandsPayoffData = playerHandsPayoffData;
	}

	public void setResultType(int resultType)
	{
		this.resultType = resultType;
	}

	@Override
	public String toString()
	{
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|rT-" + resultType +
			   "|pHPD-" + playerHandsPayoffData +
			   "|dB-" + dealerBust;
	}
}
