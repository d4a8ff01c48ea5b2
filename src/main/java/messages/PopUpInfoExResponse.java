/*
 * Carries two ints, infoType and buttonPressed, set through either constructor or the setters and
 * printed by toString.
 */
package messages;

import common.Message;

public class PopUpInfoExResponse extends Message
{
	private static final String MESSAGE_NAME = "PopUpInfoExResponse";
    private int infoType;
    private int buttonPressed;
    
    public PopUpInfoExResponse()
    {
    }
    
    /**
     * Assigns the same two fields as the constructor below; only that one passes a message number
     * to Message.
     */
    public PopUpInfoExResponse(int infoType, int buttonPressed)
    {
    	this.infoType  = infoType;
    	this.buttonPressed = buttonPressed;
    }
    
    public PopUpInfoExResponse(int messageNumber, int infoType, int buttonPressed)
    {
    	super(messageNumber);
    	this.infoType = infoType;
    	this.buttonPressed = buttonPressed;
    }
    
    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }
    
	public int getButtonPressed() {
		return buttonPressed;
	}

	public int getInfoType() {
		return infoType;
	}
	
	public void setButtonPressed(int buttonPressed) {
		this.buttonPressed = buttonPressed;
	}
	
	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}
	
	/**
	 * For infoType 3 and buttonPressed 1 this yields
	 * |MN-PopUpInfoExResponse|mN-<msgNumber>|iT-3|bP-1.
	 */
	@Override
	public String toString()
    {
        StringBuffer a_StringBuffer = new StringBuffer();

        a_StringBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|iT-").append(infoType).append("|bP-").append(buttonPressed);
        return a_StringBuffer.toString();
    }
}
