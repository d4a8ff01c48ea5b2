/*
 * Pairs a colour code with a number as two ints in a Message subclass. Values come in through the
 * constructors or setters and go out through the getters or the pipe-delimited toString line.
 */
package messages;

import common.Message;

public class ColouredNumberBall extends Message {

    private static final String MESSAGE_NAME = "ColouredNumberBall";

    private int ballColour;
    private int ballNumber;

    public ColouredNumberBall() {
    }

    /**
     * The argument order is colour first, then number. Because both are int, swapping them still
     * compiles.
     */
    public ColouredNumberBall(int bC, int bN) {
        this.ballColour = bC;
        this.ballNumber = bN;
    }

    public ColouredNumberBall(int msgNumber, int bC, int bN) {
        super(msgNumber);
        this.ballColour = bC;
        this.ballNumber = bN;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public int getBallColour() {
        return ballColour;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public void setBallColour(int ballColour) {
        this.ballColour = ballColour;
    }

    public void setBallNumber(int ballNumber) {
        this.ballNumber = ballNumber;
    }

    /**
     * new ColouredNumberBall(1, 2, 9) prints "|MN-ColouredNumberBall|mN-1|bC-2|bN-9".
     */
    public String toString() {
        return new StringBuffer().append("|MN-")
                .append(MESSAGE_NAME).append("|mN-").append(this.msgNumber)
                .append("|bC-").append(this.ballColour).append("|bN-")
                .append(this.ballNumber).toString();
    }

}
