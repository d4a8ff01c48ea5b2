/*
 * Message carrying one encoded single-sign-on key string, which is set at construction or through
 * the setter and read back unchanged with getEncodedSSOKey.
 */
package common.messages;

import common.Message;

/**
 * For the SingleSignOn feature this message object carries the encoded SSO
 * Key.
 * 
 */

public class SSOKeyMessage extends Message {

	private static final String MESSAGE_NAME = "SSOKeyMessage";
	private String encodedSSOKey;

	public SSOKeyMessage() {
		super();
	}

	public SSOKeyMessage(int msgNumber, String encodedSSOKey) {
		super(msgNumber);
		this.encodedSSOKey = encodedSSOKey;
	}

	public SSOKeyMessage(String encodedSSOKey) {
		this.encodedSSOKey = encodedSSOKey;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public String getEncodedSSOKey() {
		return encodedSSOKey;
	}

	public void setEncodedSSOKey(String encodedSSOKey) {
		this.encodedSSOKey = encodedSSOKey;
	}

	/**
	 * The key is written out in full after |eSSOK-, for example |MN-SSOKeyMessage|mN-4|eSSOK-
	 * followed by the key. A null key prints as null.
	 */
	public String toString() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("|MN-");
		strBuff.append(MESSAGE_NAME);
		strBuff.append("|mN-");
		strBuff.append(this.msgNumber);
		strBuff.append("|eSSOK-");
		strBuff.append(this.encodedSSOKey);
		return strBuff.toString();
	}
}
