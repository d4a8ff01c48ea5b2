/*
 * Requests a new slot spin with a bet per line, a line count and an auto-spin flag; the fields are
 * plain values set by a constructor or setter and printed by toString.
 */
package messages;

import common.Message;

public class SlotNewGameReq extends Message {

    private static final String MESSAGE_NAME = "SlotNewGameReq";
    /**
     * No relation between betPerLine and noOfLines is enforced here; zero or negative values are
     * accepted as given.
     */
    private long betPerLine;
    private int noOfLines;
    private boolean isAutoSpin;

    public SlotNewGameReq(int msgNumber, long betPerLine, int noOfLines, boolean isAutoSpin) {
        super(msgNumber);
        this.betPerLine = betPerLine;
        this.noOfLines = noOfLines;
        this.isAutoSpin = isAutoSpin;
    }

    public SlotNewGameReq(long betPerLine, int noOfLines, boolean isAutoSpin) {
        this.betPerLine = betPerLine;
        this.noOfLines = noOfLines;
        this.isAutoSpin = isAutoSpin;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SlotNewGameReq() {
    }

    public long getBetPerLine() {
        return betPerLine;
    }

    public boolean getIsAutoSpin() {
        return isAutoSpin;
    }

    public int getNoOfLines() {
        return noOfLines;
    }

    public void setBetPerLine(long betPerLine) {
        this.betPerLine = betPerLine;
    }

    public void setIsAutoSpin(boolean isAutoSpin) {
        this.isAutoSpin = isAutoSpin;
    }

    public void setNoOfLines(int noOfLines) {
        this.noOfLines = noOfLines;
    }


    /**
     * Example: msgNumber 7, bet 10, 20 lines, auto-spin false gives
     * "|MN-SlotNewGameReq|mN-7|bPL-10|nOL-20|iAS-false".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|bPL-" + betPerLine + "|nOL-" + noOfLines + "|iAS-" + isAutoSpin;
    }

}
