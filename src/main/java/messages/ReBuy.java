package messages;

import common.Message;

/**
 * Re-buy message.
 */
public class ReBuy extends Message {
    /** The name of this message. */
    private static final String MESSAGE_NAME = "ReBuy";

    /** Amount transferred. */
    private long transferAmount;

    /**
     * Constructor for clone.
     */
    public ReBuy() {
    }

    /**
     * Constructor.
     *
     * @param msgNumber
     *            Message number.
     * @param transferAmount
     *            Amount transferred.
     */
    public ReBuy(int msgNumber, long transferAmount) {
        // The amount is a long with no sign or range check, so negative values go through
        // unchanged.
        super(msgNumber);
        this.transferAmount = transferAmount;
    }

    /**
     * Constructor.
     *
     * @param transferAmount
     *            Amount transferred.
     */
    public ReBuy(long transferAmount) {
        // The message number is left at Message's default in this form.
        this.transferAmount = transferAmount;
    }

    /**
     * Get the message name.
     *
     * @return The name of this message.
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * Get the transfer amount.
     *
     * @return The amount transferred.
     */
    public long getTransferAmount() {
        return transferAmount;
    }

    /**
     * Set the transfer amount.
     *
     * @param transferAmount
     *            The amount transferred.
     */
    public void setTransferAmount(long transferAmount) {
        this.transferAmount = transferAmount;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The amount prints as a bare long with no currency or unit attached.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|tA-"
                + transferAmount;
    }

}
