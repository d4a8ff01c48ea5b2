/*
 * Carries the eight values of a registration message as plain fields, under the fixed name that
 * _getMessageName returns. The fields are filled through either data constructor or the setters
 * and read back through the matching getters; no method checks or relates them to each other.
 * toString renders the message number and every field as one pipe-delimited, tagged line.
 */
package messages;

import common.Message;

public class MTSTRegister extends Message {
	
	/**
	 * Returned unchanged by _getMessageName and written first by toString, so both report the same
	 * name.
	 */
	private static final String MESSAGE_NAME = "MTSTRegister";
	private long mtstId;
	private long tableBalance;
	private long trnyFee;
	private long trnyBuyin;
	private String invokerProduct;
	private String invokerBrand;
	private int transferType;
	private long snapshotId;
	
	
	public MTSTRegister() {
	super();
	}

	/**
	 * Passes messageNo to the Message constructor; the otherwise identical constructor below calls
	 * the no-argument Message constructor instead.
	 */
	public MTSTRegister(int messageNo, long mtstId, long tableBalance, long trnyFee, long trnyBuyin, String invokerProduct, String invokerBrand, int transferType, long snapshotId) {
		super(messageNo);
		this.mtstId = mtstId;
		this.tableBalance = tableBalance;
		this.trnyFee = trnyFee;
		this.trnyBuyin = trnyBuyin;
		this.invokerProduct = invokerProduct;
		this.invokerBrand = invokerBrand;
		this.transferType = transferType;
		this.snapshotId = snapshotId;
	}
	
	public MTSTRegister(long mtstId, long tableBalance, long trnyFee, long trnyBuyin, String invokerProduct, String invokerBrand, int transferType, long snapshotId){
		super();
		this.mtstId = mtstId;
		this.tableBalance = tableBalance;
		this.trnyFee = trnyFee;
		this.trnyBuyin = trnyBuyin;
		this.invokerProduct = invokerProduct;
		this.invokerBrand = invokerBrand;
		this.transferType = transferType;
		this.snapshotId = snapshotId;
	}

	/**
	 * Declared final, so subclasses cannot change the name this message reports.
	 */
	@Override
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getInvokerBrand() {
		return invokerBrand;
	}

	public String getInvokerProduct() {
		return invokerProduct;
	}

	public long getMtstId() {
		return mtstId;
	}

	public long getSnapshotId() {
		return snapshotId;
	}

	public long getTableBalance() {
		return tableBalance;
	}

	public int getTransferType() {
		return transferType;
	}

	public long getTrnyBuyin() {
		return trnyBuyin;
	}

	public long getTrnyFee() {
		return trnyFee;
	}

	public void setInvokerBrand(String invokerBrand) {
		this.invokerBrand = invokerBrand;
	}

	public void setInvokerProduct(String invokerProduct) {
		this.invokerProduct = invokerProduct;
	}

	public void setMtstId(long mtstId) {
		this.mtstId = mtstId;
	}

	public void setSnapshotId(long snapshotId) {
		this.snapshotId = snapshotId;
	}

	public void setTableBalance(long tableBalance) {
		this.tableBalance = tableBalance;
	}

	public void setTransferType(int transferType) {
		this.transferType = transferType;
	}

	public void setTrnyBuyin(long trnyBuyin) {
		this.trnyBuyin = trnyBuyin;
	}

	public void setTrnyFee(long trnyFee) {
		this.trnyFee = trnyFee;
	}

	/**
	 * Writes tag and value pairs in field order after the name and the msgNumber inherited from
	 * Message; a null String field is written as null. Both tableBalance and trnyBuyin use the tag
	 * tB-, so in the output they are told apart only by position: |tB-500|tF-10|tB-100 means
	 * balance 500, fee 10 and buy-in 100.
	 */
	@Override
	public String toString(){
		StringBuffer tempString = new StringBuffer();
	    tempString.append("|MN-");
	    tempString.append(MESSAGE_NAME);
	    tempString.append("|mN-");
	    tempString.append(msgNumber);
	    tempString.append("|mI-");
	    tempString.append(mtstId);
	    tempString.append("|tB-");
	    tempString.append(tableBalance);
	    tempString.append("|tF-");
	    tempString.append(trnyFee);
	    tempString.append("|tB-");
	    tempString.append(trnyBuyin);
	    tempString.append("|iP-");
	    tempString.append(invokerProduct);
	    tempString.append("|iB-");
	    tempString.append(invokerBrand);
	    tempString.append("|tT-");
	    tempString.append(transferType);
	    tempString.append("|sI-");
	    tempString.append(snapshotId);
		return tempString.toString();
	}

}
