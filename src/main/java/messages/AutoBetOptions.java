/*
 * Bundles a seat's auto-bet settings as a Message subclass: an on/off flag, an int bet type, the
 * last bet amount as a long, and the seat number. Values come through either constructor or the
 * setters, which store them unchecked. The empty constructor leaves the flag false and the numbers
 * 0.
 */
package messages;

import common.Message;

public class AutoBetOptions extends Message {
    private final static String MESSAGE_NAME = "AutoBetOptions";
    private boolean isAutoBetOn;
    private int betType;
    /**
     * Held as a long, so amounts beyond the int range fit without overflow.
     */
    private long lastBet;
    private int seatNo;

    public AutoBetOptions(int msgNo, boolean isAutoBetOn, int betType,
        long lastBet, int seatNo) {
        super(msgNo);
        this.isAutoBetOn = isAutoBetOn;
        this.betType = betType;
        this.lastBet = lastBet;
        this.seatNo = seatNo;
    }

    public AutoBetOptions(boolean isAutoBetOn, int betType, long lastBet,
        int seatNo) {
        super();
        this.isAutoBetOn = isAutoBetOn;
        this.betType = betType;
        this.lastBet = lastBet;
        this.seatNo = seatNo;
    }

    public AutoBetOptions() {
        super();
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getBetType() {
        return betType;
    }

    public boolean getIsAutoBetOn() {
        return isAutoBetOn;
    }

    public long getLastBet() {
        return lastBet;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    public void setIsAutoBetOn(boolean isAutoBetOn) {
        this.isAutoBetOn = isAutoBetOn;
    }

    public void setLastBet(long lastBet) {
        this.lastBet = lastBet;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    /**
     * With message 9, the flag on, type 2, last bet 500 and seat 1, this gives
     * |MN-AutoBetOptions|mN-9|iABO-true|bT-2|lB-500|sN-1.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("|");
        sb.append("MN-");
        sb.append(MESSAGE_NAME);
        sb.append("|mN-");
        sb.append(msgNumber);
        sb.append("|iABO-");
        sb.append(isAutoBetOn);
        sb.append("|bT-");
        sb.append(betType);
        sb.append("|lB-");
        sb.append(lastBet);
        sb.append("|sN-");
        sb.append(seatNo);

        return sb.toString();
    }
}
