/*
 * Carries a keno view's system picks as a Vector inside a Message named by MESSAGE_NAME, settable
 * by a constructor or the setter and printed by toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class KenoView
extends Message
{
	/**
	 * This raw Vector is shared by reference between the setter, the getter and their callers; its
	 * element type is unchecked.
	 */
	private Vector systemPicks;

private static final String MESSAGE_NAME = "KenoView";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getSystemPicks()
	{
		return systemPicks;
	}

	public void setSystemPicks(Vector systemPicks)
	{
		this.systemPicks = systemPicks;
	}

            public String toString()
            {
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|sP-").append(systemPicks).toString();
            }

	public KenoView()
	{
	}

	public KenoView(int _msgNumber, Vector _systemPicks)
	{
		super(_msgNumber);
		systemPicks = _systemPicks;
	}

	public KenoView(Vector _systemPicks)
	{
		systemPicks = _systemPicks;
	}
}
