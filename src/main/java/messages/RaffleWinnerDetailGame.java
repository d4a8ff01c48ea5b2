package messages;

import common.Message;
import common.messages.CurrencyAmount;

/**
 * raffle message message.
 */
public class RaffleWinnerDetailGame extends Message {
    /** name of this message. */
    private static final String MESSAGE_NAME = "RaffleWinnerDetailGame";
        
    /** prize number. */
    private int prizeNumber;
        
    /** winner name. */
    private String winnerName;

    /** win amount. */
    private CurrencyAmount winAmount;

    /**
     * constructor for clone.
     */
    public RaffleWinnerDetailGame() {
    }

    /**
     * RaffleWinnerDetailGame.
     * @param msgNumber         number of message.
     * @param prizeNumber     prize number.
     * @param winnerName      winner name.
     * @param winAmount       win amount.
     */
    public RaffleWinnerDetailGame(int msgNumber, int prizeNumber, String winnerName, CurrencyAmount winAmount) {
        // The winner name and amount are stored by reference; a null name or amount is accepted
        // and printed as "null".
        super(msgNumber);
        this.prizeNumber = prizeNumber;
        this.winnerName = winnerName;
        this.winAmount = winAmount;
    }

    /**
     * RaffleWinnerDetailGame.
     * @param prizeNumber     prize number.
     * @param winnerName      winner name.
     * @param winAmount       win amount.
     */
    public RaffleWinnerDetailGame(int prizeNumber, String winnerName, CurrencyAmount winAmount) {
        // The message number is left at Message's default in this form.
        this.prizeNumber = prizeNumber;
        this.winnerName = winnerName;
        this.winAmount = winAmount;
    }

    /**
     * @return the name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    /**
     * get prize number.
     * @return prize number.
     */
    public int getPrizeNumber() {
        return prizeNumber;
    }

    /**
     * get win amount.
     * @return win amount.
     */
    public CurrencyAmount getWinAmount() {
        return winAmount;
    }

    /**
     * get winner name.
     * @return winner name.
     */
    public String getWinnerName() {
        return winnerName;
    }

    /**
     * set prize number.
     * @param prizeNumber prize number.
     */
    public void setPrizeNumber(int prizeNumber) {
        this.prizeNumber = prizeNumber;
    }

    /**
     * set win amount.
     * @param winAmount win amount.
     */
    public void setWinAmount(CurrencyAmount winAmount) {
        this.winAmount = winAmount;
    }
    
    /**
     * set winner name.
     * @param winnerName winner name.
     */
    public void setWinnerName(String winnerName) {
        this.winnerName = winnerName;
    }
    
    /**
     * @see java.lang.Object#toString().
     */
    public String toString() {
        // The winner name goes into the log line unmasked, unlike the password in Registration.
        return "|MN-" + MESSAGE_NAME
               + "|mN-" + msgNumber
               + "|pN-" + prizeNumber
               + "|wN-" + winnerName
               + "|wA-" + winAmount;
    }
}
