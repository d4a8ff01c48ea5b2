/*
 * Groups three CurrencyAmount values, total bet, total win and balance, into one Message. The
 * values are held by reference, so a CurrencyAmount changed by its owner after construction shows
 * up in this message too.
 */
package messages;

import common.Message;
import common.messages.CurrencyAmount;

public class SessionData extends Message{
    private static final String MESSAGE_NAME = "SessionData";

    private CurrencyAmount totalBet;
    private CurrencyAmount totalWin;
    private CurrencyAmount balance;

    public SessionData() {
    }

    public SessionData(CurrencyAmount totalBet, CurrencyAmount totalWin, CurrencyAmount balance) {
        this.totalBet = totalBet;
        this.totalWin = totalWin;
        this.balance = balance;
    }

    public SessionData(int msgNumber, CurrencyAmount totalBet, CurrencyAmount totalWin, CurrencyAmount balance) {
        super(msgNumber);
        this.totalBet = totalBet;
        this.totalWin = totalWin;
        this.balance = balance;
    }

    /**
     * Returns the fixed name constant; the method is final, so no subclass can report a different
     * name.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the balance.
     */
    public CurrencyAmount getBalance() {
        return balance;
    }

    /**
     * @return Returns the totalBet.
     */
    public CurrencyAmount getTotalBet() {
        return totalBet;
    }

    /**
     * @return Returns the totalWin.
     */
    public CurrencyAmount getTotalWin() {
        return totalWin;
    }

    /**
     * @param balance The balance to set.
     */
    public void setBalance(CurrencyAmount balance) {
        this.balance = balance;
    }

    /**
     * @param totalBet The totalBet to set.
     */
    public void setTotalBet(CurrencyAmount totalBet) {
        this.totalBet = totalBet;
    }

    /**
     * @param totalWin The totalWin to set.
     */
    public void setTotalWin(CurrencyAmount totalWin) {
        this.totalWin = totalWin;
    }

    /**
     * Each field is appended through string concatenation, so a null CurrencyAmount prints as the
     * text null rather than throwing, and a set value prints through its own toString.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|tB-" + totalBet + "|tW-" + totalWin + "|b-" + balance;
    }

}
