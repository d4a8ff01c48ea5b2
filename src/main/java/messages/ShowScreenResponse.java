/*
 * Carries three plain values, an int screen type, an int selected option and a mandatory flag, as
 * one Message. It has screenType and isMandatory fields like ShowScreen but no text fields.
 */
package messages;

import common.Message;

public class ShowScreenResponse extends Message{
    private static final String MESSAGE_NAME = "ShowScreenResponse";

    private int screenType;
    /**
     * An int with no range check; an instance built with the no-argument constructor reports 0
     * here until setSelectedOption is called.
     */
    private int selectedOption;
    private boolean isMandatory;

    public ShowScreenResponse() {
    }

    public ShowScreenResponse(int screenType, int selectedOption, boolean isMandatory) {
        this.screenType = screenType;
        this.selectedOption = selectedOption;
        this.isMandatory = isMandatory;
    }

    /**
     * The first three parameters are all int, so callers must keep msgNumber, screenType and
     * selectedOption in that order; a swap compiles silently.
     */
    public ShowScreenResponse(int msgNumber, int screenType, int selectedOption, boolean isMandatory) {
        super(msgNumber);
        this.screenType = screenType;
        this.selectedOption = selectedOption;
        this.isMandatory = isMandatory;
    }

    public final String _getMessageName() {
        return MESSAGE_NAME;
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
     * @return Returns the selectedOption.
     */
    public int getSelectedOption() {
        return selectedOption;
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
     * @param selectedOption The selectedOption to set.
     */
    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String toString() {
        // For msgNumber 9, screen 3, option 1 and not mandatory this gives
        // |MN-ShowScreenResponse|mN-9|sT-3|sO-1|iM-false.
        return "|MN-" + MESSAGE_NAME + "|mN-" + msgNumber + "|sT-" + screenType + "|sO-" + selectedOption + "|iM-" + isMandatory;
    }

}
