/*
 * Answers an insurance request as a message: the seat number, whether the insurance is valid and
 * the option set id it refers to. Fields are set by constructor or setter and returned unchanged,
 * and toString tags them for logs.
 */
package messages;

import common.Message;

public class MPBJInsuranceResponse extends Message
{
	private static final String MESSAGE_NAME = "MPBJInsuranceResponse";

	private int seatNumber;
	/**
	 * Only a flag; no rejection reason or insured amount is carried.
	 */
	private boolean insuranceValid;
	private long optionSetId;

	public MPBJInsuranceResponse()
	{

	}

	/**
	 * The field is named seatNumber here while the request uses seatNo; both are plain ints with
	 * no range check.
	 */
	public MPBJInsuranceResponse(int messageNumber, int seatNumber, boolean insuranceValid, long optionSetId)
	{
		super(messageNumber);
		this.seatNumber = seatNumber;
		this.insuranceValid = insuranceValid;
		this.optionSetId = optionSetId;
	}

	public MPBJInsuranceResponse(int seatNumber, boolean insuranceValid, long optionSetId)
	{
		this.seatNumber = seatNumber;
		this.insuranceValid = insuranceValid;
		this.optionSetId = optionSetId;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public boolean getInsuranceValid()
	{
		return insuranceValid;
	}

	public long getOptionSetId()
	{
		return optionSetId;
	}

	public int getSeatNumber()
	{
		return seatNumber;
	}

	public void setInsuranceValid(boolean insuranceValid)
	{
		this.insuranceValid = insuranceValid;
	}

	public void setOptionSetId(long optionSetId)
	{
		this.optionSetId = optionSetId;
	}

	public void setSeatNumber(int seatNumber)
	{
		this.seatNumber = seatNumber;
	}

	@Override
	public String toString()
	{
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|sN-" + seatNumber +
			   "|iV-" + insuranceValid +
			   "|oSI-" + optionSetId;
	}
}
