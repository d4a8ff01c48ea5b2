/*
 * Carries a seat's yes-or-no insurance choice as a message, together with the option set it
 * answers, how long the options were shown and when one was picked. MPBJInsuranceResponse has
 * matching seat and optionSetId fields, and MPBJNewGameReq and MPGameOption carry the same three
 * option fields.
 */
package messages;

import common.Message;

public class MPBJInsuranceReq extends Message
{
	private static final String MESSAGE_NAME = "MPBJInsuranceReq";

	/**
	 * True asks for insurance and false declines; no stake amount is carried with the choice.
	 */
	private boolean insure;
	private int seatNo;
	private long optionSetId;
	/**
	 * Stored as a plain long; the class does not check its unit, range or sign, nor relate it to
	 * optionSelectedAt.
	 */
	private long displayedOptionsForSecs;
	private long optionSelectedAt;

	public MPBJInsuranceReq()
	{

	}

	public MPBJInsuranceReq(int messageNumber, boolean insure, int seatNo, long optionSetId, long displayedOptionsForSecs, long optionSelectedAt)
	{
		super(messageNumber);
		this.insure = insure;
		this.seatNo = seatNo;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.optionSelectedAt = optionSelectedAt;
	}

	public MPBJInsuranceReq(boolean insure, int seatNo, long optionSetId, long displayedOptionsForSecs, long optionSelectedAt)
	{
		this.insure = insure;
		this.seatNo = seatNo;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.optionSelectedAt = optionSelectedAt;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getDisplayedOptionsForSecs()
	{
		return displayedOptionsForSecs;
	}

	public boolean getInsure()
	{
		return insure;
	}

	public long getOptionSelectedAt()
	{
		return optionSelectedAt;
	}

	public long getOptionSetId()
	{
		return optionSetId;
	}

	public int getSeatNo()
	{
		return seatNo;
	}

	public void setDisplayedOptionsForSecs(long displayedOptionsForSecs)
	{
		this.displayedOptionsForSecs = displayedOptionsForSecs;
	}

	public void setInsure(boolean insure)
	{
		this.insure = insure;
	}

	public void setOptionSelectedAt(long optionSelectedAt)
	{
		this.optionSelectedAt = optionSelectedAt;
	}

	public void setOptionSetId(long optionSetId)
	{
		this.optionSetId = optionSetId;
	}

	public void setSeatNo(int seatNo)
	{
		this.seatNo = seatNo;
	}

	@Override
	public String toString()
	{
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|i-" + insure +
			   "|sN-" + seatNo +
			   "|oSI-" + optionSetId +
			   "|dOFS-" + displayedOptionsForSecs +
			   "|oSA-" + optionSelectedAt;
	}
}
