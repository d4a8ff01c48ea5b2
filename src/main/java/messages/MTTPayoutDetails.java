/*
 * Holds a payout message: a long payoutPercentage, an int chance and a CurrencyAmount. Either
 * constructor or the setters store the values, the getters return them unchanged, and toString
 * lists them after the fixed message name and msgNumber.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class MTTPayoutDetails extends Message
{
	private static final String MESSAGE_NAME = "MTTPayoutDetails";

	/**
	 * Stored as a long exactly as passed; no scaling or range check happens here.
	 */
	private long payoutPercentage;
	private int chance;
	/**
	 * Kept by reference. toString shows it through CurrencyAmount's own toString, or as "null"
	 * when it is unset.
	 */
	private CurrencyAmount currencyAmount;
	
	public MTTPayoutDetails(){super();}
	
	public MTTPayoutDetails(int msgNumber, long payoutPercentage, int chance, CurrencyAmount currencyAmount){
		super(msgNumber);
		this.payoutPercentage = payoutPercentage;
		this.chance = chance;
		this.currencyAmount = currencyAmount;;
	}

	public MTTPayoutDetails(long payoutPercentage, int chance, CurrencyAmount currencyAmount){
		super();
		this.payoutPercentage = payoutPercentage;
		this.chance = chance;
		this.currencyAmount = currencyAmount;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public int getChance(){return chance;}
	public CurrencyAmount getCurrencyAmount(){return currencyAmount;}
	public long getPayoutPercentage(){return payoutPercentage;}
	public void setChance(int chance){this.chance=chance;}
	public void setCurrencyAmount(CurrencyAmount currencyAmount){this.currencyAmount=currencyAmount;}
	public void setPayoutPercentage(long payoutPercentage){this.payoutPercentage=payoutPercentage;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 6, payoutPercentage 50, chance 1 and no currencyAmount this gives
		// "|MN-MTTPayoutDetails|mN-6|pP-50|c-1|cA-null".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pP-").append(payoutPercentage).append("|c-").append(chance).append("|cA-").append(currencyAmount);
		return sb.toString();
	}
}
