package messages;

import common.Message;

import java.util.Vector;

/**
 * Like SetCards, but with a card type in place of dealerOrPlayer, a plain String for hand text and
 * an added rank identifier.
 */
public class SetExtendedCards extends Message{
    private static final String MESSAGE_NAME = "SetExtendedCards";

    private int cardType;
    private Vector cards;
    private String handInfo;
    private int rankIdentifier;
    private int actionId;

    public SetExtendedCards() {
    }

    public SetExtendedCards(int cardType, Vector cards, String handInfo, int rankIdentifier, int actionId) {
        this.cardType = cardType;
        this.cards = cards;
        this.handInfo = handInfo;
        this.rankIdentifier = rankIdentifier;
        this.actionId = actionId;
    }

    /**
     * Adds msgNumber, set in the superclass before the fields.
     */
    public SetExtendedCards(int msgNumber, int cardType, Vector cards, String handInfo, int rankIdentifier, int actionId) {
        super(msgNumber);
        this.cardType = cardType;
        this.cards = cards;
        this.handInfo = handInfo;
        this.rankIdentifier = rankIdentifier;
        this.actionId = actionId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the actionId.
     */
    public int getActionId() {
        return actionId;
    }

    /**
     * @return Returns the cardType.
     */
    public int getCardType() {
        return cardType;
    }

    /**
     * @return Returns the cards.
     */
    public Vector getCards() {
        return cards;
    }

    /**
     * @return Returns the handInfo.
     */
    public String getHandInfo() {
        return handInfo;
    }

    /**
     * @return Returns the rankIdentifier.
     */
    public int getRankIdentifier() {
        return rankIdentifier;
    }

    /**
     * @param actionId The actionId to set.
     */
    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    /**
     * @param cardType The cardType to set.
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * @param cards The cards to set.
     */
    public void setCards(Vector cards) {
        // Stores the given Vector reference as is; the raw type allows any element.
        this.cards = cards;
    }

    /**
     * @param handInfo The handInfo to set.
     */
    public void setHandInfo(String handInfo) {
        this.handInfo = handInfo;
    }

    /**
     * @param rankIdentifier The rankIdentifier to set.
     */
    public void setRankIdentifier(int rankIdentifier) {
        this.rankIdentifier = rankIdentifier;
    }

    public String toString() {
        // Output order is card type, cards, hand info, rank, action id; a null field prints as
        // null.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cT-" + cardType + "|c-" + cards + "|hI-" + handInfo + "|rI-" + rankIdentifier + "|aI-" + actionId;
    }

}
