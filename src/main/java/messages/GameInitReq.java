package messages;

import common.Message;

import java.util.Hashtable;

/**
 * Request to initialise a game in real or non-real mode. It carries the game, the invoking product
 * and brand, a snapshot id and free-form attributes.
 */
public class GameInitReq extends Message
{
	private static final String MESSAGE_NAME = "GameInitReq";
	


	private boolean isReal;
	private String gameName;
	private String gameType;
	private String invokerProduct;
	/**
	 * A long, so ids beyond the int range fit. Zero is stored like any other value.
	 */
	private long snapshotId;
	private String invokerBrand;
	/**
	 * Kept by reference; the constructor, getter and setter share the caller's table.
	 */
	private Hashtable extendedAttributes;
	
	/**
		Empty constructor
	*/
	public GameInitReq()
	{
		super();
	}
	
	/**
		Constructor with all fields as arguments, without the message number
	*/
	public GameInitReq(boolean isReal, String gameName, String gameType, String invokerProduct, long snapshotId, String invokerBrand, Hashtable extendedAttributes)
	{
		// Stores all values unchecked. Null strings and a null table are kept as null.
		super();
		this.isReal = isReal;
		this.gameName = gameName;
		this.gameType = gameType;
		this.invokerProduct = invokerProduct;
		this.snapshotId = snapshotId;
		this.invokerBrand = invokerBrand;
		this.extendedAttributes = extendedAttributes;
	}
	
	/**
		Constructor with all fields, including message Number, as arguments
	*/
	public GameInitReq(int msgNumber, boolean isReal, String gameName, String gameType, String invokerProduct, long snapshotId, String invokerBrand, Hashtable extendedAttributes)
	{
		// The message number is set through the superclass before the fields.
		super(msgNumber);
		this.isReal = isReal;
		this.gameName = gameName;
		this.gameType = gameType;
		this.invokerProduct = invokerProduct;
		this.snapshotId = snapshotId;
		this.invokerBrand = invokerBrand;
		this.extendedAttributes = extendedAttributes;
	}
	
	/**
		Provides message name
		@return name of this message {@value GameInitReq#MESSAGE_NAME}
	*/
	public final String _getMessageName()
	{
		return GameInitReq.MESSAGE_NAME;
	}
	
	/**
		Returns value of extendedAttributes
		@return the extendedAttributes
	*/
	public Hashtable getExtendedAttributes() {
		return this.extendedAttributes;
	}

	/**
		Returns value of gameName
		@return the gameName
	*/
	public String getGameName() {
		return this.gameName;
	}

	/**
		Returns value of gameType
		@return the gameType
	*/
	public String getGameType() {
		return this.gameType;
	}

	/**
		Returns value of invokerBrand
		@return the invokerBrand
	*/
	public String getInvokerBrand() {
		return this.invokerBrand;
	}

	/**
		Returns value of invokerProduct
		@return the invokerProduct
	*/
	public String getInvokerProduct() {
		return this.invokerProduct;
	}

	/**
		Returns value of isReal
		@return the isReal
	*/
	public boolean getIsReal() {
		return this.isReal;
	}

	/**
		Returns value of snapshotId
		@return the snapshotId
	*/
	public long getSnapshotId() {
		return this.snapshotId;
	}

	/**
		Returns if this message is privileged or not
		@return true
	*/
	public boolean isPrivileged()
	{
		return true;
	}

	/**
		Set value of extendedAttributes
		@param extendedAttributes the extendedAttributes to set
	*/
	public void setExtendedAttributes(Hashtable extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}

	/**
		Set value of gameName
		@param gameName the gameName to set
	*/
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	/**
		Set value of gameType
		@param gameType the gameType to set
	*/
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	/**
		Set value of invokerBrand
		@param invokerBrand the invokerBrand to set
	*/
	public void setInvokerBrand(String invokerBrand) {
		this.invokerBrand = invokerBrand;
	}

	/**
		Set value of invokerProduct
		@param invokerProduct the invokerProduct to set
	*/
	public void setInvokerProduct(String invokerProduct) {
		this.invokerProduct = invokerProduct;
	}

	/**
		Set value of isReal
		@param isReal the isReal to set
	*/
	public void setIsReal(boolean isReal) {
		this.isReal = isReal;
	}

	/**
		Set value of snapshotId
		@param snapshotId the snapshotId to set
	*/
	public void setSnapshotId(long snapshotId) {
		this.snapshotId = snapshotId;
	}

	/**
		Returns toString of all fields
		@return string showing field names with their current values separated by "|"
	*/
	public String toString()
	{
		// Fields are printed in declaration order after the name and number. A null string prints
		// as "null".
		StringBuffer dumpStr = new StringBuffer(1024);
		dumpStr.append("|");
		dumpStr.append("MN-");
		dumpStr.append(MESSAGE_NAME);
		dumpStr.append("|");
		dumpStr.append("mN-");
		dumpStr.append(msgNumber);
		dumpStr.append("|");
		dumpStr.append("iR-");
		dumpStr.append(this.isReal);
		dumpStr.append("|");
		dumpStr.append("gN-");
		dumpStr.append(this.gameName);
		dumpStr.append("|");
		dumpStr.append("gT-");
		dumpStr.append(this.gameType);
		dumpStr.append("|");
		dumpStr.append("iP-");
		dumpStr.append(this.invokerProduct);
		dumpStr.append("|");
		dumpStr.append("sI-");
		dumpStr.append(this.snapshotId);
		dumpStr.append("|");
		dumpStr.append("iB-");
		dumpStr.append(this.invokerBrand);
		dumpStr.append("|");
		dumpStr.append("eA-");
		dumpStr.append(this.extendedAttributes);
		return dumpStr.toString();
	}
}
