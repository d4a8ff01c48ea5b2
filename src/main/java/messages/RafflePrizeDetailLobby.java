package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 * raffle message message.
 */
public class RafflePrizeDetailLobby extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "RafflePrizeDetailLobby";
        
    /** prize number. */
    private int prizeNumber;
        
    /** prize amount. */
    private CurrencyAmount prizeAmount;

    /**
     * constructor for clone.
     */
    public RafflePrizeDetailLobby() {
    }

    /**
     * RafflePrizeDetailLobby.
     * @param msgNumber       number of message.
     * @param prizeNumber     prize number.
     * @param prizeAmount     prize amount.
     */
    public RafflePrizeDetailLobby(int msgNumber, int prizeNumber, CurrencyAmount prizeAmount) {
        // Same layout as RafflePrizeDetailGame; the two classes differ only in the message name
        // they report.
        super(msgNumber);
        this.prizeNumber = prizeNumber;
        this.prizeAmount = prizeAmount;
    }

    /**
     * RafflePrizeDetailLobby.
     * @param prizeNumber     prize number.
     * @param prizeAmount     prize amount.
     */
    public RafflePrizeDetailLobby(int prizeNumber, CurrencyAmount prizeAmount) {
        // The message number is not set here, so it stays at Message's default until assigned some
        // other way.
        this.prizeNumber = prizeNumber;
        this.prizeAmount = prizeAmount;
    }

    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * get prize amount.
     * @return prize amount.
     */
    public CurrencyAmount getPrizeAmount() {
        return prizeAmount;
    }

    /**
     * get prize number.
     * @return prize number.
     */
    public int getPrizeNumber() {
        return prizeNumber;
    }
    
    /**
     * set prize amount.
     * @param prizeAmount prize amount.
     */
    public void setPrizeAmount(CurrencyAmount prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    /**
     * set prize number.
     * @param prizeNumber prize number.
     */
    public void setPrizeNumber(int prizeNumber) {
        this.prizeNumber = prizeNumber;
    }

    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // The tags pN and pA match the game version, so only the MN value tells a lobby record
        // from a game record in the logs.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|pN-" + prizeNumber
               + "|pA-" + prizeAmount;
    }
}
