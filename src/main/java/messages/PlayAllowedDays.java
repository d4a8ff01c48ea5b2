/*
 * Reports remaining play days as a message: an optional count, a mandatory count under the field
 * name madatoryDaysLeft, and a boolean flag isMandatory. Values pass through the constructors and
 * setters unchanged, and nothing here checks that the counts are non-negative or that the flag
 * agrees with them.
 */
package messages;

import common.Message;

public class PlayAllowedDays extends Message 

{
  private final static String MESSAGE_NAME = "PlayAllowedDays";
    
  private long optionalDaysLeft;	
  private long madatoryDaysLeft;
  /**
   * Read through getIsMandatory rather than an is-prefixed getter; toString writes it as true or
   * false under |iM-.
   */
  private boolean isMandatory;	

  public PlayAllowedDays() { 
    super();
  }
  public PlayAllowedDays(int messageNumber, long optionalDaysLeft, long madatoryDaysLeft, boolean isMandatory){
    super(messageNumber);
    
    this.optionalDaysLeft = optionalDaysLeft;
    this.madatoryDaysLeft = madatoryDaysLeft;
    this.isMandatory = isMandatory;
  }
  public PlayAllowedDays(long optionalDaysLeft, long madatoryDaysLeft, boolean isMandatory){
    super();
    
    this.optionalDaysLeft = optionalDaysLeft;
    this.madatoryDaysLeft = madatoryDaysLeft;
    this.isMandatory = isMandatory;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public boolean getIsMandatory() {
    return isMandatory;
  }
  public long getMadatoryDaysLeft() {
    return madatoryDaysLeft;
  }
  public long getOptionalDaysLeft() {
    return optionalDaysLeft;
  }
  public void setIsMandatory(boolean isMandatory) {
    this.isMandatory = isMandatory;
  }
  public void setMadatoryDaysLeft(long madatoryDaysLeft) {
    this.madatoryDaysLeft = madatoryDaysLeft;
  }
  public void setOptionalDaysLeft(long optionalDaysLeft) {
    this.optionalDaysLeft = optionalDaysLeft;
  }

    /**
     * For 5 optional days, 2 mandatory days and the flag set to true, the tail is
     * |oDL-5|mDL-2|iM-true.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|oDL-") .append(optionalDaysLeft)
                 .append("|mDL-") .append(madatoryDaysLeft)
                 .append("|iM-") .append(isMandatory)
                  .toString();
    }

}
