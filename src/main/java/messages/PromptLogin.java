/*
 * Carries a single StringEx, alertMessageToShow, with one getter, one setter and a piped toString.
 */
package messages;

import common.Message;
import common.StringEx;

public class PromptLogin extends Message
{
    private static final String MESSAGE_NAME = "PromptLogin";
    private StringEx alertMessageToShow;

    public PromptLogin()
    {
    }

    /**
     * Passes messageNumber to Message; the one-argument constructor below leaves Message's
     * no-argument constructor to run instead.
     */
    public PromptLogin(int messageNumber, StringEx alertMessageToShow)
    {
        super(messageNumber);
        this.alertMessageToShow = alertMessageToShow;
    }

    public PromptLogin(StringEx alertMessageToShow)
    {
        this.alertMessageToShow = alertMessageToShow;
    }

    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    public StringEx getAlertMessageToShow()
    {
        return alertMessageToShow;
    }

    public void setAlertMessageToShow(StringEx alertMessageToShow)
    {
        this.alertMessageToShow = alertMessageToShow;
    }

    /**
     * alertMessageToShow prints through StringEx's own toString, or as null when unset.
     */
    @Override
    public String toString()
    {
        StringBuffer a_StringBuffer = new StringBuffer();

        a_StringBuffer.append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber)
                .append("|aMTS-").append(alertMessageToShow);

        return a_StringBuffer.toString();
    }
}
