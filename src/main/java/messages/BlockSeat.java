/*
 * Asks for one seat to be blocked and names the invoking product as a free String. Fields are set
 * by constructor or setter and shown by toString.
 */
package messages;

import common.Message;

public class BlockSeat extends Message
{
    private static final String MESSAGE_NAME = "BlockSeat";
    private int seatNo;
    /**
     * May be null; toString then prints "null" for it.
     */
    private String invokerProduct;

    public BlockSeat()
    {
    }

    public BlockSeat(int msgNumber, int seatNo, String invokerProduct)
    {
        super(msgNumber);
        this.seatNo = seatNo;
        this.invokerProduct = invokerProduct;
    }

    /**
     * Passes no message number to the superclass.
     */
    public BlockSeat(int seatNo, String invokerProduct)
    {
        this.seatNo = seatNo;
        this.invokerProduct = invokerProduct;
    }

    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public String getInvokerProduct()
    {
        return invokerProduct;
    }

    public int getSeatNo()
    {
        return seatNo;
    }

    public void setInvokerProduct(String invokerProduct)
    {
        this.invokerProduct = invokerProduct;
    }

    public void setSeatNo(int seatNo)
    {
        this.seatNo = seatNo;
    }

    public String toString()
    {
        return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sN-").append(seatNo).append("|iP-").append(invokerProduct).toString();
    }
}
