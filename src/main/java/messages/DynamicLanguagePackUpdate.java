/*
 * Message holding a raw Hashtable of literals under a fixed name; the setter stores the given
 * table and the getter returns that same reference.
 */
package messages;

import common.Message;
import java.util.Hashtable;

/**
 * Literals to add to or replace in the language pack, keyed by literal id.
 */
public class DynamicLanguagePackUpdate extends Message {

	private static final String MESSAGE_NAME = "DynamicLanguagePackUpdate";

	private Hashtable literalsMap;

	public DynamicLanguagePackUpdate() {
	}

	public Hashtable getLiteralsMap() {
		return literalsMap;
	}

	public void setLiteralsMap(Hashtable literalsMap) {
		this.literalsMap = literalsMap;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Hashtable's own toString lists every entry, so a large pack gives a long line.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|lM-").append(literalsMap).toString();
	}
}
