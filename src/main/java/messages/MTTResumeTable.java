/*
 * Holds a message with a long mtTrnyId and two strings, invokerBrand and invokerProduct. Either
 * constructor or the setters fill them, and the getters, _getMessageName and toString read them,
 * the last in the order mTI, iB, iP.
 */
package messages;

import common.Message;

public class MTTResumeTable extends Message
{
	private static final String MESSAGE_NAME = "MTTResumeTable";

	private long mtTrnyId;
	/**
	 * Brand comes before product in the fields, the constructors and toString here; both are
	 * Strings, so a swap compiles without error.
	 */
	private String invokerBrand;
	private String invokerProduct;
	
	public MTTResumeTable(){super();}
	
	/**
	 * Passes msgNumber to the Message constructor; the three-argument form below calls the
	 * no-argument super constructor instead.
	 */
	public MTTResumeTable(int msgNumber, long mtTrnyId, String invokerBrand, String invokerProduct){
		super(msgNumber);
		this.mtTrnyId = mtTrnyId;
		this.invokerBrand = invokerBrand;
		this.invokerProduct = invokerProduct;;
	}

	public MTTResumeTable(long mtTrnyId, String invokerBrand, String invokerProduct){
		super();
		this.mtTrnyId = mtTrnyId;
		this.invokerBrand = invokerBrand;
		this.invokerProduct = invokerProduct;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public String getInvokerBrand(){return invokerBrand;}
	public String getInvokerProduct(){return invokerProduct;}
	public long getMtTrnyId(){return mtTrnyId;}
	public void setInvokerBrand(String invokerBrand){this.invokerBrand=invokerBrand;}
	public void setInvokerProduct(String invokerProduct){this.invokerProduct=invokerProduct;}
	public void setMtTrnyId(long mtTrnyId){this.mtTrnyId=mtTrnyId;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 2, mtTrnyId 15, brand "b" and product "p" this gives
		// "|MN-MTTResumeTable|mN-2|mTI-15|iB-b|iP-p".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|mTI-").append(mtTrnyId).append("|iB-").append(invokerBrand).append("|iP-").append(invokerProduct);
		return sb.toString();
	}
}//end of class MTTResumeTable
