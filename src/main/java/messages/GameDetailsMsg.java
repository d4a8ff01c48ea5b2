package messages;

import common.Message;

import java.util.Vector;

/**
 * Wrapper message that carries one Vector of game details.
 */
public class GameDetailsMsg extends Message
{
	private static final String MESSAGE_NAME = "GameDetailsMsg";
	


	/**
	 * The Vector is kept by reference everywhere, and its element type is not enforced here.
	 */
	private Vector gameDetails;
	
	/**
		Empty constructor
	*/
	public GameDetailsMsg()
	{
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameDetailsMsg(Vector gameDetails)
	{
		// A null Vector is accepted and stored. toString will then print "null".
		super();
		this.gameDetails = gameDetails;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameDetailsMsg(int msgNumber, Vector gameDetails)
	{
		super(msgNumber);
		this.gameDetails = gameDetails;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameDetailsMsg#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameDetailsMsg.MESSAGE_NAME;
	}
	
	/**
		Returns value of gameDetails
		@return the gameDetails
	*/
	public Vector getGameDetails() {
		// Returns the stored Vector itself, not a copy.
		return this.gameDetails;
	}

	/**
		Set value of gameDetails
		@param gameDetails the gameDetails to set
	*/
	public void setGameDetails(Vector gameDetails) {
		this.gameDetails = gameDetails;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// The Vector prints through its own toString, so the output grows with its size past the
		// initial 1024 capacity.
		StringBuffer dumpStr = new StringBuffer(1024);
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		dumpStr.append("gD-");
		dumpStr.append(this.gameDetails);
		return dumpStr.toString();
	}
}
