package messages;

import common.Message;

import java.util.Vector;

/**
 * Message carrying the list of blocked games.
 * 
 */
public class GeoBlockedGames extends Message{

	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GeoBlockedGames";
	
	/**
	 * Default constructor of the GeoBlockedGames class
	 */
	public GeoBlockedGames() {
		super();
	}
	
	/**
	 * Creates an instance of the GeoBlockedGames class.
	 * @param msgNo message counter
	 * @param blockedGames List of blocked games.
	 */
	public GeoBlockedGames(int msgNo, Vector blockedGames){
		// Stores the caller's Vector by reference without copying it.
		super(msgNo);
		this.blockedGames = blockedGames;
	}

	/**
	 * Creates an instance of the GeoBlockedGames class without a 
	 * message counter.
	 * @param blockedGames List of blocked games.
	 */
	public GeoBlockedGames(Vector blockedGames){
		super();
		this.blockedGames = blockedGames;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		// The Vector prints through its own toString, and null prints as "null".
		sb.append("|bG-"+blockedGames);		
		return sb.toString();
	}
	
	/**
	 * Sets the list of blocked games.
	 * @param blockedGames blocked games
	 */
	public void setBlockedGames(Vector blockedGames) {
		this.blockedGames = blockedGames;
	}
	
	/**
	 * @return Returns the list of blocked games.
	 */
	public Vector getBlockedGames() {
		return blockedGames;
	}
	
	/**
	 * This is a raw Vector with no element type and no duplicate check.
	 */
	private Vector blockedGames;
}
