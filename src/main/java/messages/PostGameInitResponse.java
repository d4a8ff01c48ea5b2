/*
 * Carries minBet and maxBet as longs plus an int responseType, stored as given and printed by
 * toString.
 */
package messages;

import common.Message;

//send betting range after game init
public class PostGameInitResponse extends Message
{
	private static final String MESSAGE_NAME = "PostGameInitResponse";

	/**
	 * No check ties minBet to maxBet, so a minBet above maxBet is stored and passed through
	 * unchanged.
	 */
	private long minBet;
	
	private long maxBet;

	private int responseType;
	
	public PostGameInitResponse()
	{
	}
	
	/**
	 * minBet comes before maxBet; both are long, so swapped arguments compile without error.
	 */
	public PostGameInitResponse(int messageNumber, long minBet, long maxBet, int responseType)
	{
		super(messageNumber);
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.responseType = responseType;
	}

	public PostGameInitResponse(long minBet, long maxBet, int responseType)
	{
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.responseType = responseType;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}


	public long getMaxBet()
	{
		return maxBet;
	}

	public long getMinBet()
	{
		return minBet;
	}

	public int getResponseType()
	{
		return responseType;
	}
	
	public void setMaxBet(long maxBet)
	{
		this.maxBet = maxBet;
	}

	public void setMinBet(long minBet)
	{
		this.minBet = minBet;
	}

	public void setResponseType(int responseType)
	{
		this.responseType = responseType;
	}
	
	/**
	 * minBet and maxBet share the |mB- tag, in that order; minBet 10 and maxBet 500 give
	 * |mB-10|mB-500.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|mB-").append(minBet)
		.append("|mB-").append(maxBet)
		.append("|rT-").append(responseType);


		return a_StringBuffer.toString();
	}
}
