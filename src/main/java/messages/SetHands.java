/*
 * Wraps a single raw Vector in a Message. The Vector is kept by reference and its element type is
 * not checked, so whatever contents the caller puts in pass through unchanged.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SetHands extends Message{
    private static final String MESSAGE_NAME = "SetHands";

    private Vector setCards;

    public SetHands() {
    }

    public SetHands(Vector setCards) {
        this.setCards = setCards;
    }

    public SetHands(int msgNumber, Vector setCards) {
        super(msgNumber);
        this.setCards = setCards;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the setCards.
     */
    public Vector getSetCards() {
        return setCards;
    }

    /**
     * @param setCards The setCards to set.
     */
    public void setSetCards(Vector setCards) {
        this.setCards = setCards;
    }

    public String toString() {
        // Vector.toString renders the contents as bracketed, comma-separated elements, or null if
        // none was set.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sC-" + setCards;
    }

}
