package messages;

import common.Message;

/**
 * Balance info of the account.<br><br>
 * 
 */

public class BalanceInfo extends Message{
	
	private static final String MESSAGE_NAME = "BalanceInfo";
	private long balance;
	/**
	 * Only stored and passed along; this class does no formatting itself.
	 */
	private boolean formatRequired; // whether the balance needs formatting
	private long inPlayBalance;
	/**
	 * Set apart from balance and inPlayBalance; the code never works it out from them.
	 */
	private long netBalance;
	
	
	
	/**
	 * Default constructor
	 */
	public BalanceInfo(){
	}
	
	
    /**
     * Constructor without a message number
     * @param balance :
     * @param formatRequired :
     * @param inPlayBalance :
     * @param netBalance :
     */
    public BalanceInfo(long balance, boolean formatRequired, long inPlayBalance, long netBalance) {
        // This constructor leaves msgNumber at the default from Message.
        this.balance = balance;
        this.formatRequired = formatRequired;
        this.inPlayBalance = inPlayBalance;
        this.netBalance = netBalance;
    }


	/**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
	public BalanceInfo(int msgNumber, long balance, boolean formatRequired, long inPlayBalance, long netBalance){
		super(msgNumber);
		this.balance = balance;
		this.formatRequired = formatRequired;
		this.inPlayBalance = inPlayBalance;
		this.netBalance = netBalance;
	}

    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
	

    /**
	 * @return Returns the balance.
	 */
	public long getBalance() {
		return balance;
	}
    
    /**
	 * @return Returns the formatRequired.
	 */
	public boolean getFormatRequired() {
		return formatRequired;
	}
    
    /**
	 * @return Returns the inPlayBalance.
	 */
	public long getInPlayBalance() {
		return inPlayBalance;
	}
    
    /**
	 * @return Returns the netBalance.
	 */
	public long getNetBalance() {
		return netBalance;
	}

	/**
	 * @param balance The balance to set.
	 */
	public void setBalance(long balance) {
		this.balance = balance;
	}
    
    /**
	 * @param formatRequired The formatRequired to set.
	 */
	public void setFormatRequired(boolean formatRequired) {
		this.formatRequired = formatRequired;
	}
    
    /**
	 * @param inPlayBalance The inPlayBalance to set.
	 */
	public void setInPlayBalance(long inPlayBalance) {
		this.inPlayBalance = inPlayBalance;
	}
    
    /**
	 * @param netBalance The netBalance to set.
	 */
	public void setNetBalance(long netBalance) {
		this.netBalance = netBalance;
	}
    
    /**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString() {
        // formatRequired is printed as "true" or "false".
        String message = new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|b-").append(balance)
            .append("|fR-").append(formatRequired)
            .append("|iPB-").append(inPlayBalance)
            .append("|nB-").append(netBalance)
            .toString();
        return message;
    }


}
