package messages;

import common.Message;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.util.Hashtable;

/**
 * Response with the account and receiver currency balances
 * @see BalanceDetailReq
 */

public class BalanceDetailRes extends Message{

	private static final String MESSAGE_NAME = "BalanceDetailRes";

	private CurrencyAmount accountCurrencyBalance;
	private CurrencyAmount receiverCurrencyBalance;
	/**
	 * The field has the same name as its type, so the constructors spell out the type as
	 * common.messages.FXRateDetails.
	 */
	private FXRateDetails FXRateDetails;
	/**
	 * Untyped Hashtable stored by reference; getExtendedAttributes returns that same table, not a
	 * copy.
	 */
	private Hashtable extendedAttributes;

	/**
	 * <B>Default Constructor</B>
	 */
	public BalanceDetailRes() {
	}

	/**
     * Constructor without a message number
	 * @param accountCurrencyBalance
	 * @param receiverCurrencyBalance 
	 * @param FXRateDetails
	 * @param extendedAttributes
	 */
	public BalanceDetailRes(CurrencyAmount accountCurrencyBalance, CurrencyAmount receiverCurrencyBalance, common.messages.FXRateDetails FXRateDetails, Hashtable extendedAttributes) {
	       	// This constructor does not call super(msgNumber), so msgNumber keeps the default from
	       	// Message.
	       	this.accountCurrencyBalance = accountCurrencyBalance;
		this.receiverCurrencyBalance = receiverCurrencyBalance;
	       	this.FXRateDetails = FXRateDetails;
		this.extendedAttributes = extendedAttributes;
	}

	/**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
	public BalanceDetailRes(int msgNumber, CurrencyAmount accountCurrencyBalance, CurrencyAmount receiverCurrencyBalance, common.messages.FXRateDetails FXRateDetails, Hashtable extendedAttributes){
		super(msgNumber);
	       	this.accountCurrencyBalance = accountCurrencyBalance;
		this.receiverCurrencyBalance = receiverCurrencyBalance;
	       	this.FXRateDetails = FXRateDetails;
		this.extendedAttributes = extendedAttributes;
	}

	/**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName(){
        return MESSAGE_NAME;
    }



    /**
     * this method returns the accountCurrencyBalance
     * @return the accountCurrencyBalance
     */
    public CurrencyAmount getAccountCurrencyBalance() {
        return accountCurrencyBalance;
    }
     
    /**
     * this method returns the extendedAttributes
     * @return the extendedAttributes
     */
    public Hashtable getExtendedAttributes() {
        return extendedAttributes;
    }

    /**
     * this method returns the Object FXRateDetails
     * @return the Object FXRateDetails
     */
    public FXRateDetails getFXRateDetails(){
	return FXRateDetails;
    }

    /**
     * this method returns the receiverCurrencyBalance
     * @return the receiverCurrencyBalance
     */
    public CurrencyAmount getReceiverCurrencyBalance(){
	return receiverCurrencyBalance;
    }

    /**
     * this method sets the Object accountCurrencyBalance
     * @param accountCurrencyBalance
     */
    public void setAccountCurrencyBalance(CurrencyAmount accountCurrencyBalance){
	this.accountCurrencyBalance = accountCurrencyBalance;
    }
	
    /**
     * this method sets the Object extendedAttributes
     * @param extendedAttributes 
     */
    public void setExtendedAttributes(Hashtable extendedAttributes){
	this.extendedAttributes = extendedAttributes;
    }

    /**
     * this method sets the FXRateDetails
     * @param FXRateDetails
     */
    public void setFXRateDetails(FXRateDetails FXRateDetails){
	this.FXRateDetails = FXRateDetails;
    }

    /**
     * this method sets the Object receiverCurrencyBalance
     * @param receiverCurrencyBalance
     */
    public void setReceiverCurrencyBalance(CurrencyAmount receiverCurrencyBalance){
	this.receiverCurrencyBalance = receiverCurrencyBalance;
    }

	/**
     * Returns string representation of this class
     * @return string representation
     **/
	public String toString(){
		// Includes extendedAttributes, which BalanceDetailResToLobby lacks; a null value prints as
		// "null".
		String message = new StringBuffer()
			.append("|MN-")
			.append(MESSAGE_NAME)
			.append("|mN-")
			.append(msgNumber)
			.append("|aCB-")
			.append(accountCurrencyBalance)
			.append("|rCB-")
			.append(receiverCurrencyBalance)
			.append("|FXRD-")
			.append(FXRateDetails)
			.append("|eA-")
			.append(extendedAttributes).toString();

	    return message;
	}

}
