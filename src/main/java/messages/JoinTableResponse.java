/*
 * Answers a table-join request with the table id, a numeric response id, the table's details, a
 * StringEx text to show, the real-play flag, positional parameters and a Hashtable of extended
 * attributes. It is a Message named by MESSAGE_NAME. A constructor fills all seven fields at once
 * or the setters fill them one at a time, and toString prints them all in one tagged trace line.
 */
package messages;

import common.Message;
import common.StringEx;

import java.util.Hashtable;

public class JoinTableResponse
extends Message
{
	private String tableId;
	/**
	 * Plain int; this class gives no particular value a meaning and performs no check on it.
	 */
	private int responseId;
	private GameTableDetails tableDetails;
	private StringEx messageToShow;
	private boolean isReal;
	private PositionalParameters positionalParameters;
	/**
	 * This is a raw Hashtable, so its key and value types are unchecked, and the getter returns
	 * the very table that was stored.
	 */
	private Hashtable extendedAttributes;

private static final String MESSAGE_NAME = "JoinTableResponse";

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public Hashtable getExtendedAttributes()
	{
		return extendedAttributes;
	}

	public boolean getIsReal()
	{
		return isReal;
	}

	public StringEx getMessageToShow()
	{
		return messageToShow;
	}

	public PositionalParameters getPositionalParameters()
	{
		return positionalParameters;
	}

	public int getResponseId()
	{
		return responseId;
	}

	public GameTableDetails getTableDetails()
	{
		return tableDetails;
	}

	public String getTableId()
	{
		return tableId;
	}

	public void setExtendedAttributes(Hashtable extendedAttributes)
	{
		this.extendedAttributes = extendedAttributes;
	}

	public void setIsReal(boolean isReal)
	{
		this.isReal = isReal;
	}

	public void setMessageToShow(StringEx messageToShow)
	{
		this.messageToShow = messageToShow;
	}

	public void setPositionalParameters(PositionalParameters positionalParameters)
	{
		this.positionalParameters = positionalParameters;
	}

	public void setResponseId(int responseId)
	{
		this.responseId = responseId;
	}

	public void setTableDetails(GameTableDetails tableDetails)
	{
		this.tableDetails = tableDetails;
	}

	public void setTableId(String tableId)
	{
		this.tableId = tableId;
	}

            public String toString()
            {
                // Nested objects print through their own toString; a Hashtable prints as
                // "{key=value, ...}" and any null field prints as "null".
                return new StringBuffer().append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|tI-").append(tableId).append("|rI-").append(responseId).append("|tD-").append(tableDetails).append("|mTS-").append(messageToShow).append("|iR-").append(isReal).append("|pP-").append(positionalParameters).append("|eA-").append(extendedAttributes).toString();
            }

	public JoinTableResponse()
	{
	}

	/**
	 * msgNumber goes to super first; the remaining arguments come in the order table id, response
	 * id, details, text, real flag, positional parameters, extended attributes.
	 */
	public JoinTableResponse(int _msgNumber, String _tableId, int _responseId, GameTableDetails _tableDetails, StringEx _messageToShow, boolean _isReal, PositionalParameters _positionalParameters, Hashtable _extendedAttributes)
	{
		super(_msgNumber);
		tableId = _tableId;
		responseId = _responseId;
		tableDetails = _tableDetails;
		messageToShow = _messageToShow;
		isReal = _isReal;
		positionalParameters = _positionalParameters;
		extendedAttributes = _extendedAttributes;
	}

	public JoinTableResponse(String _tableId, int _responseId, GameTableDetails _tableDetails, StringEx _messageToShow, boolean _isReal, PositionalParameters _positionalParameters, Hashtable _extendedAttributes)
	{
		tableId = _tableId;
		responseId = _responseId;
		tableDetails = _tableDetails;
		messageToShow = _messageToShow;
		isReal = _isReal;
		positionalParameters = _positionalParameters;
		extendedAttributes = _extendedAttributes;
	}
}
