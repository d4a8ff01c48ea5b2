package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 *
 * Message carrying a typed amount in currency.
 * 
 */
public class GenCurrency extends Message{

	/**
	 * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
	 */
	private static final String MESSAGE_NAME = "GenCurrency";
	
	/**
	 * Default constructor of the GenCurrency class
	 */
	public GenCurrency() {
		super();
	}
	
	/**
	 * Creates an instance of the GenCurrency class.
	 * @param msgNo message counter
	 * @param type Type information of the currency.
	 * @param amountInCurrency Amount in currency.
	 */
	public GenCurrency(int msgNo , int type, CurrencyAmount amountInCurrency){
		// Keeps the caller's CurrencyAmount reference without copying it, so later changes to that
		// object show through this message.
		super(msgNo);
		this.type = type;
		this.amountInCurrency = amountInCurrency;
	}

	/**
	 * Creates an instance of the GenCurrency class without a 
	 * message counter.
	 * @param type Type information of the currency.
	 * @param amountInCurrency Amount in currency.
	 */
	public GenCurrency( int type, CurrencyAmount amountInCurrency){
		// Leaves the message counter to whatever the no-argument Message constructor sets.
		super();
		this.type = type;
		this.amountInCurrency = amountInCurrency;
	}

	/**
	 * @return Returns the name of this message
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}
	
	/**
	 * Relies on CurrencyAmount.toString for the amount. A null amount prints as "null".
	 */
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();	 
		sb.append("|MN-"+_getMessageName());
		sb.append("|mN-"+msgNumber);
		sb.append("|t-"+type);		
		sb.append("|aIC-"+amountInCurrency);
		return sb.toString();
	}
	
	/**Sets the Type information of the currency.
	 * @param type type
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * @return Returns the Type information of the currency.
	 */
	public int getType() {
		return type;
	}
	
	/**
	 * Sets the Amount in currency.
	 * @param amountInCurrency amount in currency
	 */
	public void setAmountInCurrency(CurrencyAmount amountInCurrency) {
		this.amountInCurrency = amountInCurrency;
	}
	
	/**
	 *@return Returns the Amount in currency.
	 */
	public CurrencyAmount getAmountInCurrency() {
		return amountInCurrency;
	}
	
	/**
	 * type is a plain int stored without any range check, and it defaults to zero.
	 */
	private int type;
	private CurrencyAmount amountInCurrency;

}
