/*
 * Carries three long amounts for a Texas Holdem table, a bet total, a win total and a table
 * balance, set through either constructor or the setters and read back unchanged. The balance is
 * stored as given and is not computed from the two totals.
 */
package messages;

import common.Message;

public class TexasTableBalanceInfo extends Message {
    public TexasTableBalanceInfo() {
    }

    public TexasTableBalanceInfo (int msgNumber, long totalBet, long totalWin, long tableBalance) {
        super(msgNumber);
        this.totalBet = totalBet;
        this.totalWin = totalWin;
        this.tableBalance = tableBalance;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor instead of passing one up.
     */
    public TexasTableBalanceInfo (long totalBet, long totalWin, long tableBalance) {
        this.totalBet = totalBet;
        this.totalWin = totalWin;
        this.tableBalance = tableBalance;
    }

    private final static String MESSAGE_NAME = "TexasTableBalanceInfo";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    private long tableBalance;

    public long getTableBalance() {
        return tableBalance;
    }

    private long totalBet;

    public long getTotalBet() {
        return totalBet;
    }

    private long totalWin;

    public long getTotalWin() {
        return totalWin;
    }

    public void setTableBalance(long tableBalance) {
        this.tableBalance = tableBalance;
    }

    public void setTotalBet(long totalBet) {
        this.totalBet = totalBet;
    }

    public void setTotalWin(long totalWin) {
        this.totalWin = totalWin;
    }

    /**
     * Example: msgNumber 7, totalBet 100, totalWin 40 and tableBalance 60 yield
     * |MN-TexasTableBalanceInfo|mN-7|tB-100|tW-40|tB-60.
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|tB-");
        sb.append(totalBet);
        sb.append("|tW-");
        sb.append(totalWin);
        sb.append("|tB-");
        sb.append(tableBalance);

        return sb.toString();
    }
}
