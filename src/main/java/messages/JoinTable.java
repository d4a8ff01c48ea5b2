/*
 * Requests joining a table identified by a String id, with flags for regaining a player and for
 * real play, sent as a Message named by MESSAGE_NAME. The fields are set by constructors or
 * setters and echoed by toString.
 */
package messages;

import common.Message;

public class JoinTable
extends Message
{
	private String tableId;
	private boolean regainPlayer;
	private boolean isReal;

private static final String MESSAGE_NAME = "JoinTable";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public boolean getIsReal()
	{
		return isReal;
	}

	public boolean getRegainPlayer()
	{
		return regainPlayer;
	}

	public String getTableId()
	{
		return tableId;
	}

/**
 * Returns true for every instance, whatever the field values are.
 */
public boolean isPrivileged()
{
	return true;
}

	public void setIsReal(boolean isReal)
	{
		this.isReal = isReal;
	}

	public void setRegainPlayer(boolean regainPlayer)
	{
		this.regainPlayer = regainPlayer;
	}

	public void setTableId(String tableId)
	{
		this.tableId = tableId;
	}

            public String toString()
            {
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(tableId).append("|rP-").append(regainPlayer).append("|iR-").append(isReal).toString();
            }

	public JoinTable()
	{
	}

	public JoinTable(int _msgNumber, String _tableId, boolean _regainPlayer, boolean _isReal)
	{
		super(_msgNumber);
		tableId = _tableId;
		regainPlayer = _regainPlayer;
		isReal = _isReal;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor; the two booleans come in the order
	 * regainPlayer, then isReal.
	 */
	public JoinTable(String _tableId, boolean _regainPlayer, boolean _isReal)
	{
		tableId = _tableId;
		regainPlayer = _regainPlayer;
		isReal = _isReal;
	}
}
