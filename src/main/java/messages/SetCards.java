package messages;

import common.Message;
import common.StringEx;

import java.util.Vector;

/**
 * Message carrying a Vector of cards with hand text and an action id; the Vector is raw, so
 * nothing checks the element type.
 */
public class SetCards extends Message{
    private static final String MESSAGE_NAME = "SetCards";

    private int dealerOrPlayer;
    private Vector cards;
    private StringEx handInfo;
    private int actionId;

    public SetCards() {
    }

    public SetCards(int dealerOrPlayer, Vector cards, StringEx handInfo, int actionId) {
        this.dealerOrPlayer = dealerOrPlayer;
        this.cards = cards;
        this.handInfo = handInfo;
        this.actionId = actionId;
    }

    /**
     * Adds msgNumber, set in the superclass first.
     */
    public SetCards(int msgNumber, int dealerOrPlayer, Vector cards, StringEx handInfo, int actionId) {
        super(msgNumber);
        this.dealerOrPlayer = dealerOrPlayer;
        this.cards = cards;
        this.handInfo = handInfo;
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
     * @return Returns the cards.
     */
    public Vector getCards() {
        return cards;
    }

    /**
     * @return Returns the dealerOrPlayer.
     */
    public int getDealerOrPlayer() {
        return dealerOrPlayer;
    }

    /**
     * @return Returns the handInfo.
     */
    public StringEx getHandInfo() {
        return handInfo;
    }

    /**
     * @param actionId The actionId to set.
     */
    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    /**
     * @param cards The cards to set.
     */
    public void setCards(Vector cards) {
        // Keeps the caller's Vector itself, so later changes to it change this message too.
        this.cards = cards;
    }

    /**
     * @param dealerOrPlayer The dealerOrPlayer to set.
     */
    public void setDealerOrPlayer(int dealerOrPlayer) {
        this.dealerOrPlayer = dealerOrPlayer;
    }

    /**
     * @param handInfo The handInfo to set.
     */
    public void setHandInfo(StringEx handInfo) {
        this.handInfo = handInfo;
    }

    public String toString() {
        // Vector prints its elements with their own toString; a null Vector prints as null.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|dOP-" + dealerOrPlayer + "|c-" + cards + "|hI-" + handInfo + "|aI-" + actionId;
    }

}
