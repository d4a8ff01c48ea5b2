package messages;

import common.Message;

/**
 * Message carrying a bet, a bonus bet, a balance and an action id; values are stored exactly as
 * given.
 */
public class SetBet extends Message{
    private static final String MESSAGE_NAME = "SetBet";

    private long bet;
    private long bonusBet;
    private long balance;
    private int actionId;

    public SetBet() {
    }

    public SetBet(long bet, long bonusBet, long balance, int actionId) {
        this.bet = bet;
        this.bonusBet = bonusBet;
        this.balance = balance;
        this.actionId = actionId;
    }

    /**
     * Adds msgNumber, set in the superclass before the other fields.
     */
    public SetBet(int msgNumber, long bet, long bonusBet, long balance, int actionId) {
        super(msgNumber);
        this.bet = bet;
        this.bonusBet = bonusBet;
        this.balance = balance;
        this.actionId = actionId;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the actionId.
     */
    public int getActionId() {
        return actionId;
    }

    /**
     * @return Returns the balance.
     */
    public long getBalance() {
        return balance;
    }

    /**
     * @return Returns the bet.
     */
    public long getBet() {
        return bet;
    }

    /**
     * @return Returns the bonusBet.
     */
    public long getBonusBet() {
        return bonusBet;
    }

    /**
     * @param actionId The actionId to set.
     */
    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    /**
     * @param balance The balance to set.
     */
    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * @param bet The bet to set.
     */
    public void setBet(long bet) {
        this.bet = bet;
    }

    /**
     * @param bonusBet The bonusBet to set.
     */
    public void setBonusBet(long bonusBet) {
        this.bonusBet = bonusBet;
    }

    public String toString() {
        // Both bet and balance use the same b- tag here, so in the output they are told apart only
        // by position: bet first, balance third.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|b-" + bet + "|bB-" + bonusBet + "|b-" + balance + "|aI-" + actionId;
    }

}
