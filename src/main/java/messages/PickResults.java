/*
 * Wraps a Vector of pick results in a message with a fixed name, and toString prints the name, the
 * inherited message number and the Vector.
 */
package messages;

import common.Message;

import java.util.Vector;

public class PickResults extends Message 

{
  private final static String MESSAGE_NAME = "PickResults";
    
  /**
   * Raw Vector held by reference: the constructors and setter store the caller's object and the
   * getter returns that same object, so edits on either side are shared.
   */
  private Vector pickResults;

  public PickResults() { 
    super();
  }
  public PickResults(int messageNumber, Vector pickResults){
    super(messageNumber);
    
    this.pickResults = pickResults;
  }
  public PickResults(Vector pickResults){
    super();
    
    this.pickResults = pickResults;
  }
  public final String _getMessageName() {
    return MESSAGE_NAME;
  }
  public Vector getPickResults() {
    return pickResults;
  }
  public void setPickResults(Vector pickResults) {
    this.pickResults = pickResults;
  }

    public String toString() {
      return new StringBuffer()
                 .append("|MN-") .append(MESSAGE_NAME) 
                 .append("|mN-") .append(msgNumber)
                 .append("|pR-") .append(pickResults)
                  .toString();
    }

}
