/*
 * One instance is attached to an EditText as its editor-action and focus listener and to a search
 * button as its click listener. Subclasses decide what searching and edit mode mean. Both search
 * triggers call the same abstract method, and getSearchText reads the field at that moment.
 */
package com.dalmenia.betdroid_lib.util;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Drives a search field: the keyboard's search action or a click on the search button starts the
 * search with the field's text; gaining or losing the focus switches edit mode.
 */
public abstract class SearchActionListener implements TextView.OnEditorActionListener, View.OnFocusChangeListener, View.OnClickListener {

    private final EditText searchField;

    protected SearchActionListener(EditText searchField) {
        this.searchField = searchField;
    }

    protected String getSearchText() {
        // Never returns null, so subclasses can call trim or isEmpty on the result directly.
        return searchField.getText() == null ? "" : searchField.getText().toString();
    }

    /** The user asked to search for the field's current text. */
    protected abstract void onSearchTextCanged();

    protected abstract void onSearchEditMode(boolean editMode);

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter counts only on key-down, so the up event of the same press does not search a
        // second time. A null event counts as no Enter key.
        boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
            onSearchTextCanged();
            // Returning true consumes the action, so the editor's default handling does not run.
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        onSearchEditMode(hasFocus);
    }

    @Override
    public void onClick(View v) {
        onSearchTextCanged();
    }
}
