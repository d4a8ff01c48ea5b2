/*
 * Holds three long bet amounts, for player, banker and tie, in one Message with plain getters and
 * setters and a pipe-separated toString.
 */
package messages;

import common.Message;

public class SetBaccaratBet extends Message{
    private static final String MESSAGE_NAME = "SetBaccaratBet";

    /**
     * Amounts are stored as given: no constructor or setter checks for negative values, and a
     * field never set stays at the default 0.
     */
    private long playerBetAmount;
    private long bankerBetAmount;
    private long tieBetAmount;

    public SetBaccaratBet() {
    }

    public SetBaccaratBet(long playerBetAmount, long bankerBetAmount, long tieBetAmount) {
        this.playerBetAmount = playerBetAmount;
        this.bankerBetAmount = bankerBetAmount;
        this.tieBetAmount = tieBetAmount;
    }

    /**
     * Same as the three-amount constructor, but first hands msgNumber to the Message superclass.
     */
    public SetBaccaratBet(int msgNumber, long playerBetAmount, long bankerBetAmount, long tieBetAmount) {
        super(msgNumber);
        this.playerBetAmount = playerBetAmount;
        this.bankerBetAmount = bankerBetAmount;
        this.tieBetAmount = tieBetAmount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the bankerBetAmount.
     */
    public long getBankerBetAmount() {
        return bankerBetAmount;
    }

    /**
     * @return Returns the playerBetAmount.
     */
    public long getPlayerBetAmount() {
        return playerBetAmount;
    }

    /**
     * @return Returns the tieBetAmount.
     */
    public long getTieBetAmount() {
        return tieBetAmount;
    }

    /**
     * @param bankerBetAmount The bankerBetAmount to set.
     */
    public void setBankerBetAmount(long bankerBetAmount) {
        this.bankerBetAmount = bankerBetAmount;
    }

    /**
     * @param playerBetAmount The playerBetAmount to set.
     */
    public void setPlayerBetAmount(long playerBetAmount) {
        this.playerBetAmount = playerBetAmount;
    }

    /**
     * @param tieBetAmount The tieBetAmount to set.
     */
    public void setTieBetAmount(long tieBetAmount) {
        this.tieBetAmount = tieBetAmount;
    }

    /**
     * For msgNumber 3 and amounts 100, 50 and 0 this yields
     * |MN-SetBaccaratBet|mN-3|pBA-100|bBA-50|tBA-0, with each key abbreviated from its field name
     * and the amounts kept in player, banker, tie order.
     */
    public String toString() {
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|pBA-" + playerBetAmount + "|bBA-" + bankerBetAmount + "|tBA-" + tieBetAmount;
    }

}
