/*
 * Reports a finished soccer game through a win amount, a table balance, a Vector of events and a
 * SoccerMatchSummary. The summary is itself a Message, so this message nests another, and toString
 * embeds that summary's own pipe-delimited text after "|mS-".
 */
package messages;

import common.Message;

import java.util.Vector;

public class SoccerGameResult extends Message {

    private static final String MESSAGE_NAME = "SoccerGameResult";
    private long winAmount;
    private long tableBalance;
    /**
     * Null after the no-argument constructor; any element type is accepted, since the Vector is
     * raw.
     */
    private Vector events;
    private SoccerMatchSummary matchSummary;

    public SoccerGameResult(int msgNumber, long winAmount, long tableBalance, Vector events, SoccerMatchSummary matchSummary) {
        super(msgNumber);
        this.winAmount = winAmount;
        this.tableBalance = tableBalance;
        this.events = events;
        this.matchSummary = matchSummary;
    }

    /**
     * Leaves msgNumber to Message's no-argument constructor; all four fields are set as given.
     */
    public SoccerGameResult(long winAmount, long tableBalance, Vector events, SoccerMatchSummary matchSummary) {
        this.winAmount = winAmount;
        this.tableBalance = tableBalance;
        this.events = events;
        this.matchSummary = matchSummary;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SoccerGameResult() {
    }

    public Vector getEvents() {
        return events;
    }

    public SoccerMatchSummary getMatchSummary() {
        return matchSummary;
    }

    public long getTableBalance() {
        return tableBalance;
    }

    public long getWinAmount() {
        return winAmount;
    }

    public void setEvents(Vector events) {
        this.events = events;
    }

    public void setMatchSummary(SoccerMatchSummary matchSummary) {
        this.matchSummary = matchSummary;
    }

    public void setTableBalance(long tableBalance) {
        this.tableBalance = tableBalance;
    }

    public void setWinAmount(long winAmount) {
        this.winAmount = winAmount;
    }


    /**
     * Because the nested summary's text also starts with "|MN-", the result contains two
     * message-name markers, one for each object.
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|wA-" + winAmount + "|tB-" + tableBalance + "|e-" +
                        events + "|mS-" + matchSummary;
    }

}
