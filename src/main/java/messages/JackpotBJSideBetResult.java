/*
 * Reports the outcome of blackjack side bets for one seat. It holds win amounts for dealer pair,
 * player pair and plus-three, two int result identifiers, the kind of side bet placed, a balance
 * and a jackpot side-bet win. It is a Message with the fixed name MESSAGE_NAME. Its state is set
 * all at once by a constructor or field by field by the setters, and toString flattens it into a
 * tagged trace line.
 */
package messages;

import common.Message;
import common.StringEx;

public class JackpotBJSideBetResult
extends Message
{
	private int seatNo;
	/**
	 * The win amounts and the balance are longs, so toString prints them as raw decimal integers
	 * with no unit or scaling applied here.
	 */
	private long dealerPairWinAmount;
	private long playerPairWinAmount;
	private long plusThreeWinAmount;
	/**
	 * The two identifiers are opaque ints here; no constant in this class limits their values.
	 */
	private int pairSideBetResultIdentifier;
	private int plusThreeSideBetResultIdentifier;
	private StringEx typeOfSideBetPlaced;
	private long balance;
	private long jackpotSideBetWinAmount;

private static final String MESSAGE_NAME = "JackpotBJSideBetResult";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getBalance()
	{
		return balance;
	}

	public long getDealerPairWinAmount()
	{
		return dealerPairWinAmount;
	}

	public long getJackpotSideBetWinAmount()
	{
		return jackpotSideBetWinAmount;
	}

	public int getPairSideBetResultIdentifier()
	{
		return pairSideBetResultIdentifier;
	}

	public long getPlayerPairWinAmount()
	{
		return playerPairWinAmount;
	}

	public int getPlusThreeSideBetResultIdentifier()
	{
		return plusThreeSideBetResultIdentifier;
	}

	public long getPlusThreeWinAmount()
	{
		return plusThreeWinAmount;
	}

	public int getSeatNo()
	{
		return seatNo;
	}

	public StringEx getTypeOfSideBetPlaced()
	{
		return typeOfSideBetPlaced;
	}

	public void setBalance(long balance)
	{
		this.balance = balance;
	}

	public void setDealerPairWinAmount(long dealerPairWinAmount)
	{
		this.dealerPairWinAmount = dealerPairWinAmount;
	}

	public void setJackpotSideBetWinAmount(long jackpotSideBetWinAmount)
	{
		this.jackpotSideBetWinAmount = jackpotSideBetWinAmount;
	}

	public void setPairSideBetResultIdentifier(int pairSideBetResultIdentifier)
	{
		this.pairSideBetResultIdentifier = pairSideBetResultIdentifier;
	}

	public void setPlayerPairWinAmount(long playerPairWinAmount)
	{
		this.playerPairWinAmount = playerPairWinAmount;
	}

	public void setPlusThreeSideBetResultIdentifier(int plusThreeSideBetResultIdentifier)
	{
		this.plusThreeSideBetResultIdentifier = plusThreeSideBetResultIdentifier;
	}

	public void setPlusThreeWinAmount(long plusThreeWinAmount)
	{
		this.plusThreeWinAmount = plusThreeWinAmount;
	}

	public void setSeatNo(int seatNo)
	{
		this.seatNo = seatNo;
	}

	public void setTypeOfSideBetPlaced(StringEx typeOfSideBetPlaced)
	{
		this.typeOfSideBetPlaced = typeOfSideBetPlaced;
	}

            public String toString()
            {
                // Output order matches declaration order; with seatNo 3, dealerPairWinAmount 0 and
                // playerPairWinAmount 500 the line contains "|sN-3|dPWA-0|pPWA-500", and a null
                // typeOfSideBetPlaced prints as "null".
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sN-").append(seatNo).append("|dPWA-").append(dealerPairWinAmount).append("|pPWA-").append(playerPairWinAmount).append("|pTWA-").append(plusThreeWinAmount).append("|pSBRI-").append(pairSideBetResultIdentifier).append("|pTSBRI-").append(plusThreeSideBetResultIdentifier).append("|tOSBP-").append(typeOfSideBetPlaced).append("|b-").append(balance).append("|jSBWA-").append(jackpotSideBetWinAmount).toString();
            }

	public JackpotBJSideBetResult()
	{
	}

	/**
	 * Three consecutive long amounts and two consecutive int identifiers share types, so the
	 * compiler cannot catch a swap; the order is dealer pair, player pair, plus-three, then the
	 * pair identifier before the plus-three identifier.
	 */
	public JackpotBJSideBetResult(int _msgNumber, int _seatNo, long _dealerPairWinAmount, long _playerPairWinAmount, long _plusThreeWinAmount, int _pairSideBetResultIdentifier, int _plusThreeSideBetResultIdentifier, StringEx _typeOfSideBetPlaced, long _balance, long _jackpotSideBetWinAmount)
	{
		super(_msgNumber);
		seatNo = _seatNo;
		dealerPairWinAmount = _dealerPairWinAmount;
		playerPairWinAmount = _playerPairWinAmount;
		plusThreeWinAmount = _plusThreeWinAmount;
		pairSideBetResultIdentifier = _pairSideBetResultIdentifier;
		plusThreeSideBetResultIdentifier = _plusThreeSideBetResultIdentifier;
		typeOfSideBetPlaced = _typeOfSideBetPlaced;
		balance = _balance;
		jackpotSideBetWinAmount = _jackpotSideBetWinAmount;
	}

	/**
	 * Makes the same assignments as the constructor above, but leaves msgNumber to Message's
	 * no-argument constructor.
	 */
	public JackpotBJSideBetResult(int _seatNo, long _dealerPairWinAmount, long _playerPairWinAmount, long _plusThreeWinAmount, int _pairSideBetResultIdentifier, int _plusThreeSideBetResultIdentifier, StringEx _typeOfSideBetPlaced, long _balance, long _jackpotSideBetWinAmount)
	{
		seatNo = _seatNo;
		dealerPairWinAmount = _dealerPairWinAmount;
		playerPairWinAmount = _playerPairWinAmount;
		plusThreeWinAmount = _plusThreeWinAmount;
		pairSideBetResultIdentifier = _pairSideBetResultIdentifier;
		plusThreeSideBetResultIdentifier = _plusThreeSideBetResultIdentifier;
		typeOfSideBetPlaced = _typeOfSideBetPlaced;
		balance = _balance;
		jackpotSideBetWinAmount = _jackpotSideBetWinAmount;
	}
}
