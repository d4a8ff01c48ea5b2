/*
 * Reports a keno round's win amount, table balance and winning combination as a Message named by
 * MESSAGE_NAME, filled by constructors or setters and printed by toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class KenoGameResult
extends Message
{
	/**
	 * These two longs sit side by side; the constructors take the win amount before the table
	 * balance, and the compiler cannot catch a swap.
	 */
	private long winAmount;
	private long tableBalance;
	/**
	 * This is a raw Vector whose element type is unchecked; it is stored and returned by
	 * reference, with no copy made.
	 */
	private Vector winningCombination;

private static final String MESSAGE_NAME = "KenoGameResult";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getTableBalance()
	{
		return tableBalance;
	}

	public long getWinAmount()
	{
		return winAmount;
	}

	public Vector getWinningCombination()
	{
		return winningCombination;
	}

	public void setTableBalance(long tableBalance)
	{
		this.tableBalance = tableBalance;
	}

	public void setWinAmount(long winAmount)
	{
		this.winAmount = winAmount;
	}

	public void setWinningCombination(Vector winningCombination)
	{
		this.winningCombination = winningCombination;
	}

            public String toString()
            {
                // For winAmount 200 and tableBalance 1000 the output includes "|wA-200|tB-1000",
                // followed by the Vector's bracketed list.
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|wA-").append(winAmount).append("|tB-").append(tableBalance).append("|wC-").append(winningCombination).toString();
            }

	public KenoGameResult()
	{
	}

	public KenoGameResult(int _msgNumber, long _winAmount, long _tableBalance, Vector _winningCombination)
	{
		super(_msgNumber);
		winAmount = _winAmount;
		tableBalance = _tableBalance;
		winningCombination = _winningCombination;
	}

	public KenoGameResult(long _winAmount, long _tableBalance, Vector _winningCombination)
	{
		winAmount = _winAmount;
		tableBalance = _tableBalance;
		winningCombination = _winningCombination;
	}
}
