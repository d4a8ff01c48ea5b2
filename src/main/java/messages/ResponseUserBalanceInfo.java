/*
 * Bundles three separate balance objects (play, real and tourney currency) with the inherited
 * message number; each is stored by reference, can be replaced on its own through its setter, and
 * is printed by toString in a fixed order.
 */
package messages;

import common.Message;

public class ResponseUserBalanceInfo extends Message
{
	private static final String MESSAGE_NAME = "ResponseUserBalanceInfo";

	/**
	 * The three balance fields stay null after the no-argument constructor until their setters are
	 * called; nothing checks them for null.
	 */
	private PlayBalance playBalance;
	private RealBalance realBalance;
	private TourneyCurrencyBalance tourneyCurrencyBalance;

	public ResponseUserBalanceInfo()
	{
		super();
	}

	public ResponseUserBalanceInfo(int msgNumber, PlayBalance playBalance, RealBalance realBalance, TourneyCurrencyBalance tourneyCurrencyBalance)
	{
		super(msgNumber);
		this.playBalance = playBalance;
		this.realBalance = realBalance;
		this.tourneyCurrencyBalance = tourneyCurrencyBalance;
	}

	/**
	 * Sets all three balances but makes no explicit super call, so msgNumber keeps the value set
	 * by Message's no-argument constructor.
	 */
	public ResponseUserBalanceInfo(PlayBalance playBalance, RealBalance realBalance, TourneyCurrencyBalance tourneyCurrencyBalance)
	{

		this.playBalance = playBalance;
		this.realBalance = realBalance;
		this.tourneyCurrencyBalance = tourneyCurrencyBalance;
	}


	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public PlayBalance getPlayBalance()
	{
		return playBalance;
	}

	public RealBalance getRealBalance()
	{
		return realBalance;
	}

	public TourneyCurrencyBalance getTourneyCurrencyBalance()
	{
		return tourneyCurrencyBalance;
	}

	public void setPlayBalance(PlayBalance playBalance)
	{
		this.playBalance = playBalance;
	}

	public void setRealBalance(RealBalance realBalance)
	{
		this.realBalance = realBalance;
	}

	public void setTourneyCurrencyBalance(TourneyCurrencyBalance tourneyCurrencyBalance)
	{
		this.tourneyCurrencyBalance = tourneyCurrencyBalance;
	}

	public String toString()
	{
		// Fields print in the order play, real, tourney, with null printed as null; for example
		// msgNumber 1 with no balances set gives
		// |MN-ResponseUserBalanceInfo|mN-1|pB-null|rB-null|tCB-null.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|pB-"+playBalance+"|rB-"+realBalance+"|tCB-"+tourneyCurrencyBalance;
	}
}
