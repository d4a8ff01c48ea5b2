package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Availability request holding a byte mode, game name, invoker product and extra attributes; the
 * mode is a byte, so values must fit in -128 to 127.
 */
public class GameAvailabilityReq extends Message {

    public GameAvailabilityReq() {
    }

    

    /**
     * Creates a fully initialized instance of GameAvailabilityReq
     */
    public GameAvailabilityReq(byte mode , String gameName , String invokerProduct , Hashtable extendedAttributes) {

		this.mode=mode;

		this.gameName=gameName;

		this.invokerProduct=invokerProduct;

		this.extendedAttributes=extendedAttributes;

    }

    /**
     * Creates a fully initialized instance of GameAvailabilityReq with message number.
     */
    public GameAvailabilityReq(int msgNumber , byte mode , String gameName , String invokerProduct , Hashtable extendedAttributes) {

		super(msgNumber);

		this.mode=mode;

		this.gameName=gameName;

		this.invokerProduct=invokerProduct;

		this.extendedAttributes=extendedAttributes;

    }

	/**
	 * Always returns true for this message type, whatever its field values.
	 */
	public boolean isPrivileged(){
		return true;
	}
 

	public final String _getMessageName() {
		return MESSAGE_NAME ;
	}
	/**
 	 * @return Returns the extendedAttributes
 	 */
	public Hashtable getExtendedAttributes() {
		return extendedAttributes;
	}

	/**
 	 * @return Returns the gameName
 	 */
	public String getGameName() {
		return gameName;
	}

	/**
 	 * @return Returns the invokerProduct
 	 */
	public String getInvokerProduct() {
		return invokerProduct;
	}

	/**
 	 * @return Returns the mode
 	 */
	public byte getMode() {
		return mode;
	}

	/**
 	 * @param extendedAttributes The extendedAttributes to set.
 	 */
	public void setExtendedAttributes(Hashtable extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	/**
 	 * @param gameName The gameName to set.
 	 */
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/**
 	 * @param invokerProduct The invokerProduct to set.
 	 */
	public void setInvokerProduct(String invokerProduct) {
		this.invokerProduct = invokerProduct;
	}

	/**
 	 * @param mode The mode to set.
 	 */
	public void setMode(byte mode) {
		this.mode = mode;
	}
    
	/**
	 * The byte mode is appended as a number, for example "|m-1", not as a character.
	 */
	public String toString(){
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME)
							.append("|mN-").append(this.msgNumber)
							.append("|m-").append(this.mode)
							.append("|gN-").append(this.gameName)
							.append("|iP-").append(this.invokerProduct)
							.append("|eA-").append(this.extendedAttributes).toString();
	}
private byte mode ;

	private String gameName ;

	private String invokerProduct ;

	private Hashtable extendedAttributes ;

private static final String MESSAGE_NAME = "GameAvailabilityReq";
}
