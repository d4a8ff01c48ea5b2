package messages;

import common.Message;

/**
 * Message carrying the game type and limit type.
 * 
 */
public class GameTypeInfo extends Message{

	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GameTypeInfo";
	
	/**
	 * Default constructor of the GameTypeInfo class
	 */
	public GameTypeInfo() {
		super();
	}
	
	/**
	 * Creates an instance of the GameTypeInfo class.
	 * @param msgNo message counter
	 * @param limitType Game limit type information
	 * @param gameType Game type information
	 */
	public GameTypeInfo(int msgNo, int limitType, int gameType){
		// limitType and gameType are plain ints stored without any range check.
		super(msgNo);
		this.limitType = limitType;
		this.gameType = gameType;
	}

	/**
	 * Creates an instance of the GameTypeInfo class without a message 
	 * counter
	 * @param limitType Game limit type information
	 * @param gameType Game type information
	 */
	public GameTypeInfo(int limitType, int gameType){
		// Leaves the message counter to whatever the no-argument Message constructor sets.
		super();
		this.limitType = limitType;
		this.gameType = gameType;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Writes pipe-separated key-value pairs in a fixed order: name, counter, limit type, game
	 * type.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|lT-"+limitType);
		sb.append("|gT-"+gameType);
		return sb.toString();
	}
	
	/**
	 * Sets the Game limit type information.
	 * @param limitType limit type
	 */
	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}
	
	/**
	 * @return Returns the Game limit type information.
	 */
	public int getLimitType() {
		return limitType;
	}
	
	/**
	 * Sets the Game type information.
	 * @param gameType game type
	 */
	public void setGameType(int gameType) {
		this.gameType = gameType;
	}
	
	/**
	 * @return Returns the Game type information.
	 */
	public int getGameType() {
		return gameType;
	}
	
	/**
	 * Both fields default to zero when the no-argument constructor is used.
	 */
	private int limitType;
	private int gameType;
}
