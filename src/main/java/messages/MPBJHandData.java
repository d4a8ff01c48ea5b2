/*
 * Describes one hand at a seat as a message: its bet, initial bet and insurance bet, its result
 * code and payoff, the Vector of cards, two card sums and the hand's index. The class only holds
 * values; nothing in it computes the sums or the payoff from the cards, so senders must keep them
 * consistent. The two constructors differ only in whether a message number goes to Message, and
 * setters change single fields after construction.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MPBJHandData extends Message
{
	private static final String MESSAGE_NAME = "MPBJHandData";

	private long betOnHand;
	private int handResult;			// Current payoff result
	private long payoff;				// Additional payoff contributed by this hand
	private Vector cards;				// Cards on the hand
	private int cardSum;
	/**
	 * Kept separate from cardSum; both are supplied by the sender and are never compared or
	 * derived here.
	 */
	private int cardSumAce1;
	private int handIndex;
	private long insuranceBet;
	private long initialBetOnHand;		// Initial Bet Placed on the Hand

	public MPBJHandData()
	{

	}

	/**
	 * Argument order is bet, result, payoff, cards, the two sums, index, insurance, initial bet;
	 * several neighbours share a type, so swapping two longs or two ints still compiles and goes
	 * unnoticed.
	 */
	public MPBJHandData(int messageNumber, long betOnHand, int handResult, long payoff, Vector cards, int cardSum, int cardSumAce1, int handIndex, long insuranceBet, long initialBetOnHand)
	{
		super(messageNumber);
		this.betOnHand = betOnHand;
		this.handResult = handResult;
		this.payoff = payoff;
		this.cards = cards;
		this.cardSum = cardSum;
		this.cardSumAce1 = cardSumAce1;
		this.handIndex = handIndex;
		this.insuranceBet = insuranceBet;
		this.initialBetOnHand = initialBetOnHand;
	}

	public MPBJHandData(long betOnHand, int handResult, long payoff, Vector cards, int cardSum, int cardSumAce1, int handIndex, long insuranceBet, long initialBetOnHand)
	{
		this.betOnHand = betOnHand;
		this.handResult = handResult;
		this.payoff = payoff;
		this.cards = cards;
		this.cardSum = cardSum;
		this.cardSumAce1 = cardSumAce1;
		this.handIndex = handIndex;
		this.insuranceBet = insuranceBet;
		this.initialBetOnHand = initialBetOnHand;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getBetOnHand()
	{
		return betOnHand;
	}

	public int getCardSum()
	{
		return cardSum;
	}

	public int getCardSumAce1()
	{
		return cardSumAce1;
	}

	public Vector getCards()
	{
		return cards;
	}

	public int getHandIndex()
	{
		return handIndex;
	}

	public int getHandResult()
	{
		return handResult;
	}

	public long getInitialBetOnHand()
	{
		return initialBetOnHand;
	}

	public long getInsuranceBet()
	{
		return insuranceBet;
	}

	public long getPayoff()
	{
		return payoff;
	}

	public void setBetOnHand(long betOnHand)
	{
		this.betOnHand = betOnHand;
	}

	public void setCardSum(int cardSum)
	{
		this.cardSum = cardSum;
	}

	public void setCardSumAce1(int cardSumAce1)
	{
		this.cardSumAce1 = cardSumAce1;
	}

	public void setCards(Vector cards)
	{
		this.cards = cards;
	}

	public void setHandIndex(int handIndex)
	{
		this.handIndex = handIndex;
	}

	public void setHandResult(int handResult)
	{
		this.handResult = handResult;
	}

	public void setInitialBetOnHand(long initialBetOnHand)
	{
		this.initialBetOnHand = initialBetOnHand;
	}

	public void setInsuranceBet(long insuranceBet)
	{
		this.insuranceBet = insuranceBet;
	}

	public void setPayoff(long payoff)
	{
		this.payoff = payoff;
	}

	@Override
	public String toString()
	{
		// Tags follow field order; for a hand with bet 10, result 0, payoff 0 and no cards set,
		// the text includes |bOH-10|hR-0|p-0|c-null.
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|bOH-" + betOnHand +
			   "|hR-" + handResult +
			   "|p-" + payoff +
			   "|c-" + cards +
			   "|cS-" + cardSum +
			   "|cSA-" + cardSumAce1 +
			   "|hI-" + handIndex +
			   "|iB-" + insuranceBet +
			   "|iBOH-" + initialBetOnHand;
	}
}
