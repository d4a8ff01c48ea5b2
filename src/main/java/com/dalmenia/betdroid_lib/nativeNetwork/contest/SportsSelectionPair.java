/*
 * Binds the two opposing selections of one game line into a unit that counts as selected when
 * either side is, and carries enabled and required flags. The required flag and the selection
 * state give the mandatory status, and SportsPlaySlipViewModel collects the required pairs to
 * check them.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.contest;

public class SportsSelectionPair {

    private SportsSelection leftItem;
    private SportsSelection rightItem;
    private boolean isEnabled;
    private boolean isRequired;

    public SportsSelectionPair(SportsSelection leftItem, SportsSelection rightItem, boolean isEnabled,
                               boolean isRequired) {
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;
    }

    public SportsSelection getLeftItem() {
        return leftItem;
    }

    /**
     * A pair that is not required gives Optional; a required pair gives MandatorySelected once
     * either side is picked, else Mandatory.
     */
    public MandatoryPickStatus getMandatoryPickStatus() {
        if (!isRequired)
            return MandatoryPickStatus.Optional;

        return isSelected() ? MandatoryPickStatus.MandatorySelected : MandatoryPickStatus.Mandatory;
    }

    public SportsSelection getRightItem() {
        return rightItem;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isSelected() {
        // Both sides must be non-null, or this throws NullPointerException.
        return leftItem.isSelected() || rightItem.isSelected();
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setLeftItem(SportsSelection leftItem) {
        this.leftItem = leftItem;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setRightItem(SportsSelection rightItem) {
        this.rightItem = rightItem;
    }
}
