/*
 * Defines a message with no fields of its own; its name and text form carry only a fixed message
 * name and the inherited msgNumber.
 */
package messages;

import common.Message;

public class ForceLogoutFromPartner extends Message {

    public ForceLogoutFromPartner() {
    }

    

    /**
     * Creates a fully initialized instance of ForceLogoutFromPartner with message number.
     */
    public ForceLogoutFromPartner(int msgNumber ) {

		super(msgNumber);


    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	 
    
	public String toString(){
		// A msgNumber of 7 gives "|MN-ForceLogoutFromPartner|mN-7".
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber).toString();
	}
 
private static final String MESSAGE_NAME = "ForceLogoutFromPartner";
}
