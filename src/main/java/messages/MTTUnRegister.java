/*
 * Asks for an unregistration, carrying an id, a table balance as a plain long, the invoking
 * product and brand, a transfer type and a snapshot id. Both populated constructors set the same
 * six fields and differ only in whether a message number reaches the superclass. Getters and
 * setters pass values straight through, and toString prints the fields in declaration order.
 */
package messages;

import common.Message;

public class MTTUnRegister extends Message {

  private static final String MESSAGE_NAME = "MTTUnRegister";

  private long      mtstId;
  private long      tableBalance;
  private String    invokerProduct;
  private String    invokerBrand;
  private int       transferType;
  private long      snapshotId;

  public MTTUnRegister() {
    super();
  }

  /**
   * msgNumber is passed to Message; the other arguments are stored with no checks, so a null
   * invokerProduct or invokerBrand stays null and a negative tableBalance is kept as is.
   */
  public MTTUnRegister(int msgNumber, long mtstId, long tableBalance,
                        String invokerProduct, String invokerBrand, int transferType,
                        long snapshotId) {
    super(msgNumber);
    this.mtstId = mtstId;
    this.tableBalance = tableBalance;
    this.invokerProduct = invokerProduct;
    this.invokerBrand = invokerBrand;
    this.transferType = transferType;
    this.snapshotId = snapshotId;
  }

  /**
   * Leaves msgNumber to the superclass's no-argument constructor.
   */
  public MTTUnRegister(long mtstId, long tableBalance,
                        String invokerProduct, String invokerBrand, int transferType,
                        long snapshotId) {
    super();
    this.mtstId = mtstId;
    this.tableBalance = tableBalance;
    this.invokerProduct = invokerProduct;
    this.invokerBrand = invokerBrand;
    this.transferType = transferType;
    this.snapshotId = snapshotId;
  }

  public final String _getMessageName() {
    return MESSAGE_NAME;
  }

  public String getInvokerBrand() {
    return invokerBrand;
  }

  public String getInvokerProduct() {
    return invokerProduct;
  }

  public long getMtstId() {
    return mtstId;
  }

  public long getSnapshotId() {
      return snapshotId;
  }

  public long getTableBalance() {
    return tableBalance;
  }

  public int getTransferType() {
      return transferType;
  }

  public void setInvokerBrand(String newInvokerBrand) {
    invokerBrand = newInvokerBrand;
  }

  public void setInvokerProduct(String newInvokerProduct) {
    invokerProduct = newInvokerProduct;
  }

  public void setMtstId(long newMtstId) {
    mtstId = newMtstId;
  }

  /**
   * The parameter is spelled snapShotId while the field is snapshotId, so the this. prefix is what
   * makes the assignment reach the field.
   */
  public void setSnapshotId(long snapShotId) {
        this.snapshotId = snapShotId;
  }

  public void setTableBalance(long newTableBalance) {
    tableBalance = newTableBalance;
  }

  public void setTransferType(int transferType) {
      this.transferType = transferType;
  }

  /**
   * For example |MN-MTTUnRegister|mN-3|mI-42|tB-5000|iP-null|iB-null|tT-1|sI-8 when product and
   * brand were never set.
   */
  public String toString() {
    return  new StringBuffer()
                 .append("|MN-")
                 .append(MESSAGE_NAME)
                 .append("|mN-")
                 .append(msgNumber)
                 .append("|mI-")
                 .append(mtstId)
                 .append("|tB-")
                 .append(tableBalance)
                 .append("|iP-")
                 .append(invokerProduct)
                 .append("|iB-")
                 .append(invokerBrand)
                 .append("|tT-")
                 .append(transferType)
                 .append("|sI-")
                 .append(snapshotId)
                 .toString();
  }
  
}
