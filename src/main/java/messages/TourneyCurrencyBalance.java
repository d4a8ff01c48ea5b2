/*
 * Holds a long balance and a string currency type as one Message, with getters, setters and a
 * pipe-separated text form. The type is free text with no check, and the balance is kept exactly
 * as given, including zero or negative values.
 */
package messages;

import common.Message;

public class TourneyCurrencyBalance extends Message
{
	/**
	 * Returned by _getMessageName and printed first in toString, so every instance reports the
	 * same name.
	 */
	private static final String MESSAGE_NAME = "TourneyCurrencyBalance";
	
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private long tourneyCurrencyBalance;
	private String tourneyCurrencyType;

	public TourneyCurrencyBalance() {
		
	}
	
	public TourneyCurrencyBalance(final int mN, 
			final long tourneyCurrencyBalance, 
			final String tourneyCurrencyType)
	{
		super(mN);

		this.tourneyCurrencyBalance = tourneyCurrencyBalance;
		this.tourneyCurrencyType = tourneyCurrencyType;
	}
	
	/**
	 * Omits the message number, so the Message no-argument constructor decides its value.
	 */
	public TourneyCurrencyBalance(
			final long tourneyCurrencyBalance, 
			final String tourneyCurrencyType)
	{
		this.tourneyCurrencyBalance = tourneyCurrencyBalance;
		this.tourneyCurrencyType = tourneyCurrencyType;
	}

	public long getTourneyCurrencyBalance() {
		return tourneyCurrencyBalance;
	}

	public String getTourneyCurrencyType() {
		return tourneyCurrencyType;
	}

	public void setTourneyCurrencyBalance(final long tourneyCurrencyBalance) {
		this.tourneyCurrencyBalance = tourneyCurrencyBalance;
	}

	public void setTourneyCurrencyType(final String tourneyCurrencyType) {
		this.tourneyCurrencyType = tourneyCurrencyType;
	}
	
	/**
	 * A balance of 500 with a null type gives output ending in |tCB-500|tCT-null.
	 */
	public String toString() 
	{
		return (
				"|MN-" + MESSAGE_NAME + 
				"|mN-" + msgNumber +
				"|tCB-" + tourneyCurrencyBalance +
				"|tCT-" + tourneyCurrencyType);
	}
}
