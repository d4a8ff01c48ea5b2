package messages;

import common.Message;

/**
 * Message reporting a side-bet outcome: a seat number, a win rule and a long win amount.
 */
public class SideBetResult extends Message{
    private static final String MESSAGE_NAME = "SideBetResult";

    private int seatNo;
    private int winRule;
    private long winAmount;

    public SideBetResult() {
    }

    public SideBetResult(int seatNo, int winRule, long winAmount) {
        this.seatNo = seatNo;
        this.winRule = winRule;
        this.winAmount = winAmount;
    }

    /**
     * Adds msgNumber, set in the superclass before the fields.
     */
    public SideBetResult(int msgNumber, int seatNo, int winRule, long winAmount) {
        super(msgNumber);
        this.seatNo = seatNo;
        this.winRule = winRule;
        this.winAmount = winAmount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the seatNo.
     */
    public int getSeatNo() {
        return seatNo;
    }

    /**
     * @return Returns the winAmount.
     */
    public long getWinAmount() {
        return winAmount;
    }

    /**
     * @return Returns the winRule.
     */
    public int getWinRule() {
        return winRule;
    }

    /**
     * @param seatNo The seatNo to set.
     */
    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * @param winAmount The winAmount to set.
     */
    public void setWinAmount(long winAmount) {
        // Kept as given, with no sign or range check.
        this.winAmount = winAmount;
    }

    /**
     * @param winRule The winRule to set.
     */
    public void setWinRule(int winRule) {
        this.winRule = winRule;
    }

    public String toString() {
        // Prints seat, rule, amount; for example seat 2, rule 5 and amount 300 print sN-2, wR-5
        // and wA-300.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sN-" + seatNo + "|wR-" + winRule + "|wA-" + winAmount;
    }

}
