/*
 * Carries an int requestId, a suggestedScreenName as a plain String and a desc as a StringEx; all
 * three are stored as given, with no checks.
 */
package messages;

import common.Message;
import common.StringEx;

public class PromptScreenName extends Message
{
	private static final String MESSAGE_NAME = "PromptScreenName";
	
	/**
	 * Stored and returned unchanged; this class neither generates request ids nor matches them.
	 */
	private int requestId;
	
	/**
	 * A plain String, whereas desc is a StringEx, so the two values do not share a type.
	 */
	private String suggestedScreenName;
	
	private StringEx desc;
	
	
	public PromptScreenName()
	{
	}
	
	public PromptScreenName(int messageNumber, int requestId, String suggestedScreenName, StringEx desc)
	{
	    super(messageNumber);
	    this.requestId = requestId;
	    this.suggestedScreenName = suggestedScreenName;
	    this.desc = desc;
	}

    public PromptScreenName(int requestId, String suggestedScreenName, StringEx desc)
    {
        this.requestId = requestId;
        this.suggestedScreenName = suggestedScreenName;
        this.desc = desc;
    }
	
    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }
    
    public StringEx getDesc()
    {
        return desc;
    }

	public int getRequestId()
	{
		return requestId;
	}

	public String getSuggestedScreenName()
	{
		return suggestedScreenName;
	}

	public void setDesc(StringEx desc)
	{
		this.desc = desc;
	}

	public void setRequestId(int requestId)
	{
		this.requestId = requestId;
	}

	public void setSuggestedScreenName(String suggestedScreenName)
	{
		this.suggestedScreenName = suggestedScreenName;
	}

	/**
	 * requestId 7 with suggestedScreenName abc gives |rI-7|sSN-abc|d-<desc>, and a null desc
	 * prints as null.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();

		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|rI-").append(requestId)
		.append("|sSN-").append(suggestedScreenName)
		.append("|d-").append(desc);


		return a_StringBuffer.toString();
	}
}
