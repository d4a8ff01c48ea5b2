/*
 * Carries one table id as a message. Constructors that take a msgNumber pass it to the superclass,
 * and the others rely on the superclass no-argument constructor. toString renders both numbers in
 * one pipe-tagged line.
 */
package messages;

import common.Message;

public class ResumeUnfinishedTableRes extends Message {
	private int tableId;
	private static final String MESSAGE_NAME = "ResumeUnfinishedTableRes";

	public ResumeUnfinishedTableRes() {
	}

	public ResumeUnfinishedTableRes(int tableId) {
		this.tableId = tableId;
	}

	public ResumeUnfinishedTableRes(int msgNumber, int tableId) {
		super(msgNumber);
		this.tableId = tableId;
	}

	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	public int getTableId() {
		return tableId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	/**
	 * For example, with msgNumber 5 and tableId 12 this gives
	 * "|MN-ResumeUnfinishedTableRes|mN-5|tI-12".
	 */
	public String toString() {
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME)
				.append("|mN-").append(msgNumber).append("|tI-").append(tableId)
				.toString();
	}
}
