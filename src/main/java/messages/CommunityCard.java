/*
 * Carries three card fields: a Vector for the flop plus single ints for the turn and river. The
 * Vector is held by reference, while the ints are copied by value. toString lists all three after
 * the message name and the inherited msgNumber in a pipe-delimited line.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CommunityCard extends Message {
    private static final String MESSAGE_NAME = "CommunityCard";

    private Vector flopCard;
    private int turnCard;
    private int riverCard;

    public CommunityCard() {
    } ;

    public CommunityCard(int msgNumber, Vector fC, int tC, int rC) {
        super(msgNumber);
        this.flopCard = fC;
        this.turnCard = tC;
        this.riverCard = rC;
    }

    /**
     * No msgNumber is given here, so it stays at whatever Message's no-argument constructor sets.
     */
    public CommunityCard(Vector fC, int tC, int rC) {
        this.flopCard = fC;
        this.turnCard = tC;
        this.riverCard = rC;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getFlopCard() {
        return flopCard;
    }

    public int getRiverCard() {
        return riverCard;
    }

    public int getTurnCard() {
        return turnCard;
    }

    public void setFlopCard(Vector flopCard) {
        this.flopCard = flopCard;
    }

    public void setRiverCard(int riverCard) {
        this.riverCard = riverCard;
    }

    public void setTurnCard(int turnCard) {
        this.turnCard = turnCard;
    }

    /**
     * new CommunityCard(2, v, 5, 9), with v holding 1, 2, 3, prints "|MN-CommunityCard|mN-2|fC-[1,
     * 2, 3]|tC-5|rC-9".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|fC-").append(this.flopCard)
                .append("|tC-").append(this.turnCard)
                .append("|rC-").append(this.riverCard).toString();
    }
}
