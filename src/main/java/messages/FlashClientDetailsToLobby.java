package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Same shape as FlashClientDetails but reports a different message name, so the two are told apart
 * only by that name and class.
 */
public class FlashClientDetailsToLobby extends Message {

    public FlashClientDetailsToLobby() {
    }

    

    /**
     * Creates a fully initialized instance of FlashClientDetailsToLobby
     */
    public FlashClientDetailsToLobby(int nType , Hashtable clientDetails) {

		this.nType=nType;

		this.clientDetails=clientDetails;

    }

    /**
     * Creates a fully initialized instance of FlashClientDetailsToLobby with message number.
     */
    public FlashClientDetailsToLobby(int msgNumber , int nType , Hashtable clientDetails) {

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
	 * The clientDetails table is appended through its own toString, so the trace line grows with
	 * the number of entries.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|nT-").append(this.nType)
							.append("|cD-").append(this.clientDetails).toString();
	}
private int nType ;

	private Hashtable clientDetails ;

private static final String MESSAGE_NAME = "FlashClientDetailsToLobby";
}
