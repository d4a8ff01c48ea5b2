/*
 * Receives the clicked row view rather than the item, so the listener casts its tag to the item
 * type it expects.
 */
package com.dalmenia.betdroid_lib.ui.view.cspinner;

import android.view.View;

/** Hears an item picked from a CSpinner's drop-down list; the view's tag holds the item. */
public interface OnItemSelectListener {

    void onItemSelect(View clickedView);
}
