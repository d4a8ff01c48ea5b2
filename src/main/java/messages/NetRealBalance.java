/*
 * Carries an account's balance figures in one currency as a Message: a total balance, a
 * cash-outable part, a List of restricted amounts and a net balance. Every value is stored as
 * given, and nothing derives one figure from another. toString prints them all in a pipe-delimited
 * line.
 */
package messages;

import common.Message;

import java.util.List;

public class NetRealBalance extends Message {

    private static final String MESSAGE_NAME = "NetRealBalance";
    /**
     * All amounts are longs, and no relation between accountBalance, cashOutableBalance and
     * netAccountBalance is enforced here.
     */
    private long accountBalance;
    private String accountCurrency;
    private long cashOutableBalance;
    /**
     * A raw List with no fixed element type. The constructors and setter keep the caller's list
     * itself, and toString prints it through the list's own toString.
     */
    private List restrictedBalance;
    private long netAccountBalance;
        
    public NetRealBalance() 
    {
    }


	public NetRealBalance(
			int msgNumber,
			long accountBalance,
			String accountCurrency,
			long cashOutableBalance,
			List restrictedBalance,
			long netAccountBalance
		) 
	{
		// Sets msgNumber in Message; the constructor below skips this, so there the value is left
		// to Message's no-argument constructor.
		super(msgNumber);
		this.accountBalance = accountBalance;
		this.accountCurrency = accountCurrency;
		this.cashOutableBalance = cashOutableBalance;
		this.restrictedBalance = restrictedBalance;
		this.netAccountBalance = netAccountBalance;		
	}


	
	public NetRealBalance(			
			long accountBalance,
			String accountCurrency,
			long cashOutableBalance,
			List restrictedBalance,
			long netAccountBalance
		) 
	{
		
		this.accountBalance = accountBalance;
		this.accountCurrency = accountCurrency;
		this.cashOutableBalance = cashOutableBalance;
		this.restrictedBalance = restrictedBalance;
		this.netAccountBalance = netAccountBalance;		
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public long getAccountBalance() {
		return accountBalance;
	}
	public String getAccountCurrency() {
		return accountCurrency;
	}
	public long getCashOutableBalance() {
		return cashOutableBalance;
	}
	public long getNetAccountBalance() {
		return netAccountBalance;
	}
	public List getRestrictedBalance() {
		return restrictedBalance;
	}
	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}
	public void setAccountCurrency(String accountCurrency) {
		this.accountCurrency = accountCurrency;
	}
	public void setCashOutableBalance(long cashOutableBalance) {
		this.cashOutableBalance = cashOutableBalance;
	}
	public void setNetAccountBalance(long netAccountBalance) {
		this.netAccountBalance = netAccountBalance;
	}
	public void setRestrictedBalance(List restrictedBalance) {
		this.restrictedBalance = restrictedBalance;
	}

	/**
	 * For example, accountBalance 5000, cashOutableBalance 3000 and an empty ArrayList as
	 * restrictedBalance give ...|aB-5000|aC-...|cOB-3000|rB-[]|...
	 */
	public String toString() {

		String messageDescription;

        messageDescription = "|MN-" + MESSAGE_NAME +
                             "|mN-" + this.msgNumber +
                             "|aB-" + this.accountBalance +
                             "|aC-" + this.accountCurrency +
                             "|cOB-" + this.cashOutableBalance +
                             "|rB-" + this.restrictedBalance +
                             "|nAB-" + this.netAccountBalance;

		return messageDescription;

    }
}
