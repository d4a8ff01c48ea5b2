package messages;

import common.Message;

/**
 * Message sent when a game is over. It carries the table balance and the
 * total win of the game.
 * 
 */
public class GameOver extends Message{

	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GameOver";

	
	/**
	 * Default constructor of the GameOver class
	 */
	public GameOver() {
		super();
	}
	
	
	/**
	 * Creates an instance of the GameOver class.
	 * @param msgNo message counter
	 * @param tableBalance Table balance information on a game over situation
	 * @param totalWin Total win information on a game over situation
	 */
	public GameOver(int msgNo, long tableBalance,long totalWin){
		// The counter goes to the Message base class; this class keeps only the two amounts.
		super(msgNo);
		this.tableBalance = tableBalance;
		this.totalWin = totalWin;
	}

	/**
	 * Creates an instance of the GameOver class without a message 
	 * counter.
	 * @param tableBalance Table balance information on a game over situation
	 * @param totalWin Total win information on a game over situation
	 */
	public GameOver(long tableBalance,long totalWin){
		// Leaves the message counter to whatever the no-argument Message constructor sets.
		super();
		this.tableBalance = tableBalance;
		this.totalWin = totalWin;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Writes pipe-separated key-value pairs in a fixed order: name, counter, table balance, total
	 * win.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|tB-"+tableBalance);		
		sb.append("|tW-"+totalWin);
		return sb.toString();
	}
	
	/**
	 * Sets the tableBalance information on a game over situation.
	 * @param tableBalance table balance
	 */
	public void setTableBalance(long tableBalance) {
		this.tableBalance = tableBalance;
	}
	
	/**
	 * @return Returns the tableBalance information on a game over situation.
	 */
	public long getTableBalance() {
		return tableBalance;
	}
	
	/**
	 * Sets the totalWin information on a game over situation.
	 * @param totalWin total win
	 */
	public void setTotalWin(long totalWin) {
		this.totalWin = totalWin;
	}
	
	/**
	 * @return Returns the totalWin information on a game over situation.
	 */
	public long getTotalWin() {
		return totalWin;
	}
	
	/**
	 * Both amounts are plain longs with no range check; any value, including a negative one, is
	 * stored as given.
	 */
	private long tableBalance;
	private long totalWin;

}
