/*
 * Carries a tournament group id, a tournament id, a registered player count and a pool amount as a
 * Message, with plain getters and setters and a pipe-tagged toString for logging.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class TrnyPoolDetails extends Message
{

	private static final String MESSAGE_NAME = "TrnyPoolDetails";

	/**
	 * Passes msgNumber to the Message constructor. The four-argument constructor below skips it,
	 * so there msgNumber is whatever Message's implicit no-argument constructor leaves.
	 */
	public TrnyPoolDetails(int msgNumber, long trnyGrpId, long trnyId, int registeredPlayerCount, CurrencyAmount poolAmount)
	{
		super(msgNumber);
		this.trnyGrpId = trnyGrpId;
		this.trnyId = trnyId;
		this.registeredPlayerCount = registeredPlayerCount;
		this.poolAmount = poolAmount;
	}

	public TrnyPoolDetails(long trnyGrpId, long trnyId, int registeredPlayerCount, CurrencyAmount poolAmount)
	{
		this.trnyGrpId = trnyGrpId;
		this.trnyId = trnyId;
		this.registeredPlayerCount = registeredPlayerCount;
		this.poolAmount = poolAmount;
	}

	/**
	 * Leaves every field at its Java default until the setters fill it: zero ids and count, and a
	 * null poolAmount.
	 */
	public TrnyPoolDetails()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public CurrencyAmount getPoolAmount()
	{
		return poolAmount;
	}

	public int getRegisteredPlayerCount()
	{
		return registeredPlayerCount;
	}

	public long getTrnyGrpId()
	{
		return trnyGrpId;
	}

	public long getTrnyId()
	{
		return trnyId;
	}

	public void setPoolAmount(CurrencyAmount poolAmount)
	{
		this.poolAmount = poolAmount;
	}

	public void setRegisteredPlayerCount(int registeredPlayerCount)
	{
		this.registeredPlayerCount = registeredPlayerCount;
	}

	public void setTrnyGrpId(long trnyGrpId)
	{
		this.trnyGrpId = trnyGrpId;
	}

	public void setTrnyId(long trnyId)
	{
		this.trnyId = trnyId;
	}

	/**
	 * With msgNumber 2, group 10, tournament 44 and 30 players, this yields
	 * |MN-TrnyPoolDetails|mN-2|tGI-10|tI-44|rPC-30|pA- followed by poolAmount's own toString, or
	 * null when it is unset.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tGI-").append(trnyGrpId).append("|tI-").append(trnyId).append("|rPC-").append(registeredPlayerCount).append("|pA-").append(poolAmount).toString();
	}

	private long trnyGrpId;
	private CurrencyAmount poolAmount;
	private long trnyId;
	private int registeredPlayerCount;
}
