/*
 * Holds a pop-up whose text is a plain String rather than a StringEx, with four more int settings
 * (appearance, contentType, icon and buttons) next to infoType and interval. Fields are set either
 * through one of the two full constructors or through the setters after the empty one, and no int
 * value is range-checked. Unlike PopUpInfo, it overrides isPrivileged to return true.
 */
package messages;

import common.Message;

public class PopUpInfoEx extends Message
{
	private static final String MESSAGE_NAME = "PopUpInfoEx";
    private int infoType;
    private String popUpMsg;
    private int interval;
    /**
     * appearance, contentType, icon and buttons are plain ints; this class gives them no meaning
     * and accepts any value.
     */
    private int appearance;
    private int contentType;
    private int icon;
    private int buttons;
    

    public PopUpInfoEx()
    {
    }

    /**
     * The parameter order is infoType, popUpMsg, interval, then appearance, contentType, icon and
     * buttons. With several adjacent int parameters, swapped arguments still compile, so match
     * this order exactly.
     */
    public PopUpInfoEx(int messageNumber, int infoType, String popUpMsg, int interval, 
    		int appearance, int contentType, int icon, int buttons)
    {
        super(messageNumber);
        this.infoType = infoType;
        this.popUpMsg = popUpMsg;
        this.interval = interval;
        this.appearance = appearance;
        this.contentType = contentType;
        this.icon = icon;
        this.buttons = buttons;
    }

    public PopUpInfoEx(int infoType, String popUpMsg, int interval,
    		int appearance, int contentType, int icon, int buttons)
    {
        this.infoType = infoType;
        this.popUpMsg = popUpMsg;
        this.interval = interval;
        this.appearance = appearance;
        this.contentType = contentType;
        this.icon = icon;
        this.buttons = buttons;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

	public int getAppearance() {
		return appearance;
	}

	public int getButtons() {
		return buttons;
	}

	public int getContentType() {
		return contentType;
	}

	public int getIcon() {
		return icon;
	}

    public int getInfoType()
    {
        return infoType;
    }
    
    public int getInterval()
    {
        return interval;
    }

    public String getPopUpMsg()
    {
        return popUpMsg;
    }

	/**
	 * Returns true for every instance, whatever the field values, overriding the Message method.
	 */
	@Override
	public boolean isPrivileged()
	{
		return true;
	}
   
	public void setAppearance(int appearance) {
		this.appearance = appearance;
	}

	public void setButtons(int buttons) {
		this.buttons = buttons;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

    public void setInfoType(int infoType)
    {
        this.infoType = infoType;
    }
    
    public void setInterval(int interval)
    {
        this.interval = interval;
    }
    
    public void setPopUpMsg(String popUpMsg)
    {
        this.popUpMsg = popUpMsg;
    }

    /**
     * Prints infoType, popUpMsg, interval, appearance, contentType, icon and buttons after the
     * name and msgNumber. interval and icon are both tagged |i-, so in a dump the first |i- is
     * interval and the second is icon.
     */
    @Override
    public String toString()
    {
        StringBuffer a_StringBuffer = new StringBuffer();

        a_StringBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|iT-").append(infoType).append("|pUM-").append(popUpMsg)
                .append("|i-").append(interval)
                .append("|a-").append(appearance)
                .append("|cT-").append(contentType)
                .append("|i-").append(icon)
                .append("|b-").append(buttons);

        return a_StringBuffer.toString();
    }
}
