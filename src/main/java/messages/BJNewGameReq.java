/*
 * Carries two long amounts, bet and bpBet, for a new-game request as a Message subclass. The
 * two-long constructor and the int-plus-two-longs constructor differ only by the leading msgNo.
 * The empty constructor leaves both amounts 0, and neither amount is checked for sign.
 */
package messages;

import common.Message;

public class BJNewGameReq extends Message {
    private final static String MESSAGE_NAME = "BJNewGameReq";
    private long bet;
    private long bpBet;

    public BJNewGameReq(int msgNo, long bet, long bpBet) {
        super(msgNo);
        this.bet = bet;
        this.bpBet = bpBet;
    }

    public BJNewGameReq(long bet, long bpBet) {
        super();
        this.bet = bet;
        this.bpBet = bpBet;
    }

    public BJNewGameReq() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public long getBet() {
        return bet;
    }

    public long getBpBet() {
        return bpBet;
    }

    public void setBet(long bet) {
        this.bet = bet;
    }

    public void setBpBet(long bpBet) {
        this.bpBet = bpBet;
    }

    /**
     * With a bet of 50 and a bpBet of 10 under message 1, this prints
     * |MN-BJNewGameReq|mN-1|b-50|bB-10.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|b-");
        sb.append(bet);
        sb.append("|bB-");
        sb.append(bpBet);

        return sb.toString();
    }
}
