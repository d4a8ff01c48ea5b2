/*
 * Carries an integer table id with the inherited message number and reports itself as privileged
 * for every instance.
 */
package messages;

import common.Message;

public class ResumeUnfinishedTable extends Message
{
	private static final String MESSAGE_NAME = "ResumeUnfinishedTable";

	/**
	 * Defaults to 0 when built through the no-argument constructor.
	 */
	private int tableId;

	public ResumeUnfinishedTable()
	{
		super();
	}

	/**
	 * The single int is the table id, not the message number.
	 */
	public ResumeUnfinishedTable(int tableId)
	{
		super();
		this.tableId = tableId;
	}

	public ResumeUnfinishedTable(int msgNumber, int tableId)
	{
		super(msgNumber);
		this.tableId = tableId;
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public int getTableId()
	{
		return tableId;
	}

	/**
	 * Returns true whatever the value of tableId.
	 */
	public boolean isPrivileged()
	{
		return true;
	}

	public void setTableId(int tableId)
	{
		this.tableId = tableId;
	}

	public String toString()
	{
		// For msgNumber 3 and tableId 42 this gives |MN-ResumeUnfinishedTable|mN-3|tI-42.
		return "|MN-"+_getMessageName()+"|mN-"+msgNumber+"|tI-"+tableId;
	}
}
