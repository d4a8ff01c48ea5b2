/*
 * Reports one count against one game number as a Message subclass. The two int fields are set by a
 * constructor or a setter, and toString renders them after the message name and the inherited
 * msgNumber.
 */
package messages;

import common.Message;

public class CommonCountInfo extends Message {
    private static final String MESSAGE_NAME = "CommonCountInfo";

    private int gameNumber;
    private int commonPicksCount;

    public CommonCountInfo() {
    } ;

    /**
     * Both parameters are int, so the game number must come before the picks count; the compiler
     * cannot catch a swap.
     */
    public CommonCountInfo(int gameNumber, int commonPicksCount) {
        this.gameNumber = gameNumber;
        this.commonPicksCount = commonPicksCount;
    }

    /**
     * Only this form sets msgNumber. The two-argument form relies on Message's no-argument
     * constructor.
     */
    public CommonCountInfo(int msgNumber, int gameNumber, int commonPicksCount) {
        super(msgNumber);
        this.gameNumber = gameNumber;
        this.commonPicksCount = commonPicksCount;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public int getCommonPicksCount() {
        return this.commonPicksCount;
    }

    public int getGameNumber() {
        return this.gameNumber;
    }

    public void setCommonPicksCount(int commonPicksCount) {
        this.commonPicksCount = commonPicksCount;
    }

    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    /**
     * With msgNumber 4, game 12 and count 3, the line reads
     * "|MN-CommonCountInfo|mN-4|gN-12|cPC-3".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|gN-").append(this.gameNumber)
                .append("|cPC-").append(this.commonPicksCount).toString();
    }


}
