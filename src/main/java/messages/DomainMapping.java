/*
 * Message holding one raw Map under a fixed message name; the setter stores the given map and the
 * getter returns that same reference.
 */
package messages;

import common.Message;
import java.util.Map;

/**
 * Map from domain names to the hosts the client should use for them.
 */
public class DomainMapping extends Message {

	private static final String MESSAGE_NAME = "DomainMapping";

	private Map domainMap;

	public DomainMapping() {
	}

	public Map getDomainMap() {
		return domainMap;
	}

	public void setDomainMap(Map domainMap) {
		this.domainMap = domainMap;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Prints e.g. "|MN-DomainMapping|mN-7|dM-{a=b}"; a map never set prints as null.
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|dM-").append(domainMap).toString();
	}
}
