/*
 * Holds a result message: a raw Vector playerResultList, a long payoutPercentage and a long
 * totalWinAmount. Either constructor or the setters store them, the getters hand them back as
 * stored, and toString lists them after the fixed message name and msgNumber.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MTTResultToGame extends Message
{
	private static final String MESSAGE_NAME = "MTTResultToGame";

	/**
	 * Raw Vector with no element type, kept by reference, so later changes by whoever built it
	 * show through getPlayerResultList.
	 */
	private Vector playerResultList;
	private long payoutPercentage;
	/**
	 * Nothing here ties totalWinAmount to payoutPercentage or to the list contents; each is stored
	 * exactly as passed.
	 */
	private long totalWinAmount;
	
	public MTTResultToGame(){super();}
	
	/**
	 * Passes msgNumber to the Message constructor; the form below without it calls the no-argument
	 * super constructor.
	 */
	public MTTResultToGame(int msgNumber, Vector playerResultList, long payoutPercentage, long totalWinAmount){
		super(msgNumber);
		this.playerResultList = playerResultList;
		this.payoutPercentage = payoutPercentage;
		this.totalWinAmount = totalWinAmount;;
	}

	public MTTResultToGame(Vector playerResultList, long payoutPercentage, long totalWinAmount){
		super();
		this.playerResultList = playerResultList;
		this.payoutPercentage = payoutPercentage;
		this.totalWinAmount = totalWinAmount;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public long getPayoutPercentage(){return payoutPercentage;}
	public Vector getPlayerResultList(){return playerResultList;}
	public long getTotalWinAmount(){return totalWinAmount;}
	public void setPayoutPercentage(long payoutPercentage){this.payoutPercentage=payoutPercentage;}
	public void setPlayerResultList(Vector playerResultList){this.playerResultList=playerResultList;}
	public void setTotalWinAmount(long totalWinAmount){this.totalWinAmount=totalWinAmount;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 7, an empty vector, payoutPercentage 100 and totalWinAmount 2500 this
		// gives "|MN-MTTResultToGame|mN-7|pRL-[]|pP-100|tWA-2500".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pRL-").append(playerResultList).append("|pP-").append(payoutPercentage).append("|tWA-").append(totalWinAmount);
		return sb.toString();
	}
}
