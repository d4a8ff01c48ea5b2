/*
 * Package-private callback with no arguments, so listeners must re-read the adapter themselves.
 */
package com.dalmenia.betdroid_lib.ui.view.cspinner;

/** Hears a CSpinner adapter's data change. */
interface OnDataChangeListener {

    void onDataChange();
}
