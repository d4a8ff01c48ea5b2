package messages;

import common.Message;

/**
 * Response: Contains results of a initial deal for Texas Holdem game to a
 * particular seat
 * 
 * @see messages.TexasCardsInfo
 * 
 */
public class TexasSeatDealResult extends Message {
    public TexasSeatDealResult() {
    }

    /**
     * The message number goes to the Message constructor, and this class stores only the card info
     * and the high rule.
     */
    public TexasSeatDealResult (int msgNumber, TexasCardsInfo cardInfo, int highRule) {
        super(msgNumber);
        this.cardInfo = cardInfo;
        this.highRule = highRule;
    }

    /**
     * Leaves msgNumber to whatever the Message no-argument constructor sets, and toString prints
     * that value.
     */
    public TexasSeatDealResult (TexasCardsInfo cardInfo, int highRule) {
        this.cardInfo = cardInfo;
        this.highRule = highRule;
    }

    /**
     * (readonly) Constant, which contains Message name
     */
    private final static String MESSAGE_NAME = "TexasSeatDealResult";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Information about the initial cards for a particular seat
     * 
     * @see messages.TexasCardsInfo
     */
    private TexasCardsInfo cardInfo;

    public TexasCardsInfo getCardInfo() {
        return cardInfo;
    }

    /**
     * Variable contains highest rule as an integer
     */
    private int highRule;

    public int getHighRule() {
        return highRule;
    }

    public void setCardInfo(TexasCardsInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setHighRule(int highRule) {
        this.highRule = highRule;
    }

    /**
     * Builds a pipe-separated debug line; a null cardInfo prints as "null" and does not throw.
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|cI-");
        sb.append(cardInfo);
        sb.append("|hR-");
        sb.append(highRule);

        return sb.toString();
    }
}
