package messages;

import common.Message;

import java.util.Vector;

/**
 * Names one action by id, together with a Vector of option ids for it.
 */
public class GameOption extends Message
{
	private static final String MESSAGE_NAME = "GameOption";
	


	private int actionId;
	/**
	 * Held by reference, and its element type is not checked here.
	 */
	private Vector optionIds;
	
	/**
		Empty constructor
	*/
	public GameOption()
	{
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameOption(int actionId, Vector optionIds)
	{
		// Both values are stored as given; actionId may be any int and optionIds may be null.
		super();
		this.actionId = actionId;
		this.optionIds = optionIds;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameOption(int msgNumber, int actionId, Vector optionIds)
	{
		// msgNumber is passed to the superclass first.
		super(msgNumber);
		this.actionId = actionId;
		this.optionIds = optionIds;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameOption#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameOption.MESSAGE_NAME;
	}
	
	/**
		Returns value of actionId
		@return the actionId
	*/
	public int getActionId() {
		return this.actionId;
	}

	/**
		Returns value of optionIds
		@return the optionIds
	*/
	public Vector getOptionIds() {
		// Returns the stored Vector, and changes to it affect this message.
		return this.optionIds;
	}

	/**
		Set value of actionId
		@param actionId the actionId to set
	*/
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}

	/**
		Set value of optionIds
		@param optionIds the optionIds to set
	*/
	public void setOptionIds(Vector optionIds) {
		this.optionIds = optionIds;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// The option ids print through Vector.toString, or as "null" when none were set.
		StringBuffer dumpStr = new StringBuffer(1024);
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		dumpStr.append("aI-");
		dumpStr.append(this.actionId);
		dumpStr.append("|");
		dumpStr.append("oI-");
		dumpStr.append(this.optionIds);
		return dumpStr.toString();
	}
}
