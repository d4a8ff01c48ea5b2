/*
 * Carries two long identifiers, mtTrnyId and trnyGrpId, with invokerBrand and invokerProduct
 * strings as a message named PlayerTrnyRegValidity. Fields are set by either constructor or by the
 * setters and read back unchanged, and no field is validated here. toString writes all four in
 * declaration order.
 */
package messages;

import common.Message;

public class PlayerTrnyRegValidity extends Message 

{
  private final static String MESSAGE_NAME = "PlayerTrnyRegValidity";
    
  private long mtTrnyId;
  private long trnyGrpId;
  private String invokerBrand;
  private String invokerProduct;

  public PlayerTrnyRegValidity() { 
    super();
  }
  /**
   * Two longs then two Strings follow messageNumber; the longs share a type, so passing them in
   * the wrong order is not caught by the compiler.
   */
  public PlayerTrnyRegValidity(int messageNumber, long mtTrnyId, long trnyGrpId, String invokerBrand, String invokerProduct){
    super(messageNumber);
    
    this.mtTrnyId = mtTrnyId;
    this.trnyGrpId = trnyGrpId;
    this.invokerBrand = invokerBrand;
    this.invokerProduct = invokerProduct;
  }
  public PlayerTrnyRegValidity(long mtTrnyId, long trnyGrpId, String invokerBrand, String invokerProduct){
    super();
    
    this.mtTrnyId = mtTrnyId;
    this.trnyGrpId = trnyGrpId;
    this.invokerBrand = invokerBrand;
    this.invokerProduct = invokerProduct;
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
  public long getMtTrnyId() {
    return mtTrnyId;
  }
  public long getTrnyGrpId() {
    return trnyGrpId;
  }
  public void setInvokerBrand(String invokerBrand) {
    this.invokerBrand = invokerBrand;
  }
  public void setInvokerProduct(String invokerProduct) {
    this.invokerProduct = invokerProduct;
  }
  public void setMtTrnyId(long mtTrnyId) {
    this.mtTrnyId = mtTrnyId;
  }
  public void setTrnyGrpId(long trnyGrpId) {
    this.trnyGrpId = trnyGrpId;
  }

    /**
     * Ids 10 and 20 with a null brand and product print |mTI-10|tGI-20|iB-null|iP-null.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|mTI-") .append(mtTrnyId)
                 .append("|tGI-") .append(trnyGrpId)
                 .append("|iB-") .append(invokerBrand)
                 .append("|iP-") .append(invokerProduct)
                  .toString();
    }

}
