/*
 * Message carrying an event data id, a table id, a template name and a raw Hashtable of template
 * parameters. Each is stored and returned as given, under a fixed message name.
 */
package messages;

import common.Message;
import java.util.Hashtable;

/**
 * Event data request for a table: a template name and its parameters.
 */
public class EDSNGRequestMessage extends Message {

	private static final String MESSAGE_NAME = "EDSNGRequestMessage";

	/**
	 * long ids are 0 until set.
	 */
	private long eventDataId;
	private long tableId;
	private String template;
	/**
	 * The setter keeps the caller's table, so later changes to it show up here.
	 */
	private Hashtable templateParams;

	public EDSNGRequestMessage() {
	}

	public long getEventDataId() {
		return eventDataId;
	}

	public void setEventDataId(long eventDataId) {
		this.eventDataId = eventDataId;
	}

	public long getTableId() {
		return tableId;
	}

	public void setTableId(long tableId) {
		this.tableId = tableId;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public Hashtable getTemplateParams() {
		return templateParams;
	}

	public void setTemplateParams(Hashtable templateParams) {
		this.templateParams = templateParams;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Appends keys eDI, tI, t and tP, e.g.
	 * "|MN-EDSNGRequestMessage|mN-1|eDI-9|tI-42|t-card|tP-{seat=3}".
	 */
	public String toString() {
		return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
			.append("|eDI-").append(eventDataId)
			.append("|tI-").append(tableId)
			.append("|t-").append(template)
			.append("|tP-").append(templateParams).toString();
	}
}
