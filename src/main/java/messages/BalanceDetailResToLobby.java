package messages;

import common.Message;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

/**  
 * Response with the account and receiver currency balances
 * @see BalanceDetailReqToLobby
 */

public class BalanceDetailResToLobby extends Message {

    /**
     * Must differ from "BalanceDetailRes" so the two similar classes are not mixed up.
     */
    private static final String MESSAGE_NAME = "BalanceDetailResToLobby";

    private CurrencyAmount accountCurrencyBalance;
    private CurrencyAmount receiverCurrencyBalance;
    /**
     * Named like its type, which is why the constructor parameters use the full common.messages
     * name.
     */
    private FXRateDetails FXRateDetails;

    /**
     * <B>Default Constructor</B>
     */
    public BalanceDetailResToLobby() {
    }

    /**
     * Constructor without a message number
     * @param accountCurrencyBalance
     * @param receiverCurrencyBalance 
     * @param FXRateDetails
     */
    public BalanceDetailResToLobby(CurrencyAmount accountCurrencyBalance, CurrencyAmount receiverCurrencyBalance, common.messages.FXRateDetails FXRateDetails) {
        // Without super(msgNumber), msgNumber keeps the default from Message.
        this.accountCurrencyBalance = accountCurrencyBalance;
        this.receiverCurrencyBalance = receiverCurrencyBalance;
        this.FXRateDetails = FXRateDetails;
    }

    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BalanceDetailResToLobby(int msgNumber, CurrencyAmount accountCurrencyBalance, CurrencyAmount receiverCurrencyBalance, common.messages.FXRateDetails FXRateDetails) {
        super(msgNumber);
        this.accountCurrencyBalance = accountCurrencyBalance;
        this.receiverCurrencyBalance = receiverCurrencyBalance;
        this.FXRateDetails = FXRateDetails;
    }

    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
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
     * this method returns the Object FXRateDetails
     * @return the Object FXRateDetails
     */
    public FXRateDetails getFXRateDetails() {
        return FXRateDetails;
    }

    /**
     * this method returns the receiverCurrencyBalance
     * @return the receiverCurrencyBalance
     */
    public CurrencyAmount getReceiverCurrencyBalance() {
        return receiverCurrencyBalance;
    }

    /**
     * this method sets the Object accountCurrencyBalance
     * @param accountCurrencyBalance
     */
    public void setAccountCurrencyBalance(CurrencyAmount accountCurrencyBalance) {
        this.accountCurrencyBalance = accountCurrencyBalance;
    }

    /**
     * this method sets the FXRateDetails
     * @param FXRateDetails
     */
    public void setFXRateDetails(FXRateDetails FXRateDetails) {
        this.FXRateDetails = FXRateDetails;
    }

    /**
     * this method sets the Object receiverCurrencyBalance
     * @param receiverCurrencyBalance
     */
    public void setReceiverCurrencyBalance(CurrencyAmount receiverCurrencyBalance) {
        this.receiverCurrencyBalance = receiverCurrencyBalance;
    }
    /**
     * Returns string representation of this class
     * @return string representation
     **/
    public String toString() {
        // Like BalanceDetailRes.toString but without the eA tag, since this class has no extended
        // attributes.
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
        .append(FXRateDetails).toString();

        return message;
    }
}
