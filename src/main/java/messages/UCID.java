/*
 * Wraps a single string id in a Message, with a getter, a setter and a toString that ends in |i-
 * plus the id, or null if none was set.
 */
package messages;

import common.Message;

public class UCID extends Message
{

	private static final String MESSAGE_NAME = "UCID";

	public UCID(int msgNumber, String id)
	{
		super(msgNumber);
		this.id = id;
	}

	public UCID(String id)
	{
		this.id = id;
	}

	public UCID()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|i-").append(id).toString();
	}

	private String id;
}
