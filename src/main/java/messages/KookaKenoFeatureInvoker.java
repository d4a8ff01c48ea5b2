/*
 * Wraps one PicksInfo object in a Message named by MESSAGE_NAME, set through a constructor or the
 * setter and printed by toString.
 */
package messages;

import common.Message;

public class KookaKenoFeatureInvoker
extends Message
{
	private PicksInfo picksInfo;

private static final String MESSAGE_NAME = "KookaKenoFeatureInvoker";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public PicksInfo getPicksInfo()
	{
		return picksInfo;
	}

	public void setPicksInfo(PicksInfo picksInfo)
	{
		this.picksInfo = picksInfo;
	}

            public String toString()
            {
                // PicksInfo prints through its own toString, and a null picksInfo prints as
                // "null".
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|pI-").append(picksInfo).toString();
            }

	public KookaKenoFeatureInvoker()
	{
	}

	public KookaKenoFeatureInvoker(int _msgNumber, PicksInfo _picksInfo)
	{
		super(_msgNumber);
		picksInfo = _picksInfo;
	}

	/**
	 * Leaves msgNumber to Message's no-argument constructor, since no number is passed to super.
	 */
	public KookaKenoFeatureInvoker(PicksInfo _picksInfo)
	{
		picksInfo = _picksInfo;
	}
}
