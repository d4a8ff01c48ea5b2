/*
 * Holds one seat's outcome in a Texas Holdem game as a plain message object: seat number, best
 * card combination, rank, status, bet and win totals, per-bet and per-win vectors, and hand text.
 * Values come in through either full constructor or the setters, are read back unchanged through
 * the getters, and are flattened into a pipe-delimited debug string by toString. No field is
 * validated or derived from another, so the totals and the vectors agree only as far as the caller
 * makes them agree.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.Vector;

/**
 * Response: Contains set of Texas Holdem game result for particular seat
 * 
 * @see messages.TexasCardsInfo
 * 
 */
public class TexasSeatResult extends Message {

    public TexasSeatResult() {
    }

    /**
     * Passes msgNumber up to Message; the three Vectors and handInfo are stored as given, so later
     * changes the caller makes to those objects show up in this message.
     */
    public TexasSeatResult (int msgNumber, int seatNo, Vector bestCardCombination, int rank, int status, long totalBet, long totalWin, Vector allBets,
        Vector allWins, StringEx handInfo) {
        super(msgNumber);
        this.seatNo = seatNo;
        this.bestCardCombination = bestCardCombination;
        this.rank = rank;
        this.status = status;
        this.totalBet = totalBet;
        this.totalWin = totalWin;
        this.allBets = allBets;
        this.allWins = allWins;
        this.handInfo = handInfo;
    }

    /**
     * Same assignments as the constructor above, except that msgNumber is left to Message's
     * no-argument constructor.
     */
    public TexasSeatResult (int seatNo, Vector bestCardCombination, int rank, int status, long totalBet, long totalWin, Vector allBets, Vector allWins,
        StringEx handInfo) {
        this.seatNo = seatNo;
        this.bestCardCombination = bestCardCombination;
        this.rank = rank;
        this.status = status;
        this.totalBet = totalBet;
        this.totalWin = totalWin;
        this.allBets = allBets;
        this.allWins = allWins;
        this.handInfo = handInfo;
    }

    /**
     * (readonly) Constant, which contains Message name
     */
    private final static String MESSAGE_NAME = "TexasSeatResult";

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Raw Vector with no element type, so any object can be stored; the getter hands back this
     * same reference rather than a copy.
     */
    private Vector allBets;

    public Vector getAllBets() {
        return allBets;
    }

    private Vector allWins;

    public Vector getAllWins() {
        return allWins;
    }

    private Vector bestCardCombination;

    public Vector getBestCardCombination() {
        return bestCardCombination;
    }

    private StringEx handInfo;

    public StringEx getHandInfo() {
        return handInfo;
    }

    private int rank;

    public int getRank() {
        return rank;
    }

    private int seatNo;

    public int getSeatNo() {
        return seatNo;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    /**
     * Totals are long, so amounts beyond the int range fit without overflow.
     */
    private long totalBet;

    public long getTotalBet() {
        return totalBet;
    }

    private long totalWin;

    public long getTotalWin() {
        return totalWin;
    }

    public void setAllBets(Vector allBets) {
        this.allBets = allBets;
    }

    public void setAllWins(Vector allWins) {
        this.allWins = allWins;
    }

    public void setBestCardCombination(Vector bestCardCombination) {
        this.bestCardCombination = bestCardCombination;
    }

    public void setHandInfo(StringEx handInfo) {
        this.handInfo = handInfo;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalBet(long totalBet) {
        this.totalBet = totalBet;
    }

    public void setTotalWin(long totalWin) {
        this.totalWin = totalWin;
    }

    /**
     * Appends tags in a fixed order; null references print as null and Vectors print as bracketed
     * lists, so seatNo 3 with an empty allBets gives ...|sN-3|... and ...|aB-[]|... in the output.
     */
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|sN-");
        sb.append(seatNo);
        sb.append("|bCC-");
        sb.append(bestCardCombination);
        sb.append("|r-");
        sb.append(rank);
        sb.append("|s-");
        sb.append(status);
        sb.append("|tB-");
        sb.append(totalBet);
        sb.append("|tW-");
        sb.append(totalWin);
        sb.append("|aB-");
        sb.append(allBets);
        sb.append("|aW-");
        sb.append(allWins);
        sb.append("|hI-");
        sb.append(handInfo);

        return sb.toString();
    }
}
