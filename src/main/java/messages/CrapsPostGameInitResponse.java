/*
 * Carries setup data for a craps table: Vectors of bet limits, available bets, game options and
 * max limits, plus an int marker position. Its availableBets, markerPosition and gameOptions
 * fields have the same names and types as those in CrapsGameResultInfo. Values pass through
 * unchanged, with the Vectors held by reference, and toString prints all five after the message
 * name and the inherited msgNumber.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CrapsPostGameInitResponse extends Message {

    private static final String MESSAGE_NAME = "CrapsPostGameInitResponse";


    private Vector betLimits;
    private Vector availableBets;
    private int markerPosition;
    private Vector gameOptions;
    private Vector maxLimits;

    public CrapsPostGameInitResponse() {
    }

    /**
     * Only its int type keeps the marker position apart from the Vectors around it. The four
     * Vectors can be swapped among themselves without a compile error.
     */
    public CrapsPostGameInitResponse(int msgNumber, Vector bL, Vector aB, int mP, Vector gO, Vector mL) {
        super(msgNumber);
        this.betLimits = bL;
        this.availableBets = aB;
        this.markerPosition = mP;
        this.gameOptions = gO;
        this.maxLimits = mL;
    }

    /**
     * msgNumber is left to Message's no-argument constructor.
     */
    public CrapsPostGameInitResponse(Vector bL, Vector aB, int mP, Vector gO, Vector mL) {
        this.betLimits = bL;
        this.availableBets = aB;
        this.markerPosition = mP;
        this.gameOptions = gO;
        this.maxLimits = mL;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getAvailableBets() {
        return availableBets;
    }

    public Vector getBetLimits() {
        return betLimits;
    }

    public Vector getGameOptions() {
        return gameOptions;
    }

    public int getMarkerPosition() {
        return markerPosition;
    }

    public Vector getMaxLimits() {
        return maxLimits;
    }


    public void setAvailableBets(Vector availableBets) {
        this.availableBets = availableBets;
    }

    public void setBetLimits(Vector betLimits) {
        this.betLimits = betLimits;
    }

    public void setGameOptions(Vector gameOptions) {
        this.gameOptions = gameOptions;
    }

    public void setMarkerPosition(int markerPosition) {
        this.markerPosition = markerPosition;
    }

    public void setMaxLimits(Vector maxLimits) {
        this.maxLimits = maxLimits;
    }


    /**
     * With mP 0 and four empty Vectors, the tail reads "|bL-[]|aB-[]|mP-0|gO-[]|mL-[]".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|bL-").append(this.betLimits)
                .append("|aB-").append(this.availableBets)
                .append("|mP-").append(this.markerPosition)
                .append("|gO-").append(this.gameOptions)
                .append("|mL-").append(this.maxLimits).toString();
    }
}
