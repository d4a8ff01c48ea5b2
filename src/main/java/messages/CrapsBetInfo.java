/*
 * Carries a bet id together with Vectors of result types and amounts as a Message subclass. The
 * Vectors are kept by reference, and nothing here checks their sizes or element types against each
 * other. toString appends all three after the message name and the inherited msgNumber.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CrapsBetInfo extends Message {

    private static final String MESSAGE_NAME = "CrapsBetInfo";


    private int betId;
    private Vector resultType;
    private Vector amount;

    public CrapsBetInfo() {
    }

    /**
     * The two Vector parameters share a type, so passing amounts in the result-type slot still
     * compiles.
     */
    public CrapsBetInfo(int msgNumber, int bI, Vector rT, Vector amount) {
        super(msgNumber);
        this.betId = bI;
        this.resultType = rT;
        this.amount = amount;
    }

    public CrapsBetInfo(int bI, Vector rT, Vector amount) {
        this.betId = bI;
        this.resultType = rT;
        this.amount = amount;
    }


    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getAmount() {
        return amount;
    }

    public int getBetId() {
        return betId;
    }

    public Vector getResultType() {
        return resultType;
    }

    public void setAmount(Vector amount) {
        this.amount = amount;
    }

    public void setBetId(int betId) {
        this.betId = betId;
    }

    public void setResultType(Vector resultType) {
        this.resultType = resultType;
    }

    /**
     * Bet id 4 with Vectors [1] and [10] prints a tail of "|bI-4|rT-[1]|a-[10]".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|bI-").append(this.betId)
                .append("|rT-").append(this.resultType)
                .append("|a-").append(this.amount).toString();
    }

}
