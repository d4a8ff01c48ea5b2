/*
 * Carries a seat request made of a seat number, a table balance and two invoker strings, set
 * through either value constructor or the setters and read back by getters. isPrivileged reports
 * true for every instance, and toString joins all fields into one pipe-delimited line.
 */
package messages;

import common.Message;

public class Sit extends Message {

    private static final String MESSAGE_NAME = "Sit";
    private int seatNo;
    /**
     * Held as a long; no range or sign check is made here or in setTableBalance.
     */
    private long tableBalance;
    private String invokerProduct;
    private String invokerBrand;

    public Sit(int msgNumber, int seatNo, long tableBalance, String invokerProduct, String invokerBrand) {
        super(msgNumber);
        this.seatNo = seatNo;
        this.tableBalance = tableBalance;
        this.invokerProduct = invokerProduct;
        this.invokerBrand = invokerBrand;
    }

    /**
     * Calls no Message constructor explicitly, so Message's no-argument constructor runs and
     * msgNumber keeps whatever value that gives.
     */
    public Sit(int seatNo, long tableBalance, String invokerProduct, String invokerBrand) {
        this.seatNo = seatNo;
        this.tableBalance = tableBalance;
        this.invokerProduct = invokerProduct;
        this.invokerBrand = invokerBrand;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    public boolean isPrivileged() {
        return true;
    }


    public Sit() {
    }

    public String getInvokerBrand() {
        return invokerBrand;
    }

    public String getInvokerProduct() {
        return invokerProduct;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public long getTableBalance() {
        return tableBalance;
    }

    public void setInvokerBrand(String invokerBrand) {
        this.invokerBrand = invokerBrand;
    }

    public void setInvokerProduct(String invokerProduct) {
        this.invokerProduct = invokerProduct;
    }

    public void setSeatNo(int seatNo) {
        this.seatNo = seatNo;
    }

    public void setTableBalance(long tableBalance) {
        this.tableBalance = tableBalance;
    }


    /**
     * Example: msgNumber 7, seat 3, balance 500, product "p", brand "b" gives
     * "|MN-Sit|mN-7|sN-3|tB-500|iP-p|iB-b"; a null string prints as "null".
     */
    public String toString() {
        return
                "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sN-" + seatNo + "|tB-" + tableBalance + "|iP-" +
                        invokerProduct + "|iB-" + invokerBrand;
    }

}
