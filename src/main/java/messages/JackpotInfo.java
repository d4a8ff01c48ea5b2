/*
 * Wraps a list of jackpot pool entries in a Message named by MESSAGE_NAME, exposed through a
 * getter and setter and printed by toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class JackpotInfo
extends Message
{
	/**
	 * This is a raw Vector, so its element type is unchecked. The getter hands back the same list
	 * object that was stored, so changes made through either reference are shared.
	 */
	private Vector jpPoolInfos;

private static final String MESSAGE_NAME = "JackpotInfo";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getJpPoolInfos()
	{
		return jpPoolInfos;
	}

	public void setJpPoolInfos(Vector jpPoolInfos)
	{
		this.jpPoolInfos = jpPoolInfos;
	}

            public String toString()
            {
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|jPI-").append(jpPoolInfos).toString();
            }

	public JackpotInfo()
	{
	}

	public JackpotInfo(int _msgNumber, Vector _jpPoolInfos)
	{
		super(_msgNumber);
		jpPoolInfos = _jpPoolInfos;
	}

	public JackpotInfo(Vector _jpPoolInfos)
	{
		jpPoolInfos = _jpPoolInfos;
	}
}
