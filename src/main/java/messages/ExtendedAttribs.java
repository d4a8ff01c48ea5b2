/*
 * Carries a single Hashtable of attributes as a message, with a getter and setter for it and a
 * pipe-delimited debug string built from it.
 */
package messages;

import common.Message;

import java.util.Hashtable;

public class ExtendedAttribs extends Message {
	private static final String MESSAGE_NAME			= "ExtendedAttribs";
	/**
	 * The constructors and the setter store the caller's table without copying it, so later
	 * changes to that table also show up in this message.
	 */
	private Hashtable extendedAttribs;
	public ExtendedAttribs() {
	}
	public ExtendedAttribs(int msgNumber, Hashtable extendedAttribs) {
		super(msgNumber);
		this.extendedAttribs = extendedAttribs;
	}
	public ExtendedAttribs(Hashtable extendedAttribs) {
		this.extendedAttribs = extendedAttribs;
	}

	final public String _getMessageName() {
        return MESSAGE_NAME;
    }

	public Hashtable getExtendedAttribs() {
		return extendedAttribs;
	}
	public void setExtendedAttribs(Hashtable extendedAttribs) {
		this.extendedAttribs = extendedAttribs;
	}
	/**
	 * The table is rendered through Hashtable.toString, for example "{k=v}", or as "null" when
	 * unset, so output looks like "|MN-ExtendedAttribs|mN-3|eA-{k=v}".
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("|MN-");
		buffer.append("ExtendedAttribs");
		buffer.append("|mN-");
		buffer.append(msgNumber);
		buffer.append("|eA-");
		buffer.append(extendedAttribs);
		return buffer.toString();
	}
}
