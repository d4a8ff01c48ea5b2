package messages;

import common.Message;

import java.util.List;

/**
 * message for sending current balance status of a real
 * money account.
 */
public class RealBalance extends Message {
    /** The name of this message. */
    private static final String MESSAGE_NAME = "RealBalance";
    
    /** accountBalance (in a currency's smallest units). */
    private long accountBalance;
    
    /** AccountCurrency. */
    private String accountCurrency;
    
    /** Cashoutable balance amount. */
    private long cashOutableBalance;
    
    /** restrictedBalanceList. */
    private List restrictedBalance;
    
    /**
     * Constructor for clone.
     */
    public RealBalance() {
    }
    
    /**
     * Constructor.
     * @param msgNumber message number
     * @param accountBalance account balance in smallest unit
     * @param accountCurrency account's currency unit
     * @param cashOutableBalance cashOutable part of the balance
     * @param restrictedBalance RestrictedBalance part of the 
     * balance
     */
    public RealBalance(int msgNumber, long accountBalance,
            String accountCurrency, long cashOutableBalance, 
            List restrictedBalance) {
        // Balances are whole numbers in the currency's smallest unit, so 12.50 in a two-decimal
        // currency is passed as 1250.
        super(msgNumber);
        this.accountBalance = accountBalance;
        this.accountCurrency = accountCurrency;
        this.cashOutableBalance = cashOutableBalance;
        // Nothing here checks that the cash-outable part or the restricted list adds up to the
        // account balance.
        this.restrictedBalance = restrictedBalance;
    }
    
    /**
     * Constructor.
     * @param accountBalance account balance in smallest unit
     * @param accountCurrency account's currency unit
     * @param cashOutableBalance cashOutable part of the balance
     * @param restrictedBalance RestrictedBalance part of the 
     * balance
     */    
    public RealBalance(long accountBalance, String accountCurrency,
            long cashOutableBalance, List restrictedBalance) {
        // The message number is left at Message's default in this form.
        this.accountBalance = accountBalance;
        this.accountCurrency = accountCurrency;
        this.cashOutableBalance = cashOutableBalance;
        this.restrictedBalance = restrictedBalance;
    }
    
    /**
     * Get the message name.
     *
     * @return The name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * Get the account balance.
     * @return account balance
     */
    public long getAccountBalance() {
        return accountBalance;
    }
    
    /**
     * get the currency of this account.  
     * @return accountCurrency
     */  
    public String getAccountCurrency() {
        return accountCurrency;
    }
    
    /**
     * get the cashOutableBalance for this.
     * @return cashOutableBalance
     */
    public long getCashOutableBalance() {
        return cashOutableBalance;
    }
    
    /**
     * get the list of the restricted balance.
     * @return List containing restricted balance of 
     * the account.
     */
    public List getRestrictedBalance() {
        // This returns the stored List itself, so a caller that changes it also changes this
        // message.
        return restrictedBalance;
    }
    
    /**
     * set the account Balance.  
     * @param accountBalance.
     */
    public void setAccountBalance(long accountBalance) {
        this.accountBalance = accountBalance;
    }
    
    /**
     * set the account's currency.
     * @param accountCurrency
     */
    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }
    
    /**
     * set the cashoutable balance.
     * @param cashOutableBalance
     */
    public void setCashOutableBalance(long cashOutableBalance) {
        this.cashOutableBalance = cashOutableBalance;
    }
    
    /**
     * set the list for restricted balance. 
     * @param restrictedBalance
     */
    public void setRestrictedBalance(List restrictedBalance) {
        this.restrictedBalance = restrictedBalance;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The balances are logged as raw smallest-unit longs beside the currency code, with no
        // decimal point.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber
               + "|aB-" + accountBalance + "|aC-" + accountCurrency
               + "|cOB-" + cashOutableBalance + "|rB-" 
               + restrictedBalance;
    }

}
