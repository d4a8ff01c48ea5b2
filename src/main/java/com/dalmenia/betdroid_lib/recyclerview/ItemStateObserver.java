/*
 * Fans a state change out to the registered listeners in the order they were added. A listener
 * added twice is called twice, and remove drops only its first occurrence.
 */
package com.dalmenia.betdroid_lib.recyclerview;

import java.util.ArrayList;
import java.util.List;

class ItemStateObserver {
    private List<ItemStateChangeListener> stateChangeListeners;

    public ItemStateObserver() {
        stateChangeListeners = new ArrayList<>();
    }

    public void addStateChangeListener(ItemStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void removeStateChangeListener(ItemStateChangeListener listener) {
        stateChangeListeners.remove(listener);
    }

    public void notifyItemStateChanged() {
        for (int i = 0; i < stateChangeListeners.size(); i++) {
            stateChangeListeners.get(i).onItemStateChanged();
        }
    }
}
