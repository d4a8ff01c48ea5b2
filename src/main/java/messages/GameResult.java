package messages;

import common.Message;
import common.StringEx;

/**
 * Message carrying the result of a particular game: the win, the bonus win,
 * the updated balance and the result itself.
 * 
 */
public class GameResult extends Message{
	
	
	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GameResult";
	
	/**
	 * Default constructor of the GameResult class
	 */
	public GameResult() {
		super();
	}
	
	/**
	 * Creates an instance of the GameResult class.
	 * @param msgNo message counter
	 * @param win Game win amount information.
	 * @param bonusWin Game bonus win amount information.
	 * @param balance Game updated balance information.
	 * @param result Game result information.
	 */
	public GameResult(int msgNo, long win, long bonusWin,long balance, StringEx result){
		super(msgNo);
		this.win = win;
		this.bonusWin = bonusWin;
		this.balance = balance;
		// Stores the caller's StringEx reference as is, so later changes to that object show
		// through this message.
		this.result = result;
	}
	
	/**
	 * Creates an instance of the GameResult class without a message 
	 * counter
	 * @param win Game win amount information.
	 * @param bonusWin Game bonus win amount information
	 * @param balance Game updated balance information.
	 * @param result Game result information.
	 */
	public GameResult(long win, long bonusWin,long balance, StringEx result){
		// Leaves the message counter to whatever the no-argument Message constructor sets.
		super();
		this.win = win;
		this.bonusWin = bonusWin;
		this.balance = balance;
		this.result = result;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Writes pipe-separated key-value pairs in a fixed order. A null result prints as "null",
	 * because string concatenation is used.
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|w-"+win);		
		sb.append("|bW-"+bonusWin);		
		sb.append("|b-"+balance);
		sb.append("|r-"+result);
		return sb.toString();
	}
	
	/**Set Game win amount information.
	 * @param win win */
	public void setWin(long win) {
		this.win = win;
	}
	
	/**
	 * @return Returns the Game win amount information.
	 */
	public long getWin() {
		return win;
	}
	
	/**Sets Game bonus win amount information.
	 * @param bonusWin bonus win
	 */
	public void setBonusWin(long bonusWin) {
		this.bonusWin = bonusWin;
	}
	
	/**
	 * @return Returns the Game bonus win amount information.
	 */
	public long getBonusWin() {
		return bonusWin;
	}
	
	/**
	 * Sets the Game updated balance information.
	 * @param balance balance
	 */
	public void setBalance(long balance) {
		this.balance = balance;
	}
	
	/**
	 * @return Returns the Game updated balance information.
	 */
	public long getBalance() {
		return balance;
	}
	
	/**
	 * Sets the Game result information.
	 * @param result result
	 */
	public void setResult(StringEx result) {
		this.result = result;
	}
	
	/**
	 * @return Returns the Game result information.
	 */
	public StringEx getResult() {
		return result;
	}
	
	/**
	 * The three amounts are independent longs; nothing here checks that balance reflects win or
	 * bonusWin.
	 */
	private long win;
	private long bonusWin;
	private long balance;
	private StringEx result;
	
}
