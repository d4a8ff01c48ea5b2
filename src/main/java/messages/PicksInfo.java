/*
 * Holds a pick type code together with a Vector of picks as a named message, with getters, setters
 * and a pipe-delimited toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class PicksInfo extends Message 

{
  private final static String MESSAGE_NAME = "PicksInfo";
    
  private int pickType;	
  /**
   * Stored by reference and untyped, so any element type is accepted; a null Vector prints as
   * "null" in toString.
   */
  private Vector picks;

  public PicksInfo() { 
    super();
  }
  public PicksInfo(int messageNumber, int pickType, Vector picks){
    super(messageNumber);
    
    this.pickType = pickType;
    this.picks = picks;
  }
  public PicksInfo(int pickType, Vector picks){
    super();
    
    this.pickType = pickType;
    this.picks = picks;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public int getPickType() {
    return pickType;
  }
  public Vector getPicks() {
    return picks;
  }
  public void setPickType(int pickType) {
    this.pickType = pickType;
  }
  public void setPicks(Vector picks) {
    this.picks = picks;
  }

    /**
     * Vector.toString renders the elements as [a, b] inside the |p- field.
     */
    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|pT-") .append(pickType)
                 .append("|p-") .append(picks)
                  .toString();
    }

}
