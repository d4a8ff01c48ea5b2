/*
 * Finds a holder object stored as a view tag by checking a view and then its ancestors, so a click
 * on any child view can be traced back to its row's position. The climb stops at a ListView, so a
 * holder belonging to a different row or to the list itself is never returned.
 */
package com.dalmenia.betdroid_lib.adapters;

import android.view.View;
import android.widget.ListView;

public class ItemHolder {
    public int position = -1;

    public static ItemHolder findItemHolder(View view) {
        return findTag(ItemHolder.class, view);
    }

    public static <H extends ItemHolder> H findItemHolder(Class<H> clazz, View view) {
        return findTag(clazz, view);
    }

    public static int findPosition(View view) {
        ItemHolder itemHolder = findItemHolder(view);
        if (itemHolder != null)
            return itemHolder.position;
        else
            return -1;
    }

    public static <T> T findTag(Class<T> tagClass, View view) {
        if (view == null) {
            return null;
        }
        if (tagClass.isInstance(view.getTag())) {
            return tagClass.cast(view.getTag());
        }
        // Recursion stops at a ListView parent or at a parent that is not a View.
        if (view.getParent() instanceof View && !(view.getParent() instanceof ListView)) {
            return findTag(tagClass, (View) view.getParent());
        }

        return null;
    }

}
