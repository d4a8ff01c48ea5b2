/*
 * Carries a bet per line, a count of lines selected and a table balance as a Message. The two
 * amounts are longs and the line count is an int.
 */
package messages;

import common.Message;

public class UnfSlotBetInfo extends Message
{

	private static final String MESSAGE_NAME = "UnfSlotBetInfo";

	public UnfSlotBetInfo(int msgNumber, long betPerLine, int linesSelected, long tableBalance)
	{
		super(msgNumber);
		this.betPerLine = betPerLine;
		this.linesSelected = linesSelected;
		this.tableBalance = tableBalance;
	}

	/**
	 * There is no msgNumber here, so Message's implicit no-argument constructor runs instead of
	 * super(msgNumber).
	 */
	public UnfSlotBetInfo(long betPerLine, int linesSelected, long tableBalance)
	{
		this.betPerLine = betPerLine;
		this.linesSelected = linesSelected;
		this.tableBalance = tableBalance;
	}

	public UnfSlotBetInfo()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getBetPerLine()
	{
		return betPerLine;
	}

	public int getLinesSelected()
	{
		return linesSelected;
	}

	public long getTableBalance()
	{
		return tableBalance;
	}

	public void setBetPerLine(long betPerLine)
	{
		this.betPerLine = betPerLine;
	}

	public void setLinesSelected(int linesSelected)
	{
		this.linesSelected = linesSelected;
	}

	public void setTableBalance(long tableBalance)
	{
		this.tableBalance = tableBalance;
	}

	/**
	 * betPerLine 10, linesSelected 20 and tableBalance 5000 render as |bPL-10|lS-20|tB-5000. No
	 * total bet is derived; each value prints exactly as stored.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bPL-").append(betPerLine).append("|lS-").append(linesSelected).append("|tB-").append(tableBalance).toString();
	}

	private long betPerLine;
	private int linesSelected;
	private long tableBalance;
}
