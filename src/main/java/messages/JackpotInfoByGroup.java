/*
 * Holds a grouped list of jackpot pool entries as a Message named by MESSAGE_NAME, set by a
 * constructor or the setter and printed by toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class JackpotInfoByGroup
extends Message
{
	/**
	 * The field name starts with capitals, so its accessors are getJPPoolInfoByGroup and
	 * setJPPoolInfoByGroup; the raw Vector's element type is unchecked.
	 */
	private Vector JPPoolInfoByGroup;

private static final String MESSAGE_NAME = "JackpotInfoByGroup";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getJPPoolInfoByGroup()
	{
		return JPPoolInfoByGroup;
	}

	public void setJPPoolInfoByGroup(Vector JPPoolInfoByGroup)
	{
		this.JPPoolInfoByGroup = JPPoolInfoByGroup;
	}

            public String toString()
            {
                // Vector's toString renders the elements as "[e1, e2]" using each element's own
                // toString; a null list prints as "null".
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|JPPIBG-").append(JPPoolInfoByGroup).toString();
            }

	public JackpotInfoByGroup()
	{
	}

	public JackpotInfoByGroup(int _msgNumber, Vector _JPPoolInfoByGroup)
	{
		super(_msgNumber);
		JPPoolInfoByGroup = _JPPoolInfoByGroup;
	}

	public JackpotInfoByGroup(Vector _JPPoolInfoByGroup)
	{
		JPPoolInfoByGroup = _JPPoolInfoByGroup;
	}
}
