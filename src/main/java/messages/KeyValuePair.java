/*
 * Message holding one string key and one string value, stored as given under a fixed message name.
 */
package messages;

import common.Message;

/**
 * A key and its value, both strings. Written without a message number.
 */
public class KeyValuePair extends Message {

	private static final String MESSAGE_NAME = "KeyValuePair";

	private String key;
	private String value;

	public KeyValuePair() {
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * The output includes mN-, e.g. "|MN-KeyValuePair|mN-1|k-lang|v-en"; unset parts print null.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|k-").append(key)
			.append("|v-").append(value).toString();
	}
}
