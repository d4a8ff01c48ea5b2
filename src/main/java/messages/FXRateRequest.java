/*
 * Carries a request for a currency conversion rate as a message. It holds a source and a target
 * currency code, a long snapshotId and a markupType string. The values are set through a
 * constructor or setters and read back unchanged, and toString lists them in order.
 */
package messages;

import common.Message;

public class FXRateRequest extends Message {
	private static final String MESSAGE_NAME			= "FXRateRequest";
	/**
	 * The codes are stored exactly as passed; nothing checks their length, case or that the two
	 * differ.
	 */
	private String fromCurrencyCode;
	private String toCurrencyCode;
	/**
	 * snapshotId stays 0 when the no-argument constructor is used and setSnapshotId is never
	 * called.
	 */
	private long snapshotId;
	private String markupType;
	public FXRateRequest() {
	}
	public FXRateRequest(int msgNumber, String fromCurrencyCode, String toCurrencyCode, long snapshotId, String markupType) {
		super(msgNumber);
		this.fromCurrencyCode = fromCurrencyCode;
		this.toCurrencyCode = toCurrencyCode;
		this.snapshotId = snapshotId;
		this.markupType = markupType;
	}
	/**
	 * msgNumber is not forwarded here, so it keeps whatever the no-argument Message constructor
	 * gives it.
	 */
	public FXRateRequest(String fromCurrencyCode, String toCurrencyCode, long snapshotId, String markupType) {
		this.fromCurrencyCode = fromCurrencyCode;
		this.toCurrencyCode = toCurrencyCode;
		this.snapshotId = snapshotId;
		this.markupType = markupType;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public String getFromCurrencyCode() {
		return fromCurrencyCode;
	}
	public String getMarkupType() {
		return markupType;
	}
	public long getSnapshotId() {
		return snapshotId;
	}
	public String getToCurrencyCode() {
		return toCurrencyCode;
	}
	public void setFromCurrencyCode(String fromCurrencyCode) {
		this.fromCurrencyCode = fromCurrencyCode;
	}
	public void setMarkupType(String markupType) {
		this.markupType = markupType;
	}
	public void setSnapshotId(long snapshotId) {
		this.snapshotId = snapshotId;
	}
	public void setToCurrencyCode(String toCurrencyCode) {
		this.toCurrencyCode = toCurrencyCode;
	}
	/**
	 * Null strings print as "null". For example, msgNumber 1, "USD", "EUR", snapshot 0 and a null
	 * markupType give "|MN-FXRateRequest|mN-1|fCC-USD|tCC-EUR|sI-0|mT-null".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("FXRateRequest");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|fCC-");
		buffer.append(fromCurrencyCode);
		buffer.append("|tCC-");
		buffer.append(toCurrencyCode);
		buffer.append("|sI-");
		buffer.append(snapshotId);
		buffer.append("|mT-");
		buffer.append(markupType);
		return buffer.toString();
	}
}
