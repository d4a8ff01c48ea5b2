/*
 * Holds a message with a long transferAmount and two strings, invokerProduct and invokerBrand.
 * Either constructor or the setters fill them, the getters return them as stored, and toString
 * lists them after the fixed message name and msgNumber.
 */
package messages;

import common.Message;

public class MTTReBuy extends Message
{
	private static final String MESSAGE_NAME = "MTTReBuy";

	private long transferAmount;
	/**
	 * Either string may be null; toString then prints "null" for it.
	 */
	private String invokerProduct;
	private String invokerBrand;
	
	public MTTReBuy(){super();}
	
	/**
	 * Argument order is product before brand, and both are Strings, so swapping them compiles
	 * silently.
	 */
	public MTTReBuy(int msgNumber, long transferAmount, String invokerProduct, String invokerBrand){
		super(msgNumber);
		this.transferAmount = transferAmount;
		this.invokerProduct = invokerProduct;
		this.invokerBrand = invokerBrand;;
	}

	public MTTReBuy(long transferAmount, String invokerProduct, String invokerBrand){
		super();
		this.transferAmount = transferAmount;
		this.invokerProduct = invokerProduct;
		this.invokerBrand = invokerBrand;
	}
	

	/**
	 * be aware that this method is final!
	 */
	final public String _getMessageName(){return MESSAGE_NAME;}
	public String getInvokerBrand(){return invokerBrand;}
	public String getInvokerProduct(){return invokerProduct;}
	public long getTransferAmount(){return transferAmount;}
	public void setInvokerBrand(String invokerBrand){this.invokerBrand=invokerBrand;}
	public void setInvokerProduct(String invokerProduct){this.invokerProduct=invokerProduct;}
	public void setTransferAmount(long transferAmount){this.transferAmount=transferAmount;}
	public String toString()
	{
		StringBuffer sb = new StringBuffer(20); 
		// For msgNumber 1, transferAmount 1000, product "p" and brand "b" this gives
		// "|MN-MTTReBuy|mN-1|tA-1000|iP-p|iB-b".
		sb.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tA-").append(transferAmount).append("|iP-").append(invokerProduct).append("|iB-").append(invokerBrand);
		return sb.toString();
	}
}
