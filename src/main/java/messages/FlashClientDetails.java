package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Message carrying a type code and a table of client details; the table is stored by reference, so
 * later changes by the caller show up here.
 */
public class FlashClientDetails extends Message {

    public FlashClientDetails() {
    }

    

    /**
     * Creates a fully initialized instance of FlashClientDetails
     */
    public FlashClientDetails(int nType , Hashtable clientDetails) {

		this.nType=nType;

		this.clientDetails=clientDetails;

    }

    /**
     * Creates a fully initialized instance of FlashClientDetails with message number.
     */
    public FlashClientDetails(int msgNumber , int nType , Hashtable clientDetails) {

		super(msgNumber);

		this.nType=nType;

		this.clientDetails=clientDetails;

    }

	 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the clientDetails
 	 */
	public Hashtable getClientDetails() {
		return clientDetails;
	}

	/**
 	 * @return Returns the nType
 	 */
	public int getNType() {
		return nType;
	}

	/**
 	 * @param clientDetails The clientDetails to set.
 	 */
	public void setClientDetails(Hashtable clientDetails) {
		this.clientDetails = clientDetails;
	}

	/**
 	 * @param nType The nType to set.
 	 */
	public void setNType(int nType) {
		this.nType = nType;
	}
    
	/**
	 * A null clientDetails is printed as "null"; otherwise the Hashtable's own toString output is
	 * appended.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|nT-").append(this.nType)
							.append("|cD-").append(this.clientDetails).toString();
	}
private int nType ;

	private Hashtable clientDetails ;

private static final String MESSAGE_NAME = "FlashClientDetails";
}
