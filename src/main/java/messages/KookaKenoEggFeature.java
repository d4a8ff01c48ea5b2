/*
 * Carries a Vector of pick results as a Message named by MESSAGE_NAME, set through a constructor
 * or the setter and printed by toString.
 */
package messages;

import common.Message;

import java.util.Vector;

public class KookaKenoEggFeature
extends Message
{
	/**
	 * This raw Vector is shared by reference and its element type is unchecked; toString prints it
	 * in Vector's bracketed list form.
	 */
	private Vector pickResult;

private static final String MESSAGE_NAME = "KookaKenoEggFeature";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Vector getPickResult()
	{
		return pickResult;
	}

	public void setPickResult(Vector pickResult)
	{
		this.pickResult = pickResult;
	}

            public String toString()
            {
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pR-").append(pickResult).toString();
            }

	public KookaKenoEggFeature()
	{
	}

	public KookaKenoEggFeature(int _msgNumber, Vector _pickResult)
	{
		super(_msgNumber);
		pickResult = _pickResult;
	}

	public KookaKenoEggFeature(Vector _pickResult)
	{
		pickResult = _pickResult;
	}
}
