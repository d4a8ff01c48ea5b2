/*
 * Describes a screen to show as one Message: an int screen type, an alert text with its int alert
 * type, a title, a mandatory flag, and failure and cancel texts. The texts are StringEx values.
 * Either full constructor fills all seven fields in one call, and the setters replace them one at
 * a time. Unlike the other message classes here, it also defines isPrivileged returning true, and
 * its toString lists every field.
 */
package messages;

import common.Message;
import common.StringEx;

public class ShowScreen extends Message{
    private static final String MESSAGE_NAME = "ShowScreen";

    private int screenType;
    private StringEx alertMessageToShow;
    private int alertMessageType;

    private StringEx titleMessage;
    /**
     * Stored as a primitive, so it is false until set; the getter is named getIsMandatory rather
     * than isMandatory.
     */
    private boolean isMandatory;
    private StringEx failureMessage;
    private StringEx cancelMessage;
    /**
     * Leaves every field at its default: both ints 0, isMandatory false and all four StringEx
     * fields null. A caller using this form must set each field it needs before the message is
     * read.
     */
    public ShowScreen() {
    }

    public ShowScreen(int screenType, StringEx alertMessageToShow, int alertMessageType, StringEx titleMessage, boolean isMandatory, StringEx failureMessage, StringEx cancelMessage) {
        this.screenType = screenType;
        this.alertMessageToShow = alertMessageToShow;
        this.alertMessageType = alertMessageType;
        this.titleMessage = titleMessage;
        this.isMandatory = isMandatory;
        this.failureMessage = failureMessage;
        this.cancelMessage = cancelMessage;
    }

    /**
     * Parameter order matters because screenType and alertMessageType are both int and the
     * StringEx parameters share one type: swapping two of the same type compiles but stores them
     * in the wrong fields.
     */
    public ShowScreen(int msgNumber, int screenType, StringEx alertMessageToShow, int alertMessageType, StringEx titleMessage, boolean isMandatory, StringEx failureMessage, StringEx cancelMessage) {
        super(msgNumber);
        this.screenType = screenType;
        this.alertMessageToShow = alertMessageToShow;
        this.alertMessageType = alertMessageType;
        this.titleMessage = titleMessage;
        this.isMandatory = isMandatory;
        this.failureMessage = failureMessage;
        this.cancelMessage = cancelMessage;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * @return Returns the alertMessageToShow.
     */
    public StringEx getAlertMessageToShow() {
        return alertMessageToShow;
    }

    /**
     * @return Returns the alertMessageType.
     */
    public int getAlertMessageType() {
        return alertMessageType;
    }

    /**
     * @return Returns the cancelMessage.
     */
    public StringEx getCancelMessage() {
        return cancelMessage;
    }

    /**
     * @return Returns the failureMessage.
     */
    public StringEx getFailureMessage() {
        return failureMessage;
    }

    /**
     * @return Returns the isMandatory.
     */
    public boolean getIsMandatory() {
        return isMandatory;
    }

    /**
     * @return Returns the screenType.
     */
    public int getScreenType() {
        return screenType;
    }

    /**
     * @return Returns the titleMessage.
     */
    public StringEx getTitleMessage() {
        return titleMessage;
    }

    /**
     * Returns true for every instance regardless of field values; no field feeds into it.
     */
    public boolean isPrivileged() {
        return true;
    }

    /**
     * @param alertMessageToShow The alertMessageToShow to set.
     */
    public void setAlertMessageToShow(StringEx alertMessageToShow) {
        this.alertMessageToShow = alertMessageToShow;
    }

    /**
     * @param alertMessageType The alertMessageType to set.
     */
    public void setAlertMessageType(int alertMessageType) {
        this.alertMessageType = alertMessageType;
    }

    /**
     * @param cancelMessage The cancelMessage to set.
     */
    public void setCancelMessage(StringEx cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    /**
     * @param failureMessage The failureMessage to set.
     */
    public void setFailureMessage(StringEx failureMessage) {
        this.failureMessage = failureMessage;
    }

    /**
     * @param isMandatory The isMandatory to set.
     */
    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    /**
     * @param screenType The screenType to set.
     */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    /**
     * @param titleMessage The titleMessage to set.
     */
    public void setTitleMessage(StringEx titleMessage) {
        this.titleMessage = titleMessage;
    }

    public String toString() {
        // Keys follow declaration order. With all StringEx fields null and msgNumber 1, screenType
        // 2, alert type 0 and mandatory true, it prints
        // |MN-ShowScreen|mN-1|sT-2|aMTS-null|aMT-0|tM-null|iM-true|fM-null|cM-null.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sT-" + screenType + "|aMTS-" + alertMessageToShow + "|aMT-" + alertMessageType + "|tM-" + titleMessage + "|iM-" + isMandatory + "|fM-" + failureMessage + "|cM-" + cancelMessage;
    }

}
