/*
 * Wraps a Vector of slots as a message, settable by constructor or setter and printed by toString
 * after "|s-".
 */
package messages;

import common.Message;

import java.util.Vector;

public class SlotView extends Message {

    private static final String MESSAGE_NAME = "SlotView";
    /**
     * Null after the no-argument constructor; the getter returns the stored reference itself, so
     * callers share it.
     */
    private Vector slots;

    public SlotView(int msgNumber, Vector slots) {
        super(msgNumber);
        this.slots = slots;
    }

    public SlotView(Vector slots) {
        this.slots = slots;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    public SlotView() {
    }

    public Vector getSlots() {
        return slots;
    }

    public void setSlots(Vector slots) {
        this.slots = slots;
    }


    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|s-" + slots;
    }

}
