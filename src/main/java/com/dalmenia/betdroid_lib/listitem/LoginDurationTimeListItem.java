/*
 * A list row that shows a login duration view, which getView reuses or creates and then hands to
 * the binder on every call.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.view.LoginDurationTimeBinder;

/**
 * Footer row showing how long the user has been logged in (where regulation asks for it).
 */
public class LoginDurationTimeListItem implements GeneralListItem {

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        // A recycled view is reused only when it already is a TimeView; any other view, or null,
        // is replaced by a fresh one from the binder.
        LoginDurationTimeBinder.TimeView timeView = convertView instanceof LoginDurationTimeBinder.TimeView
                ? (LoginDurationTimeBinder.TimeView) convertView
                : LoginDurationTimeBinder.createView(parent.getContext());
        LoginDurationTimeBinder.bind(timeView);
        return timeView;
    }

    @Override
    public ListItemViewType getViewType() {
        return ListItemViewType.SIMPLE_ITEM;
    }

    @Override
    public boolean isSectionDivider() {
        return false;
    }

    @Override
    public int getId() {
        return -1;
    }
}
