/*
 * Base for list items that report actions to a listener reached through a holder. The holder and
 * its listener may each be null, and in that case the action is dropped silently.
 */
package com.dalmenia.betdroid_lib.listitem;

import com.dalmenia.betdroid_lib.util.ListItemCallbackActionListener;

/**
 * Base class for list items which send callback actions to a listener
 */

public abstract class ListItemWithCallbackAction implements GeneralListItem {

    private ListItemCallbackActionListener.Holder mListItemCallbackActionHolder;

    public ListItemCallbackActionListener.Holder getListItemCallbackActionHolder() {
        return mListItemCallbackActionHolder;
    }

    /**
     * Returns the item itself, so the call can be chained where the item is created.
     */
    public GeneralListItem setListItemCallbackActionHolder(final ListItemCallbackActionListener.Holder listItemCallbackActionHolder) {
        mListItemCallbackActionHolder = listItemCallbackActionHolder;
        return this;
    }

    protected void onListItemCallbackAction(final int requestCode) {
        if (mListItemCallbackActionHolder != null) {
            final ListItemCallbackActionListener listener = mListItemCallbackActionHolder.getListener();
            if (listener != null) {
                listener.onListItemCallbackAction(requestCode);
            }
        }
    }
}
