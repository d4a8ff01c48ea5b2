/*
 * Pairs a reel number with a Vector of that reel's contents as a message, with getters, setters
 * and a pipe-delimited toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class SlotsInReel extends Message {

    private static final String MESSAGE_NAME = "SlotsInReel";
    private int reelNo;
    /**
     * Null after the no-argument constructor; the stored Vector is the caller's own reference.
     */
    private Vector reel;

    public SlotsInReel(int msgNumber, int reelNo, Vector reel) {
        super(msgNumber);
        this.reelNo = reelNo;
        this.reel = reel;
    }

    public SlotsInReel(int reelNo, Vector reel) {
        this.reelNo = reelNo;
        this.reel = reel;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SlotsInReel() {
    }

    public Vector getReel() {
        return reel;
    }

    public int getReelNo() {
        return reelNo;
    }

    public void setReel(Vector reel) {
        this.reel = reel;
    }

    public void setReelNo(int reelNo) {
        this.reelNo = reelNo;
    }


    /**
     * Example: msgNumber 7, reel 1 holding [A, B] gives "|MN-SlotsInReel|mN-7|rN-1|r-[A, B]".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|rN-" + reelNo + "|r-" + reel;
    }

}
