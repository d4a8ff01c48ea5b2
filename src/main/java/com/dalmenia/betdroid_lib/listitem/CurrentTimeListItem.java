/*
 * Supplies a clock row for a GeneralListItem list, reusing a recycled CurrentTimeBinder.TimeView
 * when it is given one.
 */
package com.dalmenia.betdroid_lib.listitem;

import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.betdroid_lib.ui.view.CurrentTimeBinder;

/**
 * Footer row showing the running clock (when the time info feature is on).
 */
public class CurrentTimeListItem implements GeneralListItem {

    @Override
    public View getView(View convertView, ViewGroup parent, boolean showDivider) {
        // Any other convertView, including null or another row's view, is ignored, and a new
        // TimeView is built from the parent's context.
        CurrentTimeBinder.TimeView timeView = convertView instanceof CurrentTimeBinder.TimeView
                ? (CurrentTimeBinder.TimeView) convertView
                : CurrentTimeBinder.createView(parent.getContext());
        // Binding runs on both reused and newly created views.
        CurrentTimeBinder.bind(timeView);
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
