/*
 * Carries one String, currencyCode, set through a constructor or setCurrencyCode and printed by
 * toString.
 */
package messages;

import common.Message;

public class PreliminaryAccountCurrency extends Message
{
	private static final String MESSAGE_NAME = "PreliminaryAccountCurrency";
	
	/**
	 * No format check is made; null or empty codes are stored as given, and a null prints as the
	 * text null.
	 */
	private String currencyCode;
	
	public PreliminaryAccountCurrency()
	{
	}
	
	public PreliminaryAccountCurrency(int messageNumber, String currencyCode)
	{
	    super(messageNumber);
	    this.currencyCode = currencyCode;
	}

    public PreliminaryAccountCurrency(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }
    
    public String getCurrencyCode()
    {
        return currencyCode;
    }

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	/**
	 * A code of EUR gives |MN-PreliminaryAccountCurrency|mN-<msgNumber>|cC-EUR.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|cC-").append(currencyCode);

		return a_StringBuffer.toString();
	}
}
