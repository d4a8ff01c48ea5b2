/*
 * A Message with no fields of its own: only its name from MESSAGE_NAME and the inherited message
 * number set it apart.
 */
package messages;

import common.Message;

public class KookaKenoFeature
extends Message
{
private static final String MESSAGE_NAME = "KookaKenoFeature";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

            public String toString()
            {
                // The output is just "|MN-KookaKenoFeature|mN-<msgNumber>".
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).toString();
            }

	public KookaKenoFeature()
	{
	}

	public KookaKenoFeature(int _msgNumber)
	{
		super(_msgNumber);
	}
}
