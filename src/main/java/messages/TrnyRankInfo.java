/*
 * Bundles one ranking row (rank, player name, win amount, score and payout percentage) together
 * with a winnerList Vector as a Message. The constructors and setWinnerList store the given Vector
 * reference itself, so changes the caller later makes through that reference show up here and in
 * getWinnerList.
 */
package messages;

import common.Message;

import java.util.Vector;

public class TrnyRankInfo extends Message
{

	private static final String MESSAGE_NAME = "TrnyRankInfo";

	/**
	 * percentagePayout is a long while trnyScore is an int, so callers pass values in those
	 * widths. The raw Vector type means the element types of winnerList are not checked.
	 */
	public TrnyRankInfo(int msgNumber, Vector winnerList, int rank, String playerName, long winAmt, int trnyScore, long percentagePayout)
	{
		super(msgNumber);
		this.winnerList = winnerList;
		this.rank = rank;
		this.playerName = playerName;
		this.winAmt = winAmt;
		this.trnyScore = trnyScore;
		this.percentagePayout = percentagePayout;
	}

	public TrnyRankInfo(Vector winnerList, int rank, String playerName, long winAmt, int trnyScore, long percentagePayout)
	{
		this.winnerList = winnerList;
		this.rank = rank;
		this.playerName = playerName;
		this.winAmt = winAmt;
		this.trnyScore = trnyScore;
		this.percentagePayout = percentagePayout;
	}

	/**
	 * All fields start at Java defaults: a null list and name, and zero for every number.
	 */
	public TrnyRankInfo()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getPercentagePayout()
	{
		return percentagePayout;
	}

	public String getPlayerName()
	{
		return playerName;
	}

	public int getRank()
	{
		return rank;
	}

	public int getTrnyScore()
	{
		return trnyScore;
	}

	public long getWinAmt()
	{
		return winAmt;
	}

	public Vector getWinnerList()
	{
		return winnerList;
	}

	public void setPercentagePayout(long percentagePayout)
	{
		this.percentagePayout = percentagePayout;
	}

	public void setPlayerName(String playerName)
	{
		this.playerName = playerName;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public void setTrnyScore(int trnyScore)
	{
		this.trnyScore = trnyScore;
	}

	public void setWinAmt(long winAmt)
	{
		this.winAmt = winAmt;
	}

	public void setWinnerList(Vector winnerList)
	{
		this.winnerList = winnerList;
	}

	/**
	 * winnerList prints right after the message number, using the Vector's own toString (for
	 * example [a, b]), or null when it is unset.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|wL-").append(winnerList).append("|r-").append(rank).append("|pN-").append(playerName).append("|wA-").append(winAmt).append("|tS-").append(trnyScore).append("|pP-").append(percentagePayout).toString();
	}

	private Vector winnerList;
	private int rank;
	private String playerName;
	private long winAmt;
	private int trnyScore;
	private long percentagePayout;
}
