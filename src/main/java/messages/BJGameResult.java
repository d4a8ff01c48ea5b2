/*
 * Sums up a game as a Vector of per-hand results, a long total win and a dealer-bust flag, all in
 * a Message subclass. The Vector is kept by reference and its elements are untyped. Nothing here
 * ties totalWin to the per-hand entries or checks that they agree.
 */
package messages;

import common.Message;

import java.util.Vector;

public class BJGameResult extends Message {
    private final static String MESSAGE_NAME = "BJGameResult";
    private Vector handResults;
    /**
     * Held as a long, so totals beyond the int range fit.
     */
    private long totalWin;
    private boolean dealerBust;

    public BJGameResult(int msgNo, Vector handResults, long totalWin,
        boolean dealerBust) {
        super(msgNo);
        this.handResults = handResults;
        this.totalWin = totalWin;
        this.dealerBust = dealerBust;
    }

    public BJGameResult(Vector handResults, long totalWin, boolean dealerBust) {
        super();
        this.handResults = handResults;
        this.totalWin = totalWin;
        this.dealerBust = dealerBust;
    }

    public BJGameResult() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean getDealerBust() {
        return dealerBust;
    }

    public Vector getHandResults() {
        return handResults;
    }

    public long getTotalWin() {
        return totalWin;
    }

    public void setDealerBust(boolean dealerBust) {
        this.dealerBust = dealerBust;
    }

    public void setHandResults(Vector handResults) {
        this.handResults = handResults;
    }

    public void setTotalWin(long totalWin) {
        this.totalWin = totalWin;
    }

    /**
     * The Vector prints in brackets, giving for example |hR-[a, b]|tW-150|dB-false after the name
     * and message number. An unset Vector prints as null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|hR-");
        sb.append(handResults);
        sb.append("|tW-");
        sb.append(totalWin);
        sb.append("|dB-");
        sb.append(dealerBust);

        return sb.toString();
    }
}
