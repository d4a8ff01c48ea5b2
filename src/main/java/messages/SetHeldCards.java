/*
 * Pairs a raw Vector of card indices with an int side selector in one Message. Both constructors
 * and the setters assign directly, with no range checks on the indices or the selector.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SetHeldCards extends Message{
    private static final String MESSAGE_NAME = "SetHeldCards";

    /**
     * Untyped Vector, so the elements are whatever the caller added; the same Vector object is
     * shared with the caller, not copied.
     */
    private Vector cardIndices;
    private int dealerOrPlayer;

    public SetHeldCards() {
    }

    public SetHeldCards(Vector cardIndices, int dealerOrPlayer) {
        this.cardIndices = cardIndices;
        this.dealerOrPlayer = dealerOrPlayer;
    }

    public SetHeldCards(int msgNumber, Vector cardIndices, int dealerOrPlayer) {
        super(msgNumber);
        this.cardIndices = cardIndices;
        this.dealerOrPlayer = dealerOrPlayer;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the cardIndices.
     */
    public Vector getCardIndices() {
        return cardIndices;
    }

    /**
     * @return Returns the dealerOrPlayer.
     */
    public int getDealerOrPlayer() {
        return dealerOrPlayer;
    }

    /**
     * @param cardIndices The cardIndices to set.
     */
    public void setCardIndices(Vector cardIndices) {
        this.cardIndices = cardIndices;
    }

    /**
     * @param dealerOrPlayer The dealerOrPlayer to set.
     */
    public void setDealerOrPlayer(int dealerOrPlayer) {
        this.dealerOrPlayer = dealerOrPlayer;
    }

    public String toString() {
        // An empty Vector prints as [] and an unset one as null, which keeps the two cases apart
        // in logs.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|cI-" + cardIndices + "|dOP-" + dealerOrPlayer;
    }

}
