/*
 * Reports one bet as a type code, an amount and a seat number, each a plain field with a getter
 * and a setter. No value is checked, so negative amounts or seat numbers pass through unchanged
 * into toString.
 */
package messages;

import common.Message;

public class BetNotify extends Message
{

    private static final String MESSAGE_NAME = "BetNotify";
    /**
     * Raw int code; its meaning is fixed outside this class.
     */
    private int betType;
    private long bet;
    private int seatNo;

    public BetNotify()
    {
    }

    public BetNotify(int msgNumber, int betType, long bet, int seatNo)
    {
        super(msgNumber);
        this.betType = betType;
        this.bet = bet;
        this.seatNo = seatNo;
    }

    /**
     * Same as the four-argument form except that no message number is passed to the superclass.
     */
    public BetNotify(int betType, long bet, int seatNo)
    {
        this.betType = betType;
        this.bet = bet;
        this.seatNo = seatNo;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public long getBet()
    {
        return bet;
    }

    public int getBetType()
    {
        return betType;
    }

    public int getSeatNo()
    {
        return seatNo;
    }

    public void setBet(long bet)
    {
        this.bet = bet;
    }

    public void setBetType(int betType)
    {
        this.betType = betType;
    }

    public void setSeatNo(int seatNo)
    {
        this.seatNo = seatNo;
    }

    public String toString()
    {
        // Type 1, bet 250 and seat 3 give "|bT-1|b-250|sN-3" after the name and message number.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|bT-").append(betType).append("|b-").append(bet).append("|sN-").append(seatNo).toString();
    }
}
