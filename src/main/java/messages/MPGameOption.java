/*
 * Carries a choice of play options for one hand at a seat as a message: the enabled option ids,
 * the selected id, the hand index and the option set id, with the display duration and the
 * selection time. It has fields for both the offered list and the pick, and nothing checks that
 * the selected id is among the enabled ones or that the hand index exists.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MPGameOption extends Message
{
	private static final String MESSAGE_NAME = "MPGameOption";

	private int seatNo;
	private int currentHandIndex;
	private int selectedOptionId;				// Option Selected
	/**
	 * The Vector's element type is not fixed here; the getter returns the stored Vector itself, so
	 * edits through it change this message.
	 */
	private Vector enabaledOptionIds;			// Available Options
	/**
	 * Shared with MPBJNewGameReq and MPBJInsuranceReq, which carry the same three option fields;
	 * the values are stored without checks.
	 */
	private long optionSetId;
	private long displayedOptionsForSecs;
	private long optionSelectedAt;

	public MPGameOption()
	{

	}

	/**
	 * Seven values follow the message number in field order; passing selectedOptionId and
	 * currentHandIndex in swapped places compiles without complaint.
	 */
	public MPGameOption(int messageNumber, int seatNo, int currentHandIndex, int selectedOptionId, Vector enabaledOptionIds, long optionSetId, long displayedOptionsForSecs, long optionSelectedAt)
	{
		super(messageNumber);
		this.seatNo = seatNo;
		this.currentHandIndex = currentHandIndex;
		this.selectedOptionId = selectedOptionId;
		this.enabaledOptionIds = enabaledOptionIds;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.optionSelectedAt = optionSelectedAt;
	}

	public MPGameOption(int seatNo, int currentHandIndex, int selectedOptionId, Vector enabaledOptionIds, long optionSetId, long displayedOptionsForSecs, long optionSelectedAt)
	{
		this.seatNo = seatNo;
		this.currentHandIndex = currentHandIndex;
		this.selectedOptionId = selectedOptionId;
		this.enabaledOptionIds = enabaledOptionIds;
		this.optionSetId = optionSetId;
		this.displayedOptionsForSecs = displayedOptionsForSecs;
		this.optionSelectedAt = optionSelectedAt;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getCurrentHandIndex()
	{
		return currentHandIndex;
	}

	public long getDisplayedOptionsForSecs()
	{
		return displayedOptionsForSecs;
	}

	public Vector getEnabaledOptionIds()
	{
		return enabaledOptionIds;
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

	public int getSelectedOptionId()
	{
		return selectedOptionId;
	}

	public void setCurrentHandIndex(int currentHandIndex)
	{
		this.currentHandIndex = currentHandIndex;
	}

	public void setDisplayedOptionsForSecs(long displayedOptionsForSecs)
	{
		this.displayedOptionsForSecs = displayedOptionsForSecs;
	}

	public void setEnabaledOptionIds(Vector enabaledOptionIds)
	{
		this.enabaledOptionIds = enabaledOptionIds;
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

	public void setSelectedOptionId(int selectedOptionId)
	{
		this.selectedOptionId = selectedOptionId;
	}

	@Override
	public String toString()
	{
		// eOI- prints the Vector in brackets, such as [1, 3] for two enabled ids.
		return "|MN-" + MESSAGE_NAME +
			   "|mN-" + msgNumber +
			   "|sN-" + seatNo +
			   "|cHI-" + currentHandIndex +
			   "|sOI-" + selectedOptionId +
			   "|eOI-" + enabaledOptionIds +
			   "|oSI-" + optionSetId +
			   "|dOFS-" + displayedOptionsForSecs +
			   "|oSA-" + optionSelectedAt;
	}
}
