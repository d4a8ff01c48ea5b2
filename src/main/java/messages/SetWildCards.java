/*
 * Carries a raw Vector of wild-card indices and an int side selector as one Message, with the same
 * two-constructor, getter and setter pattern as the other message classes here.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SetWildCards extends Message{
    private static final String MESSAGE_NAME = "SetWildCards";

    /**
     * Stored by reference: later changes the caller makes to this Vector, or that a reader makes
     * through getWildCardIndices, are visible to both.
     */
    private Vector wildCardIndices;
    private int dealerOrPlayer;

    public SetWildCards() {
    }

    public SetWildCards(Vector wildCardIndices, int dealerOrPlayer) {
        this.wildCardIndices = wildCardIndices;
        this.dealerOrPlayer = dealerOrPlayer;
    }

    public SetWildCards(int msgNumber, Vector wildCardIndices, int dealerOrPlayer) {
        super(msgNumber);
        this.wildCardIndices = wildCardIndices;
        this.dealerOrPlayer = dealerOrPlayer;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the dealerOrPlayer.
     */
    public int getDealerOrPlayer() {
        return dealerOrPlayer;
    }

    /**
     * @return Returns the wildCardIndices.
     */
    public Vector getWildCardIndices() {
        return wildCardIndices;
    }

    /**
     * @param dealerOrPlayer The dealerOrPlayer to set.
     */
    public void setDealerOrPlayer(int dealerOrPlayer) {
        this.dealerOrPlayer = dealerOrPlayer;
    }

    /**
     * @param wildCardIndices The wildCardIndices to set.
     */
    public void setWildCardIndices(Vector wildCardIndices) {
        this.wildCardIndices = wildCardIndices;
    }

    public String toString() {
        // Field order is wCI then dOP; for an index Vector [0, 2] with selector 1 and msgNumber 7
        // the text is |MN-SetWildCards|mN-7|wCI-[0, 2]|dOP-1.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|wCI-" + wildCardIndices + "|dOP-" + dealerOrPlayer;
    }

}
