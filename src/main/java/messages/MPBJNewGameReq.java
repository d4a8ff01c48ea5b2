/*
 * Asks to start a game at a seat with a bet, as a message, and carries the option set id plus the
 * display time and the selection time of the choice. It only stores and returns values: the bet is
 * not checked for zero, negative values or limits, and no link is made between the seat and the
 * option set.
 */
package messages;

import common.Message;

public class MPBJNewGameReq extends Message
{
	private static final String MESSAGE_NAME = "MPBJNewGameReq";

	private long bet;
	private int seatNo;
	private long optionSetId;
	private long displayedOptionsForSecs;
	private long optionSelectedAt;

	public MPBJNewGameReq()
	{

	}

	/**
	 * The first int is the message number for Message and the second int is seatNo, with a long
	 * between them; a call with the two ints swapped still compiles.
	 */
	public MPBJNewGameReq(int messageNumber, long bet, int seatNo, long optionSetId, long displayedOptionsForSecs, long optionSelectedAt)
	{
		super(messageNumber);
		this.bet = bet;
		this.seatNo = seatNo;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.optionSelectedAt = optionSelectedAt;
	}

	public MPBJNewGameReq(long bet, int seatNo, long optionSetId, long displayedOptionsForSecs, long optionSelectedAt)
	{
		this.bet = bet;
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

	public long getBet()
	{
		return bet;
	}

	public long getDisplayedOptionsForSecs()
	{
		return displayedOptionsForSecs;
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

	public void setBet(long bet)
	{
		this.bet = bet;
	}

	public void setDisplayedOptionsForSecs(long displayedOptionsForSecs)
	{
		this.displayedOptionsForSecs = displayedOptionsForSecs;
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
		// Output tags come from field names, for example b- for bet and oSA- for optionSelectedAt.
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|b-" + bet +
			   "|sN-" + seatNo +
			   "|oSI-" + optionSetId +
			   "|dOFS-" + displayedOptionsForSecs +
			   "|oSA-" + optionSelectedAt;
	}
}
