package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 * raffle message message.
 */
public class RafflePrizeDetailGame extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "RafflePrizeDetailGame";
        
    /** prize number. */
    private int prizeNumber;
        
    /** prize amount. */
    private CurrencyAmount prizeAmount;

    /**
     * constructor for clone.
     */
    public RafflePrizeDetailGame() {
    }

    /**
     * RafflePrizeDetailGame.
     * @param msgNumber         number of message.
     * @param prizeNumber     prize number.
     * @param prizeAmount     prize amount.
     */
    public RafflePrizeDetailGame(int msgNumber, int prizeNumber, CurrencyAmount prizeAmount) {
        // The message number goes to the superclass first, since Java requires super to run before
        // any field is set.
        super(msgNumber);
        this.prizeNumber = prizeNumber;
        this.prizeAmount = prizeAmount;
    }

    /**
     * RafflePrizeDetailGame.
     * @param prizeNumber     prize number.
     * @param prizeAmount     prize amount.
     */
    public RafflePrizeDetailGame(int prizeNumber, CurrencyAmount prizeAmount) {
        // Without a message number this instance keeps Message's default; set it elsewhere before
        // sending if it must be matched to a reply.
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
        // Fields are written in the order name, number, prize number, amount; log parsers that
        // split on the "|" tags rely on this order.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|pN-" + prizeNumber
               + "|pA-" + prizeAmount;
    }
}
