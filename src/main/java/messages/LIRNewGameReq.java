/*
 * Holds a bet and a bonus bet as long values in a Message subclass, exposed through getters and
 * setters and printed by toString under the tags b and bB.
 */
package messages;

import common.Message;

public class LIRNewGameReq extends Message
{
    private static final String MESSAGE_NAME = "LIRNewGameReq";
    private long    bet;
    private long    bonusBet;
    
    public LIRNewGameReq() 
    {
    }
    
    /**
     * Only this constructor forwards msgNumber to Message. The no-argument form leaves bet and
     * bonusBet at 0.
     */
    public LIRNewGameReq(int msgNumber, long bet, long bonusBet) {
        super(msgNumber);
        this.bet = bet;
        this.bonusBet = bonusBet;
    }
    
    public LIRNewGameReq(long bet, long bonusBet) {
        this.bet = bet;
        this.bonusBet = bonusBet;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getBet() {
        return this.bet;
    }
    
    public long getBonusBet() {
        return this.bonusBet;
    }
    
    public void setBet(long bet) {
        this.bet = bet;
    }
    
    public void setBonusBet(long bonusBet) {
        this.bonusBet = bonusBet;
    }
    
    /**
     * With bet 50 and bonusBet 0 the tail reads |b-50|bB-0.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|b-").append(this.bet).append("|bB-").append(this.bonusBet).toString();
    }
}
