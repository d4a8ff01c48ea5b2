/*
 * Packages the outcome of a slot spin as a Vector of winning lines, a ScatterDetails object, a
 * total win and a table balance. Either value constructor sets all four; the no-argument
 * constructor leaves the object fields null and the longs zero until the setters fill them.
 * toString chains into the Vector's and the ScatterDetails object's own toString output.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SlotGameResult extends Message {

    private static final String MESSAGE_NAME = "SlotGameResult";
    private Vector winningLines;
    /**
     * Stored as the same reference passed in, so later changes to that object show through
     * getScatterDetails and toString.
     */
    private ScatterDetails scatterDetails;
    private long totalSlotWinAmount;
    private long tableBalance;

    public SlotGameResult(int msgNumber, Vector winningLines, ScatterDetails scatterDetails, long totalSlotWinAmount, long tableBalance) {
        super(msgNumber);
        this.winningLines = winningLines;
        this.scatterDetails = scatterDetails;
        this.totalSlotWinAmount = totalSlotWinAmount;
        this.tableBalance = tableBalance;
    }

    /**
     * Same as the five-argument form except that msgNumber comes from Message's no-argument
     * constructor.
     */
    public SlotGameResult(Vector winningLines, ScatterDetails scatterDetails, long totalSlotWinAmount, long tableBalance) {
        this.winningLines = winningLines;
        this.scatterDetails = scatterDetails;
        this.totalSlotWinAmount = totalSlotWinAmount;
        this.tableBalance = tableBalance;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SlotGameResult() {
    }

    public ScatterDetails getScatterDetails() {
        return scatterDetails;
    }

    public long getTableBalance() {
        return tableBalance;
    }

    public long getTotalSlotWinAmount() {
        return totalSlotWinAmount;
    }

    public Vector getWinningLines() {
        return winningLines;
    }

    public void setScatterDetails(ScatterDetails scatterDetails) {
        this.scatterDetails = scatterDetails;
    }

    public void setTableBalance(long tableBalance) {
        this.tableBalance = tableBalance;
    }

    public void setTotalSlotWinAmount(long totalSlotWinAmount) {
        this.totalSlotWinAmount = totalSlotWinAmount;
    }

    public void setWinningLines(Vector winningLines) {
        this.winningLines = winningLines;
    }


    /**
     * A null winningLines or scatterDetails prints as "null" rather than throwing.
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|wL-" + winningLines + "|sD-" + scatterDetails + "|tSWA-" +
                        totalSlotWinAmount + "|tB-" + tableBalance;
    }

}
