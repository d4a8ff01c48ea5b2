/*
 * Carries one jackpot pool's name, amount and payoff percentage as a Message whose name is the
 * constant that _getMessageName returns. The fields are filled either by a constructor or by the
 * setters, and toString renders them as a pipe-delimited trace line.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class JPPoolInfo
extends Message
{
	private String jackpotName;
	private CurrencyAmount poolAmount;
	/**
	 * Kept as a plain int; neither the setter nor the constructors check its range.
	 */
	private int payoffPercentage;

private static final String MESSAGE_NAME = "JPPoolInfo";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public String getJackpotName()
	{
		return jackpotName;
	}

	public int getPayoffPercentage()
	{
		return payoffPercentage;
	}

	public CurrencyAmount getPoolAmount()
	{
		return poolAmount;
	}

	public void setJackpotName(String jackpotName)
	{
		this.jackpotName = jackpotName;
	}

	public void setPayoffPercentage(int payoffPercentage)
	{
		this.payoffPercentage = payoffPercentage;
	}

	public void setPoolAmount(CurrencyAmount poolAmount)
	{
		this.poolAmount = poolAmount;
	}

            public String toString()
            {
                // Builds "|MN-JPPoolInfo|mN-<msgNumber>|jN-...|pA-...|pP-..."; a null name or
                // amount prints as "null", because StringBuffer.append(Object) does so.
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jN-").append(jackpotName).append("|pA-").append(poolAmount).append("|pP-").append(payoffPercentage).toString();
            }

	public JPPoolInfo()
	{
	}

	public JPPoolInfo(int _msgNumber, String _jackpotName, CurrencyAmount _poolAmount, int _payoffPercentage)
	{
		super(_msgNumber);
		jackpotName = _jackpotName;
		poolAmount = _poolAmount;
		payoffPercentage = _payoffPercentage;
	}

	/**
	 * Unlike the constructor above, this one passes no message number to super, so msgNumber keeps
	 * whatever Message's no-argument constructor leaves.
	 */
	public JPPoolInfo(String _jackpotName, CurrencyAmount _poolAmount, int _payoffPercentage)
	{
		jackpotName = _jackpotName;
		poolAmount = _poolAmount;
		payoffPercentage = _payoffPercentage;
	}
}
