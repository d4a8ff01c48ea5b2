/*
 * Carries two long amounts, a round win and a table balance, in a Message subclass that names
 * itself and prints a pipe-delimited summary. Fields are set by a constructor or a setter and read
 * back unchanged.
 */
package messages;

import common.Message;

public class KookaKenoFeatureResult extends Message
{
    private static final String MESSAGE_NAME = "KookaKenoFeatureResult";
    private long    roundWin;
    private long    tableBalance;
    
    public KookaKenoFeatureResult() 
    {
    }
    
    /**
     * Forwards msgNumber to Message. The other constructors leave msgNumber to Message's
     * no-argument constructor.
     */
    public KookaKenoFeatureResult(int msgNumber, long roundWin, long tableBalance) {
        super(msgNumber);
        this.roundWin = roundWin;
        this.tableBalance = tableBalance;
    }
    
    public KookaKenoFeatureResult(long roundWin, long tableBalance) {
        this.roundWin = roundWin;
        this.tableBalance = tableBalance;
    }
    
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }
    
    public long getRoundWin() {
        return this.roundWin;
    }
    
    public long getTableBalance() {
        return this.tableBalance;
    }
    
    public void setRoundWin(long roundWin) {
        this.roundWin = roundWin;
    }
    
    public void setTableBalance(long tableBalance) {
        this.tableBalance = tableBalance;
    }
    
    /**
     * For msgNumber 5, roundWin 200 and tableBalance 1000 this yields
     * |MN-KookaKenoFeatureResult|mN-5|rW-200|tB-1000.
     */
    public String toString() {
        return new StringBuffer("|MN-").append(MESSAGE_NAME).append("|mN-").append(this.msgNumber).append("|rW-").append(this.roundWin).append("|tB-").append(this.tableBalance).toString();
    }
}
