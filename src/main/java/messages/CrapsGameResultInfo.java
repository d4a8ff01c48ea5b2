/*
 * Carries result data: a marker position, a table balance, a total win, and six Vectors covering
 * dice outcomes, bet info, available bets, clearable bets, a table bet snapshot and game options.
 * The class only stores and exposes these fields. Every Vector is kept by reference, so the
 * receiver sees later edits made by the sender. toString is the one place that reads all nine
 * fields together, printing them in constructor order after the message name and the inherited
 * msgNumber.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CrapsGameResultInfo extends Message {

    private static final String MESSAGE_NAME = "CrapsGameResultInfo";

    private int markerPosition;
    /**
     * The balance and the win are long, unlike the int marker position, so amounts beyond the int
     * range fit without wrapping.
     */
    private long tableBalance;
    private long totalWin;
    private Vector diceOutComes;
    private Vector betInfo;
    private Vector availableBets;
    private Vector clearableBets;
    private Vector tableBetsSnapShot;
    private Vector gameOptions;

    public CrapsGameResultInfo() {
    }

    /**
     * Six Vector parameters in a row share one type, so a wrong order still compiles. Keep the
     * sequence dice outcomes, bet info, available bets, clearable bets, snapshot, options.
     */
    public CrapsGameResultInfo(int msgNumber, int mP, long tB, long tw, Vector dOC, Vector bI, Vector aB,
                               Vector cB, Vector tBSS, Vector gO) {
        super(msgNumber);
        this.markerPosition = mP;
        this.tableBalance = tB;
        this.totalWin = tw;
        this.diceOutComes = dOC;
        this.betInfo = bI;
        this.availableBets = aB;
        this.clearableBets = cB;
        this.tableBetsSnapShot = tBSS;
        this.gameOptions = gO;
    }

    /**
     * Same as the form above, but msgNumber is left to Message's no-argument constructor.
     */
    public CrapsGameResultInfo(int mP, long tB, long tw, Vector dOC, Vector bI, Vector aB,
                               Vector cB, Vector tBSS, Vector gO) {
        this.markerPosition = mP;
        this.tableBalance = tB;
        this.totalWin = tw;
        this.diceOutComes = dOC;
        this.betInfo = bI;
        this.availableBets = aB;
        this.clearableBets = cB;
        this.tableBetsSnapShot = tBSS;
        this.gameOptions = gO;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public Vector getAvailableBets() {
        return availableBets;
    }

    public Vector getBetInfo() {
        return betInfo;
    }

    public Vector getClearableBets() {
        return clearableBets;
    }

    public Vector getDiceOutComes() {
        return diceOutComes;
    }

    public Vector getGameOptions() {
        return gameOptions;
    }

    public int getMarkerPosition() {
        return markerPosition;
    }

    public long getTableBalance() {
        return tableBalance;
    }

    public Vector getTableBetsSnapShot() {
        return tableBetsSnapShot;
    }


    public long getTotalWin() {
        return totalWin;
    }


    public void setAvailableBets(Vector availableBets) {
        this.availableBets = availableBets;
    }

    public void setBetInfo(Vector betInfo) {
        this.betInfo = betInfo;
    }

    public void setClearableBets(Vector clearableBets) {
        this.clearableBets = clearableBets;
    }

    public void setDiceOutComes(Vector diceOutComes) {
        this.diceOutComes = diceOutComes;
    }

    public void setGameOptions(Vector gameOptions) {
        this.gameOptions = gameOptions;
    }

    public void setMarkerPosition(int markerPosition) {
        this.markerPosition = markerPosition;
    }

    public void setTableBalance(long tableBalance) {
        this.tableBalance = tableBalance;
    }

    public void setTableBetsSnapShot(Vector tableBetsSnapShot) {
        this.tableBetsSnapShot = tableBetsSnapShot;
    }

    public void setTotalWin(long totalWin) {
        this.totalWin = totalWin;
    }

    /**
     * Fields print in constructor order. With msgNumber 1, mP 3, tB 1000, tW 50 and all Vectors
     * null, the line reads
     * "|MN-CrapsGameResultInfo|mN-1|mP-3|tB-1000|tW-50|dOC-null|bI-null|aB-null|cB-null|tBSS-null|gO-null".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|mP-").append(this.markerPosition)
                .append("|tB-").append(this.tableBalance)
                .append("|tW-").append(this.totalWin)
                .append("|dOC-").append(this.diceOutComes)
                .append("|bI-").append(this.betInfo)
                .append("|aB-").append(this.availableBets)
                .append("|cB-").append(this.clearableBets)
                .append("|tBSS-").append(this.tableBetsSnapShot)
                .append("|gO-").append(this.gameOptions).toString();
    }
}
