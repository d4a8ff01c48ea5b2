/*
 * Bundles an int type code with a Vector of odds entries as a Message subclass. Nothing here reads
 * the type to interpret the Vector: both pass through as given, and the Vector is passed by
 * reference.
 */
package messages;

import common.Message;

import java.util.Vector;

public class CompleteOddsData extends Message {
    private static final String MESSAGE_NAME = "CompleteOddsData";

    private int type;
    private Vector oddsData;

    public CompleteOddsData() {
    } ;

    public CompleteOddsData(int msgNumber, int type, Vector oD) {
        super(msgNumber);
        this.type = type;
        this.oddsData = oD;
    }

    /**
     * Omits msgNumber, leaving it to Message's no-argument constructor.
     */
    public CompleteOddsData(int type, Vector oD) {
        this.type = type;
        this.oddsData = oD;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public Vector getOddsData() {
        return oddsData;
    }

    public int getType() {
        return type;
    }

    public void setOddsData(Vector oddsData) {
        this.oddsData = oddsData;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * For type 1 and an empty Vector, the line ends with "|t-1|oD-[]".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|t-").append(this.type)
                .append("|oD-").append(this.oddsData).toString();
    }
}
