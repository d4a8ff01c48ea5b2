/*
 * Holds one int position paired with one long parameter, with accessors and a piped toString.
 */
package messages;

import common.Message;

//generic message for sending the dynamic parameters
//which uniquely identifies the position of an item
//[ [1, Value1], [2, Value2] .....]
public class PositionalParameter extends Message
{
	private static final String MESSAGE_NAME = "PositionalParameter";

	private int position;
	
	/**
	 * Nothing here checks position for range or uniqueness, and parameter accepts any long.
	 */
	private long parameter;
	
	public PositionalParameter()
	{
	}
	
	public PositionalParameter(int messageNumber, int position, long parameter)
	{
		super(messageNumber);
		this.position = position;
		this.parameter = parameter;
	}

	public PositionalParameter(int position, long parameter)
	{
		this.position = position;
		this.parameter = parameter;
	}

	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public long getParameter()
	{
		return parameter;
	}

	public int getPosition()
	{
		return position;
	}

	public void setParameter(long parameter)
	{
		this.parameter = parameter;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	/**
	 * position and parameter are both tagged |p-, with position first; position 1 and parameter 42
	 * give |p-1|p-42.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|p-").append(position)
		.append("|p-").append(parameter);


		return a_StringBuffer.toString();
	}
}
