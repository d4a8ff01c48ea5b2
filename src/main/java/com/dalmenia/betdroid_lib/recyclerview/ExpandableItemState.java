/*
 * Holds one item's expanded flag. A real change made with doNotify true is reported to the
 * attached ItemStateObserver. Setting the current value again, or changing it with doNotify false,
 * stays silent. The one-argument setter always notifies.
 */
package com.dalmenia.betdroid_lib.recyclerview;

public class ExpandableItemState {
    private boolean isExpanded;

    public ExpandableItemState(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded, boolean doNotify) {
        if (isExpanded == expanded) {
            return;
        }

        isExpanded = expanded;
        if (stateObserver != null && doNotify) {
            stateObserver.notifyItemStateChanged();
        }
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    private ItemStateObserver stateObserver;

    public void setObserver(ItemStateObserver stateObserver) {
        this.stateObserver = stateObserver;
    }
}
