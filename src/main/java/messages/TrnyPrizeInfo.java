/*
 * Describes one prize entry as a Message with getters, setters and a tagged toString: rank,
 * percentage, free-roll id, amount and prize structure id, all plain ints.
 */
package messages;

import common.Message;

public class TrnyPrizeInfo extends Message
{

	private static final String MESSAGE_NAME = "TrnyPrizeInfo";

	/**
	 * This constructor takes no msgNumber and relies on Message's implicit no-argument
	 * constructor. The six-argument constructor below takes msgNumber first and passes it to
	 * Message.
	 */
	public TrnyPrizeInfo(int rank, int percentage, int freeRollId, int amount, int prizeStructId)
	{
		this.rank = rank;
		this.percentage = percentage;
		this.freeRollId = freeRollId;
		this.amount = amount;
		this.prizeStructId = prizeStructId;
	}

	public TrnyPrizeInfo(int msgNumber, int rank, int percentage, int freeRollId, int amount, int prizeStructId)
	{
		super(msgNumber);
		this.rank = rank;
		this.percentage = percentage;
		this.freeRollId = freeRollId;
		this.amount = amount;
		this.prizeStructId = prizeStructId;
	}

	public TrnyPrizeInfo()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getAmount()
	{
		return amount;
	}

	public int getFreeRollId()
	{
		return freeRollId;
	}

	public int getPercentage()
	{
		return percentage;
	}

	public int getPrizeStructId()
	{
		return prizeStructId;
	}

	public int getRank()
	{
		return rank;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public void setFreeRollId(int freeRollId)
	{
		this.freeRollId = freeRollId;
	}

	public void setPercentage(int percentage)
	{
		this.percentage = percentage;
	}

	public void setPrizeStructId(int prizeStructId)
	{
		this.prizeStructId = prizeStructId;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	/**
	 * Rank 1, percentage 50, freeRollId 0, amount 200 and prizeStructId 9 render as
	 * |r-1|p-50|fRI-0|a-200|pSI-9 after the name and message-number tags. Being ints, these fields
	 * never print as null.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|r-").append(rank).append("|p-").append(percentage).append("|fRI-").append(freeRollId).append("|a-").append(amount).append("|pSI-").append(prizeStructId).toString();
	}

	private int rank;
	private int percentage;
	private int freeRollId;
	private int amount;
	private int prizeStructId;
}
