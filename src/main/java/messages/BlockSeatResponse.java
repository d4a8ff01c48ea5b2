/*
 * Returns the outcome of a seat block: a status code, a time-out value, a FXRateDetails object, a
 * StringEx message for the client, the seat number and two CurrencyAmount balances for the
 * requested mode. All seven fields are independent: none is derived from another, and the class
 * only stores, returns and prints them. The two full constructors differ only in whether a message
 * number is passed up. toString appends each field in turn, so the nested objects print through
 * their own toString.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

public class BlockSeatResponse extends Message
{
    private static final String MESSAGE_NAME = "BlockSeatResponse";
    /**
     * Raw int status; the values it may take are defined outside this class.
     */
    private int blockSeatStatus;
    /**
     * Stored as a bare long; this class fixes no unit or reference point for it.
     */
    private long blockedSeatTimeOutAt;
    private FXRateDetails currencyDetails;
    private StringEx messageToClient;
    private int seatNo;
    /**
     * Both balances are stored by reference, so a caller that changes the object it passed in also
     * changes this message.
     */
    private CurrencyAmount requestedModeAccountBalance;
    private CurrencyAmount requestedModeGameBalance;

    public BlockSeatResponse()
    {
    }

    /**
     * Parameters follow the field order; when adding a field, update both constructors, a getter
     * and setter pair and toString together, or the printed line will lack it.
     */
    public BlockSeatResponse(int msgNumber, int blockSeatStatus, long blockedSeatTimeOutAt, FXRateDetails currencyDetails, StringEx messageToClient, 
            int seatNo, CurrencyAmount requestedModeAccountBalance, CurrencyAmount requestedModeGameBalance)
    {
        super(msgNumber);
        this.blockSeatStatus = blockSeatStatus;
        this.blockedSeatTimeOutAt = blockedSeatTimeOutAt;
        this.currencyDetails = currencyDetails;
        this.messageToClient = messageToClient;
        this.seatNo = seatNo;
        this.requestedModeAccountBalance = requestedModeAccountBalance;
        this.requestedModeGameBalance = requestedModeGameBalance;
    }

    /**
     * Identical to the eight-argument form except that msgNumber is not passed to the superclass.
     */
    public BlockSeatResponse(int blockSeatStatus, long blockedSeatTimeOutAt, FXRateDetails currencyDetails, StringEx messageToClient, 
            int seatNo, CurrencyAmount requestedModeAccountBalance, CurrencyAmount requestedModeGameBalance)
    {
        this.blockSeatStatus = blockSeatStatus;
        this.blockedSeatTimeOutAt = blockedSeatTimeOutAt;
        this.currencyDetails = currencyDetails;
        this.messageToClient = messageToClient;
        this.seatNo = seatNo;
        this.requestedModeAccountBalance = requestedModeAccountBalance;
        this.requestedModeGameBalance = requestedModeGameBalance;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getBlockSeatStatus()
    {
        return blockSeatStatus;
    }

    public long getBlockedSeatTimeOutAt()
    {
        return blockedSeatTimeOutAt;
    }

    public FXRateDetails getCurrencyDetails()
    {
        return currencyDetails;
    }

    public StringEx getMessageToClient()
    {
        return messageToClient;
    }

    public CurrencyAmount getRequestedModeAccountBalance()
    {
        return requestedModeAccountBalance;
    }

    public CurrencyAmount getRequestedModeGameBalance()
    {
        return requestedModeGameBalance;
    }

    public int getSeatNo()
    {
        return seatNo;
    }

    public void setBlockSeatStatus(int blockSeatStatus)
    {
        this.blockSeatStatus = blockSeatStatus;
    }

    public void setBlockedSeatTimeOutAt(long blockedSeatTimeOutAt)
    {
        this.blockedSeatTimeOutAt = blockedSeatTimeOutAt;
    }

    public void setCurrencyDetails(FXRateDetails currencyDetails)
    {
        this.currencyDetails = currencyDetails;
    }

    public void setMessageToClient(StringEx messageToClient)
    {
        this.messageToClient = messageToClient;
    }

    public void setRequestedModeAccountBalance(CurrencyAmount requestedModeAccountBalance)
    {
        this.requestedModeAccountBalance = requestedModeAccountBalance;
    }

    public void setRequestedModeGameBalance(CurrencyAmount requestedModeGameBalance)
    {
        this.requestedModeGameBalance = requestedModeGameBalance;
    }

    public void setSeatNo(int seatNo)
    {
        this.seatNo = seatNo;
    }

    public String toString()
    {
        // Labels run status, time-out, details, client message, seat, then the two balances; any
        // null object field prints as "null".
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bSS-").append(blockSeatStatus).append("|bSTOA-").append(blockedSeatTimeOutAt).append("|cD-").append(currencyDetails).append("|mTC-").append(messageToClient).append("|sN-").append(seatNo).append("|rMAB-").append(requestedModeAccountBalance).append("|rMGB-").append(requestedModeGameBalance).toString();
    }
}
