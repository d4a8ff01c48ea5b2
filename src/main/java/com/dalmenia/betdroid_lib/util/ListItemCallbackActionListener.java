/*
 * Callback that receives an int code for a list item action, plus a holder that keeps the listener
 * only through a weak reference.
 */
package com.dalmenia.betdroid_lib.util;

import java.lang.ref.WeakReference;

public interface ListItemCallbackActionListener {
    void onListItemCallbackAction(int itemcallback);


    public static class Holder {
        private WeakReference<ListItemCallbackActionListener> listener;

        public ListItemCallbackActionListener getListener() {
            // Returns null when no listener was set or when the listener has already been
            // garbage-collected.
            return (listener != null && listener.get() != null) ? listener.get() : null;
        }

        public void setListener(final ListItemCallbackActionListener argListener) {
            listener = new WeakReference<ListItemCallbackActionListener>(argListener);
        }
    }
}
