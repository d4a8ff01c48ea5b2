/*
 * Carries only a seat number, with the message number optional at construction.
 */
package messages;

import common.Message;

public class BlockSeatCancel extends Message
{

    private static final String MESSAGE_NAME = "BlockSeatCancel";
    private int seatNo;

    public BlockSeatCancel()
    {
    }

    /**
     * With one int the argument is seatNo; the two-int form below takes msgNumber first, so
     * swapped arguments still compile.
     */
    public BlockSeatCancel(int seatNo)
    {
        this.seatNo = seatNo;
    }

    public BlockSeatCancel(int msgNumber, int seatNo)
    {
        super(msgNumber);
        this.seatNo = seatNo;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public int getSeatNo()
    {
        return seatNo;
    }

    public void setSeatNo(int seatNo)
    {
        this.seatNo = seatNo;
    }

    public String toString()
    {
        // Seat 4 prints as "|sN-4" after the name and message number.
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sN-").append(seatNo).toString();
    }
}
