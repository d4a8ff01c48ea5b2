/*
 * Uses the same int settings as PopUpInfoEx (infoType, interval, appearance, contentType, icon and
 * buttons) but has no text field; instead it carries a raw List named popupTemplate. It is built
 * through either full constructor, or through the empty one plus setters. It reports itself as
 * privileged and prints every field in toString.
 */
package messages;

import common.Message;

import java.util.List;

public class PopUpInfoExML extends Message
{
	private static final String MESSAGE_NAME = "PopUpInfoExML";
    private int infoType;
    private int interval;
    private int appearance;
    private int contentType;
    private int icon;
    private int buttons;
    /**
     * Raw List with no element type; this class neither reads nor checks its entries. The
     * reference passed in is kept, not copied, so later changes to the list show in this message.
     */
    private List popupTemplate;

    public PopUpInfoExML()
    {
    }

    /**
     * Unlike PopUpInfoEx, there is no popUpMsg parameter, and the list comes last, after buttons.
     */
    public PopUpInfoExML(int messageNumber, int infoType, int interval, 
    		int appearance, int contentType, int icon, int buttons, List popupTemplate)
    {
        super(messageNumber);
        this.infoType = infoType;
        this.interval = interval;
        this.appearance = appearance;
        this.contentType = contentType;
        this.icon = icon;
        this.buttons = buttons;
        this.popupTemplate = popupTemplate;
    }

    public PopUpInfoExML(int infoType, int interval,
    		int appearance, int contentType, int icon, int buttons, List popupTemplate)
    {
        this.infoType = infoType;
        this.interval = interval;
        this.appearance = appearance;
        this.contentType = contentType;
        this.icon = icon;
        this.buttons = buttons;
        this.popupTemplate = popupTemplate;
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

	public List getPopupTemplate()
	{
		return popupTemplate;
	}

	/**
	 * Returns true unconditionally, as PopUpInfoEx does.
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

	public void setPopupTemplate(List popupTemplate)
	{
		this.popupTemplate = popupTemplate;
	}

    /**
     * The list prints through its own toString, for example [a, b] for two entries, or as null
     * when unset. As in PopUpInfoEx, the first |i- tag is interval and the second is icon.
     */
    @Override
    public String toString()
    {
        StringBuffer a_StringBuffer = new StringBuffer();

        a_StringBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|iT-").append(infoType)
                .append("|i-").append(interval)
                .append("|a-").append(appearance)
                .append("|cT-").append(contentType)
                .append("|i-").append(icon)
                .append("|b-").append(buttons)
				.append("|pT-").append(popupTemplate);

        return a_StringBuffer.toString();
    }
}
